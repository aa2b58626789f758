/*
 * Saves an item into a user list by handing the request values, the item and its filter, to the
 * repository together with this use case's own callback. The repository therefore answers the
 * caller directly, with success or error, and nothing runs here before or after that.
 */
package com.david.worldtourist.itemsdetail.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemUserFilter;

import javax.inject.Inject;

public class SaveItem extends UseCase<SaveItem.RequestValues, SaveItem.ResponseValues> {

    private final ItemsRepository repository;

    @Inject
    public SaveItem(ItemsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The callback is passed on unwrapped, so the ResponseValues type here must be the one the
        // repository's saveItem reports.
        repository.saveItem(requestValues, getUseCaseCallback());
    }

    /**
     * Pairs the item with the list to save it in; the detail presenter passes FAVOURITE or
     * TO_VISIT, as chosen in the list dialog.
     */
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

        public ResponseValues(Item item) {
            this.item = item;
        }

        public Item getItem() {
            return item;
        }
    }
}
