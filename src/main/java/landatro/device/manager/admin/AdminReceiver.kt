package landatro.device.manager.admin

import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Environment
import android.os.UserHandle
import landatro.device.manager.pro.R
import java.io.File

/**
 * The app's device-admin component: with it active the anti-theft and advanced-lock features may
 * lock the screen and the app can't be uninstalled without first removing the admin.
 * With the intruder alert on ("INTRUDER_ALERT"), once the wrong unlocks reach
 * "INTRUDER_ATTEMPTS_COUNT" the front camera takes a photo into Pictures/<intruders>.
 */
class AdminReceiver : DeviceAdminReceiver() {

    override fun onPasswordFailed(context: Context, intent: Intent, user: UserHandle) {
        val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        if (!prefs.getBoolean("INTRUDER_ALERT", false)) return
        val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        if (dpm.currentFailedPasswordAttempts < prefs.getInt("INTRUDER_ATTEMPTS_COUNT", 1)) return
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.intruders))
        dir.mkdirs()
        takeIntruderPhoto(File(dir, "IMG_" + System.currentTimeMillis() + ".jpg"))
    }

    private fun takeIntruderPhoto(target: File) {
        val info = Camera.CameraInfo()
        val front = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info); info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
        } ?: 0
        val camera = try { Camera.open(front) } catch (e: RuntimeException) { return }
        camera.setPreviewTexture(SurfaceTexture(0))
        camera.startPreview()
        camera.takePicture(null, null) { data, cam ->
            target.writeBytes(data)
            cam.release()
        }
    }
}
