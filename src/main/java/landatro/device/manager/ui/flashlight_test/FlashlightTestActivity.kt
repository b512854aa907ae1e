/*
 * Keeps the device's flash torch lit while this screen is in the foreground and asks the user to
 * answer with one of two image buttons. setupListeners first checks the camera-flash feature:
 * without it, a dialog offers to leave, and the method returns before turnOnTorch. Each button
 * stores its answer through AppUtils.insertIntoDatabase on the IO dispatcher and then closes the
 * screen. onStart and onResume switch the torch on, and onPause and onDestroy switch it off.
 */
package landatro.device.manager.ui.flashlight_test

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger
import app.ui.binding.FlashlightTestActivityBinding
import app.shared.core.common.showAlertDialog
import app.ui.dialog2.DialogButtonCallbacks
import app.inject.flashlight.HiltFlashlightTestActivity
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.time.AppUtils

@AndroidEntryPoint
class FlashlightTestActivity : HiltFlashlightTestActivity() {
    
    lateinit var binding: FlashlightTestActivityBinding

    @Inject
    lateinit var myDatabase: MyDatabase

    @Inject
    lateinit var myAnalytics: AnalyticsLogger
    
    override fun bindViews() {
        myAnalytics.logScreenViewWithClass(getString(R.string.screen_name_flashlight_test), "FlashlightTestActivity")
    }

    override fun setupListeners() {
        setupToolbar(getString(R.string.flashlight_test))

        // The early return keeps turnOnTorch from running here when the device reports no flash.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            showAlertDialog(
                message = "Sorry, your device doesn't support flash light!",
                callbacks = object : DialogButtonCallbacks {
                    override fun onPositive(dialogFragment: DialogInterface) {
                        onBackPressed()
                    }

                    override fun onNegative(dialogFragment: DialogInterface) {}

                }
            )

            return
        }

        turnOnTorch()
    }

    override fun setupViewModel() {
        // Each button stores its result, then the screen closes on the main thread
        binding.imageOne.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                // The two buttons differ only in the stored string: imageOne stores "2" and
                // imageTwo stores "1".
                val job = AppUtils.insertIntoDatabase(myDatabase, 1, "2")
                // onBackPressed runs only after the insert call has returned its value, which
                // serves as the context for this block.
                withContext(job) {
                    onBackPressed()
                }
            }
        }
        binding.imageTwo.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                val job = AppUtils.insertIntoDatabase(myDatabase, 1, "1")
                withContext(job) {
                    onBackPressed()
                }
            }
        }
    }

    fun turnOffTorch() {
        val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // The first listed camera is used. An empty list throws here, and the catch absorbs
            // it, so the torch state stays unchanged.
            val cameraId = cameraManager.cameraIdList[0]
            // setTorchMode needs API 23, so on older versions these methods do nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraManager.setTorchMode(cameraId, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun turnOnTorch() {
        val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val cameraId = cameraManager.cameraIdList[0]
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraManager.setTorchMode(cameraId, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so reading it before this assignment throws.
        binding = FlashlightTestActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        turnOffTorch()
        super.onDestroy()
    }

    override fun onPause() {
        // Switching off on pause and back on in onResume keeps the torch lit only while the screen
        // is in the foreground.
        turnOffTorch()
        super.onPause()
    }

    override fun onResume() {
        turnOnTorch()
        super.onResume()
    }

    override fun onStart() {
        turnOnTorch()
        super.onStart()
    }

    override fun loadData() {}

    override fun initDependencies() {}

}
