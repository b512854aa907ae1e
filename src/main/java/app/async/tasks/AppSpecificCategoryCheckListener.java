/*
 * Switch listener on the app-specific category screen. It writes the new checked state straight
 * into the activity's preferences under "overlay_permission".
 */
package app.async.tasks;

import android.widget.CompoundButton;

import landatro.device.manager.activity.AppSpecificCategoryActivity;

import app.util.AppPreferences;

public class AppSpecificCategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppSpecificCategoryActivity activity;

    public AppSpecificCategoryCheckListener(AppSpecificCategoryActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences appPreferences = this.activity.prefs;
        appPreferences.editor.putBoolean("overlay_permission", isChecked);
        // apply() saves the put from the line above in the background. Without it the change would
        // stay in the editor and never reach storage.
        appPreferences.editor.apply();
    }
}
