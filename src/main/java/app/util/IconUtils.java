package app.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Icon of an installed app as a bitmap (the "not found" icon for a missing package); the work is
 * done by AppUtils.getAppIcon.
 */
public final class IconUtils {
    private IconUtils() {
    }

    public static Bitmap getAppIcon(Context context, String packageName) {
        return AppUtils.getAppIcon(context, packageName);
    }
}
