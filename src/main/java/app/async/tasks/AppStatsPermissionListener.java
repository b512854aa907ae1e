/*
 * Handles the choices made in a multiple-permission bottom sheet shown by AppStatsActivity. Each
 * callback first runs the shared default handling from AppUtils. On allow, the chosen permission
 * string decides which system settings screen is opened for a result: this package's
 * overlay-permission screen or the usage-access settings. For usage access a HUD service is also
 * started and then stopped five seconds later. Skip and done apply only the defaults.
 */
package app.async.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import landatro.device.manager.activity.AppStatsActivity;
import landatro.device.manager.pro.R;
import landatro.device.manager.service.HUD;
import landatro.device.manager.service.HUDAppStat;

import app.model.PermissionModel;
import app.ui.dialog2.AppDialogs;
import app.ui.sheet2.MultiplePermissionSheet;

import kotlin.jvm.internal.Intrinsics;

public final class AppStatsPermissionListener implements MultiplePermissionSheet.Listener {
    public final AppStatsActivity activity;

    public AppStatsPermissionListener(AppStatsActivity appStatsActivity) {
        this.activity = appStatsActivity;
    }

    @Override // app.ui.sheet2.MultiplePermissionSheet.Listener
    public void onAllowSelected(MultiplePermissionSheet bottomSheet, PermissionModel permissionModel) {
        String permission;
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        // The default handling runs before the permission is read, so it happens even when the
        // model is null or names neither action.
        AppUtils.onAllowSelectedDefault(this, bottomSheet);
        // A null model leaves permission null, which matches neither action below, so only the default
        // handling runs.
        if (permissionModel == null) {
            permission = null;
        } else {
            permission = permissionModel.permission;
        }
        if (Intrinsics.areEqual(permission, "android.settings.action.MANAGE_OVERLAY_PERMISSION")) {
            // The package URI has the form "package:" plus this app's package name, so the overlay
            // screen opens for this app; its result returns with request code 1234.
            this.activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(Intrinsics.stringPlus("package:", this.activity.getPackageName()))), 1234);
            return;
        }
        if (Intrinsics.areEqual(permission, "android.settings.USAGE_ACCESS_SETTINGS")) {
            // The usage-access settings screen returns with request code 55 and carries no package
            // URI.
            this.activity.startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS"), 55);
            AppStatsActivity appStatsActivity = this.activity;
            Context context = appStatsActivity;
            String instruction = appStatsActivity.getString(R.string.instruction_app_usage_permission);
            if (Intrinsics.areEqual(instruction, context.getString(R.string.instruction_app_usage_permission))) {
                // The service is started with the activity as its context, and the same intent is
                // later given to the stop helper.
                Intent intent = new Intent(context, HUDAppStat.class);
                context.startService(intent);
                // new Handler() binds to the calling thread's Looper, so the stop runs on this
                // thread after 5000 ms.
                new Handler().postDelayed(() -> AppDialogs.stopHudServiceSafely(context, intent), 5000L);
                return;
            }
            AppDialogs.pendingPermission = instruction;
            Intent hudIntent = new Intent(context, HUD.class);
            context.startService(hudIntent);
            new Handler().postDelayed(() -> AppDialogs.stopServiceSafely(context, hudIntent), 5000L);
        }
    }

    @Override // app.ui.sheet2.MultiplePermissionSheet.Listener
    public void onSheetDone(MultiplePermissionSheet bottomSheet) {
        AppUtils.onSheetDoneDefault(this, bottomSheet);
    }

    @Override // app.ui.sheet2.MultiplePermissionSheet.Listener
    public void onSkipSelected(MultiplePermissionSheet bottomSheet, PermissionModel permissionModel) {
        AppUtils.onSkipSelectedDefault(this, bottomSheet);
    }
}
