package shared.base.common.util;

import android.content.Context;
import android.widget.TextView;

import app.util.time.AppUtils;

/**
 * Text helper (same as app.util.time.AppUtils): a string resource put into a TextView.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void setTextFromRes(Context context, int resId, TextView view) {
        AppUtils.setTextFromResource(context, resId, view);
    }
}
