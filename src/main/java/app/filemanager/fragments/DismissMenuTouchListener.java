/*
 * Touch interceptor for the list fragment's popup. An event with action code 4 closes the popup
 * and is consumed; any other event returns false and is handled normally.
 */
package app.filemanager.fragments;

import android.view.MotionEvent;
import android.view.View;

public class DismissMenuTouchListener implements View.OnTouchListener {
    public final ListFragment fragment;

    public DismissMenuTouchListener(ListFragment listFragment) {
        fragment = listFragment;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != 4) {
            return false;
        }
        fragment.popupWindow.dismiss();
        return true;
    }
}
