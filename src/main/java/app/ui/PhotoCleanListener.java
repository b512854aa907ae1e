package app.ui;

/**
 * "OK" of the file browser's storage-permission dialog: asks for the permission, or opens the app's settings (StoragePermissionClickListener).
 */
public class PhotoCleanListener extends StoragePermissionClickListener {
    public PhotoCleanListener(FileBrowserFragment fragment) {
        super(fragment);
    }
}
