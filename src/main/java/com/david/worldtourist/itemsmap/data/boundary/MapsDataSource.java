package com.david.worldtourist.itemsmap.data.boundary;

import android.support.annotation.NonNull;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.itemsmap.domain.usecase.GetAddress;
import com.david.worldtourist.itemsmap.domain.usecase.GetRoute;

/**
 * Interface of the maps repository's local/remote data source for get an address
 * based on a latitude, longitude pair.
 */
public interface MapsDataSource {

	/**
	 * Gets a route between a source and a destination.
	 *
	 * @param requestValues The request values to get the route.
	 * @param callback The callback to be invoked with the results of the route.
	 */
	void getRoute(@NonNull GetRoute.RequestValues requestValues,
			@NonNull UseCase.Callback<GetRoute.ResponseValues> callback);

	/**
	 * Gets an address for a latitude, longitude pair.
	 *
	 * @param requestValues The request values to get the address.
	 * @param callback The callback to be invoked with the results of the address.
	 */
	void getAddress(@NonNull GetAddress.RequestValues requestValues,
			@NonNull UseCase.Callback<GetAddress.ResponseValues> callback);
}
