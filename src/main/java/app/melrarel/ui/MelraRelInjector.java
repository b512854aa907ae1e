/*
 * Contract the generated component implements to inject a MelraRelActivity's fields.
 */
package app.melrarel.ui;

import landatro.device.manager.ui.anti_motion.MelraRelActivity;

public interface MelraRelInjector {
    void injectMelraRel(MelraRelActivity melraRelActivity);
}
