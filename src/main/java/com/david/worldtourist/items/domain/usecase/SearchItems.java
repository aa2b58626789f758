/*
 * Filters an in-memory item list by a text query without touching the repository. An item matches
 * when its name, description or type list contains the query, ignoring case. Results keep the
 * input order and reuse GetItems.ResponseValues, so the presenter handles search and load results
 * alike.
 */
package com.david.worldtourist.items.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.model.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SearchItems extends UseCase<SearchItems.RequestValues, GetItems.ResponseValues> {

    @Inject
    public SearchItems() {
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Trimming and then lowering with Locale.ROOT keeps matching independent of the device
        // language. A blank query becomes empty, and contains("") is true, so every item is
        // returned.
        String query = requestValues.getQuery().trim().toLowerCase(Locale.ROOT);
        List<Item> found = new ArrayList<>();
        for (Item item : requestValues.getItems()) {
            // The type list contributes its toString form, brackets and commas included, joined to
            // the other fields by newlines.
            String text = item.getName() + "\n" + item.getDescription() + "\n" + item.getTypes();
            if (text.toLowerCase(Locale.ROOT).contains(query)) {
                found.add(item);
            }
        }
        getUseCaseCallback().onSuccess(new GetItems.ResponseValues(found));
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
}
