/*
 * Tests the hardware volume-up key. Releasing that key vibrates briefly when the device has a
 * vibrator, and turns the label green with a working message. A null event or a non-up action for
 * the same key turns it red instead. The two icons store a result of "2" or "1" under key 9
 * through AppUtils.insertIntoDatabase, then leave the screen.
 */
package landatro.device.manager.ui.volume_buttons

import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import app.analytics.AnalyticsLogger
import app.async.tasks.BaseActivity
import app.ui.binding.VolumeUpButtonBinding
import app.ui.volume.VolumeUpBase
import app.util.time.AppUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VolumeUpButtonActivity : VolumeUpBase() {

    //fields
    private val vibratorLazy by lazy {
        (getSystemService(VIBRATOR_SERVICE) as Vibrator)
    }
    /**
     * The Vibrator service is looked up on the first call, not when the activity is created.
     */
    fun getVibrator() = vibratorLazy
    lateinit var myDatabase: MyDatabase
    lateinit var binding: VolumeUpButtonBinding
    lateinit var myAnalytics: AnalyticsLogger

    override fun initDependencies() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated and set before init(). The overrides below read binding, and a
        // lateinit throws if it is read before this assignment.
        binding = VolumeUpButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun bindViews() {
        myAnalytics.logScreenViewWithClass(
            getString(R.string.screen_name_volume_up_buttons), "VolumeButtonsActivity"
        )
    }

    override fun setupListeners() {
        setupToolbar(getString(R.string.volume_up_button))
    }

    override fun loadData() {
        binding.labelText.text = getString(R.string.desc_press_volume_up)
    }

    override fun setupViewModel() {
        // Left icon records "2" and right icon records "1"; see the click methods below.
        binding.leftIcon.setOnClickListener {
            onFirstButtonClick(it)
        }
        binding.rightIcon.setOnClickListener {
            onSecondButtonClick(it)
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                // For a volume-up key code, only an event whose action is ACTION_UP reaches the
                // green branch. A null event makes event?.action null, which also lands in the red
                // branch.
                if (event?.action == KeyEvent.ACTION_UP) {
                    if (getVibrator().hasVibrator()) {
                        // On API 26 and above this plays a 100 ms one-shot at default amplitude.
                        // Older versions fall back to the deprecated millisecond overload with the
                        // same 100 ms.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            getVibrator().vibrate(
                                VibrationEffect.createOneShot(
                                    100, VibrationEffect.DEFAULT_AMPLITUDE
                                )
                            )
                        } else {
                            @Suppress("DEPRECATION") getVibrator().vibrate(100)
                        }
                    }

                    binding.labelText.text = getString(R.string.volume_up_working)
                    binding.labelText.setTextColor(
                        ContextCompat.getColor(
                            this, R.color.kermit_green
                        )
                    )
                } else {
                    binding.labelText.text = getString(R.string.volume_up_not_working)
                    binding.labelText.setTextColor(
                        ContextCompat.getColor(
                            this, R.color.flat_red
                        )
                    )
                }
            }
        }

        // Every key code, volume-up included, is handed to the superclass, so this method never
        // consumes the event itself.
        return super.onKeyUp(keyCode, event)
    }

    //region click event methods
    private fun onFirstButtonClick(view: View?) {
        // The work starts on Dispatchers.IO. onBackPressed then runs inside whatever context
        // insertIntoDatabase hands back.
        lifecycleScope.launch(Dispatchers.IO)
        {
            // stores the result, then returns to the caller on the returned context
            withContext(AppUtils.insertIntoDatabase(myDatabase, 9, "2")) {
                onBackPressed()
            }
        }
    }

    private fun onSecondButtonClick(view: View?) {
        // Same flow as the left icon, except the stored value is "1".
        lifecycleScope.launch(Dispatchers.IO)
        {
            // stores the result, then returns to the caller on the returned context
            withContext(AppUtils.insertIntoDatabase(myDatabase, 9, "1")) {
                onBackPressed()
            }
        }
    }
    //endregion
}
