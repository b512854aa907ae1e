/*
 * Reacts to choices on a MultiplePermissionSheet shown for AppOpenCountFragment. Done, skip and
 * allow are each first passed to the shared PermissionSheetListeners helpers. Allow then opens the
 * system screen that matches the item's permission string. Permission strings matching no case get
 * only the shared handling.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import androidx.annotation.NonNull;

import landatro.device.manager.fragment.AppOpenCountFragment;
import landatro.device.manager.pro.R;
import landatro.device.manager.service.HUD;
import landatro.device.manager.service.HUDAppStat;

import app.common.PermissionSheetListeners;
import app.ui.dialog2.AppDialogs;
import app.model.PermissionModel;
import app.ui.sheet2.MultiplePermissionSheet;

public final class PermissionActionListener implements MultiplePermissionSheet.Listener {
    public final AppOpenCountFragment fragment;

    public PermissionActionListener(AppOpenCountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSheetDone(@NonNull MultiplePermissionSheet bottomSheet) {
        PermissionSheetListeners.onSheetDone(this, bottomSheet);
    }

    @Override
    public void onSkipSelected(@NonNull MultiplePermissionSheet bottomSheet, PermissionModel item) {
        // The skipped item is not passed on, so every skip is handled the same way.
        PermissionSheetListeners.onSkipSelected(this, bottomSheet);
    }

    @Override
    public void onAllowSelected(@NonNull MultiplePermissionSheet bottomSheet, PermissionModel item) {
        PermissionSheetListeners.onAllowSelected(this, bottomSheet);

        // A null item or permission stops here, after the shared handling, because switching on a
        // null String throws NullPointerException.
        String permValue = (item == null) ? null : item.permission;
        if (permValue == null) return;

        switch (permValue) {
            case "android.settings.USAGE_ACCESS_SETTINGS":
                Intent usageAccessIntent = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
                // Request code 55; the lines below run straight away rather than waiting for the
                // result.
                fragment.startActivityForResult(usageAccessIntent, 55);
                Context context = fragment.getContext();
                String currentPermission = fragment.getString(R.string.instruction_app_usage_permission);
                String appUsage = context != null ? context.getString(R.string.instruction_app_usage_permission) : null;
                // Both strings come from the same resource id, one read through the fragment and
                // one through its context; a match takes the HUDAppStat path, anything else the
                // HUD path.
                if (currentPermission.equals(appUsage)) {
                    Intent hud = new Intent(context, HUDAppStat.class);
                    if (context != null) {
                        context.startService(hud);
                    }
                    app.util.time.AppUtils.postDelayedSecond(context, hud, new Handler(), 5000);
                } else {
                    // Only this branch records the instruction text in the static
                    // AppDialogs.pendingPermission before starting HUD.
                    AppDialogs.pendingPermission = currentPermission;
                    Intent hud = new Intent(context, HUD.class);
                    if (context != null) {
                        context.startService(hud);
                    }
                    app.util.time.AppUtils.postDelayedFirst(context, hud, new Handler(), 5000);
                }
                break;
            case "android.settings.action.MANAGE_OVERLAY_PERMISSION":
                // The package: URI comes from the context's package name; with no context, string
                // concatenation yields "package:null". Request code 1234.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + (fragment.getContext() != null ? fragment.getContext().getPackageName() : null)));
                fragment.startActivityForResult(intent, 1234);
                break;
            case "PERISSION_MIUI_OPEN_APP":
                // The flag is saved before the settings screen opens, so it stays set even if the
                // user backs out.
                fragment.getPrefs().setMiuiAlertPermissionAsked(true);

                Intent appDetailsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Unlike the overlay case, this package name is fixed rather than read from the
                // context.
                Uri uri = Uri.fromParts("package", "landatro.device.manager.pro", null);
                appDetailsIntent.setData(uri);
                fragment.startActivity(appDetailsIntent);
                break;
        }
    }

}
