package com.david.worldtourist.items.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.model.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Narrows a list of items to those whose name, description or a type holds the query, ignoring
 * case. An empty query keeps every item.
 */
public class SearchItems extends UseCase<SearchItems.RequestValues, SearchItems.ResponseValues> {

    @Inject
    public SearchItems() {
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        String query = requestValues.getQuery() == null
                ? "" : requestValues.getQuery().trim().toLowerCase(Locale.ROOT);
        List<Item> found = new ArrayList<>();
        for (Item item : requestValues.getItems()) {
            if (query.isEmpty() || matches(item, query)) {
                found.add(item);
            }
        }
        getUseCaseCallback().onSuccess(new ResponseValues(found));
    }

    private static boolean matches(Item item, String query) {
        if (item.getName().toLowerCase(Locale.ROOT).contains(query)
                || item.getDescription().toLowerCase(Locale.ROOT).contains(query)) {
            return true;
        }
        for (String type : item.getTypes()) {
            if (type.toLowerCase(Locale.ROOT).contains(query)) {
                return true;
            }
        }
        return false;
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final List<Item> items;
        private final String query;

        public RequestValues(List<Item> items, String query) {
            this.items = items;
            this.query = query;
        }

        public List<Item> getItems() {
            return items;
        }

        public String getQuery() {
            return query;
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
