/*
 * Shows and tears down a full-screen lock over an app. It runs in one of two modes, chosen by
 * useWindowManager: an overlay Dialog built in init, or a binding root that dismissLock removes
 * from the WindowManager. Unlocking first broadcasts IS_UNLOCKED=false, clears the last-unlocked
 * preference and may kill the foreground app. Dismissal then broadcasts IS_UNLOCKED=true, so
 * listeners of "LockDialogAction" receive two broadcasts in that order.
 */
package app.focus.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.async.tasks.killForegroundApp
import app.ui.binding.FocusModeBinding
import app.util.AppPreferences
import app.util.InputUtils
import landatro.device.manager.ui.focus_mode.FocusModeActivity

class FocusDialogController(
    val context: Context,
    private val prefs: AppPreferences,
    val useWindowManager: Boolean
) {

    private val logTag = "FocusDialog"
    /**
     * When this is blank, unlockApp skips killing the foreground app.
     */
    var lockedPackage: String = ""
    /**
     * Copied into every lock-state broadcast.
     */
    var extras: Bundle? = null
    var dialog: Dialog? = null
    var binding: FocusModeBinding? = null
    /**
     * Resolved lazily, so it is only looked up when a WindowManager-mode dismissal first touches
     * it.
     */
    val windowManager by lazy { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }

    init {
        // In WindowManager mode, init leaves both binding and dialog null.
        if (!useWindowManager) {
            binding = FocusModeBinding.inflate(LayoutInflater.from(context), null, false)
            dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                setContentView(binding!!.root)
                window?.setGravity(Gravity.CENTER)
                @Suppress("DEPRECATION")
                val layoutFlag =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
                // MATCH_PARENT for both sizes; FLAG_NOT_TOUCH_MODAL passes touches outside the
                // window to windows behind it.
                window?.attributes = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    layoutFlag,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT
                )
                // The dismiss listener is a no-op, so dismissing adds nothing beyond dismissLock's
                // own broadcast.
                setOnDismissListener {}
            }
        }
    }

    fun onUnlockClick(context: Context?, view: View?) {
        unlockApp(context)
    }

    fun onOpenAppClick(context: Context?, view: View?) {
        // Unlocks first, then opens FocusModeActivity in a fresh task. NEW_TASK is required when
        // the context is not an Activity.
        unlockApp(context)
        val intent = Intent(context, FocusModeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        context?.startActivity(intent)

    }

    fun unlockApp(context: Context?) {
        broadcastLockState(false)
        prefs.setLastAppUnlocked(false)
        // lockedPackage only gates the kill. The kill itself targets whatever app is in the
        // foreground.
        if (!InputUtils.isBlankText(lockedPackage)) {
            Log.e("Killing", "${lockedPackage}")
            context?.killForegroundApp()
        }
        dismissLock()
    }

    fun dismissLock() {
        if (useWindowManager) {
            // removeView throws IllegalArgumentException if the view is not attached. It is caught
            // so the unlocked broadcast still goes out.
            try {
                windowManager.removeView(binding?.root)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            // Clearing binding makes a second dismiss pass a null view instead of the old one.
            binding = null
        } else {
            dialog?.dismiss()
        }
        broadcastLockState(true)
    }

    fun broadcastLockState(value: Boolean) {
        // Extras are added before IS_UNLOCKED, so a key of that name in extras is overwritten by
        // the value given.
        val intent = Intent("LockDialogAction").apply { extras?.let { putExtras(it) } }
        intent.putExtra("IS_UNLOCKED", value)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }


}
