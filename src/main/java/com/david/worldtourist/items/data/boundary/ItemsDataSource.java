package com.david.worldtourist.items.data.boundary;

import android.support.annotation.NonNull;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;
import com.david.worldtourist.itemsdetail.domain.usecase.SaveItem;
import com.david.worldtourist.useritems.domain.usecases.DeleteItems;
import com.david.worldtourist.useritems.domain.usecases.GetUserItems;

/**
 * Defines the contract to load data from a remote or a local data source.
 */
public interface ItemsDataSource {

    /**
     * The local store can read, save and delete items, but cannot search by location. Results
     * arrive through the callback rather than a return value, and neither argument may be null.
     */
    interface Local {

        /**
         * Gets an item details.
         *
         * @param requestValues with the item details to be retrieved.
         * @param callback to handle the response.
         */
        void getItem(@NonNull GetItem.RequestValues requestValues,
                     @NonNull UseCase.Callback<GetItem.ResponseValues> callback);

        /**
         * Gets the user items.
         *
         * @param requestValues with the user items to be retrieved.
         * @param callback to handle the response.
         */
        void getUserItems(@NonNull GetUserItems.RequestValues requestValues,
                          @NonNull UseCase.Callback<GetUserItems.ResponseValues> callback);

        /**
         * Saves an item locally.
         *
         * @param requestValues with the item to be saved.
         * @param callback to handle the response.
         */
        void saveItem(@NonNull SaveItem.RequestValues requestValues,
                                   @NonNull UseCase.Callback<SaveItem.ResponseValues> callback);

        /**
         * Deletes an item or multiple items.
         *
         * @param requestValues with the item to be deleted or a list of items.
         * @param callback to handle the response.
         */
        void deleteItems(@NonNull DeleteItems.RequestValues requestValues,
                         @NonNull UseCase.Callback<DeleteItems.ResponseValues> callback);
    }

    /**
     * The remote side only reads: one item, or items for a location. It has no save or delete, so
     * persisted items go through Local. Unlike RestApi, which returns results directly, answers
     * arrive through the callback.
     */
    interface Remote {

        /**
         * Gets an item details.
         *
         * @param requestValues with the item details to be retrieved.
         * @param callback to handle the response.
         */
        void getItem(@NonNull GetItem.RequestValues requestValues,
                     @NonNull UseCase.Callback<GetItem.ResponseValues> callback);

        /**
         * Gets items from a location.
         *
         * @param requestValues with the items to be retrieved.
         * @param callback to handle the response.
         */
        void getItems(@NonNull GetItems.RequestValues requestValues,
                     @NonNull UseCase.Callback<GetItems.ResponseValues> callback);
    }
}
