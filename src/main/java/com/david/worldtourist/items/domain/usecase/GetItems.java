/*
 * Fetches items from the repository, keeps only those within the requested radius of the request
 * coordinate, and returns them nearest first. The repository gets the full request and answers
 * through a callback. Filtering and sorting run inside that callback, and errors are forwarded as
 * they come. The adapter and the presenter reuse the static distance helper for labels and reload
 * decisions.
 */
package com.david.worldtourist.items.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class GetItems extends UseCase<GetItems.RequestValues, GetItems.ResponseValues> {

    private final ItemsRepository repository;

    @Inject
    public GetItems(ItemsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        repository.getItems(requestValues, new Callback<ResponseValues>() {
            @Override
            public void onSuccess(ResponseValues response) {
                final GeoCoordinate origin = requestValues.getCoordinate();
                List<Item> items = new ArrayList<>();
                for (Item item : response.getItems()) {
                    // The bound is inclusive: with distance 10, an item exactly 10 km away is
                    // kept.
                    if (distance(origin, item.getCoordinate()) <= requestValues.getDistance()) {
                        items.add(item);
                    }
                }
                // Sorts in ascending order of distance, recomputing both distances on every
                // comparison rather than caching them. Collections.sort is stable, so ties keep
                // repository order.
                Collections.sort(items, (a, b) -> Double.compare(
                        distance(origin, a.getCoordinate()), distance(origin, b.getCoordinate())));
                getUseCaseCallback().onSuccess(new ResponseValues(items));
            }

            @Override
            public void onError(String error) {
                getUseCaseCallback().onError(error);
            }
        });
    }

    /**
     * The great-circle distance between the two positions in km.
     */
    public static double distance(GeoCoordinate from, GeoCoordinate to) {
        // Haversine formula with an Earth radius of 6371 km. Two points one degree of latitude
        // apart on the same meridian give dLat ≈ 0.01745 rad and a ≈ 7.615e-5, so the result is 2
        // × 6371 × asin(0.008727) ≈ 111.2 km.
        double dLat = Math.toRadians(to.getLatitude() - from.getLatitude());
        double dLon = Math.toRadians(to.getLongitude() - from.getLongitude());
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(from.getLatitude()))
                * Math.cos(Math.toRadians(to.getLatitude())) * Math.pow(Math.sin(dLon / 2), 2);
        // asin(sqrt(a)) is half the central angle, hence the factor 2; identical points give a = 0
        // and distance 0.
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final GeoCoordinate coordinate;
        /**
         * Radius in km, compared with the output of the distance helper.
         */
        private final double distance;
        private final ItemCategory itemCategory;
        private final Set<String> itemTypes;
        private final String keyword;

        public RequestValues(GeoCoordinate coordinate, double distance, ItemCategory itemCategory,
                             Set<String> itemTypes, String keyword) {
            this.coordinate = coordinate;
            this.distance = distance;
            this.itemCategory = itemCategory;
            this.itemTypes = itemTypes;
            this.keyword = keyword;
        }

        public GeoCoordinate getCoordinate() {
            return coordinate;
        }

        public double getDistance() {
            return distance;
        }

        public ItemCategory getItemCategory() {
            return itemCategory;
        }

        public Set<String> getItemTypes() {
            return itemTypes;
        }

        public String getKeyword() {
            return keyword;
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
