package app.async.tasks;

import landatro.device.manager.activity.FacebookMediaFilesActivity;

/**
 * FacebookMediaFilesBase casts its generated component to this type to inject.
 */
public interface FacebookMediaFilesInjector {
   void injectFacebookMediaFiles(FacebookMediaFilesActivity activity);
}
