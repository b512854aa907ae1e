/*
 * Handles a click by opening the system app-settings page for the package currently selected in
 * the activity, through a shared device helper.
 */
package app.async.tasks;

import android.content.Context;
import android.view.View;

import landatro.device.manager.activity.AppSpecificCategoryActivity;

import app.device.util.DeviceUtils;

public class AppSpecificClickListener implements View.OnClickListener {

    public final AppSpecificCategoryActivity activity;

    public AppSpecificClickListener(AppSpecificCategoryActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {


        Context context = activity.activityContext;
        // The package is read at click time, so a selection made after the listener was attached
        // is honoured.
        DeviceUtils.INSTANCE.openAppSettings(activity, activity.selectedPackage);
    }
}
