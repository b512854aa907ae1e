package app.util.time;

import android.content.Context;

import java.util.Date;

/**
 * Date and activity-start helpers (same as AppUtils in this package).
 */
public final class CallHelpers {
    private CallHelpers() {
    }

    /** The date of timeMillis; s names the null-checked parameter. */
    public static Date newDateFromMillis(String dateFormat, String s, long timeMillis) {
        return AppUtils.newDateFromMillis(dateFormat, s, timeMillis);
    }

    /** Starts activity cls from packageContext; s names the null-checked context. */
    public static void startActivityWithClass(Context context, String s, Context packageContext, Class<?> cls) {
        AppUtils.startActivityChecked(context, s, packageContext, cls);
    }
}
