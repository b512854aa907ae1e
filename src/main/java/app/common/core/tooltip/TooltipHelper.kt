package app.common.core.tooltip

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import app.common.core.util.PopupUtils
import landatro.device.manager.pro.R

/**
 * Shows a tip text in a popup under an anchor view; a touch outside closes it.
 */
object TooltipHelper {
    fun showTip(activity: Activity, message: String, anchor: View?) {
        val layout = LayoutInflater.from(activity).inflate(R.layout.tip_pop_up, null)
        val popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        // A background lets touches outside the popup reach the interceptor.
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isTouchable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        (layout.findViewById<View>(R.id.tipTxt) as TextView).text = message
        popupWindow.setTouchInterceptor { v, event -> PopupUtils.onPopupTouch(popupWindow, v, event) }
        popupWindow.showAsDropDown(anchor ?: activity.window.decorView)
    }
}
