package app.async.tasks;

import landatro.device.manager.activity.Option_Activity;

/**
 * Single-method callback that receives an Option_Activity instance.
 */
public interface OptionCallback {
    void onOptionReady(Option_Activity intf);
}
