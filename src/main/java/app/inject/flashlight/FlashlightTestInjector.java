/*
 * Component contract that fills the injected members of a FlashlightTestActivity.
 */
package app.inject.flashlight;

import landatro.device.manager.ui.flashlight_test.FlashlightTestActivity;

public interface FlashlightTestInjector {
    void injectFlashlightTestActivity(FlashlightTestActivity activity);
}
