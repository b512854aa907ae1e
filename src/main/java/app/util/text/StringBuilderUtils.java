package app.util.text;

import app.util.time.AppUtils;

/**
 * A StringBuilder started with given text (same as app.util.time.AppUtils).
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static StringBuilder newBuilder(String s) {
        return AppUtils.newBuilderFromString(s);
    }
}
