/*
 * Use case that loads the user's saved items from the ItemsRepository and narrows them to one
 * ItemUserFilter. executeUseCase first picks an ItemFilter from the request, then passes the whole
 * request to repository.getUserItems with an inner callback. On success that callback applies the
 * filter to the repository's list and forwards a new ResponseValues; on error it forwards the
 * message unchanged. This class never reads the category itself, which reaches the repository
 * inside the request.
 */
package com.david.worldtourist.useritems.domain.usecases;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.items.domain.model.ItemUserFilter;
import com.david.worldtourist.useritems.domain.usecases.filter.FavouriteFilter;
import com.david.worldtourist.useritems.domain.usecases.filter.ItemFilter;
import com.david.worldtourist.useritems.domain.usecases.filter.NoneFilter;
import com.david.worldtourist.useritems.domain.usecases.filter.ToVisitFilter;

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
        // The filter is chosen before the repository call so the anonymous callback can capture it
        // as a final local.
        final ItemFilter filter = filterOf(requestValues.getItemFilter());
        repository.getUserItems(requestValues, new Callback<ResponseValues>() {
            @Override
            public void onSuccess(ResponseValues response) {
                getUseCaseCallback().onSuccess(
                        new ResponseValues(filter.filter(response.getItems())));
            }

            @Override
            public void onError(String error) {
                getUseCaseCallback().onError(error);
            }
        });
    }

    private static ItemFilter filterOf(ItemUserFilter userFilter) {
        // Switching on a null userFilter throws a NullPointerException, so the request must carry
        // a filter. FAVOURITE and TO_VISIT get their matching filters, and every other value falls
        // to NoneFilter. For example, with FAVOURITE only items whose own user filter is FAVOURITE
        // reach the caller.
        switch (userFilter) {
            case FAVOURITE:
                return new FavouriteFilter();
            case TO_VISIT:
                return new ToVisitFilter();
            default:
                return new NoneFilter();
        }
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
