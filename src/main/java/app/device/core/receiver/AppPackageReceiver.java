package app.device.core.receiver;

import android.content.Context;

import app.files.listeners.OnIntentListener;
import app.receiver.ExternalAppEventForwardingReceiver;

/**
 * Hands package broadcasts (e.g. an app was removed) to the screen that registered it
 * (ExternalAppEventForwardingReceiver).
 */
public class AppPackageReceiver extends ExternalAppEventForwardingReceiver {
    public AppPackageReceiver(Context context, OnIntentListener handler) {
        super(context, handler);
    }
}
