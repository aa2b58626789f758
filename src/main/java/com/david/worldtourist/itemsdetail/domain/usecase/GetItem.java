package com.david.worldtourist.itemsdetail.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.items.domain.model.ItemUserFilter;

import javax.inject.Inject;

/**
 * Gets an item: the cached one when no id is given or the id is the cached item's, else the
 * saved copy, else the remote one (which is then cached). The answer carries the user list the
 * item is saved in.
 */
public class GetItem extends UseCase<GetItem.RequestValues, GetItem.ResponseValues> {

    private final ItemsRepository repository;

    @Inject
    public GetItem(ItemsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final Item cached = repository.getCachedItem();
        String itemId = requestValues == null ? null : requestValues.getItemId();
        if (cached != null && (itemId == null || itemId.equals(cached.getId()))) {
            repository.getSavedItem(new RequestValues(cached.getId(), cached.getCategory()),
                    new Callback<ResponseValues>() {
                        @Override
                        public void onSuccess(ResponseValues response) {
                            cached.setUserFilter(response.getItem().getUserFilter());
                            getUseCaseCallback().onSuccess(new ResponseValues(cached));
                        }

                        @Override
                        public void onError(String error) {
                            cached.setUserFilter(ItemUserFilter.NONE);
                            getUseCaseCallback().onSuccess(new ResponseValues(cached));
                        }
                    });
            return;
        }
        if (itemId == null) {
            getUseCaseCallback().onError("No item chosen");
            return;
        }
        repository.getSavedItem(requestValues, new Callback<ResponseValues>() {
            @Override
            public void onSuccess(ResponseValues response) {
                answer(response);
            }

            @Override
            public void onError(String error) {
                repository.getItem(requestValues, new Callback<ResponseValues>() {
                    @Override
                    public void onSuccess(ResponseValues response) {
                        answer(response);
                    }

                    @Override
                    public void onError(String error) {
                        getUseCaseCallback().onError(error);
                    }
                });
            }
        });
    }

    private void answer(ResponseValues response) {
        repository.cacheItem(response.getItem());
        getUseCaseCallback().onSuccess(response);
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final String itemId;
        private final ItemCategory itemCategory;

        /**
         * @param itemId the item id, null for the cached item.
         * @param itemCategory the category, which tells the remote source to ask.
         */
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
