/*
 * Wraps the device's default proximity sensor and turns high-accuracy readings into a near/far
 * flag passed to onProximityChanged. The constructor gets the sensor manager from the application
 * instance. listener is the SensorEventListener that unregisterListener removes, and the owner
 * supplies the callback.
 */
package app.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import landatro.device.manager.application.AppController

class ProximitySensor {

    companion object {
        var instance: ProximitySensor? = null
    }

    var sensorManager: SensorManager? = null
    var proximitySensor: Sensor? = null
    var lastReading: Float? = 0f
    var onProximityChanged: ((Boolean) -> Unit)? = null
    init {
        sensorManager =
            (AppController.ensureInstance().getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        proximitySensor = (sensorManager)?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
    }
    val listener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            val accuracy = event?.accuracy ?: return
            if (accuracy <= SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM) {
                // Only high-accuracy readings are used
                return
            }
            if (event.values.isEmpty()) {
                return
            }
            val value = event.values[0]
            val p = lastReading
            // lastReading starts at 0f and no code here changes it, so near is true only for a
            // reading of exactly 0f.
            val near = p != null && value == p
            onProximityChanged?.invoke(near)
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }
    }
    fun unregisterListener() {
        sensorManager?.unregisterListener(listener)
    }
}
