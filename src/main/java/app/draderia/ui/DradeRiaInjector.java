/*
 * Contract the generated component implements to inject a DradeRiaActivity's fields.
 */
package app.draderia.ui;

import landatro.device.manager.ui.am_i_pawned.DradeRiaActivity;

public interface DradeRiaInjector {
    void injectDradeRia(DradeRiaActivity dradeRiaActivity);
}
