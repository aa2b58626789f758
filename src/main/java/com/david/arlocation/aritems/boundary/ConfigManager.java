/*
 * Declares the three configuration setters shared by the AR manager, view and view controller: a
 * marker renderer, a listener for single item clicks, and a listener for cluster clicks.
 */
package com.david.arlocation.aritems.boundary;

import com.david.arlocation.aritems.model.ArItem;
import com.david.arlocation.view.components.OnArItemClickListener;
import com.david.arlocation.view.components.OnClusterClickListener;
import com.david.arlocation.view.model.MarkerRenderer;

public interface ConfigManager<T extends ArItem> {

    void setMarkerRenderer(MarkerRenderer<T> markerRenderer);

    void setOnArItemClickListener(OnArItemClickListener<T> arItemClickListener);

    void setOnClusterClickListener(OnClusterClickListener<T> clusterClickListener);

}
