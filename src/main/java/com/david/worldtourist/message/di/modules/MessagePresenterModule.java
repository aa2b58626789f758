/*
 * Supplies the message screen's presenter to the Dagger graph, pulling in the modules that provide
 * the message, rating, user and permission dependencies its use cases need.
 */
package com.david.worldtourist.message.di.modules;

import com.david.worldtourist.authentication.di.modules.UserRepositoryModule;
import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.itemsdetail.di.modules.RatingRepositoryModule;
import com.david.worldtourist.message.domain.usecase.CacheMessage;
import com.david.worldtourist.message.domain.usecase.EditMessage;
import com.david.worldtourist.message.domain.usecase.GetMessage;
import com.david.worldtourist.message.presentation.boundary.MessagePresenter;
import com.david.worldtourist.message.presentation.boundary.MessageView;
import com.david.worldtourist.message.presentation.presenter.MessagePresenterImp;
import com.david.worldtourist.permissions.di.modules.PermissionControllerModule;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.rating.domain.usecase.UpdateRating;

import dagger.Module;
import dagger.Provides;

/**
 * PermissionControllerModule takes a constructor argument, so Dagger cannot create it; whoever
 * builds the component must pass one in, as MessageFragment does with its activity.
 */
@Module(includes = {MessageRepositoryModule.class, RatingRepositoryModule.class,
        UserRepositoryModule.class, PermissionControllerModule.class})
public class MessagePresenterModule {

    // Dagger resolves each parameter from the included modules or by constructor injection of the
    // use cases; the presenter receives the handler and four use cases in the order its
    // constructor declares them.
    @Provides
    public MessagePresenter<MessageView> presenter(UseCaseHandler useCaseHandler,
                                                   CacheMessage cacheMessage,
                                                   GetMessage getMessage,
                                                   GetUser getUser,
                                                   EditMessage editMessage,
                                                   UpdateRating updateRating,
                                                   IsNetworkAvailable isNetworkAvailable) {
        // A new presenter is built on every call because this method has no scope annotation; the
        // fragment keeps the one it gets in its own field.
        return new MessagePresenterImp(useCaseHandler, getMessage, editMessage, updateRating,
                isNetworkAvailable);
    }
}
