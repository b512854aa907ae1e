package support.shared.common.outline;

import android.widget.PopupWindow;

import app.util.time.AppUtils;

/**
 * StringBuilder and popup helpers (same as app.util.time.AppUtils).
 */
public final class OutlineUtils {
    private OutlineUtils() {
    }

    public static StringBuilder newBuilderFromString(String s) {
        return AppUtils.newBuilderFromString(s);
    }

    /** Gives the popup a transparent background so taps outside it reach the dismiss logic. */
    public static void setTransparentBackground(PopupWindow popupWindow) {
        AppUtils.setTransparentBackground(popupWindow);
    }
}
