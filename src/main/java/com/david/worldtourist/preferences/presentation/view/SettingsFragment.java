/*
 * Shows and edits the search settings: the presenter pushes current values in through the show
 * methods, and user edits go back out through presenter.saveDistance and presenter.saveTypes.
 * Distances travel as doubles. They are formatted for the text fields and parsed back when the
 * keyboard's Done action fires. Item types are kept as their stored values, while typeNames and
 * typeValues are parallel resource arrays, so index i names and identifies the same type in both
 * the summary and the choice dialog. Lifecycle callbacks are forwarded to the presenter, which is
 * created in onCreate before any view exists.
 */
package com.david.worldtourist.preferences.presentation.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.david.worldtourist.R;
import com.david.worldtourist.common.WorldTouristApplication;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.preferences.di.component.DaggerPreferenceComponent;
import com.david.worldtourist.preferences.presentation.boundary.SettingsPresenter;
import com.david.worldtourist.preferences.presentation.boundary.SettingsView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Settings: the search distance (km) of events and of sites, and the item types to search.
 */
public class SettingsFragment extends Fragment implements SettingsView {

    /**
     * Always writes '.' as the decimal separator whatever the device locale, so Double.parseDouble
     * in saveDistance can read the text back; "0.##" drops trailing zeros and keeps at most two
     * decimals, e.g. 3.0 shows as "3" and 1.256 as "1.26".
     */
    private final DecimalFormat distanceFormat =
            new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));

    private SettingsPresenter<SettingsView> presenter;
    private EditText eventDistance;
    private EditText siteDistance;
    private TextView itemTypes;
    private String[] typeNames;
    private String[] typeValues;
    /**
     * The stored values last sent by the presenter; showTypesDialog reads it to pre-check boxes,
     * so showItemsTypeSummary must have set it before the dialog can open.
     */
    private List<String> chosenTypes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = DaggerPreferenceComponent.builder()
                .applicationComponent(((WorldTouristApplication) getActivity().getApplication())
                        .getApplicationComponent())
                .build()
                .getSettingsPresenter();
        // The view is attached before presenter.onCreate so the presenter already has its view
        // when it starts.
        presenter.setView(this);
        presenter.onCreate();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        eventDistance = view.findViewById(R.id.settings_event_distance);
        siteDistance = view.findViewById(R.id.settings_site_distance);
        itemTypes = view.findViewById(R.id.settings_item_types);
        // Arrays are loaded here, before listeners are set and before the presenter's onStart can
        // call showItemsTypeSummary, which indexes typeValues and typeNames.
        initializeViewComponents();
        initializeViewListeners();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // The presenter is stopped before the fragment's own teardown, the reverse of the order
        // used in onStart.
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initializeViewComponents() {
        typeNames = getResources().getStringArray(R.array.item_type_names);
        typeValues = getResources().getStringArray(R.array.item_type_values);
    }

    @Override
    public void initializeViewListeners() {
        // Both fields share saveDistance; only the category differs, and it decides which distance
        // the presenter saves.
        eventDistance.setOnEditorActionListener(
                (v, actionId, event) -> saveDistance(v, actionId, ItemCategory.EVENTS));
        siteDistance.setOnEditorActionListener(
                (v, actionId, event) -> saveDistance(v, actionId, ItemCategory.SITES));
        itemTypes.setOnClickListener(v -> showTypesDialog());
    }

    @Override
    public void showEventDistance(double distance) {
        eventDistance.setText(distanceFormat.format(distance));
    }

    @Override
    public void showSiteDistance(double distance) {
        siteDistance.setText(distanceFormat.format(distance));
    }

    @Override
    public void showItemsTypeSummary(List<String> types) {
        chosenTypes = types;
        List<String> names = new ArrayList<>();
        // Walks the resource order, not the order of types, so the summary is stable; e.g. if
        // types holds the third and the first value, the text is the first name then the third,
        // joined by ", ". Values not present in typeValues are skipped.
        for (int i = 0; i < typeValues.length; i++) {
            if (chosenTypes.contains(typeValues[i])) {
                names.add(typeNames[i]);
            }
        }
        itemTypes.setText(TextUtils.join(", ", names));
    }

    @Override
    public void showWarningMessage() {
        Toast.makeText(getContext(), R.string.settings_no_types, Toast.LENGTH_LONG).show();
    }

    private void showTypesDialog() {
        // One array is both the dialog's initial state and its live state: the multi-choice
        // listener writes each toggle into it and the OK handler reads it, so dismissing without
        // OK saves nothing.
        final boolean[] checked = new boolean[typeValues.length];
        for (int i = 0; i < typeValues.length; i++) {
            checked[i] = chosenTypes.contains(typeValues[i]);
        }
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.settings_item_types)
                .setMultiChoiceItems(typeNames, checked,
                        (list, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (list, which) -> {
                    // Built from the checked flags in resource order; as a set it holds each value
                    // once, and an empty set is still passed to the presenter.
                    Set<String> types = new HashSet<>();
                    for (int i = 0; i < typeValues.length; i++) {
                        if (checked[i]) {
                            types.add(typeValues[i]);
                        }
                    }
                    presenter.saveTypes(types);
                })
                .show();
        // Runs after show() so the dialog's list is built, and reapplies the same flags to its
        // rows.
        for (int i = 0; i < checked.length; i++) {
            dialog.getListView().setItemChecked(i, checked[i]);
        }
    }

    private boolean saveDistance(TextView input, int actionId, ItemCategory category) {
        // Other editor actions are ignored, so typing alone never saves.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            double distance;
            try {
                // Empty or non-numeric text fails to parse and is saved as 0 rather than skipped.
                distance = Double.parseDouble(input.getText().toString());
            } catch (NumberFormatException e) {
                distance = 0;
            }
            presenter.saveDistance(distance, category);
        }
        // Returning false leaves the action unconsumed, so the system's default Done handling,
        // such as hiding the keyboard, still runs.
        return false;
    }
}
