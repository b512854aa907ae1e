/*
 * Shows a small overlay window, centred at the bottom of the screen, that displays the text from
 * AppDialogs.pendingPermission. The overlay stays on top of other apps until its "got it" text or
 * its close button stops the service. Stopping the service runs onDestroy, which removes the view.
 * The window type is chosen by API level.
 */
package landatro.device.manager.service

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import landatro.device.manager.pro.R

import app.ui.dialog2.AppDialogs

/**
 *
 *
 * HUD means Heads Up Display, exactly similar to overlay
 */
class HUD : Service() {
    /**
     * Both fields are set in onCreate and read again in onDestroy to remove the overlay.
     */
    var windowManager: WindowManager? = null
    var overlayLayout: RelativeLayout? = null

    override fun onCreate() {
        super.onCreate()

        //Initiate the WindowsManager

        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val layoutInflater: LayoutInflater =
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        //-----------------------------------------
        //Params of later overlay above the display
        //-----------------------------------------
        //Params of later overlay above the display
        val windowsLayoutParams: WindowManager.LayoutParams
        // From Android O onward, app overlays must use TYPE_APPLICATION_OVERLAY. Older versions
        // use TYPE_SYSTEM_ALERT.
        val layoutFlag: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        // The window wraps its content, and FLAG_NOT_FOCUSABLE lets key input keep going to the
        // app underneath.
        windowsLayoutParams = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            layoutFlag,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        //Initial position of the overlay
        windowsLayoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        // Zero offsets relative to the gravity place the overlay flush with the bottom edge.
        windowsLayoutParams.x = 0
        windowsLayoutParams.y = 0

        //Inflate the chatheadView overlay
        overlayLayout = layoutInflater.inflate(
            R.layout.overlay_alert,
            null
        ) as RelativeLayout
        val closeImgBtn: ImageButton = overlayLayout!!.findViewById(R.id.closeImgBtn)
        val instructionTxt: TextView = overlayLayout!!.findViewById(R.id.instructionTxt)
        val gotItTxt: TextView = overlayLayout!!.findViewById(R.id.gotItTxt)
        // The text is read once, when the overlay is created. Later changes to pendingPermission
        // are not shown.
        instructionTxt.setText(AppDialogs.pendingPermission)

        //This is the overlay listener
        gotItTxt.setOnClickListener { onGotItClicked(it) }
        closeImgBtn.setOnClickListener { onCloseClicked(it) }
        // addView can throw, for example when the draw-over-apps permission is missing. In that
        // case the service keeps running with no visible window.
        try {
            //Add the chatheadView overlay to the window
            windowManager?.addView(overlayLayout, windowsLayoutParams)
        } catch (e: Exception) {
            // The overlay is simply not shown
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Stops this service through an explicit intent, which leads to onDestroy and removal of the
     * overlay.
     */
    fun onGotItClicked(view: View) {
        val permissionUnblockerIntent =
            Intent(applicationContext, HUD::class.java)
        stopService(permissionUnblockerIntent)
    }

    /**
     * Behaves the same as onGotItClicked.
     */
    fun onCloseClicked(view: View) {
        val permissionUnblockerIntent =
            Intent(applicationContext, HUD::class.java)
        stopService(permissionUnblockerIntent)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // removeView throws if the view was never attached, such as after addView failed. The
            // catch below absorbs that.
            if (overlayLayout != null) {
                windowManager?.removeView(overlayLayout)
            }
        } catch (e: Exception) {
            // The overlay may not be attached
        }
    }
}
