/*
 * Restarts the app's background services each time an alarm broadcast arrives, after the base
 * receiver has handled it.
 */
package landatro.device.manager.applock;

import android.content.Context;
import android.content.Intent;

import app.applock.BaseAlarmReceiver;
import app.applock.ServiceStarter;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmReceiver extends BaseAlarmReceiver {

    public ServiceStarter serviceStarter;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        ServiceStarter serviceStarter = this.serviceStarter;
        // serviceStarter must be set before any broadcast arrives; if it is unset, the receiver
        // throws and starts nothing.
        if (serviceStarter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serviceStarter");
            throw null;
        }
        serviceStarter.startServices();
    }
}
