package app.async.tasks;

import landatro.device.manager.activity.ExtractVcfActivity;

/**
 * One-method hook that receives an ExtractVcfActivity once it is ready.
 */
public interface ExtractVcfInjector {
   void injectExtractVcf(ExtractVcfActivity activity);
}
