/*
 * Drives the preferences screen of a HomeActivity from AppRobot.startUnsigned as a user would,
 * typing distances and ticking place types, then checks what the screen shows. openSettings must
 * finish before enter or toggleTypes look up views.
 */
package com.david.worldtourist.preferences.presentation.view;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.david.worldtourist.AppRobot;
import com.david.worldtourist.R;
import com.david.worldtourist.common.presentation.activity.HomeActivity;
import com.david.worldtourist.common.presentation.navigation.FragmentType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private HomeActivity home;

    /**
     * Returns the field's text after the Done action, so a value the screen rejects shows up as
     * whatever it wrote back instead.
     */
    private String enter(int id, String value) {
        EditText input = home.findViewById(id);
        input.setText(value);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        return input.getText().toString();
    }

    /**
     * Each row is clicked once, so a row that is already ticked becomes unticked.
     */
    private void toggleTypes(int... rows) {
        home.findViewById(R.id.settings_item_types).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int row : rows) {
            dialog.getListView().performItemClick(null, row, row);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRobot.waitUntil(() -> true);
    }

    @Before
    public void openSettings() {
        home = AppRobot.startUnsigned();
        home.getNavigator().navigateTo(FragmentType.PREFERENCES);
        AppRobot.waitUntil(() -> home.findViewById(R.id.settings_item_types) != null);
    }

    @Test
    public void distancesAreSavedAndReadBackAZeroOneIsNot() {
        assertEquals("2.5", enter(R.id.settings_event_distance, "2.5"));
        // Zero is replaced by 10 in the field.
        assertEquals("10", enter(R.id.settings_site_distance, "0"));
    }

    @Test
    public void typesAreSavedAndReadBackNoTypesAreNot() {
        // All nine rows must start ticked. Clicking each one leaves none, which is refused with a
        // toast. The second pass then leaves rows 4 and 7 ticked, read back as Museums, Parks.
        toggleTypes(0, 1, 2, 3, 4, 5, 6, 7, 8);
        assertEquals(home.getString(R.string.settings_no_types), ShadowToast.getTextOfLatestToast());
        toggleTypes(0, 1, 2, 3, 5, 6, 8);
        assertEquals("Museums, Parks", ((TextView) home.findViewById(R.id.settings_item_types))
                .getText().toString());
    }
}
