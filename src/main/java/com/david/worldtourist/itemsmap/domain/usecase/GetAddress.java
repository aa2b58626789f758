/*
 * Use case that looks up the address of a coordinate. It hands its request values and its own
 * callback to the ItemsMapRepository, which forwards both to the MapsDataSource, so the answer or
 * error comes from the data source.
 */
package com.david.worldtourist.itemsmap.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.itemsmap.data.boundary.ItemsMapRepository;

import javax.inject.Inject;

/**
 * Gets the address of a position.
 */
public class GetAddress extends UseCase<GetAddress.RequestValues, GetAddress.ResponseValues> {

    private final ItemsMapRepository repository;

    @Inject
    public GetAddress(ItemsMapRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The use case's callback is passed on unchanged, so neither success nor error is wrapped
        // or checked here.
        repository.getAddress(requestValues, getUseCaseCallback());
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final GeoCoordinate coordinate;

        public RequestValues(GeoCoordinate coordinate) {
            this.coordinate = coordinate;
        }

        public GeoCoordinate getCoordinate() {
            return coordinate;
        }
    }

    /**
     * Carries the looked-up address as a string; the presenter shows the user's position with a
     * null address when the lookup fails.
     */
    public static final class ResponseValues implements UseCase.ResponseValues {

        private final String address;

        public ResponseValues(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }
    }
}
