/*
 * Shows live readings from the device's default light sensor, and closes the screen after either
 * of two icons stores its own value under key 5 with insertIntoDatabase. loadData does one of two
 * things: it registers a listener that writes each reading into valueText, or, when there is no
 * light sensor, it shows a dialog whose positive button leaves the screen. The listener is kept in
 * lightListener so onDestroy can unregister it.
 */
package landatro.device.manager.ui.light_sensor

import android.content.DialogInterface
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger
import app.database.helpers.insertIntoDatabase
import app.lightsensor.LightSensorActivityBase
import app.ui.binding.LightSensorBinding
import app.ui.dialog2.DialogButtonCallbacks
import app.shared.core.common.showAlertDialog
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LightSensorActivity : LightSensorActivityBase() {

    private lateinit var binding: LightSensorBinding

    private var sensorManager: SensorManager? = null

    /**
     * Set only after registration, so it stays null when the device has no light sensor.
     */
    private var lightListener: SensorEventListener? = null

    @Inject
    lateinit var database: MyDatabase

    @Inject
    lateinit var analytics: AnalyticsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LightSensorBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        init()
    }

    override fun onDestroy() {
        // Unregistering stops events from reaching the views of a destroyed screen, and clearing
        // the field makes a repeat call do nothing.
        lightListener?.let { sensorManager?.unregisterListener(it) }
        lightListener = null
        super.onDestroy()
    }

    override fun bindViews() {
        analytics.logScreenViewWithClass(
            getString(R.string.screen_name_light_sensor),
            LightSensorActivity::class.java.simpleName
        )
    }

    override fun setupListeners() {
        setupToolbar(getString(R.string.light_sensor))
    }

    override fun loadData() {
        // sensorManager is only assigned here, so it stays null until loadData runs; the safe
        // calls in onDestroy cover that case.
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        val lightSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT)

        if (lightSensor != null) {
            val sensorEventListener: SensorEventListener = object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent?) {
                    // For a light sensor values[0] is illuminance in lux, so a reading of 120.0 is
                    // shown as LIGHT: 120.0.
                    if (event != null && event.sensor?.type == Sensor.TYPE_LIGHT) {
                        binding.valueText.setText("LIGHT: " + event.values.get(0))
                    }
                }

                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
            }

            sensorManager?.registerListener(
                sensorEventListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL
            )
            lightListener = sensorEventListener
        } else {
            // The negative button does nothing, so the user stays on this screen with no readings.
            showAlertDialog(
                message = "Light Sensor not Available", callbacks = object : DialogButtonCallbacks {
                    override fun onPositive(dialogFragment: DialogInterface) {
                        onBackPressed()
                    }

                    override fun onNegative(dialogFragment: DialogInterface) {}
                })
        }
    }

    override fun setupViewModel() {
        binding.leftIcon.setOnClickListener({ view: View? -> this.onButtonAClick() })

        binding.rightIcon.setOnClickListener(View.OnClickListener { view: View? ->
            this.onButtonBClick()
        })
    }

    private fun onButtonBClick() {
        // The insert runs on the IO dispatcher, and the screen is closed only after
        // insertIntoDatabase returns, inside the context it returns.
        lifecycleScope.launch(Dispatchers.IO) {
            val response = insertIntoDatabase(database, 5, "1")
            withContext(response) { this@LightSensorActivity.onBackPressed() }
        }
    }

    /**
     * The left icon lands here and stores "2"; the right icon stores "1".
     */
    private fun onButtonAClick() {
        lifecycleScope.launch(Dispatchers.IO) {
            val response = insertIntoDatabase(database, 5, "2")
            withContext(response) { this@LightSensorActivity.onBackPressed() }
        }
    }

    override fun initDependencies() {
    }
}
