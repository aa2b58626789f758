package com.david.worldtourist.items.data.remote;

import android.support.annotation.NonNull;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsDataSource;
import com.david.worldtourist.items.data.boundary.RestApi;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;

import java.text.Normalizer;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Events from the events API; sites from the places API, described by the Wikipedia article of
 * the same name near them when there is one (a Wikipedia failure leaves them undescribed).
 */
public class ItemsRemoteDataSource implements ItemsDataSource.Remote {

    /** Radius in km of the search for the article of one site. */
    private static final double ARTICLE_RADIUS = 0.5;

    private final RestApi ticketApi;
    private final RestApi placesApi;
    private final RestApi wikiApi;

    public ItemsRemoteDataSource(RestApi ticketApi, RestApi placesApi, RestApi wikiApi) {
        this.ticketApi = ticketApi;
        this.placesApi = placesApi;
        this.wikiApi = wikiApi;
    }

    @Override
    public void getItem(@NonNull GetItem.RequestValues requestValues,
                        @NonNull UseCase.Callback<GetItem.ResponseValues> callback) {
        Item item;
        try {
            if (requestValues.getItemCategory() == ItemCategory.EVENTS) {
                item = ticketApi.getItem(requestValues);
            } else {
                item = placesApi.getItem(requestValues);
                describe(Collections.singletonList(item), new GetItems.RequestValues(
                        item.getCoordinate(), ARTICLE_RADIUS, ItemCategory.SITES, null, null));
            }
        } catch (RuntimeException e) {
            callback.onError(e.getMessage());
            return;
        }
        callback.onSuccess(new GetItem.ResponseValues(item));
    }

    @Override
    public void getItems(@NonNull GetItems.RequestValues requestValues,
                         @NonNull UseCase.Callback<GetItems.ResponseValues> callback) {
        List<Item> items;
        try {
            if (requestValues.getItemCategory() == ItemCategory.EVENTS) {
                items = ticketApi.getItems(requestValues);
            } else {
                items = placesApi.getItems(requestValues);
                describe(items, requestValues);
            }
        } catch (RuntimeException e) {
            callback.onError(e.getMessage());
            return;
        }
        callback.onSuccess(new GetItems.ResponseValues(items));
    }

    /**
     * Sets the description of each site without one from the article whose title holds the
     * site name or is held by it, ignoring case and accents.
     */
    private void describe(List<Item> sites, GetItems.RequestValues area) {
        List<Item> articles;
        try {
            articles = wikiApi.getItems(area);
        } catch (RuntimeException e) {
            return;
        }
        for (Item site : sites) {
            String name = plain(site.getName());
            for (Item article : articles) {
                String title = plain(article.getName());
                if (site.getDescription().isEmpty() && !name.isEmpty() && !title.isEmpty()
                        && (title.contains(name) || name.contains(title))) {
                    site.setDescription(article.getDescription());
                }
            }
        }
    }

    private static String plain(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }
}
