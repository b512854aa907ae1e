package app.async.tasks;

import android.content.Context;

/**
 * Runtime permission checks (see AppUtils.hasPermissions).
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** True when every one of permissions is granted. */
    public static boolean arePermissionsGranted(Context context, String... permissions) {
        return AppUtils.hasPermissions(context, permissions);
    }
}
