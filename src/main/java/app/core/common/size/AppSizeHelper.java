package app.core.common.size;

import android.content.Context;
import android.content.pm.PackageManager;

import app.files.model.AppInfo;
import app.util.AppUtils;

/**
 * Fills an app's size fields from the storage stats (AppUtils.loadAppSize).
 */
public final class AppSizeHelper {
    private AppSizeHelper() {
    }

    public static void loadAppSize(Context context, AppInfo app, PackageManager pm, String packageName) {
        AppUtils.loadAppSize(context, app, pm, packageName);
    }
}
