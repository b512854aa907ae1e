/*
 * Turns the choices made on a MultiplePermissionSheet shown by an activity into actions. Done and
 * Skip go to AppUtils helpers. Allow dismisses the sheet, then opens a system settings screen for
 * this app chosen by the PermissionModel's permission string. The usage-access case also starts
 * one of two services and has AppDialogs stop it five seconds later. Screens opened with
 * startActivityForResult report back to the activity's onActivityResult under request codes 55 and
 * 1234.
 */
package app.coroutine.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import landatro.device.manager.pro.R;
import landatro.device.manager.service.HUD;
import landatro.device.manager.service.HUDAppStat;

import app.async.tasks.AppUtils;
import app.model.PermissionModel;
import app.ui.sheet2.MultiplePermissionSheet;
import app.util.AppPreferences;
import app.ui.dialog2.AppDialogs;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityPermissionListener implements MultiplePermissionSheet.Listener{
    public final AppCompatActivity activity;
    public final AppPreferences prefs;

    public ActivityPermissionListener(AppCompatActivity activity, AppPreferences prefs){
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public void onSheetDone(MultiplePermissionSheet bottomSheet) { AppUtils.notifySheetDone(this, bottomSheet);}

    @Override
    public void onAllowSelected(MultiplePermissionSheet bottomSheet, PermissionModel permissionModel) {
        // Fails at once on a null sheet, before anything is dismissed.
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        AppUtils.dismissSheet(this, bottomSheet);
        // A null model or a null permission leaves the method right after the dismissal, with
        // nothing opened.
        String permission = permissionModel == null ? null : permissionModel.permission;
        Context context = activity;
        if (permission != null) {
            switch(permission) {
                case "android.settings.USAGE_ACCESS_SETTINGS":
                    // The package: URI points the settings screen at this app's own entry.
                    Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS", Uri.parse("package:landatro.device.manager.pro"));
                    try {
                        activity.startActivityForResult(intent, 55);
                        String instruction = activity.getString(R.string.instruction_app_usage_permission);
                        // When both lookups of the instruction string match, HUDAppStat is
                        // started; otherwise the string is stored in the static
                        // AppDialogs.pendingPermission and HUD is started instead.
                        if (Intrinsics.areEqual(instruction, context == null ? null : context.getString(R.string.instruction_app_usage_permission))) {
                            final Intent hudStatIntent = new Intent(context, HUDAppStat.class);
                            if (context != null) {
                                context.startService(hudStatIntent);
                            }

                            // new Handler() binds to the calling thread's Looper, so this must run
                            // on a thread that has one, such as the main thread; the stop runs
                            // after 5000 ms.
                            new Handler().postDelayed(() -> AppDialogs.stopHudServiceSafely(context, hudStatIntent), 5000L);
                        } else {
                            AppDialogs.pendingPermission = instruction;
                            final Intent hudIntent = new Intent(context, HUD.class);
                            if (context != null) {
                                context.startService(hudIntent);
                            }

                            new Handler().postDelayed(() -> AppDialogs.stopServiceSafely(context, hudIntent), 5000L);
                        }
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        break;
                    }
                    break;
                case "android.settings.action.MANAGE_OVERLAY_PERMISSION":
                    // The overlay settings action needs API 23 (M); on older versions this case
                    // does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Intent overlayIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:landatro.device.manager.pro"));
                        activity.startActivityForResult(overlayIntent, 1234);
                        break;
                    }
                    break;
                case "PERISSION_MIUI_OPEN_APP":
                    // The flag is saved before the app-details screen is launched.
                    prefs.setMiuiAlertPermissionAsked(true);
                    Intent detailsIntent = new Intent();
                    detailsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", "landatro.device.manager.pro", null);
                    detailsIntent.setData(uri);

                    activity.startActivity(detailsIntent);
                    break;
                default:
                    // Any other permission string is ignored.
                    return;
            }
        }
    }

    @Override
    public void onSkipSelected(MultiplePermissionSheet bottomSheet, PermissionModel permissionModel) { AppUtils.notifySheetSkipped(this, bottomSheet); }
}
