/*
 * Starts the device admin request for intruder alert from a bottom sheet. It clears
 * INTRUDER_ALERT, launches the system add-admin screen for the fragment's admin component through
 * adminLauncher, and dismisses the sheet.
 */
package app.tools.antitheft;

import android.content.Context;
import android.content.Intent;

import landatro.device.manager.ui.tools.ToolsFragment;

import app.alert.sheet.AlertBottomSheet;
import app.async.tasks.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceAdminRequestFunction extends Lambda<Unit> implements Function1<AlertBottomSheet, Unit> {
    public final ToolsFragment fragment;

    public DeviceAdminRequestFunction(ToolsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(AlertBottomSheet it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Storing false before the launch keeps the flag off while the request is pending. Any
        // exception is only printed, and the sheet is still dismissed.
        try {
            Context context = fragment.getContext();
            if (context != null) {
                AppUtils.putBooleanPref(context, "INTRUDER_ALERT", Boolean.FALSE);
            }

            Intent intent = new Intent("android.app.action.ADD_DEVICE_ADMIN");
            intent.putExtra("android.app.extra.DEVICE_ADMIN", fragment.getMDeviceAdmin());
            fragment.adminLauncher.launch(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        it.dismiss();
        return Unit.INSTANCE;
    }

}
