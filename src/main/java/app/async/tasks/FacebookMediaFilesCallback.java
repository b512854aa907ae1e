package app.async.tasks;

import landatro.device.manager.activity.FacebookMediaFilesActivity;

/**
 * FacebookMediaFilesBase casts its generated component to this type to inject.
 */
public interface FacebookMediaFilesCallback {
   void onFacebookMediaFilesReady(FacebookMediaFilesActivity activity);
}
