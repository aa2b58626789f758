package com.david.worldtourist.itemsmap.domain.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.itemsmap.data.remote.GoogleMapsDataSource;
import com.david.worldtourist.itemsmap.data.repository.ItemsMapRepositoryImp;
import com.david.worldtourist.itemsmap.domain.model.Route;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.server.ApiServer;

/**
 * Map use cases through the real repository and Google data source, against the stand-in server.
 */
public class ItemsMapUseCasesTest {

    private final ItemsMapRepositoryImp repository =
            new ItemsMapRepositoryImp(new GoogleMapsDataSource(new NetworkClient()));
    private final GetRoute getRoute = new GetRoute(repository);
    private final GeoCoordinate sagradaFamilia = new GeoCoordinate(41.4036, 2.1744);
    private final GeoCoordinate casaBatllo = new GeoCoordinate(41.3916, 2.1649);

    private ApiServer server;
    private Object answer;

    @Before
    public void startServer() throws IOException {
        server = ApiServer.start(0);
        System.setProperty(NetworkClient.API_HOST_PROPERTY, "http://127.0.0.1:" + server.getPort());
        getRoute.setUseCaseCallback(this.<GetRoute.ResponseValues>keep());
        repository.deleteRoute();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(NetworkClient.API_HOST_PROPERTY);
    }

    @Test
    public void routeIsKeptUntilDeleted() {
        getRoute.executeUseCase(
                new GetRoute.RequestValues(sagradaFamilia, casaBatllo, Route.WALKING));

        Route route = ((GetRoute.ResponseValues) answer).getRoute();
        List<GeoCoordinate> points = route.getPoints();
        assertEquals(41.4036, points.get(0).getLatitude(), 1e-9);
        assertEquals(2.1744, points.get(0).getLongitude(), 1e-9);
        assertEquals(41.3916, points.get(points.size() - 1).getLatitude(), 1e-9);
        assertEquals(2.1649, points.get(points.size() - 1).getLongitude(), 1e-9);
        assertTrue(route.getDistanceValue() > 1400 && route.getDistanceValue() < 1700);
        assertEquals("1.6 km", route.getDistanceText());
        assertEquals(route.getDistanceValue() * 3.6 / 5, route.getDurationValue(), 1);
        assertEquals("19 mins", route.getDurationText());
        assertEquals(Route.WALKING, route.getMode());

        getRoute.executeUseCase(null);
        assertSame(route, ((GetRoute.ResponseValues) answer).getRoute());
        DeleteRoute deleteRoute = new DeleteRoute(repository);
        deleteRoute.setUseCaseCallback(keep());
        deleteRoute.executeUseCase(null);
        getRoute.executeUseCase(null);
        assertEquals("error No route", answer);
    }

    @Test
    public void addressOfAPosition() {
        GetAddress getAddress = new GetAddress(repository);
        getAddress.setUseCaseCallback(this.<GetAddress.ResponseValues>keep());
        getAddress.executeUseCase(new GetAddress.RequestValues(new GeoCoordinate(41.4035, 2.1745)));

        assertEquals("Carrer de Mallorca, 401, 08013 Barcelona",
                ((GetAddress.ResponseValues) answer).getAddress());
    }

    @Test
    public void failuresReachOnErrorAndKeepNoRoute() {
        getRoute.executeUseCase(new GetRoute.RequestValues(sagradaFamilia, casaBatllo, "flying"));
        assertEquals("error INVALID_REQUEST", answer);

        server.stop();
        answer = null;
        getRoute.executeUseCase(
                new GetRoute.RequestValues(sagradaFamilia, casaBatllo, Route.DRIVING));
        assertTrue(String.valueOf(answer).startsWith("error "));
        getRoute.executeUseCase(null);
        assertEquals("error No route", answer);
    }

    @Test
    public void mapCoordinatesAreSharedByRepositories() {
        CacheMapCoordinates cache = new CacheMapCoordinates(repository);
        cache.setUseCaseCallback(keep());
        GetMapCoordinates getMapCoordinates =
                new GetMapCoordinates(new ItemsMapRepositoryImp(new GoogleMapsDataSource(null)));
        getMapCoordinates.setUseCaseCallback(this.<GetMapCoordinates.ResponseValues>keep());
        cache.executeUseCase(new CacheMapCoordinates.RequestValues(null));
        getMapCoordinates.executeUseCase(null);
        assertEquals("error No map coordinates", answer);

        cache.executeUseCase(new CacheMapCoordinates.RequestValues(casaBatllo));
        getMapCoordinates.executeUseCase(null);
        assertSame(casaBatllo, ((GetMapCoordinates.ResponseValues) answer).getCoordinate());
    }

    private <P> UseCase.Callback<P> keep() {
        return new UseCase.Callback<P>() {
            @Override
            public void onSuccess(P response) {
                answer = response;
            }

            @Override
            public void onError(String error) {
                answer = "error " + error;
            }
        };
    }
}
