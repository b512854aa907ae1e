/*
 * Saves the switch state under the "overlay_permission" preference key each time the switch
 * changes.
 */
package app.ui;

import android.widget.CompoundButton;

import app.util.AppPreferences;

public class OverlayPermissionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final LeastUsedAppsFragment fragment;

    public OverlayPermissionSwitchListener(LeastUsedAppsFragment leastUsedAppsFragment) {
        this.fragment = leastUsedAppsFragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // prefs must already be set; a null value fails here.
        AppPreferences appPrefs = fragment.prefs;
        appPrefs.editor.putBoolean("overlay_permission", isChecked);
        // Runs on every change, including changes made in code that fire the listener.
        appPrefs.editor.apply();
    }
}
