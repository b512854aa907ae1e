/*
 * Responds to the two buttons of a MIUI battery-restriction dialog and saves the choice under
 * "miui_battery_restrictions". Positive stores true and tries to open MIUI's power keeper
 * hidden-apps screen for this app. Negative stores false and closes the dialog.
 */
package app.tools.antitheft;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import landatro.device.manager.ui.tools.ToolsFragment;

import landatro.device.manager.pro.R;

import app.util.AppPreferences;
import app.ui.dialog2.DialogButtonCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class MiuiBatteryDialogListener implements DialogButtonCallbacks {
    public final ToolsFragment fragment;

    public MiuiBatteryDialogListener(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public void onPositive(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogFragment");
        AppPreferences prefs = fragment.getPrefs();
        // apply() writes to disk in the background, so the choice is kept even though the screen
        // change below may fail.
        prefs.editor.putBoolean("miui_battery_restrictions", true);
        prefs.editor.apply();
        try {
            Intent intent = new Intent();
            // The explicit component exists only on devices with MIUI's power keeper; elsewhere
            // the start throws ActivityNotFoundException.
            intent.setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
            Context context = fragment.getContext();
            // If the fragment is detached, the package name extra is null.
            intent.putExtra("package_name", context == null ? null : context.getPackageName());
            intent.putExtra("package_label", fragment.getText(R.string.app_name));
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNegative(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogFragment");
        AppPreferences prefs = fragment.getPrefs();
        prefs.editor.putBoolean("miui_battery_restrictions", false);
        prefs.editor.apply();
        dialogInterface.dismiss();
    }
}
