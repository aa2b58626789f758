/*
 * Two hooks, one for a cluster and one for a single AR item, each handed the MarkerOptions for
 * that marker to adjust.
 */
package com.david.arlocation.view.model;

import com.david.arlocation.aritems.model.ArItem;
import com.david.arlocation.cluster.model.Cluster;

public interface MarkerRenderer<T extends ArItem> {

    void onBeforeClusterMarkerRenderer(Cluster<T> cluster, MarkerOptions markerOptions);

    void onBeforeArItemMarkerRenderer(T arItem, MarkerOptions markerOptions);

}
