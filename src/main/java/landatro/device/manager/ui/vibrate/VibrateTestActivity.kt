/*
 * Runs a vibration check: the device buzzes for five seconds and the user says whether they felt
 * it. The vibrator is looked up lazily on first use. Vibration starts from loadData and again on
 * every onResume, and it is cancelled in onPause and onDestroy so it stops when the screen is no
 * longer in front. The layout is inflated in onCreate before init(), and each of the two icons
 * records the answer and leaves the screen.
 */
package landatro.device.manager.ui.vibrate

import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger
import app.ui.binding.VibrateTestBinding
import app.async.tasks.BaseActivity
import app.ui.vibrate.VibrateTestBase
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.time.AppUtils

class VibrateTestActivity : VibrateTestBase() {


    @Inject
    lateinit var myDatabase: MyDatabase

    @Inject
    lateinit var myAnalytics: AnalyticsLogger
    lateinit var binding: VibrateTestBinding

    /**
     * Lazy, so the system service is fetched on first access, once the activity is attached, and
     * the same instance serves both the start and cancel calls.
     */
    val vibrator: Vibrator by lazy {
        getSystemService(VIBRATOR_SERVICE) as Vibrator
    }

    override fun initDependencies() {
        //do nothing anything
    }

    override fun bindViews() {
        val screenName = getString(R.string.screen_name_vibrate_test)
        myAnalytics.logScreenViewWithClass(screenName, "VibrateTestActivity")
    }

    override fun setupListeners() {
        setupToolbar(getString(R.string.vibrate))
    }

    override fun loadData() {
        startVibration()
    }

    override fun setupViewModel() {
        // Each answer is stored for test 6 ("2" or "1"), then the screen closes
        binding.startIcon.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(AppUtils.insertIntoDatabase(myDatabase, 6, "2")) {
                    onBackPressed()
                }
            }
        }
        binding.endIcon.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(AppUtils.insertIntoDatabase(myDatabase, 6, "1")) {
                    onBackPressed()
                }
            }
        }
    }


    // Function to start vibration
    fun startVibration() {
        // Devices without vibration hardware skip the call, so the user sees the prompt with no
        // buzz.
        if (vibrator.hasVibrator()) {
            // VibrationEffect exists from API 26; both branches request 5000 ms, and the newer one
            // uses the device's default strength.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(5000, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(5000)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before init() because setupViewModel reads the lateinit binding, which would
        // throw UninitializedPropertyAccessException if reached first.
        binding = VibrateTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        vibrator.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        vibrator.cancel()
        super.onPause()
    }

    override fun onResume() {
        startVibration()
        super.onResume()
    }

}
