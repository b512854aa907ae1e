package app.manager.common.fragment

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.ui.UserAppsFragment

/** Closes My Apps' sort menu on a touch outside it (that touch is consumed). */
class MyAppsSortPopupTouchListener(private val fragment: UserAppsFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            fragment.popupWindow.dismiss()
            return true
        }
        return false
    }
}
