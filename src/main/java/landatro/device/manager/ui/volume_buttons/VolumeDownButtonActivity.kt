/*
 * Checks the volume-down key. The screen shows a prompt, and a press gives a 100 ms buzz and turns
 * the text green with a working message. The user then taps one of two images to store the verdict
 * and close the screen. The binding is inflated in onCreate before init(), and the vibrator is
 * looked up lazily, only when a key press first needs it. Key events are passed on rather than
 * consumed, so the default volume handling still runs.
 */
package landatro.device.manager.ui.volume_buttons

import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger
import app.ui.binding.VolumeDownButtonBinding
import app.async.tasks.BaseActivity
import app.ui.volume.VolumeDownBase
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.time.AppUtils

class VolumeDownButtonActivity : VolumeDownBase() {

    @Inject
    lateinit var myDatabase: MyDatabase
    lateinit var binding: VolumeDownButtonBinding

    @Inject
    lateinit var myAnalytics: AnalyticsLogger

    val vibrator: Vibrator by lazy {
        getSystemService(VIBRATOR_SERVICE) as Vibrator
    }

    override fun initDependencies() {
        // do nothing anything
    }

    override fun bindViews() {

        val screenName = getString(R.string.screen_name_volume_down_buttons)
        myAnalytics.logScreenViewWithClass(screenName, "VolumeDownButtonActivity")

    }

    override fun setupListeners() {
        setupToolbar(getString(R.string.volume_down_button))
    }

    override fun loadData() {

        // Starting prompt; onKeyDown later overwrites this text and its color.
        binding.titleText.text = getString(R.string.desc_press_volume_down)

    }

    override fun setupViewModel() {
        // Each answer is stored for test 10 ("2" or "1"), then the screen closes
        binding.imageOne.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(AppUtils.insertIntoDatabase(myDatabase, 10, "2")) {
                    onBackPressed()
                }
            }
        }
        binding.imageTwo.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(AppUtils.insertIntoDatabase(myDatabase, 10, "1")) {
                    onBackPressed()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VolumeDownButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Other keys fall straight through to the default handling and leave the text unchanged.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Handle volume down action
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {

                // A held key delivers repeated ACTION_DOWN events, so each repeat buzzes again and
                // rewrites the same green message.
                if (vibrator.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(
                                100,
                                VibrationEffect.DEFAULT_AMPLITUDE
                            )
                        )
                    } else {
                        // Path for devices before API 26: the same 100 ms pulse, without an
                        // amplitude setting.
                        @Suppress("DEPRECATION") vibrator.vibrate(100)
                    }
                }
                binding.titleText.text = getString(R.string.volume_down_working)
                binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.kermit_green))
            } else {
                // Reached only when the event is null or is not ACTION_DOWN, since the framework
                // calls onKeyDown for down events; the message then turns red.
                binding.titleText.text = getString(R.string.volume_down_not_working)
                binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.flat_red))
            }
        }
        // Returning the superclass result instead of true leaves the key unconsumed, so the
        // default volume-key behaviour still applies.
        return super.onKeyDown(keyCode, event)
    }

}
