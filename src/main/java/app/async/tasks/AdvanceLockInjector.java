package app.async.tasks;

import landatro.device.manager.activity.AdvanceLockActivity;

/**
 * Single-method callback that receives an AdvanceLockActivity instance.
 */
public interface AdvanceLockInjector {
    void injectAdvanceLock(AdvanceLockActivity intf);
}
