/*
 * Forwards each broadcast intent it receives, unchanged, to the OnIntentListener given at
 * construction.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.files.listeners.OnIntentListener;

public class ExternalAppEventForwardingReceiver extends BroadcastReceiver {

    public OnIntentListener handler;

    public ExternalAppEventForwardingReceiver(Context context, OnIntentListener handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Throws NullPointerException if handler is null when a broadcast arrives.
        this.handler.onIntentReceived(intent);
    }
}
