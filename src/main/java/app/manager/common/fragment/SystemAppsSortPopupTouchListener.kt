package app.manager.common.fragment

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.ui.SystemAppsFragment

/** Closes System Apps' sort menu on a touch outside it (that touch is consumed). */
class SystemAppsSortPopupTouchListener(private val fragment: SystemAppsFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            fragment.popup?.dismiss()
            return true
        }
        return false
    }
}
