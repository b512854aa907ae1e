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

import androidx.databinding.DataBindingUtil

import landatro.device.manager.pro.R

import app.ui.binding.ConstraintIconBinding

import com.bumptech.glide.Glide

/**
 *
 *
 * HUD means Heads Up Display, exactly similar to overlay
 */
class HUDAppStat : Service() {
    lateinit var chatheadView: ConstraintIconBinding
    var windowManager: WindowManager? = null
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
        val layoutFlag: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        // MATCH_PARENT makes the overlay cover the whole screen, so it takes every touch until it
        // is closed.
        windowsLayoutParams = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            layoutFlag,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        //Initial position of the overlay
        windowsLayoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        windowsLayoutParams.x = 0
        windowsLayoutParams.y = 0

        //Inflate the chatheadView overlay
        chatheadView = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.overlay_alert_app_stat,
            null,
            false
        )
        // Glide loads the image into iconView off the main thread, so creation does not wait for
        // decoding.
        Glide.with(applicationContext).load(R.drawable.landatro_stat_permission)
            .into(chatheadView.iconView)

        //This is the overlay listener
        chatheadView.rootLayout.setOnClickListener { onCloseClicked(it) }
        try {
            //Add the chatheadView overlay to the window
            windowManager?.addView(chatheadView.root, windowsLayoutParams)
        } catch (e: Exception) {
            // The overlay is simply not shown
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    fun onCloseClicked(view: View?) {
        val permissionUnblockerIntent =
            Intent(applicationContext, HUDAppStat::class.java)
        // Stopping itself runs onDestroy, which takes the overlay off the screen.
        stopService(permissionUnblockerIntent)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // removeView throws when addView failed in onCreate, which the catch absorbs.
            windowManager?.removeView(chatheadView.root)
        } catch (e: Exception) {
            // The overlay may not be attached
        }
    }
}
