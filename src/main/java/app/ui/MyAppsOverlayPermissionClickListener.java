/*
 * On click, marks a pending permission request on UserAppsFragment and opens the system
 * overlay-permission settings screen for this app. It waits for the result under request code 19.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.util.time.AppUtils;

public class MyAppsOverlayPermissionClickListener
        implements View.OnClickListener {
    public final UserAppsFragment fragment;

    public MyAppsOverlayPermissionClickListener(UserAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Set before the settings screen starts, so the flag is already true by the time the
        // result comes back.
        fragment.usagePermissionPending = true;
        // The data URI is "package:" plus this app's package name, which points the settings
        // screen at this app.
        Intent intent = new Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse(AppUtils.newBuilderFromString("package:")
                        .append(fragment.requireContext().getPackageName())
                        .toString()));
        // The fragment's result handling must match request code 19 to recognise this return.
        fragment.startActivityForResult(intent, 19);
    }
}
