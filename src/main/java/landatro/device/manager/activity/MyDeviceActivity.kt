/*
 * Shows a one-screen summary of the device as tiles with ids 18 to 26, drawn by FeatureTileAdapter
 * in the bound recycler view. onCreate binds the layout, logs the screen view and sets the toolbar
 * before loadDeviceInfo fills infoItems from storage, telephony, sensor, battery, package-feature,
 * memory and camera queries. Some rows start with "-" or the release string and are later found by
 * id and changed in place, each change followed by refreshAdapter. The first refreshAdapter call
 * creates the adapter; later calls hand it the same list again. Tapping a tile opens
 * DeviceDetailsActivity with that tile's position.
 */
package landatro.device.manager.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.ui.adapter.FeatureTileAdapter
import app.analytics.AnalyticsLogger
import app.async.tasks.BaseActivity
import app.core.common.base.DeviceModelHelper
import app.async.tasks.MyDeviceBase
import app.ui.binding.RecyclerPanelBinding2
import app.model.HeadingItem
import app.model.LabeledEntry
import app.device.util.DeviceUtils
import landatro.device.manager.pro.R
import com.jaredrummler.android.device.DeviceName
import java.io.File

class MyDeviceActivity : MyDeviceBase(), FeatureTileAdapter.FeatureListener {
    /**
     * lateinit, so it must be assigned before onCreate reaches trackScreenView, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var myAnalytics: AnalyticsLogger
    /**
     * Set in onCreate before loadDeviceInfo runs; refreshAdapter dereferences it with !!.
     */
    var binding: RecyclerPanelBinding2? = null
    /**
     * Null until the first refreshAdapter call creates it, which is how refreshAdapter tells its
     * first call from later ones.
     */
    var adapter: FeatureTileAdapter? = null

    /**
     * Rows shown on screen; later updates find a row by its id and change its desc in place, so
     * the adapter sees the same objects.
     */
    val infoItems: ArrayList<HeadingItem> = ArrayList()
    /**
     * One entry per platform feature checked in loadDeviceInfo; only the count of present ones
     * reaches the screen.
     */
    var featureItems: ArrayList<LabeledEntry> = ArrayList()

    override fun bindViews() {}
    override fun setupViewModel() {}
    override fun loadData() {}
    override fun setupListeners() {}
    override fun initDependencies() {}
    override fun onFeatureHelp(position: Int) {}

    /**
     * Called from onCreate, so one screen view is logged each time the activity is created.
     */
    public fun trackScreenView() {
        myAnalytics.logScreenViewWithClass("My Device", "");
    }

    fun setupToolbar() {
        setupToolbar(getString(R.string.my_device_info),
            object : BaseActivity.NavCallback {
                // The toolbar's navigation button behaves like the system back action.
                override fun onNavigate() {
                    onBackPressed()
                }
            })
    }

    /**
     * Builds every row in a fixed order, then refines the device, CPU and camera rows by id. Both
     * lists are appended to and never cleared here, so a second call would add a second set of
     * rows.
     */
    public fun loadDeviceInfo() {
        val externalPath = File(filesDir.absoluteFile.toString())
        val total: Long = externalPath.totalSpace
        val freeSpace: Long = externalPath.usableSpace
        val usedSpace = total - freeSpace
        // The ratio is computed in float so the Long division does not truncate to 0. Example:
        // total 64,000,000,000 and usable 16,000,000,000 give 48e9/64e9 = 0.75, shown as "75%
        // Used"; a zero total gives NaN, which Math.round turns into 0.
        val usedPercentage = Math.round(100f * (usedSpace / total.toFloat()))
        val freeSpaceStr = "Internal free $freeSpace"


        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val carrierName = telephonyManager.networkOperatorName

        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // TYPE_ALL returns every sensor, so the row shows how many sensors the device reports, not
        // which ones.
        val sensorList: MutableList<Sensor> = sensorManager.getSensorList(Sensor.TYPE_ALL)
        val sensorsText = sensorList.size.toString() + ""


        // Starts with the release string; the DeviceName callback below replaces it with the
        // market name.
        infoItems.add(
            HeadingItem(
                18, R.drawable.info_device,
                getString(R.string.device), Build.VERSION.RELEASE
            )
        )
        // Combines the version name from DeviceUtils with the release number, e.g. the name
        // followed by a space and the release string.
        infoItems.add(
            HeadingItem(
                19, R.drawable.info_os, getString(R.string.os),
                DeviceUtils.getCurrentAndroidVersionName() + " " + Build.VERSION.RELEASE
            )
        )

        // CPU
        infoItems.add(
            HeadingItem(
                20, R.drawable.info_cpu, getString(R.string.cpu),
               "-"
            )
        )

        // Filled from usedPercentage computed at the top of the method.
        infoItems.add(
            HeadingItem(
                21, R.drawable.info_storage,
                getString(R.string.storage), "$usedPercentage% Used"
            )
        )

        // battery
        val battery_msg = StringBuilder()
        //Register ACTION_BATTERY_CHANGED broadcast
        val batteryStatus: Intent? =
            context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        //Calculate the battery level in percentage 
        val battery_level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        // battery capacity
        val MaxVal = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        //Calculating battery percentage 
        val battery_percentage = (battery_level / MaxVal.toFloat() * 100).toInt()
        // Level 45 with scale 100 gives 45 / 100f * 100 = 45.0, shown as "45% Charged". If the
        // sticky intent is null, both values fall back to -1.
        battery_msg.append(battery_percentage).append("% Charged")

        infoItems.add(
            HeadingItem(
                22, R.drawable.info_battery,
                getString(R.string.battery), battery_msg.toString() + ""
            )
        )

        infoItems.add(
            HeadingItem(
                23, R.drawable.info_network, getString(R.string.network),
                carrierName
            )
        )

        // sensorsText is the count as a string, e.g. "12 Sensors".
        infoItems.add(
            HeadingItem(
                24, R.drawable.info_sensors, getString(R.string.sensor),
                "$sensorsText Sensors"
            )
        )

        // Left as "-" until the camera loop at the end of the method sets it.
        infoItems.add(
            HeadingItem(
                25, R.drawable.info_camera, getString(R.string.camera), "-"
            )
        )

        var featureCount = StringBuilder()
        // The run block fills featureItems and yields the summary StringBuilder that replaces the
        // empty one above.
        featureCount = run { // 0
            var item = LabeledEntry()
            item.name = getString(R.string.wifi)
            // isFolder holds whether the package manager reports this feature; the count below
            // reads it back.
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI)
            // 1
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.wifi_direct)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT)
            // 2
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.bluetooth)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
            // 3
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.bluetooth_le)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
            // 4
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.gps)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)
            // 5
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.camera_flash)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            // 6
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.camera_front)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
            // 7
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.microphone)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)
            // 8
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.nfc)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)
            // 9
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.usb_host)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_USB_HOST)
            // 10
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.usb_accessory)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_USB_ACCESSORY)
            // 11
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.mutlitouch)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)
            // 12
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.audio_low_latency)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_AUDIO_LOW_LATENCY)
            // 13
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.audio_output)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT)
            // 14
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.professional_audio)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_AUDIO_PRO)
            // 15
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.consumer_ir)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
            // 16
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.gamepad_support)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_GAMEPAD)
            // 17
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.hifi_sensors)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_HIFI_SENSORS)
            // 18
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.printing)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_PRINTING)
            // 19
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.cdma)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA)
            // 20
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.gsm)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM)
            // 21
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.fingerprint)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
            // 22
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.app_widgets)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_APP_WIDGETS)
            // 23
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.sip)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_SIP)
            // 24
            featureItems.add(item)
            item = LabeledEntry()
            item.name = getString(R.string.sip_based_voip)
            item.isFolder = packageManager.hasSystemFeature(PackageManager.FEATURE_SIP_VOIP)
            featureItems.add(item)

            // Counts entries whose isFolder is true across all 25 entries; with 18 present the
            // result reads "18 Available".
            var `val` = 0
            for (it in featureItems) {
                if (it.isFolder)
                    `val`++
            }
            StringBuilder().append(`val`).append(" Available")
        }

        // The feature count is the last row added, so its position is 8 in the list the adapter
        // receives.
        infoItems.add(
            HeadingItem(
                26, R.drawable.info_features, getString(R.string.feature),
                featureCount.toString() + ""
            )
        )


        // Shows the rows before the device-name lookup and the memory and camera updates, which
        // refresh again afterwards.
        refreshAdapter()

        // device details
        val hItem = infoItems.filter { it.id == 18 }.firstOrNull()
        // Row 18 is found by id rather than index, so the lookup does not depend on the row order
        // above.
        val probeClient = DeviceName.with(applicationContext)
        // The callback updates the row and calls refreshAdapter itself, so it does not depend on
        // when it runs relative to the rest of this method.
        probeClient.request { result, error ->
            val manufacturer = result.manufacturer
            hItem?.run {
                desc = result.marketName
            }
            // When no market name is known, the row's desc is still set from that empty value, and
            // the model string goes to DeviceModelHelper.
            if (TextUtils.isEmpty(result.marketName)) {
                DeviceModelHelper.onMarketNameMissing(result.model)
            }
            refreshAdapter()
        }

        //cpu
        val cpuItem = infoItems.filter { it.id == 20 }.firstOrNull()
        val memInfo = ActivityManager.MemoryInfo()
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memInfo)

        val availableMemory = memInfo.availMem
        val totalMemory = memInfo.totalMem
        // availMem over totalMem gives the free share; the next line flips it to used. Example: 2
        // GB free of 8 GB is 25, so the CPU row shows "75%".
        var usedPercent: Int = (availableMemory / totalMemory.toDouble() * 100).toInt()
        usedPercent = 100 - usedPercent
        // The row labelled CPU shows this memory figure as its description.
        cpuItem?.run {
            desc = "$usedPercent%"
        }
        refreshAdapter()


        val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        var math: Long
        try {
            // Each camera that has JPEG sizes and whose id is not 1 overwrites the same row, so
            // the last such camera in cameraIdList decides the text.
            for (cameraId in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                val map = characteristics
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                val list = map?.getOutputSizes(ImageFormat.JPEG)
                // A camera with no stream configuration map or no JPEG sizes is skipped.
                if (list == null) continue
                if (list.isNotEmpty()) {
                    val height = list[0].height
                    val width = list[0].width
                    // Uses the first listed JPEG size. Example: 4000 x 3000 = 12,000,000 /
                    // 1,024,000 = 11.72, rounded to 12, giving "12 MP"; Math.round on a Double
                    // returns a Long, hence the type of math.
                    math = Math.round((width * height).toDouble() / 1024000)
                    // every camera other than id 1 is shown as the rear camera
                    if (cameraId.toIntOrNull() != 1) {
                        val cameraItem = infoItems.filter { it.id == 25 }.firstOrNull()
                        cameraItem?.run {
                            desc = getString(R.string.rear_camera) + "\n" + math + " MP"
                        }
                        refreshAdapter()
                    }
                }
            }
        } catch (e: CameraAccessException) {
            // An access failure stops the loop; the camera row keeps whatever it held, "-" if no
            // camera was handled yet.
            e.printStackTrace()
        }
    }

    /**
     * The position is the tapped tile's index in infoItems, 0 for the device row through 8 for the
     * features row.
     */
    override fun onFeatureClick(position: Int) {
        DeviceDetailsActivity.startWithType(this, position)
    }

    /**
     * Relies on binding being set, which onCreate does before loadDeviceInfo.
     */
    fun refreshAdapter() {
        if (adapter == null) {
            adapter = FeatureTileAdapter(infoItems, this)
            binding!!.recyclerView.adapter = adapter
        } else {
            // Passes the same list object each time, so in-place changes to rows and new rows both
            // reach the adapter.
            adapter?.setItems(infoItems)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before loadDeviceInfo, whose refreshAdapter calls dereference binding.
        binding = DataBindingUtil.setContentView<RecyclerPanelBinding2>(this, R.layout.activity_my_device)
        trackScreenView()

        setupToolbar()
        // All device queries run here on creation, in the order loadDeviceInfo lays out.
        loadDeviceInfo()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the help menu, then lets the base class add its own items and decide the return
        // value.
        menuInflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * No item is handled here; every selection goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
        }
        return super.onOptionsItemSelected(item)
    }

}
