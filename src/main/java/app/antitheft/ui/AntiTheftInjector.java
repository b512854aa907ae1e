/*
 * Contract the generated component implements to inject the anti-theft activity's fields.
 */
package app.antitheft.ui;

import landatro.device.manager.ui.anti_theft.AntiTheftActivity;

public interface AntiTheftInjector {
    void injectAntiTheft(AntiTheftActivity antiTheftActivity);
}
