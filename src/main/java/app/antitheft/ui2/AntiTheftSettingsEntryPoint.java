/*
 * Declares the component method that fills in the anti-theft settings activity's dependencies.
 */
package app.antitheft.ui2;

import landatro.device.manager.ui.anti_theft_settings.AntiTheftSettingsActivity;

public interface AntiTheftSettingsEntryPoint {
    void injectAntiTheftSettings(AntiTheftSettingsActivity antiTheftSettingsActivity);
}
