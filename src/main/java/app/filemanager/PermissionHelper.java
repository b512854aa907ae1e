package app.filemanager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.support.BaseHelper;

/**
 * Checks runtime permissions and requests those not granted. Request results arrive through the
 * activity's permission callback, tagged with the request code.
 */
public class PermissionHelper extends BaseHelper {
    public final Context context;
    public final Activity activity;

    /**
     * Constructor of PermissionHelper.
     *
     * @param activity The activity calling this class.
     * @param context  The context requesting permission.
     */
    public PermissionHelper(Context context, Activity activity) {
        super(0);
        this.context = context;
        this.activity = activity;
    }

    /**
     * Checks the storage write permission and requests it if it is not granted.
     *
     * @return True if permissions are already granted, else returns false and requests permission.
     */
    public boolean checkStoragePermission() {
        // A null context reports "not granted" without asking. The other checks have no such
        // guard.
        if (context == null) return false;
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // Uses request code 10, so the permission result handler must match 10 to react to
            // this request.
            requestPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, 10);
            return false;
        }
    }

    /**
     * This method checks the given permission and requests it if it's not granted.
     *
     * @param permissionName The permission to check and request.
     * @param pageCode       The request code passed on with the permission request.
     * @return True if permissions are already granted, else returns false and requests permissions.
     */
    public boolean checkPermissionAndRequest(String permissionName, int pageCode) {
        // context must be non-null here, unlike in checkStoragePermission.
        if (ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            requestPermission(activity, permissionName, pageCode);
            return false;
        }
    }

    /**
     * This method checks if the permission in the given string is granted and returns the result.
     *
     * @param activity       The activity requesting permission.
     * @param permissionName The permission to check.
     * @return True if the permission is granted.
     */
    public boolean hasPermission(Activity activity, String permissionName) {
        return ContextCompat.checkSelfPermission(activity, permissionName) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * This method requests the permission in the given string if it is not granted yet.
     *
     * @param activity   The activity requesting permission.
     * @param permission The permission to request.
     * @param pageCode   The request code passed on with the permission request.
     * @return True if the permission is already granted, else false.
     */
    public boolean requestPermission(Activity activity, String permission, int pageCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // Runtime requests exist only from API 23 (M). Below that, no request is made, yet
            // false is still returned.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                activity.requestPermissions(new String[]{permission}, pageCode);
            }
            // false means "asked, or could not ask", not "denied". The user's answer arrives later
            // in the activity callback.
            return false;
        }
        return true;
    }
}
