/*
 * Check-change handler that stores the new checked state under the "overlay_permission" key
 * through the fragment's AppPreferences editor and applies it.
 */
package app.ui;

import android.widget.CompoundButton;

import app.util.AppPreferences;

public class OverlayCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final RecentAppsFragment fragment;


    public OverlayCheckListener(RecentAppsFragment recentAppsFragment) {
        this.fragment = recentAppsFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppPreferences preferences = fragment.overlayPermissionChecker;
        preferences.editor.putBoolean("overlay_permission", isChecked);
        preferences.editor.apply();
    }
}
