package app.filemanager;

import landatro.device.manager.filemanager.activity.MediaActivity;

/**
 * generatedComponent() is cast to this type in MediaBaseActivity so it can inject fields into MediaActivity.
 */
public interface MediaInjector {
    void injectMedia(MediaActivity activity);
}
