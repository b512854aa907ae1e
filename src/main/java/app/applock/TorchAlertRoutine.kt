/*
 * Flashes the torch while the lock dialog stays locked: each cycle waits 500 ms, turns the torch
 * on, waits 500 ms more, then turns it off.
 */
package app.applock

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Build
import kotlinx.coroutines.delay

internal suspend fun LockDialog.torchAlertRoutine() {
    // using torchlight
    try {
        // unlocked is read only after each on/off cycle, so at least one flash runs even when
        // already unlocked.
        do {
            try {
                delay(500)
                val cameraManager: CameraManager =
                    context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                try {
                    // Uses the first camera ID; an empty list throws, which is caught and skips
                    // that flash.
                    val cameraId: String = cameraManager.cameraIdList.get(0)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        cameraManager.setTorchMode(cameraId, true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            try {
                delay(500)
                turnOffTorch()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        } while (!unlocked)
    } catch (e: InterruptedException) {
        e.printStackTrace()
    }
}
