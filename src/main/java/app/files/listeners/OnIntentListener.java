package app.files.listeners;

import android.content.Intent;

/**
 * Receives an intent forwarded from a broadcast receiver.
 */
public interface OnIntentListener {
    void onIntentReceived(Intent intent);
}
