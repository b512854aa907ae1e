package app.drive;

import android.content.Context;

import com.google.api.services.drive.Drive;

import app.async.tasks.AppUtils;

/**
 * Drive client of the signed-in Google account (null when nobody is signed in).
 */
public final class DriveHelper {
    private DriveHelper() {
    }

    public static Drive getDriveService(Context context) {
        return AppUtils.getDriveService(context);
    }
}
