package app.async.tasks;

import android.view.View;

import landatro.device.manager.activity.SpecificCategoryApps;

import app.device.util.DeviceUtils;

/**
 * On click, opens the settings page for this app through DeviceUtils, passing the activity and a
 * null second argument.
 */
public class SpecificAppsClickListener implements View.OnClickListener {

    public final SpecificCategoryApps activity;

    public SpecificAppsClickListener(SpecificCategoryApps activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        // The returned context is not kept. The activity itself is what openAppSettings receives.
        activity.getActivityContext();
        SpecificCategoryApps activity = this.activity;
        deviceUtils.openAppSettings(activity, null);
    }
}
