/*
 * Persists every change of the switch under the overlay_permission preference key through the
 * activity's AppPreferences editor, writing the new checked value itself rather than flipping the
 * stored one.
 */
package app.async.tasks;

import android.widget.CompoundButton;

import landatro.device.manager.activity.SpecificCategoryApps;

import app.util.AppPreferences;

public class OverlayPermissionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SpecificCategoryApps apps;

    public OverlayPermissionToggleListener(SpecificCategoryApps apps) {
        this.apps = apps;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppPreferences prefs = this.apps.prefs;
        prefs.editor.putBoolean("overlay_permission", isChecked);
        prefs.editor.apply();
    }
}
