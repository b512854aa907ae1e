package app.ui.vibrate;

import landatro.device.manager.ui.vibrate.VibrateTestActivity;

/**
 * Declares the single method that takes a VibrateTestActivity for injection.
 */
public interface VibrateTestInjector {
    void injectVibrateTest(VibrateTestActivity activity);
}
