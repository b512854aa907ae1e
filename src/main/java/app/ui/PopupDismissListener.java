/*
 * Dismisses UserAppsFragment's popup when a touch lands outside it and consumes that event; any
 * other touch returns false so the view handles it normally.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public class PopupDismissListener implements View.OnTouchListener {

    public final UserAppsFragment host;

    public PopupDismissListener(UserAppsFragment host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
            host.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
