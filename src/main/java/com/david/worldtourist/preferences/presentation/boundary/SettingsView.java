/*
 * Callbacks a settings screen implements so its presenter can show event and site distances, a
 * type summary and a warning.
 */
package com.david.worldtourist.preferences.presentation.boundary;

import com.david.worldtourist.common.presentation.boundary.BaseView;

import java.util.List;

public interface SettingsView extends BaseView {

    void showEventDistance(double distance);

    void showSiteDistance(double distance);

    void showItemsTypeSummary(List<String> types);

    void showWarningMessage();
}
