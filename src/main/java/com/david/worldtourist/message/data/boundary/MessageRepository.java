/*
 * Declares the data-access contract for messages. Loading and editing deliver their results
 * through a UseCase.Callback. Caching, reading the current message and clearing a connection are
 * plain calls with no callback.
 */
package com.david.worldtourist.message.data.boundary;

import android.support.annotation.NonNull;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.itemsdetail.domain.usecase.ClearConnection;
import com.david.worldtourist.message.domain.usecase.CacheMessage;
import com.david.worldtourist.message.domain.usecase.EditMessage;
import com.david.worldtourist.message.domain.usecase.GetMessage;
import com.david.worldtourist.message.domain.usecase.GetMessages;

public interface MessageRepository {

    void loadMessages(@NonNull GetMessages.RequestValues requestValues,
                      @NonNull UseCase.Callback<GetMessages.ResponseValues> callback);

    void cacheMessage(@NonNull CacheMessage.RequestValues requestValues);

    /**
     * Returns the response object directly instead of through a callback, so implementations must
     * have the value ready at the time of the call.
     */
    GetMessage.ResponseValues getMessage();

    void editMessage(@NonNull EditMessage.RequestValues requestValues,
                     @NonNull UseCase.Callback<EditMessage.ResponseValues> callback);

    void clearConnection(@NonNull ClearConnection.RequestValues requestValues);
}
