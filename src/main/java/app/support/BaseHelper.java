package app.support;

import android.app.Activity;

/**
 * Base of the permission helpers: the names the screens call, on top of the subclass's checks.
 */
public abstract class BaseHelper {

    public BaseHelper(int flags) {
    }

    /** Whether permission is granted. */
    public abstract boolean hasPermission(Activity activity, String permission);

    /** Whether storage may be written; asks for it when not. */
    public abstract boolean checkStoragePermission();

    public boolean isPermissionGranted(Activity activity, String permission) {
        return hasPermission(activity, permission);
    }

    public boolean checkAndRequestPermission() {
        return checkStoragePermission();
    }
}
