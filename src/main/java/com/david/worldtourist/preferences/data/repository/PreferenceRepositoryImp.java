/*
 * Adapts the use cases' request and response objects to plain calls on the data source. Most
 * methods unpack a request or wrap a result and delegate. fetchDistance combines the per-category
 * distances into one value, and getDistance answers through a callback instead of a return value.
 */
package com.david.worldtourist.preferences.data.repository;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.preferences.data.boundary.PreferenceDataSource;
import com.david.worldtourist.preferences.data.boundary.PreferenceRepository;
import com.david.worldtourist.preferences.domain.usecase.GetCoordinates;
import com.david.worldtourist.preferences.domain.usecase.GetDistance;
import com.david.worldtourist.preferences.domain.usecase.SaveCoordinates;
import com.david.worldtourist.preferences.domain.usecase.SaveDistance;
import com.david.worldtourist.preferences.domain.usecase.SaveItemTypes;

import java.util.Set;

/**
 * Preference repository over a {@link PreferenceDataSource}.
 */
public class PreferenceRepositoryImp implements PreferenceRepository {

    private final PreferenceDataSource dataSource;

    public PreferenceRepositoryImp(PreferenceDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public double fetchDistance() {
        // Takes the largest distance over all categories, each already defaulted by the data
        // source. With EVENTS saved at 5 and SITES never saved (10), the result is 10. If the enum
        // had no values, the result would be the starting 0.
        double distance = 0;
        for (ItemCategory category : ItemCategory.values()) {
            distance = Math.max(distance, dataSource.getDistance(category));
        }
        return distance;
    }

    @Override
    public Set<String> getItemTypes() {
        return dataSource.getItemTypes();
    }

    @Override
    public void saveCoordinates(SaveCoordinates.RequestValues requestValues) {
        dataSource.saveCoordinates(requestValues.getCoordinates());
    }

    @Override
    public GetCoordinates.ResponseValues getCoordinates() {
        // The coordinates inside may be null; GetCoordinates turns that case into an error.
        return new GetCoordinates.ResponseValues(dataSource.getCoordinates());
    }

    @Override
    public void saveItemTypes(SaveItemTypes.RequestValues requestValues) {
        dataSource.saveItemTypes(requestValues.getItemTypes());
    }

    @Override
    public void saveDistance(SaveDistance.RequestValues requestValues) {
        dataSource.saveDistance(requestValues.getCategory(), requestValues.getDistance());
    }

    @Override
    public void getDistance(GetDistance.RequestValues requestValues,
                            UseCase.Callback<GetDistance.ResponseValues> useCaseCallback) {
        // The callback is called at once on the caller's thread, and onError is never called here.
        useCaseCallback.onSuccess(
                new GetDistance.ResponseValues(dataSource.getDistance(requestValues.getCategory())));
    }
}
