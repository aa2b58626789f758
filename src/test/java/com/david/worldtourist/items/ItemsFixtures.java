package com.david.worldtourist.items;

import android.content.Context;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.common.domain.UseCaseScheduler;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.data.local.ItemsLocalDataSource;
import com.david.worldtourist.items.data.remote.ItemsRemoteDataSource;
import com.david.worldtourist.items.data.remote.googleAPI.GooglePlacesApi;
import com.david.worldtourist.items.data.remote.googleAPI.GooglePlacesJSONParser;
import com.david.worldtourist.items.data.remote.ticketmasterAPI.TicketmasterApi;
import com.david.worldtourist.items.data.remote.ticketmasterAPI.TicketmasterJSONParser;
import com.david.worldtourist.items.data.remote.wikipediaAPI.WikipediaApi;
import com.david.worldtourist.items.data.remote.wikipediaAPI.WikipediaJSONParser;
import com.david.worldtourist.items.data.repository.ItemsRepositoryImp;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;

import java.util.ArrayList;
import java.util.List;

/** Shared by the items tests: the real repository, and use cases run on the calling thread. */
public final class ItemsFixtures {

    public static final GeoCoordinate CENTRE = new GeoCoordinate(41.3870, 2.1700);

    public static ItemsRepository repository(Context context) {
        NetworkClient client = new NetworkClient();
        return new ItemsRepositoryImp(new ItemsLocalDataSource(context), new ItemsRemoteDataSource(
                new TicketmasterApi(client, new TicketmasterJSONParser()),
                new GooglePlacesApi(client, new GooglePlacesJSONParser()),
                new WikipediaApi(client, new WikipediaJSONParser())));
    }

    public static Item item(String id, String name, ItemCategory category) {
        Item item = new Item();
        item.setId(id);
        item.setName(name);
        item.setCategory(category);
        return item;
    }

    public static List<String> names(List<Item> items) {
        List<String> names = new ArrayList<>();
        for (Item item : items) {
            names.add(item.getName());
        }
        return names;
    }

    /** The answer of a use case: the response, or the error. */
    public static final class Answer<P> {
        public P response;
        public String error;
    }

    public static <Q extends UseCase.RequestValues, P extends UseCase.ResponseValues> Answer<P> run(
            UseCase<Q, P> useCase, Q values) {
        final Answer<P> answer = new Answer<>();
        new UseCaseHandler(new UseCaseScheduler() {
            public void execute(Runnable runnable) {
                runnable.run();
            }

            public <V extends UseCase.ResponseValues> void notifyResponse(
                    V response, UseCase.Callback<V> callback) {
                callback.onSuccess(response);
            }

            public <V extends UseCase.ResponseValues> void onError(
                    String error, UseCase.Callback<V> callback) {
                callback.onError(error);
            }

            public void shutdown() {
            }
        }).execute(useCase, values, new UseCase.Callback<P>() {
            public void onSuccess(P response) {
                answer.response = response;
            }

            public void onError(String error) {
                answer.error = error;
            }
        });
        return answer;
    }
}
