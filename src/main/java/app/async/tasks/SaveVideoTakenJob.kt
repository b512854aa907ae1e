/*
 * Wraps the recorded video file in one new Media entry and locks it through the activity's vault
 * helper, then dismisses the wait dialog.
 */
package app.async.tasks

import landatro.device.manager.activity.PrivateCameraActivity
import app.data.media.entity.Media
import com.otaliastudios.cameraview.VideoResult

class SaveVideoTakenJob(val activity: PrivateCameraActivity,
                        val videoEvent: VideoResult
) {

    suspend fun run() {
        activity.vaultHelperNew.let {
            val entries = ArrayList<Media>()
            entries.add(Media().apply {
                localFile = videoEvent.file
                mediaType = 1
            })
            it.lockMediaFiles(entries)
        }
        activity.dismissWaitDialog()
        // The timer is updated with both arguments at zero only after the video has been locked.
        activity.updateTimer(0, 0)
    }
}
