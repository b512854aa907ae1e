package app.files.listeners;

import android.content.Intent;

/**
 * Receives the intent of a broadcast (e.g. battery state) forwarded to a screen.
 */
public interface OnIntentResultListener {
    void onIntentResult(Intent intent);
}
