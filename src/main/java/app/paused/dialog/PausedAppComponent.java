/*
 * Injection interface whose inject method PausedAppBaseActivity.injectActivity calls once.
 */
package app.paused.dialog;

import landatro.device.manager.ui.paused_apps.PausedAppActivity;

public interface PausedAppComponent {
    void inject(PausedAppActivity pausedAppActivity);
}
