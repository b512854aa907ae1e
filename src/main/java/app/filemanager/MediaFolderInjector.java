package app.filemanager;

import landatro.device.manager.filemanager.activity.MediaFolderActivity;

/**
 * Implemented by the generated component that MediaFolderBaseActivity casts to this type.
 */
public interface MediaFolderInjector {
    void injectMediaFolder(MediaFolderActivity activity);
}
