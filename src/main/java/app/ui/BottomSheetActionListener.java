/*
 * Handles the buttons of a MultiplePermissionSheet for an AppUnlockInsightFragment. Done and skip
 * are only passed on to app.async.tasks.AppUtils. Allow is passed on as well, and then the
 * permission string in the chosen PermissionModel picks which system settings screen to open. For
 * usage access it also starts an overlay service and schedules a follow-up call 5000 ms later.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import landatro.device.manager.pro.R;
import landatro.device.manager.service.HUD;
import landatro.device.manager.service.HUDAppStat;

import app.model.PermissionModel;
import app.ui.sheet2.MultiplePermissionSheet;
import app.ui.dialog2.AppDialogs;
import app.util.time.AppUtils;

public final class BottomSheetActionListener implements MultiplePermissionSheet.Listener {

    public final AppUnlockInsightFragment fragment;

    public BottomSheetActionListener(AppUnlockInsightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSheetDone(MultiplePermissionSheet bottomSheet) {
        app.async.tasks.AppUtils.notifyDone(this, bottomSheet);
    }

    @Override
    public void onSkipSelected(MultiplePermissionSheet bottomSheet, PermissionModel model) {
        app.async.tasks.AppUtils.notifySkip(this, bottomSheet);
    }

    @Override
    public void onAllowSelected(MultiplePermissionSheet bottomSheet, PermissionModel model) {
        // The notify call runs before any settings screen is opened, and it runs even when the
        // model is null.
        app.async.tasks.AppUtils.notifyAllow(this, bottomSheet);
        // A null model or a null permission string skips the switch, so only the notify call above
        // takes effect.
        String perm = null;
        if(model != null) {
            perm = model.permission;
        }
        if(perm != null) {
            switch (perm) {
                // The case labels are the string values of the Settings action constants, so the
                // stored permission must hold exactly that text to match.
                case android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS: {
                    Intent usageStats = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    // Request code 55 is the code the fragment's onActivityResult receives when
                    // the user comes back from this screen.
                    fragment.startActivityForResult(usageStats, 55);
                    // Compares the instruction text read through the fragment with the same
                    // resource read through its context. With no context the right side is null,
                    // so equals fails and the else branch runs.
                    if (fragment.getString(R.string.instruction_app_usage_permission).equals(fragment.getContext() != null ? fragment.getContext().getString(R.string.instruction_app_usage_permission) : null)) {
                        Intent intent = new Intent(fragment.getContext(), HUDAppStat.class);
                        if (fragment.getContext() != null)
                            fragment.getContext().startService(intent);
                        // A Handler built with no Looper argument attaches to the looper of the
                        // calling thread.
                        Handler handler = new Handler();
                        AppUtils.postDelayedSecond(fragment.getContext(), intent, handler, 5000L);
                    } else {
                        // Only this branch stores the instruction text in the static
                        // AppDialogs.pendingPermission, and it does so before HUD is started.
                        AppDialogs.pendingPermission = fragment.getString(R.string.instruction_app_usage_permission);
                        Intent intent = new Intent(fragment.getContext(), HUD.class);
                        if (fragment.getContext() != null)
                            fragment.getContext().startService(intent);
                        Handler handler = new Handler();
                        AppUtils.postDelayedFirst(fragment.getContext(),intent, handler, 5000L);

                    }
                    break;
                }

                case android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION: {
                    // With no context the URI text becomes "package:null", because string
                    // concatenation turns the null into that word.
                    Intent overlaySettings = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + (fragment.getContext() == null ? null : fragment.getContext().getPackageName())));
                    // Request code 1234 sets overlay results apart from the usage-access results
                    // that use code 55.
                    fragment.startActivityForResult(overlaySettings, 1234);

                    break;
                }

                case "PERISSION_MIUI_OPEN_APP": {
                    // The prefs flag is written before the settings screen opens, so it is
                    // recorded even if the user backs out.
                    fragment.getPrefs().setMiuiAlertPermissionAsked(true);

                    Intent miuiOpenApp = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package in this URI is a fixed literal and is not read from the context.
                    Uri uri = Uri.fromParts("package", "landatro.device.manager.pro", null);
                    miuiOpenApp.setData(uri);
                    fragment.startActivity(miuiOpenApp);
                    break;
                }

            }
        }

    }
}
