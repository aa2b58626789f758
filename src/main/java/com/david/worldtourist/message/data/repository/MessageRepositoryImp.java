/*
 * Routes the message use cases to two data sources: loading an item's messages, editing a message
 * and closing an item's connection go to the remote source, while the message being written is
 * cached in and read back from the local source. The remote calls pass the use case callback
 * straight through, so the remote source answers the use case, while the local calls return
 * directly.
 */
package com.david.worldtourist.message.data.repository;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.itemsdetail.domain.usecase.ClearConnection;
import com.david.worldtourist.message.data.boundary.MessageDataSource;
import com.david.worldtourist.message.data.boundary.MessageRepository;
import com.david.worldtourist.message.domain.usecase.CacheMessage;
import com.david.worldtourist.message.domain.usecase.EditMessage;
import com.david.worldtourist.message.domain.usecase.GetMessage;
import com.david.worldtourist.message.domain.usecase.GetMessages;

public class MessageRepositoryImp implements MessageRepository {

    private final MessageDataSource.Remote remoteDataSource;
    private final MessageDataSource.Local localDataSource;

    public MessageRepositoryImp(MessageDataSource.Remote remoteDataSource,
                                MessageDataSource.Local localDataSource) {
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
    }

    @Override
    public void loadMessages(GetMessages.RequestValues requestValues,
                             UseCase.Callback<GetMessages.ResponseValues> callback) {
        remoteDataSource.loadMessages(requestValues.getItemId(), callback);
    }

    @Override
    public void cacheMessage(CacheMessage.RequestValues requestValues) {
        localDataSource.cacheMessage(requestValues.getMessage());
    }

    @Override
    public GetMessage.ResponseValues getMessage() {
        // Wraps whatever the local source holds, null included; GetMessage turns a null message
        // into an error, so this method itself never fails on an empty cache.
        return new GetMessage.ResponseValues(localDataSource.getMessage());
    }

    @Override
    public void editMessage(EditMessage.RequestValues requestValues,
                            UseCase.Callback<EditMessage.ResponseValues> callback) {
        // The action chosen by the caller, create or update, travels with the message untouched;
        // the repository inspects neither.
        remoteDataSource.editMessage(requestValues.getMessage(), requestValues.getAction(),
                callback);
    }

    @Override
    public void clearConnection(ClearConnection.RequestValues requestValues) {
        remoteDataSource.clearConnection(requestValues.getItemId());
    }
}
