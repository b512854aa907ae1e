/*
 * Touch interceptor for the multi-select popup. An event with action code 4 dismisses
 * fragment.popupWindow and is consumed; other actions return false so the popup processes them.
 */
package app.filemanager.fragments;

import android.view.MotionEvent;
import android.view.View;

public class MultiSelectDismissPopupTouchListener implements View.OnTouchListener {
    public final MultiSelectFragment fragment;

    public MultiSelectDismissPopupTouchListener(MultiSelectFragment multiSelectFragment) {
        fragment = multiSelectFragment;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != 4) {
            return false;
        }
        fragment.popupWindow.dismiss();
        return true;
    }
}
