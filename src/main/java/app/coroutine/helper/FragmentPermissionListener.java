/*
 * Handles the choices made on a MultiplePermissionSheet shown from a fragment, opening a system
 * settings screen for this app when Allow is tapped. Done and Skip go straight to AppUtils
 * helpers. Allow dismisses the sheet, then acts on the PermissionModel's permission string.
 * Screens opened with startActivityForResult report back to the fragment's onActivityResult under
 * request codes 55 and 1234. The usage-access case also starts a service that AppDialogs is asked
 * to stop five seconds later.
 */
package app.coroutine.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import landatro.device.manager.pro.R;
import landatro.device.manager.service.HUD;
import landatro.device.manager.service.HUDAppStat;

import app.async.tasks.AppUtils;
import app.model.PermissionModel;
import app.ui.sheet2.MultiplePermissionSheet;
import app.util.AppPreferences;
import app.ui.dialog2.AppDialogs;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentPermissionListener implements MultiplePermissionSheet.Listener {

    public final Fragment fragment;
    public final AppPreferences prefs;

    public FragmentPermissionListener(Fragment fragment, AppPreferences prefs){
        this.fragment = fragment;
        this.prefs = prefs;
    }

    @Override
    public void onSheetDone(MultiplePermissionSheet bottomSheet) {
        AppUtils.notifySheetDone(this, bottomSheet);
    }

    @Override
    public void onSkipSelected(MultiplePermissionSheet bottomSheet, PermissionModel model) {
        AppUtils.notifySheetSkipped(this, bottomSheet);
    }

    @Override
    public void onAllowSelected(MultiplePermissionSheet bottomSheet, PermissionModel permissionModel) {
        // Fails at once on a null sheet, before the dismissal.
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        AppUtils.dismissSheet(this, bottomSheet);
        String permission = permissionModel==null ? null : permissionModel.permission;
        // Returns right after the dismissal when there is no model or no permission string.
        if(permission==null)return;
        // getContext() is null while the fragment is detached; the checks below then skip
        // startService, yet the delayed stop is still posted.
        Context context = fragment.getContext();
        // Strings outside the three cases fall through the switch with no effect.
        switch (permission){
            case "android.settings.USAGE_ACCESS_SETTINGS":
                try {
                    Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS", Uri.parse("package:landatro.device.manager.pro"));
                    try {
                        fragment.startActivityForResult(intent, 55);
                        String instruction = fragment.getString(R.string.instruction_app_usage_permission);
                        // Equal strings start HUDAppStat; otherwise the instruction goes into the
                        // static AppDialogs.pendingPermission and HUD is started.
                        if (instruction.equals(context==null ? null : context.getString(R.string.instruction_app_usage_permission))) {
                            Intent hudAppStat = new Intent(context, HUDAppStat.class);
                            if (context != null) {
                                context.startService(hudAppStat);
                            }
                            // The Handler uses the calling thread's Looper and runs the stop after
                            // 5000 ms.
                            new Handler().postDelayed(() -> AppDialogs.stopHudServiceSafely(context, hudAppStat), 5000);
                        } else {
                            AppDialogs.pendingPermission = instruction;
                            Intent hud = new Intent(context, HUD.class);
                            if (context != null) {
                                context.startService(hud);
                            }
                            new Handler().postDelayed(() -> AppDialogs.stopServiceSafely(context,hud), 5000);
                        }
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case "android.settings.action.MANAGE_OVERLAY_PERMISSION":
                // The overlay settings action exists only from API 23 (M); older devices skip it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent overlayIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:landatro.device.manager.pro"));
                    fragment.startActivityForResult(overlayIntent, 1234);
                }
                break;
            case "PERISSION_MIUI_OPEN_APP":
                // The flag is recorded before the app-details screen opens.
                prefs.setMiuiAlertPermissionAsked(true);
                Intent detailsIntent = new Intent();
                detailsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", "landatro.device.manager.pro", null);
                detailsIntent.setData(uri);
                fragment.startActivity(detailsIntent);
                break;
        }
    }

}
