/*
 * Stops audio playback in two ways: it sends an explicit stop-action intent to MediaPlayerService,
 * then also stops the service's shared MediaPlayer directly when one exists.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import landatro.device.manager.audioplayer.MediaPlayerService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stops the media player service and the current player when the notification is removed.
 */
public final class NotificationStopReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        Intent stopIntent = new Intent(context, MediaPlayerService.class);
        // Tags the explicit service intent with the stop action; startService hands it to the
        // running service, or starts one to receive it.
        stopIntent.setAction("com.example.audioplayer.ACTION_STOP");
        context.startService(stopIntent);
        // Stopping the shared player here as well halts playback without waiting for the service
        // to handle the intent; a null player is skipped.
        MediaPlayer currentPlayer = MediaPlayerService.Companion.getCurrentPlayer();
        if (currentPlayer != null)
            currentPlayer.stop();

    }
}
