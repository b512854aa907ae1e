package app.common.core.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Touch handling of tip popups.
 */
public final class PopupUtils {
    private PopupUtils() {
    }

    /** Dismisses the popup on a touch outside it and consumes that event; others pass through. */
    public static boolean onPopupTouch(PopupWindow popupWindow, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
