/*
 * Component contract that fills the injected members of a FocusModeActivity.
 */
package app.focus.ui;

import landatro.device.manager.ui.focus_mode.FocusModeActivity;

public interface FocusModeInjector {
    void injectFocusModeActivity(FocusModeActivity activity);
}
