/*
 * Shows a full-screen block when an app's usage limit is exceeded, and handles leaving it. In
 * dialog mode the constructor builds a non-cancelable overlay Dialog around AppTimeLimitBinding;
 * in window-manager mode no Dialog is built, and dismiss removes binding's root from the
 * WindowManager instead. Both companion click handlers go through dismissAndKill. It broadcasts a
 * locked state, sends the user home and then dismisses, and dismissing broadcasts an unlocked
 * state.
 */
package app.limit.dialog

import android.annotation.SuppressLint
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
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.binding.AppTimeLimitBinding
import app.util.AppPreferences
import app.util.InputUtils
import landatro.device.manager.ui.time_limit_apps.AppUsageLimitActivity

@SuppressLint("InflateParams")
class AppLimitExceedDialog(
    val context: Context,
    private val prefs: AppPreferences,
    val useWindowManager: Boolean
) {

    private val tag = "AppLimitExceedDialog"
    /**
     * Stays null in window-manager mode, because setupDialog builds it only in dialog mode.
     */
    var dialog: Dialog? = null
    var binding: AppTimeLimitBinding? = null
    /**
     * Lazy, so the service is looked up only on the first window-manager dismiss.
     */
    val windowManager by lazy { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    /**
     * Left empty, dismissAndKill skips the trip to the home screen and only dismisses.
     */
    var targetPackage = ""

    /**
     * Copied into every lock broadcast before IS_UNLOCKED is set.
     */
    var extras: Bundle? = null

    init {
        setupDialog()
    }


    fun dismissAndKill(context: Context?) {
        // Receivers get IS_UNLOCKED=false here, then true from dismiss() at the end, so they
        // always see the two states in that order.
        sendLockBroadcast(false)

        prefs.setLastAppUnlocked(false)

        if (!InputUtils.isBlankText(targetPackage)) {
            Log.e("Killing", targetPackage)

            // Leave the blocked app by going to the home screen
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startMain.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            // The resulting flags are NO_HISTORY, NEW_TASK and CLEAR_TOP. NEW_TASK is needed
            // because the caller's context may not be an Activity.
            startMain.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            // With a null context nothing starts, but the dialog is still dismissed.
            context?.startActivity(startMain)
        }
        dismiss()
    }


    fun dismiss() {

        if (useWindowManager) {
            try {
                // Any failure is caught and printed, for example when the view is not attached,
                // and binding is cleared either way.
                windowManager.removeView(binding?.root)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding = null
        } else {
            dialog?.dismiss()
        }

        sendLockBroadcast(true)

    }

    /**
     * Called from init, so the Dialog exists once construction ends but is not yet shown.
     */
    fun setupDialog() {
        if (!useWindowManager) {

            val inflater: LayoutInflater = LayoutInflater.from(context)
            binding = AppTimeLimitBinding.inflate(inflater, null, false)

            dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            dialog?.setCanceledOnTouchOutside(false)


            dialog?.setCancelable(false)
            // Android requires window features to be requested before setContentView.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog?.setContentView(binding!!.root)
            dialog?.window?.setGravity(Gravity.CENTER)

            // Overlay windows need the overlay permission. API 26 and later accept only
            // TYPE_APPLICATION_OVERLAY, and older versions use TYPE_SYSTEM_ALERT.
            val params =
                WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    else
                        WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,

                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,

                    PixelFormat.TRANSLUCENT
                )

            // Replaces the window's attributes with the full-screen overlay params built above.
            dialog?.window?.setAttributes(params)


            dialog?.setOnDismissListener { }

        }
    }


    companion object {
        fun onStopClick(dialog: AppLimitExceedDialog, context: Context?, view: View?) {
            dialog.dismissAndKill(context)
        }

        /**
         * Dismisses first, possibly sending the user home, then opens AppUsageLimitActivity.
         * CLEAR_TASK wipes any existing task for it.
         */
        fun onOpenClick(dialog: AppLimitExceedDialog, context: Context?, view: View?) {
            dialog.dismissAndKill(context)
            val mIntent: Intent = Intent(context, AppUsageLimitActivity::class.java)
            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK

            context?.startActivity(mIntent)
        }
    }

    private fun sendLockBroadcast(isUnlocked: Boolean) {
        val intent = Intent("LockDialogAction")
        extras?.let { intent.putExtras(it) }
        // Set after the extras, so it overrides any IS_UNLOCKED key the caller put in extras.
        intent.putExtra("IS_UNLOCKED", isUnlocked)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

}
