/*
 * Component contract that fills the injected members of a CreateFocusModeScheduleActivity.
 */
package app.focus.ui;

import landatro.device.manager.ui.focus_mode.CreateFocusModeScheduleActivity;

public interface CreateScheduleInjector {
    void injectCreateScheduleActivity(CreateFocusModeScheduleActivity activity);
}
