package app.shared.core.utils;

import app.async.tasks.BaseActivity;

/**
 * Puts a screen's title into its toolbar (BaseActivity.setupToolbar).
 */
public final class ToolbarUtils {
    private ToolbarUtils() {
    }

    /**
     * Bits of mask: 2 = no title background colour, 4 = default back navigation.
     */
    public static void setToolbarTitle(BaseActivity activity, CharSequence title, Integer titleBgColor,
                                       BaseActivity.NavCallback callback, int mask, Object unused) {
        activity.setupToolbar(title, (mask & 2) != 0 ? null : titleBgColor, (mask & 4) != 0 ? null : callback);
    }
}
