/*
 * Closes the host AppListFragment's popup window when a touch lands outside it and reports that
 * touch as consumed; every other touch returns false, so normal handling continues.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public class AppListDismissOnTouchListener implements View.OnTouchListener {

    public final AppListFragment host;

    public AppListDismissOnTouchListener(AppListFragment host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            host.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
