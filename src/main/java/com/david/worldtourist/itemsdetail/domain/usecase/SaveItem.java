package com.david.worldtourist.itemsdetail.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemUserFilter;

import javax.inject.Inject;

/**
 * Saves an item in the favourites or in the places to visit; an item is in one list at a time.
 */
public class SaveItem extends UseCase<SaveItem.RequestValues, SaveItem.ResponseValues> {

    private final ItemsRepository repository;

    @Inject
    public SaveItem(ItemsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        ItemUserFilter filter = requestValues.getItemFilter();
        if (filter != ItemUserFilter.FAVOURITE && filter != ItemUserFilter.TO_VISIT) {
            getUseCaseCallback().onError("An item is saved to favourites or to visit");
            return;
        }
        repository.saveItem(requestValues, getUseCaseCallback());
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final Item item;
        private final ItemUserFilter itemFilter;

        public RequestValues(Item item, ItemUserFilter itemFilter) {
            this.item = item;
            this.itemFilter = itemFilter;
        }

        public Item getItem() {
            return item;
        }

        public ItemUserFilter getItemFilter() {
            return itemFilter;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private final Item item;

        /**
         * @param item the saved item, its user filter set.
         */
        public ResponseValues(Item item) {
            this.item = item;
        }

        public Item getItem() {
            return item;
        }
    }
}
