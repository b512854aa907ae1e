package app.async.tasks;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import landatro.device.manager.activity.SpecificCategoryApps;

import app.util.time.AppUtils;

/**
 * Opens the system screen for granting this app permission to draw over other apps. The result
 * returns to the activity with request code 19.
 */
public class OverlayPermissionClickListener implements View.OnClickListener{
    public final SpecificCategoryApps activity;

    public OverlayPermissionClickListener(SpecificCategoryApps activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The static flag is set before the settings screen opens, so it is already true whether
        // or not the user grants the permission.
        SpecificCategoryApps.overlayGranted = true;
        // Example: for package "com.example.app" the URI is "package:com.example.app", which opens
        // the settings page for this app directly.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(AppUtils.newBuilderFromString("package:").append(activity.getActivityContext().getPackageName()).toString()));
        activity.startActivityForResult(intent, 19);
    }
}
