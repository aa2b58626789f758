/*
 * Use case for routes between two positions. With request values it asks the ItemsMapRepository
 * for a fresh route, which the repository stores on success. With null request values it answers
 * the stored route, or an error when none is kept, without a lookup.
 */
package com.david.worldtourist.itemsmap.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.itemsmap.data.boundary.ItemsMapRepository;
import com.david.worldtourist.itemsmap.domain.model.Route;

import javax.inject.Inject;

/**
 * Gets the route between two positions and keeps it; null request values answer the current one.
 */
public class GetRoute extends UseCase<GetRoute.RequestValues, GetRoute.ResponseValues> {

    private final ItemsMapRepository repository;

    @Inject
    public GetRoute(ItemsMapRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Null request values reach the repository unchanged, and the repository reads them as a
        // request for the stored route.
        repository.getRoute(requestValues, getUseCaseCallback());
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final GeoCoordinate origin;
        private final GeoCoordinate destination;
        /**
         * Travel mode, expected to be Route.DRIVING or Route.WALKING.
         */
        private final String mode;

        public RequestValues(GeoCoordinate origin, GeoCoordinate destination, String mode) {
            this.origin = origin;
            this.destination = destination;
            this.mode = mode;
        }

        public GeoCoordinate getOrigin() {
            return origin;
        }

        public GeoCoordinate getDestination() {
            return destination;
        }

        public String getMode() {
            return mode;
        }
    }

    /**
     * Wraps the route for the callback; the stored-route path builds a new wrapper around the same
     * Route object.
     */
    public static final class ResponseValues implements UseCase.ResponseValues {

        private final Route route;

        public ResponseValues(Route route) {
            this.route = route;
        }

        public Route getRoute() {
            return route;
        }
    }
}
