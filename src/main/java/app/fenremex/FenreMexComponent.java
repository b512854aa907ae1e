/*
 * Declares the method that injects dependencies into a FenreMexActivity.
 */
package app.fenremex;

import landatro.device.manager.ui.intruder_alert.FenreMexActivity;

public interface FenreMexComponent
{

    void injectActivity( FenreMexActivity activity );
}
