/*
 * Touch handler for the owning list fragment's popup. An ACTION_OUTSIDE event dismisses
 * popupWindow and is consumed. Any other event returns false and passes on.
 */
package app.filemanager.fragments;

import android.view.MotionEvent;
import android.view.View;

public class DismissPopupTouchListener implements View.OnTouchListener {

    public final ListFragment owner;


    /**
     * Constructor.
     *
     */
    public DismissPopupTouchListener(ListFragment owner) {

        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {


        if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
            owner.popupWindow.dismiss();
            return true;
        }

        return false;
    }
}
