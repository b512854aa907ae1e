package com.util.text.outline;

import app.util.time.AppUtils;

/**
 * A StringBuilder started with given text (same as app.util.time.AppUtils).
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder newBuilder(String s) {
        return AppUtils.newBuilderFromString(s);
    }
}
