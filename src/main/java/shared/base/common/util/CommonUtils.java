package shared.base.common.util;

import android.content.Context;
import android.widget.TextView;

import app.util.time.AppUtils;

/**
 * Text helpers (same as app.util.time.AppUtils): a StringBuilder started with text, and a
 * string resource put into a TextView.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static StringBuilder newBuilder(String s) {
        return AppUtils.newBuilderFromString(s);
    }

    public static void setTextFromRes(Context context, int resId, TextView view) {
        AppUtils.setTextFromResource(context, resId, view);
    }
}
