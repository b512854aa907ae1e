/*
 * Saves each switch change in the host's preferences: the checked state is put under
 * "overlay_permission" and apply follows right away, so toggling on then off leaves false stored.
 */
package app.ui;

import android.widget.CompoundButton;

import app.util.AppPreferences;

public class SystemAppsOverlayPermissionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final app.ui.SystemAppsFragment host;

    public SystemAppsOverlayPermissionSwitchListener(app.ui.SystemAppsFragment host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences prefs = host.prefs;
        prefs.editor.putBoolean("overlay_permission", isChecked);
        prefs.editor.apply();
    }
}
