/*
 * Base activity that injects HardwareTestActivity's dependencies the first time its context
 * becomes available.
 */
package app.ui.hardware;

import landatro.device.manager.ui.hardware.HardwareTestActivity;

import app.async.tasks.BaseActivity;

/**
 * Base activity that injects HardwareTestActivity once its context is available
 */
public abstract class HardwareTestBaseActivity extends BaseActivity {
    
	public boolean injected = false;

    public HardwareTestBaseActivity() {
        // Listeners added here run when the context is attached, which comes before onCreate.
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public void injectActivity() {
        // The flag makes repeated context callbacks inject only once.
        if (!injected) {
            injected = true;
            ((HardwareTestInjector) generatedComponent()).inject((HardwareTestActivity) this);
        }
    }

}
