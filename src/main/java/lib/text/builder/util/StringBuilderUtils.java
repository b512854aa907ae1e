package lib.text.builder.util;

import app.util.time.AppUtils;

/**
 * StringBuilders started with given text (same helpers as app.util.time.AppUtils).
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static StringBuilder newBuilderFromString(String s) {
        return AppUtils.newBuilderFromString(s);
    }

    public static StringBuilder newBuilderThreeStrings(String s, String s2, String s3) {
        return AppUtils.newBuilderThreeStrings(s, s2, s3);
    }
}
