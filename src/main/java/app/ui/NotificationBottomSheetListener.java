/*
 * Bridges a permission sheet's callbacks to the notification insight fragment. Each callback first
 * runs the shared default handling in AppUtils. Allowing the notification-listener permission also
 * opens the system notification listener settings, and the result returns to the fragment under
 * request code 1234. Skip and done do nothing beyond the defaults.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;

import app.async.tasks.AppUtils;
import app.model.PermissionModel;
import app.ui.sheet2.MultiplePermissionSheet;

import landatro.device.manager.fragment.NotificationInsightFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationBottomSheetListener implements MultiplePermissionSheet.Listener {
    public final NotificationInsightFragment fragment;

    public NotificationBottomSheetListener(NotificationInsightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAllowSelected(MultiplePermissionSheet bottomSheet, PermissionModel model) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        AppUtils.defaultOnAllowSelected(this, bottomSheet);
        // areEqual accepts null, so a null model or permission just skips the launch.
        if (Intrinsics.areEqual((model == null ? null : model.permission), "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")) {
            // Both branches start the same intent with the same request code, so behaviour is
            // identical on every API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                fragment.startActivityForResult(new Intent(
                        "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 1234);
            } else {
                fragment.startActivityForResult(new Intent(
                        "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 1234);
            }
        }
    }

    @Override
    public void onSheetDone(MultiplePermissionSheet bottomSheet) {
        AppUtils.defaultOnSheetDone(this, bottomSheet);
    }

    @Override
    public void onSkipSelected(MultiplePermissionSheet bottomSheet, PermissionModel model) {
        AppUtils.defaultOnSkipSelected(this, bottomSheet);
    }
}
