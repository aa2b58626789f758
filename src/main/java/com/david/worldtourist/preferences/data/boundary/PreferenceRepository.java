package com.david.worldtourist.preferences.data.boundary;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.preferences.domain.usecase.GetCoordinates;
import com.david.worldtourist.preferences.domain.usecase.GetDistance;
import com.david.worldtourist.preferences.domain.usecase.SaveCoordinates;
import com.david.worldtourist.preferences.domain.usecase.SaveDistance;
import com.david.worldtourist.preferences.domain.usecase.SaveItemTypes;

import java.util.Set;

/**
 * Interface to be implemented by all preference
 * repositories of the app.
 */
public interface PreferenceRepository {

    /**
     * Method to fetch the saved distance.
     *
     * @return value saved.
     */
    double fetchDistance();

    /**
     * Method to retrieve the saved item types.
     *
     * @return value saved.
     */
    Set<String> getItemTypes();

    /**
     * Method to save coordinates.
     *
     * @param requestValues {@link SaveCoordinates.RequestValues}.
     */
    void saveCoordinates(SaveCoordinates.RequestValues requestValues);

    /**
     * Method to fetch the saved coordinates.
     *
     * @return value saved.
     */
    GetCoordinates.ResponseValues getCoordinates();

    /**
     * Method to save the item types.
     *
     * @param requestValues {@link SaveItemTypes.RequestValues}.
     */
    void saveItemTypes(SaveItemTypes.RequestValues requestValues);

    /**
     * Method to save a distance to be filtered.
     *
     * @param requestValues {@link SaveDistance.RequestValues}.
     */
    void saveDistance(SaveDistance.RequestValues requestValues);

    /**
     * Method to retrieve the saved distance.
     *
     * @param requestValues   {@link GetDistance.RequestValues}.
     * @param useCaseCallback {@link UseCase.Callback} to return the result.
     */
    void getDistance(GetDistance.RequestValues requestValues,
            UseCase.Callback<GetDistance.ResponseValues> useCaseCallback);
}
