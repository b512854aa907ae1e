package landatro.device.manager.reciever;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import app.applock.ServiceStarter;
import app.receiver.BaseBootCompleteReceiver;

/**
 * Starts the essential services when the device starts up.
 */
public final class BootCompleteReceiver extends BaseBootCompleteReceiver {

    /**
     * Dereferenced without a null check, so injection must complete before onReceive.
     */
    @Inject
    public ServiceStarter serviceStarter;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base receiver handles every broadcast before the boot check.
        super.onReceive(context, intent);

        // A null intent yields a null action, so nothing starts.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent == null ? null : intent.getAction())) {
            serviceStarter.startServices();
        }
    }
}
