/*
 * Captures photos and videos with the camera view into a folder on external storage and moves each
 * capture into the vault. onCreate binds the layout and shows a storage permission sheet; granting
 * it calls init(), and setupViewModel forwards to setupListener, which creates the folder and
 * wires the camera callbacks and click handlers. A picture goes through fileCallBack: the preview
 * fills the screen, the file is locked by vaultHelperNew, its vault record is passed through
 * encryptFile off the main thread, and the preview then slides onto gridImage and hides. A video
 * is handed to SaveVideoTakenJob, and lazyTimerState drives the recording time shown in
 * statusText.
 */
package landatro.device.manager.activity

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.crypto.FileCipher
import app.data.media.entity.Media
import app.ui.binding.CameraFragmentBinding
import app.ui.sheet2.PermissionBottomSheet
import app.async.tasks.AppUtils
import app.async.tasks.PrivateCameraActivityBase
import app.async.tasks.SaveVideoTakenJob
import app.util.ButtonWord
import app.util.InputUtils
import app.core.main.util.TimerState
import app.core.main.util.TimerTicker
import app.util.VaultHelper
import landatro.device.manager.applock.VerifyPassword
import landatro.device.manager.pro.R
import landatro.device.manager.room.vault.VaultDatabase
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.FileCallback
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.PictureResult
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import io.reactivex.internal.operators.flowable.FlowableInternalHelper

class PrivateCameraActivity : PrivateCameraActivityBase() {

    companion object {
        /**
         * Request code passed when VerifyPassword is started from onLockClick.
         */
        const val REQUEST_CODE = 123
    }

    lateinit var binding: CameraFragmentBinding

    lateinit var vaultHelperNew: VaultHelper
    lateinit var encryptionHelper: FileCipher

    lateinit var vaultDatabase: VaultDatabase

    //folder for captured files
    private val folderName = "Private Camera"
    /**
     * Built once from the external storage root and ends with a slash; both IMG_ and VID_ files go
     * here, and setupListener creates the directory.
     */
    private val folderPath = "${Environment.getExternalStorageDirectory()}/$folderName/"

    /**
     * Created on first use by a recording, then reused: each new recording overwrites its start
     * time, running flag and listener.
     */
    private val lazyTimerState = lazy { TimerState() }

    //region listeners
    private fun onCaptureClick(@Suppress("UNUSED_PARAMETER") cap: View) {
        // Idle camera starts a capture in the current mode; a running video is stopped; the last
        // branch is reached only while a picture is being taken.
        if (!binding.cameraView.isTakingVideo && !binding.cameraView.isTakingPicture) {
            if (binding.cameraView.mode === Mode.PICTURE) {
                binding.cameraView.takePicture()
            } else {
                binding.captureImage.setImageResource(R.drawable.cam_vid_stop)
                binding.statusText.visibility = View.VISIBLE
                val timerState = lazyTimerState.value
                val listener = TimerState.Listener { minutes, seconds ->
                    updateTimer(minutes, seconds)
                }
                // Start time, running flag and listener are all set before the first tick is
                // posted, so the ticker sees a complete state.
                timerState.startTime = System.currentTimeMillis()
                timerState.isRunning = true
                timerState.listener = listener
                // First tick runs after 1000 ms on this thread's looper, which is the main thread
                // for a click.
                Handler().postDelayed(TimerTicker(timerState), 1000L)
                // File name uses the current millisecond time, so two recordings get different
                // names unless started within the same millisecond.
                val file = File(
                    folderPath,
                    "VID_${System.currentTimeMillis()}.mp4"
                )
                //start recording into the file
                binding.cameraView.takeVideo(file)
            }
            //hide controls
            binding.controlGroup.visibility = View.GONE
        } else if (binding.cameraView.isTakingVideo) {
            //stop the running recording
            binding.cameraView.stopVideo()
            // Clears the flag set when recording started; statusText keeps the last shown time
            // until updateModeState resets it.
            lazyTimerState.value.isRunning = false
            binding.captureImage.setImageResource(R.drawable.cam_vid_start)
        } else {
            showToast("Camera busy")
        }
    }

    private fun onFacingClick(@Suppress("UNUSED_PARAMETER") facing: View) {
        // Any facing other than BACK switches to BACK, so repeated taps alternate between the two.
        if (binding.cameraView.facing === Facing.BACK) {
            binding.cameraView.facing = Facing.FRONT
        } else {
            binding.cameraView.facing = Facing.BACK
        }
    }

    private fun onFlashClick(@Suppress("UNUSED_PARAMETER") flash: View) {
        // Any flash value other than OFF, not only ON, switches to OFF; updateFlashState then
        // syncs the icon.
        if (binding.cameraView.flash === Flash.OFF) {
            binding.cameraView.flash = Flash.ON
        } else {
            binding.cameraView.flash = Flash.OFF
        }
        updateFlashState()
    }

    private fun onModeClick(@Suppress("UNUSED_PARAMETER") mode: View) {
        //mode switch support only when camera not busy in action
        if (binding.cameraView.isTakingVideo || binding.cameraView.isTakingPicture) {
            // Taps are ignored without feedback while a capture runs, so mode never changes
            // mid-capture.
            return
        }
        if (binding.cameraView.mode === Mode.VIDEO) {
            binding.cameraView.mode = Mode.PICTURE
        } else {
            binding.cameraView.mode = Mode.VIDEO
        }
        updateModeState()
    }

    private fun onHdrClick(@Suppress("UNUSED_PARAMETER") hdr: View) {
        //hdr = high-dynamic-range
        if (binding.cameraView.hdr === Hdr.OFF) {
            binding.cameraView.hdr = Hdr.ON
        } else {
            binding.cameraView.hdr = Hdr.OFF
        }
        updateHdrState()
    }

    //change sound
    private fun onSoundClick(@Suppress("UNUSED_PARAMETER") sound: View) {
        binding.cameraView.isSoundEffectsEnabled = !binding.cameraView.isSoundEffectsEnabled
        // closeImage's selected state mirrors the sound flag; setupListeners sets the same state
        // at startup.
        binding.closeImage.isSelected = binding.cameraView.isSoundEffectsEnabled
    }

    //lock app with password
    private fun onLockClick(@Suppress("UNUSED_PARAMETER") lock: View) {
        val intent = Intent(this@PrivateCameraActivity, VerifyPassword::class.java)
        intent.putExtra("ARG_TYPE", 5)
        startActivityForResult(intent, REQUEST_CODE)
        // The activity finishes right after starting the password screen, so the camera screen
        // closes while VerifyPassword is shown.
        this@PrivateCameraActivity.finish()
    }
    //endregion

    //region util methods
    private fun updateFlashState() {
        binding.flashImage.isSelected = binding.cameraView.flash === Flash.ON
    }

    private fun updateHdrState() {
        // switchImage is the control bound to onHdrClick, so its selected state shows HDR.
        binding.switchImage.isSelected = binding.cameraView.hdr === Hdr.ON
    }

    private fun updateModeState() {
        // settingsImage toggles the mode, so selected means VIDEO.
        binding.settingsImage.isSelected = binding.cameraView.mode === Mode.VIDEO

        if (binding.cameraView.mode === Mode.VIDEO) {
            // Both modes reset the text to 00:00; only VIDEO keeps it visible, ready for the
            // recording timer.
            updateTimer(0, 0)
            binding.statusText.visibility = View.VISIBLE
            binding.captureImage.setImageResource(R.drawable.cam_vid_start)
        } else {
            updateTimer(0, 0)
            binding.statusText.visibility = View.GONE
            binding.captureImage.setImageResource(R.drawable.ic_fiber_manual_record_black_24dp)
        }
    }

    fun updateTimer(
        minutes: Long,
        seconds: Long
    ) {
        // Each part is zero-padded to two digits: minutes 3 and seconds 7 show "03:07"; values of
        // 100 or more print all their digits.
        binding.statusText.text = "${String.format("%02d", minutes)}:${String.format(
            "%02d",
            seconds
        )}"
    }
    //endregion

    override fun setupListeners() {
        // Attaches no listeners; it only brings icon states in line with the camera's current
        // flash, HDR, sound and mode.
        updateFlashState()
        updateHdrState()
        binding.closeImage.isSelected = binding.cameraView.isSoundEffectsEnabled
        updateModeState()
    }

    override fun setupViewModel() = setupListener()

    fun setupListener() {
        // The camera writes into this folder but does not create it.
        File(folderPath).mkdirs()
        // Used only for pictures: onPictureTaken writes the JPEG and this callback runs once the
        // write completes.
        val fileCallBack = object : FileCallback {
            override fun onFileReady(file: File?) {
                val transition = AutoTransition()
                // A 1 ms transition makes the preview snap to full screen instead of animating.
                transition.duration = 1L
                TransitionManager.beginDelayedTransition(binding.constMain, transition)
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.constMain)
                //show image
                constraintSet.setVisibility(binding.imgPreview.id, View.VISIBLE)
                // Pinning all four edges to the parent makes the preview cover constMain;
                // showMovingTransition later re-pins the same edges to gridImage.
                constraintSet.connect(
                    binding.imgPreview.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    binding.imgPreview.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    binding.imgPreview.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    binding.imgPreview.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                constraintSet.applyTo(binding.constMain)
                // The image is loaded before the null check, so the preview is set up even when no
                // file was produced.
                com.bumptech.glide.Glide.with(binding.imgPreview.context)
                    .asBitmap()
                    .load(file)
                    .into(binding.imgPreview)
                // Only a written file is moved into the vault.
                if (file != null) {
                    showWaitDialogWithMessage(getString(R.string.moving_files_to_vault))
                    lifecycleScope.launch {
                        vaultHelperNew.lockMediaFiles(arrayListOf(Media().apply {
                            localFile = file
                        }))

                        // Runs only after lockMediaFiles returns, in the same coroutine, so the
                        // wait dialog covers the whole move.
                        dismissWaitDialog()
                        // The vault record is looked up by the file's original path; each emitted
                        // Media goes through encryptFile on the io scheduler and reaches
                        // onFileEncrypted on the main thread.
                        val disposable = vaultDatabase.getVaultDao().getByFromPath(file.path)
                            .map { encryptFile(it) }
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(
                                { onFileEncrypted(it) },
                                io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE
                            )
                        // The subscription is handed to addDisposable so the base class holds it.
                        addDisposable(disposable)
                    }

                }
            }
        }

        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                binding.controlGroup.visibility = View.VISIBLE
                // Named from the current millisecond time inside folderPath; fileCallBack takes
                // over once the file is written.
                result.toFile(File(folderPath, "IMG_${System.currentTimeMillis()}.jpg"), fileCallBack)
            }

            override fun onVideoTaken(result: VideoResult) {
                binding.controlGroup.visibility = View.VISIBLE
                // Videos enter the vault typed as videos (media type 1).
                showWaitDialogWithMessage(getString(R.string.moving_files_to_vault))
                // The video file was already written to folderPath by takeVideo; the job gets this
                // activity and the result to finish the save.
                lifecycleScope.launch { SaveVideoTakenJob(this@PrivateCameraActivity, result).run() }
            }
        })
        // Handlers do not follow the view names: galleryImage flips facing, settingsImage switches
        // mode, switchImage toggles HDR, closeImage toggles sound and gridImage locks.
        binding.captureImage.setOnClickListener(::onCaptureClick)
        binding.galleryImage.setOnClickListener(::onFacingClick)
        binding.flashImage.setOnClickListener(::onFlashClick)
        binding.settingsImage.setOnClickListener(::onModeClick)
        binding.switchImage.setOnClickListener(::onHdrClick)
        binding.closeImage.setOnClickListener(::onSoundClick)
        binding.gridImage.setOnClickListener(::onLockClick)
    }

    override fun initDependencies() {
    }

    override fun bindViews() {

    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned first, as every later step and every handler reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_private_camera)
        // Each control reads its word under its image.
        for (button in arrayOf(binding.captureImage, binding.flashImage, binding.switchImage, binding.closeImage,
                binding.settingsImage, binding.galleryImage, binding.gridImage)) ButtonWord.writeUnder(button)
        // Ties the camera to this activity's lifecycle so it opens and closes with it.
        binding.cameraView.setLifecycleOwner(this)

        // If newInstance returns null, the safe calls skip the sheet and init is not reached from
        // here; a negative answer closes the screen, and a permanent denial leaves it open.
        PermissionBottomSheet.newInstance(
            "Storage Permission required to store, captured photos",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )?.apply {
            setListener(object : PermissionBottomSheet.Listener {
                override fun onGranted() {
                    init()
                }

                override fun onNegativeAction() {
                    finish()
                }

                override fun onPermanentlyDenied() {
                }
            })
        }?.showIfPermissionsMissing(context, supportFragmentManager)

    }


    //region vault
    fun encryptFile(mediaFile: Media): Media {
        // thumbPath is replaced only when it is already non-blank; a blank one is left as is, and
        // the same Media instance is returned.
        if (InputUtils.isBlankText(mediaFile.thumbPath).not()) {
            //create thumb and set that
            mediaFile.thumbPath =
                AppUtils.resolveDestinationFile(context, encryptionHelper, mediaFile).path
        }
        return mediaFile
    }

    private fun onFileEncrypted(@Suppress("UNUSED_PARAMETER") mediaFile: Media) {
        // Posting to constMain's queue delays the animation until the view's pending work has run.
        binding.constMain.post {
            showMovingTransition()
        }
    }

    private fun showMovingTransition() {
        lifecycleScope.launch {
            val autoTransition = AutoTransition()
            // The preview shrinks onto gridImage's bounds over 1000 ms.
            autoTransition.duration = 1000
            TransitionManager.beginDelayedTransition(binding.constMain, autoTransition)
            //move the preview onto the lock image
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.constMain)
            constraintSet.connect(
                binding.imgPreview.id, ConstraintSet.START, binding.gridImage.id, ConstraintSet.START
            )
            constraintSet.connect(
                binding.imgPreview.id, ConstraintSet.TOP, binding.gridImage.id, ConstraintSet.TOP
            )
            constraintSet.connect(
                binding.imgPreview.id, ConstraintSet.END, binding.gridImage.id, ConstraintSet.END
            )
            constraintSet.connect(
                binding.imgPreview.id, ConstraintSet.BOTTOM, binding.gridImage.id, ConstraintSet.BOTTOM
            )
            constraintSet.applyTo(binding.constMain)
            // Waits for the 1000 ms animation before hiding the preview; if the activity is
            // destroyed first, lifecycleScope cancels the coroutine and the hide is skipped. The
            // next picture's onFileReady makes it visible and full screen again.
            delay(1000)
            binding.imgPreview.isVisible = false
        }
    }
    //endregion
}
