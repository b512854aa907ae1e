/*
 * Runs an ear-proximity check on a ProximitySensor instance that is shared across screens:
 * loadData creates it if absent, registers its listener and sets a callback that recolours the
 * root layout. onDestroy undoes both, so the shared instance stops referring to this activity.
 * Each of the two icons stores a result under type 4 and then leaves the screen.
 */
package landatro.device.manager.ui.ear_proximity

import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import app.analytics.AnalyticsLogger
import app.ui.binding.EarProximityBinding
import app.inject.earproximity.HiltEarProximityActivity
import app.util.ProximitySensor
import app.util.time.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class EarProximityActivity : HiltEarProximityActivity() {

    @Inject lateinit var myDatabase: MyDatabase
    @Inject lateinit var myAnalytics: AnalyticsLogger
    lateinit var binding: EarProximityBinding
    override fun initDependencies() {

    }

    override fun bindViews() {
        myAnalytics.logScreenViewWithClass(
            getString(R.string.screen_name_ear_proximity_test),
            "EarProximityActivity"
        )
    }
    override fun setupListeners() {
        setupToolbar(getString(R.string.ear_proximity))
    }

    override fun loadData() {
        if (ProximitySensor.instance==null){
            ProximitySensor.instance = ProximitySensor()
        }
        // Registration only happens when the instance has a sensor manager; otherwise no readings
        // arrive and the background keeps its initial colour.
        ProximitySensor.instance?.let { proximity ->
            proximity.sensorManager?.registerListener(
                proximity.listener,
                proximity.proximitySensor,
                SensorManager.SENSOR_DELAY_FASTEST
            )
        }
        if (ProximitySensor.instance==null){
            ProximitySensor.instance = ProximitySensor()
        }
        // Near paints the root layout in the primary colour, far paints it white. The callback
        // captures this activity and stays on the shared instance until this screen is destroyed.
        ProximitySensor.instance?.onProximityChanged = {isNear->
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, if (isNear) R.color.color_primary else R.color.white))

        }
    }
    override fun setupViewModel() {
        // The start icon stores "2" and the end icon stores "1", both under type 4.
        binding.iconStart.setOnClickListener { onResultTwoClick() }
        binding.iconEnd.setOnClickListener { onResultOneClick() }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before init() because setupViewModel and the proximity callback
        // both read it.
        binding = EarProximityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        if (ProximitySensor.instance==null){
            ProximitySensor.instance = ProximitySensor()
        }
        // Unregistering stops the fastest-rate updates that loadData started, so readings do not
        // continue after this screen is gone.
        ProximitySensor.instance?.unregisterListener()
        // Swapping in an empty callback drops the lambda that captured this activity.
        ProximitySensor.instance?.onProximityChanged = {}
        super.onDestroy()

    }
    // Stores the result, then leaves the screen on the context the insert returns
    private fun onResultOneClick() {
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(
                AppUtils.insertIntoDatabase(
                    myDatabase,
                    4,
                    "1"
                )
            ) {
                onBackPressed()
            }
        }
    }
    /**
     * This does the same as onResultOneClick, but stores "2" instead of "1".
     */
    private fun onResultTwoClick() {
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(
                AppUtils.insertIntoDatabase(
                    myDatabase,
                    4,
                    "2"
                )
            ) {
                onBackPressed()
            }
        }
    }
}
