/*
 * Base for the anti-theft settings activity that injects its dependencies at most once, triggered
 * by the context listener registered in the constructor.
 */
package app.antitheft.ui2;

import landatro.device.manager.ui.anti_theft_settings.AntiTheftSettingsActivity;

import app.async.tasks.BaseActivity;

public abstract class AntiTheftSettingsBaseActivity extends BaseActivity {
    public boolean injected = false;

    public AntiTheftSettingsBaseActivity() {
        addOnContextAvailableListener(new AntiTheftContextListener(this));
    }

    @Override
    public void injectActivity() {
        // The flag makes repeated context callbacks harmless. Only an AntiTheftSettingsActivity
        // passes the cast below.
        if (!this.injected) {
            this.injected = true;
            ((AntiTheftSettingsEntryPoint) generatedComponent()).injectAntiTheftSettings((AntiTheftSettingsActivity) this);
        }
    }
}
