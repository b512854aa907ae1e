/*
 * Closes the owner's popup when a touch lands outside its window (ACTION_OUTSIDE) and consumes
 * that event; every other touch returns false, so it is handled normally.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public class DismissOnTouchListener implements View.OnTouchListener {

    public final SystemAppsFragment owner;

    public DismissOnTouchListener(SystemAppsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_OUTSIDE)
            return false;

        owner.getPopup().dismiss();
        return true;
    }
}
