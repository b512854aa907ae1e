/*
 * Component contract that fills the injected members of an EarProximityActivity.
 */
package app.inject.earproximity;

import landatro.device.manager.ui.ear_proximity.EarProximityActivity;

public interface EarProximityInjector {
    void injectEarProximityActivity(EarProximityActivity activity);
}
