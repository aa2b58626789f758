/*
 * Fetches items from three remote APIs. Events come from the ticket API and every other category
 * from the places API; place lists then get descriptions from the wiki API. Each call answers its
 * callback synchronously and turns API failures into onError with the exception message.
 */
package com.david.worldtourist.items.data.remote;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsDataSource;
import com.david.worldtourist.items.data.boundary.RestApi;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;

import java.util.List;
import java.util.Locale;

public class ItemsRemoteDataSource implements ItemsDataSource.Remote {

    private final RestApi ticketApi;
    private final RestApi placesApi;
    private final RestApi wikiApi;

    public ItemsRemoteDataSource(RestApi ticketApi, RestApi placesApi, RestApi wikiApi) {
        this.ticketApi = ticketApi;
        this.placesApi = placesApi;
        this.wikiApi = wikiApi;
    }

    @Override
    public void getItem(GetItem.RequestValues requestValues,
                        UseCase.Callback<GetItem.ResponseValues> callback) {
        try {
            callback.onSuccess(new GetItem.ResponseValues(
                    api(requestValues.getItemCategory()).getItem(requestValues)));
        } catch (IllegalStateException | IndexOutOfBoundsException e) {
            callback.onError(e.getMessage());
        }
    }

    @Override
    public void getItems(GetItems.RequestValues requestValues,
                         UseCase.Callback<GetItems.ResponseValues> callback) {
        try {
            RestApi api = api(requestValues.getItemCategory());
            List<Item> items = api.getItems(requestValues);
            // Reference comparison works because api returns one of the fields, and only place
            // lists get descriptions.
            if (api == placesApi) {
                describe(items, requestValues);
            }
            callback.onSuccess(new GetItems.ResponseValues(items));
        } catch (IllegalStateException e) {
            callback.onError(e.getMessage());
        }
    }

    private RestApi api(ItemCategory category) {
        // Any category other than EVENTS, including null, selects the places API.
        return category == ItemCategory.EVENTS ? ticketApi : placesApi;
    }

    private void describe(List<Item> sites, GetItems.RequestValues area) {
        List<Item> articles;
        try {
            articles = wikiApi.getItems(area);
        } catch (IllegalStateException e) {
            // A wiki failure leaves the sites without descriptions but does not fail the whole
            // request.
            return;
        }
        for (Item site : sites) {
            String name = site.getName().toLowerCase(Locale.ROOT);
            for (Item article : articles) {
                String title = article.getName().toLowerCase(Locale.ROOT);
                // Matches case-insensitively in either direction. A site named city museum matches
                // an article titled city museum of art, and the reverse holds too. Only sites with
                // an empty description are filled, so the first matching article with text wins.
                if (site.getDescription().isEmpty()
                        && (title.contains(name) || name.contains(title))) {
                    site.setDescription(article.getDescription());
                }
            }
        }
    }
}
