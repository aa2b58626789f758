package com.david.worldtourist.preferences.domain.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.preferences.data.local.PreferenceDataSourceImp;
import com.david.worldtourist.preferences.data.repository.PreferenceRepositoryImp;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Preference use cases through the real repository and SharedPreferences: defaults, then values
 * saved with one repository and read back with a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesUseCasesTest {

    private Object answer;

    @Test
    public void preferencesRoundTrip() {
        PreferenceRepositoryImp first = repository();
        GetDistance getDistance = new GetDistance(first);
        getDistance.setUseCaseCallback(this.<GetDistance.ResponseValues>keep());
        getDistance.executeUseCase(new GetDistance.RequestValues(ItemCategory.EVENTS));
        double defaultDistance = ((GetDistance.ResponseValues) answer).getDistance();
        assertTrue(defaultDistance > 0);
        GetItemTypes getItemTypes = new GetItemTypes(first);
        getItemTypes.setUseCaseCallback(this.<GetItemTypes.ResponseValues>keep());
        getItemTypes.executeUseCase(null);
        Set<String> defaultTypes = ((GetItemTypes.ResponseValues) answer).getItemTypes();
        assertTrue(defaultTypes.contains("Music") && defaultTypes.contains("museum"));
        GetCoordinates getCoordinates = new GetCoordinates(first);
        getCoordinates.setUseCaseCallback(this.<GetCoordinates.ResponseValues>keep());
        getCoordinates.executeUseCase(null);
        assertEquals("error No saved coordinates", answer);

        SaveDistance saveDistance = new SaveDistance(first);
        saveDistance.setUseCaseCallback(keep());
        saveDistance.executeUseCase(new SaveDistance.RequestValues(2.5, ItemCategory.SITES));
        saveDistance.executeUseCase(new SaveDistance.RequestValues(0, ItemCategory.EVENTS));
        assertEquals("error Distance must be above zero", answer);
        SaveItemTypes saveItemTypes = new SaveItemTypes(first);
        saveItemTypes.setUseCaseCallback(keep());
        Set<String> types = new HashSet<>(Arrays.asList("zoo", "aquarium"));
        saveItemTypes.executeUseCase(new SaveItemTypes.RequestValues(types));
        saveItemTypes.executeUseCase(new SaveItemTypes.RequestValues(Collections.<String>emptySet()));
        assertEquals("error No item types", answer);
        SaveCoordinates saveCoordinates = new SaveCoordinates(first);
        saveCoordinates.setUseCaseCallback(keep());
        saveCoordinates.executeUseCase(
                new SaveCoordinates.RequestValues(new GeoCoordinate(41.3851, -2.1734)));

        PreferenceRepositoryImp second = repository();
        getDistance = new GetDistance(second);
        getDistance.setUseCaseCallback(this.<GetDistance.ResponseValues>keep());
        getDistance.executeUseCase(new GetDistance.RequestValues(ItemCategory.SITES));
        assertEquals(2.5, ((GetDistance.ResponseValues) answer).getDistance(), 0);
        getDistance.executeUseCase(new GetDistance.RequestValues(ItemCategory.EVENTS));
        assertEquals(defaultDistance, ((GetDistance.ResponseValues) answer).getDistance(), 0);
        assertEquals(Math.max(2.5, defaultDistance), second.fetchDistance(), 0);
        assertEquals(types, second.getItemTypes());
        getCoordinates = new GetCoordinates(second);
        getCoordinates.setUseCaseCallback(this.<GetCoordinates.ResponseValues>keep());
        getCoordinates.executeUseCase(null);
        GeoCoordinate saved = ((GetCoordinates.ResponseValues) answer).getCoordinates();
        assertEquals(41.3851, saved.getLatitude(), 0);
        assertEquals(-2.1734, saved.getLongitude(), 0);
    }

    private static PreferenceRepositoryImp repository() {
        return new PreferenceRepositoryImp(
                new PreferenceDataSourceImp(RuntimeEnvironment.getApplication()));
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
