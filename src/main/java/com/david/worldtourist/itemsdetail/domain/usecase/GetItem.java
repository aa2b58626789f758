/*
 * Works out which item the detail screen shows and which user list it is in, always through the
 * repository's callbacks. With request values, it tries the saved copy first and then the remote
 * one. Without them, it starts from the repository's cached item and takes the list from the saved
 * copy, or refreshes the item's details remotely when it is not saved. Every success goes through
 * answer, which caches the item before reporting it, so a later run without request values sees
 * the last item shown. The use case reports an error only when it has no item at all to give.
 */
package com.david.worldtourist.itemsdetail.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.items.domain.model.ItemUserFilter;

import javax.inject.Inject;

/**
 * Gets the cached item with the list it is saved in (its details from the remote source when it
 * is not saved), or an item by id (saved, else remote).
 */
public class GetItem extends UseCase<GetItem.RequestValues, GetItem.ResponseValues> {

    private final ItemsRepository repository;

    @Inject
    public GetItem(ItemsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The cached item is read up front but is only used when no request values are given.
        Item cached = repository.getCachedItem();
        if (requestValues != null) {
            repository.getSavedItem(requestValues, new Callback<ResponseValues>() {
                @Override
                public void onSuccess(ResponseValues response) {
                    answer(response.getItem());
                }

                @Override
                public void onError(String error) {
                    // The item is not saved locally, so the same request values go to the
                    // repository's getItem; a second failure is the only error on this path.
                    repository.getItem(requestValues, new Callback<ResponseValues>() {
                        @Override
                        public void onSuccess(ResponseValues response) {
                            answer(response.getItem());
                        }

                        @Override
                        public void onError(String error) {
                            getUseCaseCallback().onError(error);
                        }
                    });
                }
            });
        } else if (cached == null) {
            getUseCaseCallback().onError("No item chosen");
        } else {
            // The saved copy is looked up by the cached item's id and category only to learn its
            // user list; the cached item itself is what gets answered.
            repository.getSavedItem(new RequestValues(cached.getId(), cached.getCategory()),
                    new Callback<ResponseValues>() {
                        @Override
                        public void onSuccess(ResponseValues response) {
                            cached.setUserFilter(response.getItem().getUserFilter());
                            answer(cached);
                        }

                        @Override
                        public void onError(String error) {
                            // The item is not saved, so it is marked as in no list before its
                            // details are fetched; the fallback answer in getDetails then shows no
                            // list.
                            cached.setUserFilter(ItemUserFilter.NONE);
                            getDetails(cached);
                        }
                    });
        }
    }

    /**
     * Answers the remote copy but keeps the cached description when the remote one is empty. On
     * failure it answers the cached item, so this path never reports an error.
     */
    private void getDetails(final Item cached) {
        repository.getItem(new RequestValues(cached.getId(), cached.getCategory()),
                new Callback<ResponseValues>() {
                    @Override
                    public void onSuccess(ResponseValues response) {
                        Item item = response.getItem();
                        if (item.getDescription().isEmpty()) {
                            item.setDescription(cached.getDescription());
                        }
                        answer(item);
                    }

                    @Override
                    public void onError(String error) {
                        answer(cached);
                    }
                });
    }

    /**
     * The item is cached before the callback is notified, so a run without request values right
     * afterwards returns this same item.
     */
    private void answer(Item item) {
        repository.cacheItem(item);
        getUseCaseCallback().onSuccess(new ResponseValues(item));
    }

    /**
     * The id and category of the item to read, handed unchanged to the repository's getSavedItem
     * and getItem.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final String itemId;
        private final ItemCategory itemCategory;

        public RequestValues(String itemId, ItemCategory itemCategory) {
            this.itemId = itemId;
            this.itemCategory = itemCategory;
        }

        public String getItemId() {
            return itemId;
        }

        public ItemCategory getItemCategory() {
            return itemCategory;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private final Item item;

        public ResponseValues(Item item) {
            this.item = item;
        }

        public Item getItem() {
            return item;
        }
    }
}
