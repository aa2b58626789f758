/*
 * Test helpers for the items feature. repository builds the items repository from a local data
 * source and a remote one, whose three API clients share one NetworkClient. run executes a use
 * case synchronously and hands back a callback that keeps only the error text.
 */
package com.david.worldtourist.items;

import android.content.Context;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.common.domain.UseCase;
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

public final class ItemsFixtures {

    /**
     * Each call builds a new object graph, including a new NetworkClient; nothing is kept between
     * calls.
     */
    public static ItemsRepository repository(Context context) {
        NetworkClient client = new NetworkClient();
        return new ItemsRepositoryImp(new ItemsLocalDataSource(context), new ItemsRemoteDataSource(
                new TicketmasterApi(client, new TicketmasterJSONParser()),
                new GooglePlacesApi(client, new GooglePlacesJSONParser()),
                new WikipediaApi(client, new WikipediaJSONParser())));
    }

    /**
     * Callback that ignores successful responses and keeps only the latest error message; error
     * stays null until onError is called, and callers test it for null to detect failure.
     */
    public static final class Answer<P> implements UseCase.Callback<P> {
        public String error;

        public void onSuccess(P response) {
        }

        public void onError(String error) {
            this.error = error;
        }
    }

    /**
     * Values and callback are set before run is called, so the use case has both when it starts;
     * the same Answer is returned whether or not the callback has fired by then.
     */
    public static <Q extends UseCase.RequestValues, P extends UseCase.ResponseValues> Answer<P> run(
            UseCase<Q, P> useCase, Q values) {
        Answer<P> answer = new Answer<>();
        useCase.setRequestValues(values);
        useCase.setUseCaseCallback(answer);
        useCase.run();
        return answer;
    }
}
