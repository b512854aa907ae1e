/*
 * Passes each received broadcast intent to the OnIntentResultListener supplied when the receiver
 * is created.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.files.listeners.OnIntentResultListener;

/**
 * Simple BroadcastReceiver, which just forwards an intent result
 */
public class IntentForwardingReceiver extends BroadcastReceiver {

    public OnIntentResultListener handler;

    public IntentForwardingReceiver(Context context, OnIntentResultListener handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The handler is called directly on whatever thread delivers onReceive; a null handler
        // throws NullPointerException.
        handler.onIntentResult(intent);
    }
}
