package com.david.worldtourist.useritems.domain.usecases;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.items.domain.model.ItemUserFilter;

import java.util.List;

import javax.inject.Inject;

public class GetUserItems extends UseCase<GetUserItems.RequestValues, GetUserItems.ResponseValues> {

    private final ItemsRepository repository;

    @Inject
    public GetUserItems(ItemsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        repository.getUserItems(requestValues, getUseCaseCallback());
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final ItemUserFilter itemFilter;
        private final ItemCategory itemCategory;

        public RequestValues(ItemUserFilter itemFilter, ItemCategory itemCategory) {
            this.itemFilter = itemFilter;
            this.itemCategory = itemCategory;
        }

        public ItemUserFilter getItemFilter() {
            return itemFilter;
        }

        public ItemCategory getItemCategory() {
            return itemCategory;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private final List<Item> items;

        public ResponseValues(List<Item> items) {
            this.items = items;
        }

        public List<Item> getItems() {
            return items;
        }
    }
}
