/*
 * Enables charger-removal protection only while the device is plugged in. It reads the sticky
 * battery broadcast. If a charger is attached, it stores CHARGER_REMOVAL as true and binds the
 * anti-theft service. Otherwise it shows a dialog asking the user to plug in and stores false. The
 * Bundle argument is not used.
 */
package app.tools.antitheft;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;

import landatro.device.manager.pro.R;
import landatro.device.manager.ui.tools.ToolsFragment;

import app.async.tasks.AppUtils;
import app.ui.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChargerRemovalFunction extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final ToolsFragment fragment;

    public ChargerRemovalFunction(ToolsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        Context context = fragment.getContext();
        // Registering a null receiver returns the last sticky battery intent without subscribing.
        // A detached fragment yields null here, and checkNotNull then throws NullPointerException.
        Intent registerReceiver = context != null ? context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")) : null;
        Intrinsics.checkNotNull(registerReceiver);
        // A missing extra gives -1, which matches no plug type and counts as unplugged. For
        // example, 0 (on battery) and -1 both lead to the dialog branch.
        int plugged = registerReceiver.getIntExtra("plugged", -1);
        boolean isCharging = plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB;
        if (isCharging || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
            Context currentContext = fragment.getContext();
            if (currentContext != null) {
                AppUtils.putBooleanPref(currentContext, "CHARGER_REMOVAL", Boolean.TRUE);
            }
            fragment.bindAntiTheftService();
        } else {
            String message = fragment.getString(R.string.alert_plug_in_charger);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.alert_plug_in_charger)");
            String positiveButton = fragment.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(positiveButton, "getString(R.string.ok)");
            app.common.core.extensions.DialogExtensionsKt.showDialog(fragment, "", message, positiveButton);
            Context currentContext = fragment.getContext();
            if (currentContext != null) {
                AppUtils.putBooleanPref(currentContext, "CHARGER_REMOVAL", Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
