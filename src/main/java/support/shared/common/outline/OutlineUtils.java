package support.shared.common.outline;

import android.widget.PopupWindow;

import app.util.time.AppUtils;

/**
 * Popup helper (same as app.util.time.AppUtils).
 */
public final class OutlineUtils {
    private OutlineUtils() {
    }

    /** Gives the popup a transparent background so taps outside it reach the dismiss logic. */
    public static void setTransparentBackground(PopupWindow popupWindow) {
        AppUtils.setTransparentBackground(popupWindow);
    }
}
