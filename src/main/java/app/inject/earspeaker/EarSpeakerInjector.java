/*
 * Component contract that fills the injected members of an EarSpeakerActivity.
 */
package app.inject.earspeaker;

import landatro.device.manager.ui.ear_speaker.EarSpeakerActivity;

public interface EarSpeakerInjector {
    void injectEarSpeakerActivity(EarSpeakerActivity activity);
}
