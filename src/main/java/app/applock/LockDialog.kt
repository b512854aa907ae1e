package app.applock

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.hardware.camera2.CameraManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.data.unlock.dao.AppUnlockDao
import app.data.unlock.entity.AppUnlock
import app.ui.binding.PopupUnlockBinding
import app.util.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Lock screen over a locked app, or over the whole device in anti-theft mode: PIN or pattern (the
 * stored password type), and fingerprint when allowed. Shown in a full-screen Dialog, or added to
 * the WindowManager as an accessibility overlay when useWindowManager is set.
 */
@SuppressLint("InflateParams")
class LockDialog(
    @JvmField val context: Context,
    @JvmField val prefs: AppPreferences,
    private val useWindowManager: Boolean,
    @JvmField val antiTheft: Boolean,
    private val appUnlockDao: AppUnlockDao
) {

    @JvmField
    var binding: PopupUnlockBinding? = null
    var dialog: Dialog? = null
    var fingerprintHelper: FingerprintAuthHelper? = null

    /** Set once the lock is passed; the anti-theft torch blinks until then. */
    var unlocked = false
    private var targetPackage = ""
    private var extras: Bundle? = null
    private var torchJob: Job? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val windowManager by lazy { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }

    fun show(pack: String, bundle: Bundle?) {
        targetPackage = pack
        extras = bundle
        unlocked = false
        val lockBinding = binding ?: createBinding()
        lockBinding.errorText.text = ""
        lockBinding.titleText.text = appLabel(pack)
        if (useWindowManager) {
            if (lockBinding.root.parent == null) {
                windowManager.addView(lockBinding.root, layoutParams(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY))
            }
        } else {
            if (dialog == null) {
                dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // Only a correct PIN, pattern or fingerprint closes the lock.
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    setContentView(lockBinding.root)
                    window?.attributes = layoutParams(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
                    )
                }
            }
            dialog?.show()
        }
        updateFingerprintVisibility()
        if (antiTheft && torchJob?.isActive != true) {
            torchJob = scope.launch(Dispatchers.IO) { torchAlertRoutine() }
        }
    }

    private fun createBinding(): PopupUnlockBinding {
        val lockBinding = PopupUnlockBinding.inflate(LayoutInflater.from(context))
        // 2 = pattern; any other type unlocks with the PIN pad.
        val pattern = prefs.passwordType == 2
        lockBinding.patternLockView.visibility = if (pattern) View.VISIBLE else View.GONE
        lockBinding.pinLockView.visibility = if (pattern) View.GONE else View.VISIBLE
        lockBinding.indicatorDots.visibility = if (pattern) View.GONE else View.VISIBLE
        // No close button: only a correct PIN, pattern or fingerprint closes the lock.
        lockBinding.imageFirst.visibility = View.GONE
        lockBinding.pinLockView.attachIndicatorDots(lockBinding.indicatorDots)
        lockBinding.pinLockView.setPinLockListener(LockDialogPinListener(this, context))
        lockBinding.patternLockView.addPatternLockListener(PatternLockListener(this, context))
        binding = lockBinding
        return lockBinding
    }

    private fun layoutParams(type: Int) = WindowManager.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
        type,
        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
        PixelFormat.TRANSLUCENT
    ).apply { gravity = Gravity.CENTER }

    private fun appLabel(pack: String): CharSequence = try {
        if (pack.isBlank()) "" else context.packageManager.let { it.getApplicationLabel(it.getApplicationInfo(pack, 0)) }
    } catch (e: PackageManager.NameNotFoundException) {
        pack
    }

    /** Correct PIN, pattern or fingerprint for a locked app: it stays unlocked until another app opens. */
    fun unlock() {
        unlocked = true
        record(1)
        prefs.editor.putString("LAST_UNLOCKED_APP", targetPackage)
        prefs.setLastAppUnlocked(true)
        hideLockView()
        sendLockBroadcast(true)
    }

    /** Correct PIN, pattern or fingerprint in anti-theft mode: the torch stops and the lock closes. */
    fun release() {
        unlocked = true
        torchJob?.cancel()
        turnOffTorch()
        hideLockView()
        sendLockBroadcast(true)
    }

    /** Wrong PIN or pattern: the attempt is recorded and the PIN pad starts over. */
    fun resetLock() {
        record(0)
        binding?.pinLockView?.resetPinLockView()
    }

    fun hideLockView() {
        fingerprintHelper?.stopListening()
        // Closed without the password (e.g. the home screen came up): receivers undo the guarded change.
        if (!unlocked && (if (useWindowManager) binding?.root?.parent != null else dialog?.isShowing == true)) sendLockBroadcast(false)
        if (useWindowManager) {
            try {
                windowManager.removeView(binding?.root)
            } catch (e: IllegalArgumentException) {
                // Not attached (already hidden).
            }
        } else {
            dialog?.dismiss()
        }
    }

    /** Listens for a fingerprint while the lock shows and fingerprints are allowed; stops otherwise. */
    fun updateFingerprintVisibility() {
        val lockBinding = binding
        val showing = dialog?.isShowing == true || lockBinding?.root?.parent != null
        if (lockBinding == null || !showing || !prefs.isFingerprintAllowed || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            fingerprintHelper?.stopListening()
            return
        }
        if (fingerprintHelper == null) {
            fingerprintHelper = FingerprintAuthHelper(
                context.getSystemService(FingerprintManager::class.java),
                lockBinding.messageText,
                LockStateListener(this, context)
            )
        }
        fingerprintHelper?.startListening(null)
    }

    fun turnOffTorch() {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraManager.setTorchMode(cameraManager.cameraIdList[0], false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Stores one unlock attempt (status 1 unlocked, 0 wrong password) for the unlock insights. */
    private fun record(status: Int) {
        if (targetPackage.isBlank()) return
        val entry = AppUnlock()
        entry.time = System.currentTimeMillis()
        entry.packageName = targetPackage
        entry.status = status
        scope.launch(Dispatchers.IO) { appUnlockDao.insert(entry) }
    }

    private fun sendLockBroadcast(isUnlocked: Boolean) {
        val intent = Intent("LockDialogAction")
        extras?.let { intent.putExtras(it) }
        intent.putExtra("IS_UNLOCKED", isUnlocked)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
