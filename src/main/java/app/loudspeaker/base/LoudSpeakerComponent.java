/*
 * Injection interface whose inject method LoudSpeakerBaseActivity.injectActivity calls once.
 */
package app.loudspeaker.base;

import landatro.device.manager.ui.loud_speaker.LoudSpeakerActivity;

public interface LoudSpeakerComponent {
    void inject(LoudSpeakerActivity loudSpeakerActivity);
}
