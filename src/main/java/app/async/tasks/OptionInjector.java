package app.async.tasks;

import landatro.device.manager.activity.Option_Activity;

/**
 * Single-method callback that receives an Option_Activity instance.
 */
public interface OptionInjector {
    void injectOption(Option_Activity intf);
}
