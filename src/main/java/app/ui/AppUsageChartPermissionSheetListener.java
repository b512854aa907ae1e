/*
 * Handles the permission sheet shown over AppUsageChartFragment. Skip and done defer to shared
 * defaults in app.async.tasks.AppUtils. Allow runs the default first, then opens the settings
 * screen for the chosen permission. Usage access is requested with code 55 and starts a helper HUD
 * service that is dismissed 5000 ms later. Overlay access uses code 1234 with this app's package
 * URI. The third case records in the host's prefs that it was asked, then opens an app details
 * page.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import landatro.device.manager.pro.R;
import landatro.device.manager.service.HUD;
import landatro.device.manager.service.HUDAppStat;

import app.model.PermissionModel;
import app.ui.sheet2.MultiplePermissionSheet;
import app.ui.dialog2.AppDialogs;
import app.util.time.AppUtils;

public final class AppUsageChartPermissionSheetListener implements MultiplePermissionSheet.Listener {

    public final AppUsageChartFragment host;

    public AppUsageChartPermissionSheetListener(AppUsageChartFragment host) {
        this.host = host;
    }

    @Override
    public void onSkipSelected(MultiplePermissionSheet multiplePermissionsSheet, PermissionModel item) {
        app.async.tasks.AppUtils.defaultOnSkipSelected(this, multiplePermissionsSheet);
    }

    @Override
    public void onAllowSelected(MultiplePermissionSheet multiplePermissionsSheet, PermissionModel item) {
        // The default handling runs before the null check, so it happens even when the item or its
        // permission is null.
        app.async.tasks.AppUtils.defaultOnAllowSelected(this, multiplePermissionsSheet);
        String permission = item == null ? null : item.permission;
        if (permission == null) {
            return;
        }
        switch (permission) {
            case Settings.ACTION_USAGE_ACCESS_SETTINGS:
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                host.startActivityForResult(intent, 55);
                Context context = host.getContext();
                // Without a host context the comparison is against null and fails, so the HUD
                // branch is taken without starting its service.
                if (host.getString(R.string.instruction_app_usage_permission).equals(context == null ? null : context.getString(R.string.instruction_app_usage_permission)) ) {
                    Intent serviceIntent = new Intent(context, HUDAppStat.class);
                    if (context != null) {
                        context.startService(serviceIntent);
                    }
                    AppUtils.postDismissAppStatHud(context, serviceIntent, new Handler(), 5000L);
                } else {
                    AppDialogs.pendingPermission = host.getString(R.string.instruction_app_usage_permission);
                    Intent serviceIntent = new Intent(context, HUD.class);
                    if (context != null) {
                        context.startService(serviceIntent);
                    }
                    AppUtils.postDismissHud(context, serviceIntent, new Handler(), 5000L);
                }
                break;
            case Settings.ACTION_MANAGE_OVERLAY_PERMISSION:
                Context overlayContext = host.getContext();
                Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + (overlayContext != null ? overlayContext
                        .getPackageName() : null)));
                host.startActivityForResult(overlayIntent, 1234);
                break;
            // The asked flag is saved before leaving, so it stays set even if the user backs out
            // of the details page.
            case "PERISSION_MIUI_OPEN_APP":
                host.getPrefs().setMiuiAlertPermissionAsked(true);
                Intent appDetailsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                appDetailsIntent.setData(Uri.fromParts("package", "landatro.device.manager.pro", null));
                host.startActivity(appDetailsIntent);
                break;
        }
    }

    @Override
    public void onSheetDone(MultiplePermissionSheet multiplePermissionsSheet) {
        app.async.tasks.AppUtils.defaultOnSheetDone(this, multiplePermissionsSheet);
    }

}
