package app.focus.ui;

import landatro.device.manager.ui.focus_mode.CreateFocusModeScheduleActivity;

import app.async.tasks.BaseActivity;

/**
 * An Activity extending this class is members injected as soon as its context is available.
 */
public abstract class HiltCreateScheduleActivity extends BaseActivity {
    /**
     * Component helper that keeps track of whether or not we have injected this activity.
     */
    public boolean injected = false;

    public HiltCreateScheduleActivity() {
        // Registered in the constructor so injection runs as soon as the context becomes
        // available.
        this.addOnContextAvailableListener(new CreateScheduleContextListener(this));
    }

    /**
     * Injects the activity if it has not been injected before.
     */
    @Override
    public void injectActivity() {
        // The flag is set before injecting, so a second call on this activity never injects again.
        if (!injected) {
            injected = true;
            ((CreateScheduleInjector) generatedComponent()).injectCreateScheduleActivity((CreateFocusModeScheduleActivity) this);
        }
    }

}
