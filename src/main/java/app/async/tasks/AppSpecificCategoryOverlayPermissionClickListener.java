/*
 * Handles a click by setting the activity's pending-permission flag and opening the system screen
 * for drawing over other apps. The screen is scoped to this app's own package, and request code 19
 * lets the activity match the result.
 */
package app.async.tasks;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import landatro.device.manager.activity.AppSpecificCategoryActivity;

import app.util.time.AppUtils;

public class AppSpecificCategoryOverlayPermissionClickListener implements View.OnClickListener {
    public final AppSpecificCategoryActivity activity;

    public AppSpecificCategoryOverlayPermissionClickListener(AppSpecificCategoryActivity appSpecificCategoryActivity) {

        this.activity = appSpecificCategoryActivity;
    }

    @Override
    public void onClick(View v) {

        // Set before the settings screen opens, so the flag is already true by the time the
        // activity gets its result.
        activity.pendingPermissionCheck = true;
        // The URI has the form "package:<own package name>", so the settings screen opens on this
        // app's entry.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse(AppUtils.newBuilderFromString("package:").append(activity.activityContext.getPackageName()).toString()));
        activity.startActivityForResult(intent, 19);

    }
}
