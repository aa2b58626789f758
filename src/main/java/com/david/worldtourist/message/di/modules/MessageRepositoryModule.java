/*
 * Binds the message data-source interfaces to their concrete remote and local classes and
 * assembles the repository from them; no provider has a scope, so every injection gets fresh
 * instances.
 */
package com.david.worldtourist.message.di.modules;

import android.content.Context;

import com.david.worldtourist.message.data.boundary.MessageDataSource;
import com.david.worldtourist.message.data.boundary.MessageRepository;
import com.david.worldtourist.message.data.local.MessageLocalDataSource;
import com.david.worldtourist.message.data.remote.MessageRemoteDataSource;
import com.david.worldtourist.message.data.repository.MessageRepositoryImp;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageRepositoryModule {

    @Provides
    public MessageDataSource.Remote remoteMessageDataSource() {
        return new MessageRemoteDataSource();
    }

    @Provides
    public MessageDataSource.Local localMessageDataSource(Context context) {
        return new MessageLocalDataSource();
    }

    @Provides
    public MessageRepository messageRepository(MessageDataSource.Remote remoteMessageDataSource,
                                               MessageDataSource.Local localMessageDataSource) {
        // The repository receives whatever the two providers above return, so swapping an
        // implementation there changes it here as well.
        return new MessageRepositoryImp(remoteMessageDataSource, localMessageDataSource);
    }
}
