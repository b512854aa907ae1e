/*
 * Contract the generated component implements to inject a MilaRelModeActivity's fields.
 */
package app.milarel.ui;

import landatro.device.manager.ui.super_focus_mode.MilaRelModeActivity;

public interface MilaRelModeInjector {
    void injectMilaRelMode(MilaRelModeActivity milaRelModeActivity);
}
