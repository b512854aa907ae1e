/*
 * Sends each touch event to a GestureDetector whose listener finds flings and calls the subclass's
 * onSwipeLeft for a mostly horizontal fling to the left. Other qualifying flings are marked as
 * handled but trigger no callback.
 */
package app.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class SwipeTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public SwipeTouchListener(Context context) {
        this.gestureDetector = new GestureDetector(context, new SwipeTouchListener.SwipeGestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        return this.gestureDetector.onTouchEvent(e);
    }

    public abstract void onSwipeLeft();

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;

            // Any exception while reading the events is printed, and the fling is then reported as
            // not handled.
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Both the distance and the velocity must exceed 100, in pixels and pixels per
                    // second, before a horizontal fling counts.
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        // Only a swipe to the left is reported
                        if (!(diffX > 0)) {
                            onSwipeLeft();
                        }

                        result = true;
                    }
                } else if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                    result = true;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return result;

        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true for the first touch makes onTouch claim the gesture, so the view
            // keeps receiving the later move and up events that a fling needs.
            return true;
        }
    }
}
