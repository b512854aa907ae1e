/*
 * When it loads, the activity turns Bluetooth on if the default adapter reports it off, gives a
 * short vibration and shows a status line. If Bluetooth is already on, it only reports that. Two
 * toolbar icons each write a value under key 7 through AppUtils.insertIntoDatabase on an IO
 * coroutine, then leave the screen on the context that call returns. The adapter and vibrator are
 * fetched lazily on first use.
 */
package landatro.device.manager.ui.bluetooth

import android.bluetooth.BluetoothAdapter
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger
import app.ui.binding.BluetoothActivityBinding
import app.ui.bluetooth.BluetoothBase
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.time.AppUtils

class BluetoothActivity : BluetoothBase() {
    lateinit var myDatabase: MyDatabase
    lateinit var myAnalytics: AnalyticsLogger
    override fun initDependencies() {

    }

    lateinit var binding: BluetoothActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BluetoothActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun onEnableClick(view: View) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Stores "2" under key 7 before leaving; the disable path stores "1". withContext(job)
            // moves to the main dispatcher that insertIntoDatabase returns.
            val job = AppUtils.insertIntoDatabase(myDatabase, 7, "2")
            withContext(job) {
                onBackPressed()
            }
        }
    }

    /**
     * Works like onEnableClick but records "1" before going back.
     */
    private fun onDisableClick(view: View) {
        lifecycleScope.launch(Dispatchers.IO) {
            val job = AppUtils.insertIntoDatabase(
                myDatabase,
                7,
                "1",
            )
            withContext(job) {
                onBackPressed()
            }
        }
    }

    override fun bindViews() {
        var s = getString(R.string.screen_name_bluetooth)
        // Sends the localized screen name together with a fixed class label to the analytics
        // logger.
        myAnalytics.logScreenViewWithClass(s, "BlueToothActivity")
    }

    override fun setupListeners() {
        setupToolbar(getString(R.string.bluetooth))
    }

    override fun loadData() {
        if (!bluetoothAdapter.isEnabled) {
            // The enable request is asynchronous, so the status text below is set without waiting
            // for the adapter to finish turning on.
            bluetoothAdapter.enable()
            if (vibrator.hasVibrator()) {
                // VibrationEffect exists only from API 26; older devices use the plain duration
                // overload, and both give a 100 ms pulse.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // void vibrate (VibrationEffect vibe)
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            100,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    vibrator.vibrate(100)
                }
            }
            binding.statusText.text = getString(R.string.bt_enabled)
        } else {
            if (bluetoothAdapter.isEnabled) {
                binding.statusText.text = getString(R.string.bt_already_enabled)
            } else {
                binding.statusText.text = getString(R.string.bt_already_not_working)
                binding.statusText.setTextColor(ContextCompat.getColor(this, R.color.flat_red))
            }
        }
    }

    override fun setupViewModel() {
        // The back icon takes the path that stores "2" and the help icon the one that stores "1";
        // both finish by going back.
        binding.backIcon.setOnClickListener {
            onEnableClick(it)
        }

        binding.helpIcon.setOnClickListener {
            onDisableClick(it)
        }
    }

    /**
     * Resolved on its first read, which in this class happens in loadData.
     */
    val bluetoothAdapter: BluetoothAdapter by lazy { BluetoothAdapter.getDefaultAdapter() }
    val vibrator: Vibrator by lazy { getSystemService(VIBRATOR_SERVICE) as Vibrator }
}
