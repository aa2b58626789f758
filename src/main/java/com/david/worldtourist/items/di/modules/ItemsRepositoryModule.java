/*
 * Dagger module that builds the items data layer. It provides a local data source, three JSON
 * parsers and three RestApi clients told apart by the @Ticket, @Places and @Wiki qualifiers. It
 * then combines the clients into the remote data source and pairs that with the local source in
 * ItemsRepositoryImp.
 */
package com.david.worldtourist.items.di.modules;

import android.content.Context;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.items.data.boundary.ItemsDataSource;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.data.boundary.RestApi;
import com.david.worldtourist.items.data.local.ItemsLocalDataSource;
import com.david.worldtourist.items.data.remote.ItemsRemoteDataSource;
import com.david.worldtourist.items.data.remote.googleAPI.GooglePlacesApi;
import com.david.worldtourist.items.data.remote.googleAPI.GooglePlacesJSONParser;
import com.david.worldtourist.items.data.remote.ticketmasterAPI.TicketmasterApi;
import com.david.worldtourist.items.data.remote.ticketmasterAPI.TicketmasterJSONParser;
import com.david.worldtourist.items.data.remote.wikipediaAPI.WikipediaApi;
import com.david.worldtourist.items.data.remote.wikipediaAPI.WikipediaJSONParser;
import com.david.worldtourist.items.data.repository.ItemsRepositoryImp;
import com.david.worldtourist.items.di.qualifiers.Places;
import com.david.worldtourist.items.di.qualifiers.Ticket;
import com.david.worldtourist.items.di.qualifiers.Wiki;

import dagger.Module;
import dagger.Provides;

@Module
public class ItemsRepositoryModule {

    @Provides
    public ItemsDataSource.Local localDataSource(Context context) {
        return new ItemsLocalDataSource(context);
    }

    /**
     * None of these providers are scoped, so every request creates a new parser;
     * TicketmasterJSONParser and WikipediaJSONParser hold no fields, so separate instances behave
     * the same.
     */
    @Provides
    public TicketmasterJSONParser ticketmasterJSONParser() {
        return new TicketmasterJSONParser();
    }

    @Provides
    public GooglePlacesJSONParser googlePlacesJSONParser() {
        return new GooglePlacesJSONParser();
    }

    @Provides
    public WikipediaJSONParser wikipediaJSONParser() {
        return new WikipediaJSONParser();
    }

    /**
     * All three clients share the RestApi type, so the qualifiers are what let Dagger tell the
     * bindings apart; without them the graph would contain duplicate bindings.
     */
    @Provides
    @Ticket
    public RestApi ticketApi(NetworkClient networkClient, TicketmasterJSONParser parser) {
        return new TicketmasterApi(networkClient, parser);
    }

    @Provides
    @Places
    public RestApi placesApi(NetworkClient networkClient, GooglePlacesJSONParser parser) {
        return new GooglePlacesApi(networkClient, parser);
    }

    @Provides
    @Wiki
    public RestApi wikiApi(NetworkClient networkClient, WikipediaJSONParser parser) {
        return new WikipediaApi(networkClient, parser);
    }

    /**
     * The qualified clients are passed in the order ticket, places, wiki, matching the
     * ItemsRemoteDataSource constructor call below.
     */
    @Provides
    public ItemsDataSource.Remote remoteDataSource(@Ticket RestApi ticketApi,
                                                   @Places RestApi placesApi,
                                                   @Wiki RestApi wikiApi) {
        return new ItemsRemoteDataSource(ticketApi, placesApi, wikiApi);
    }

    @Provides
    public ItemsRepository itemsRepository(ItemsDataSource.Local localDataSource,
                                           ItemsDataSource.Remote remoteDataSource) {
        return new ItemsRepositoryImp(localDataSource, remoteDataSource);
    }
}
