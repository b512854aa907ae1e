/*
 * Pauses playback when the phone starts ringing or a call is answered, but only while a current
 * player exists, then records audio focus on the service.
 */
package app.audio;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import landatro.device.manager.audioplayer.MediaPlayerService;

import kotlin.jvm.internal.Intrinsics;

public final class CallStateListener extends PhoneStateListener {
	
	public final MediaPlayerService playerService;

	public CallStateListener(final MediaPlayerService service) {
		this.playerService = service;
	}

	@Override
	public void onCallStateChanged(final int state, final String incomingNumber) {
		Intrinsics.checkNotNullParameter(incomingNumber, "incomingNumber");

		// Idle and any other state are ignored, so playback is never resumed from here.
		if((state == TelephonyManager.CALL_STATE_RINGING ||
			state == TelephonyManager.CALL_STATE_OFFHOOK) &&
			MediaPlayerService.Companion.getCurrentPlayer() != null) {
			
			playerService.pauseMedia();
			// Runs after the pause, so the service flag is set only once playback has been paused.
			playerService.setHasAudioFocus(true);
		}

	}

}
