/*
 * Component contract that fills the injected members of a FingerPrintActivity.
 */
package app.inject.fingerprint;

import landatro.device.manager.ui.fingerprint.FingerPrintActivity;

public interface FingerPrintInjector {
    void injectFingerPrintActivity(FingerPrintActivity activity);
}
