/*
 * Shows a one-screen summary of the device and a tabbed ViewPager of nine detail fragments. The
 * summary covers OS version, RAM in use, internal storage in use, battery charge, network
 * operator, sensor count, rear camera megapixels and a count of supported platform features.
 * onCreate does all setup in one pass: it binds views and click listeners, fills the pager,
 * computes each summary value, registers a battery receiver, and finally creates actionHandler and
 * forwards any ARG_TYPE extra to it. Row clicks become message codes on actionHandler, while the
 * companion helpers switch from the grid to the tab view and keep the title in step with the page.
 * Battery updates arrive through onIntentResult, and onDestroy unregisters the receivers this
 * instance registered.
 */
package landatro.device.manager.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.ImageFormat
import android.graphics.drawable.BitmapDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.analytics.AnalyticsLogger
import app.async.tasks.DeviceDetailsActivityBase
import app.async.tasks.DeviceDetailsHandler
import app.async.tasks.DeviceDetailsPageListener
import app.async.tasks.DeviceDetailsUpdateCallback
import app.async.tasks.FeaturesFragment
import app.device.util.DeviceUtils
import app.files.listeners.OnIntentResultListener
import app.model.LabeledEntry
import app.receiver.IntentForwardingReceiver
import app.ui.NetworkFragment
import app.ui.OsInfoFragment
import app.ui.StorageFragment
import app.ui.BatteryFragment
import app.ui.CpuInfoFragment
import app.ui.CameraInfoFragment
import app.ui.DeviceDetailsFragment
import app.ui.SensorListFragment
import app.ui.adapter.FragmentTabAdapter
import app.common.core.util.PopupUtils
import com.jaredrummler.android.device.DeviceName
import landatro.device.manager.pro.R

/**
 * Serves as the click listener for every row and header button, and is passed as the listener
 * argument when its battery receiver is built.
 */
class DeviceDetailsActivity : DeviceDetailsActivityBase(), View.OnClickListener, OnIntentResultListener {

    /**
     * Starts with the device details title; setTitleForPage later replaces it with the current
     * page's name.
     */
    lateinit var titleText: TextView
    lateinit var deviceNameText: TextView
    lateinit var osNameText: TextView
    lateinit var cpuUsedText: TextView
    /**
     * Filled from storageSizes in onCreate as a used percentage; left as laid out when that list
     * is empty.
     */
    lateinit var storageUsedText: TextView
    lateinit var batteryUsedText: TextView
    lateinit var networkNameText: TextView
    lateinit var sensorCountText: TextView
    lateinit var cameraPixelText: TextView
    lateinit var featuresText: TextView
    lateinit var deviceRel: RelativeLayout
    lateinit var osRel: RelativeLayout
    lateinit var cpuRel: RelativeLayout
    lateinit var batteryRel: RelativeLayout
    lateinit var storageRel: RelativeLayout
    lateinit var networkRel: RelativeLayout
    lateinit var sensorRel: RelativeLayout
    lateinit var cameraRel: RelativeLayout
    lateinit var featuresRel: RelativeLayout
    /**
     * The viewAnchor view below which the tip popup drops down.
     */
    lateinit var anchorLayout: RelativeLayout
    lateinit var optionScrollView: ScrollView
    lateinit var tipButton: ImageButton
    lateinit var backButton: ImageButton
    lateinit var tabBarButton: ImageButton
    /**
     * Assigned only at the end of onCreate; onClick and the ARG_TYPE extra both post message codes
     * to it.
     */
    lateinit var actionHandler: Handler
    /**
     * Battery Level variable in intent
     */
    var batteryLevel = 0
    /**
     * Battery Scale variable in intent
     */
    var batteryScale = 0
    /**
     * Battery Percent value
     */
    var batteryPercent = 0
    /**
     * Linked to viewPager through setupWithViewPager, so its tabs track the pager's pages.
     */
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    /**
     * Holds fragments and titles as two parallel lists filled in the same order, so index i of
     * both describes page i.
     */
    lateinit var pagerAdapter: FragmentTabAdapter
    lateinit var tracker: AnalyticsLogger
    /**
     * Battery receiver registered by this instance.
     */
    private var ownBatteryReceiver: IntentForwardingReceiver? = null
    /**
     * grid view Layout
     */
    lateinit var gridLayout: LinearLayout
    /**
     * tab view Layout
     */
    lateinit var tabLayoutContainer: LinearLayout
    /**
     * Bottom of the activity layout
     */
    lateinit var bottomLayout: LinearLayout
    /**
     * Filled in onCreate with one entry per checked platform feature; isFolder carries whether the
     * device reports that feature, and the summary counts the true ones.
     */
    var featureItems: ArrayList<LabeledEntry> = ArrayList()
    /**
     * Activity's context
     */
    lateinit var appContext: Context
    /**
     * onCreate reads index 0 as the available size and index 1 as the total internal storage size,
     * taking absolute values.
     */
    var storageSizes: ArrayList<Long> = ArrayList()
    /**
     * Read in onCreate the same way as storageSizes: index 0 as available, index 1 as total.
     */
    var memorySizes: ArrayList<Long> = ArrayList()
    /**
     * Only delegates; the back button in onClick calls super.onBackPressed directly rather than
     * going through this override.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * {@inheritDoc}
     */
    override fun onIntentResult(intent: Intent) {
        // A missing present extra counts as false, and then nothing on screen changes, though
        // scale and level are still stored.
        val present = intent.getBooleanExtra("present", false)
        batteryScale = intent.getIntExtra("scale", -1)
        batteryLevel = intent.getIntExtra("level", -1)
        if (present) {
            // Recomputed only for a non-negative level and a positive scale, which also keeps the
            // division away from zero; otherwise the last percent (0 at start) is shown again.
            // Example: level 45 and scale 100 give 45; level 3 and scale 4 give 300 / 4 = 75, with
            // integer division dropping any remainder.
            if (batteryLevel >= 0 && batteryScale > 0) {
                batteryPercent = batteryLevel * 100 / batteryScale
            }
            // Written as the number, then "% ", then the localized charged string.
            batteryUsedText.text = batteryPercent.toString() + "% " + appContext.resources.getString(R.string.charged)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onClick(view: View) {
        // Each summary row posts its own code to actionHandler, from 18 for the device row up to
        // 26 for features; the tab bar button posts 20, the same code as the CPU row.
        when (view.id) {
            R.id.tabBarViewImgBtn -> actionHandler.sendEmptyMessage(20)
            R.id.deviceRel -> actionHandler.sendEmptyMessage(18)
            R.id.osRel -> actionHandler.sendEmptyMessage(19)
            R.id.cpuRel -> actionHandler.sendEmptyMessage(20)
            R.id.storageRel -> actionHandler.sendEmptyMessage(21)
            R.id.batteryRel -> actionHandler.sendEmptyMessage(22)
            R.id.networkRel -> actionHandler.sendEmptyMessage(23)
            R.id.sensorRel -> actionHandler.sendEmptyMessage(24)
            R.id.featuresRel -> actionHandler.sendEmptyMessage(26)
            R.id.cameraRel -> actionHandler.sendEmptyMessage(25)
            R.id.gridListImgBtn -> {
                /* Creating a popup for tips */
                val message = appContext.resources.getString(R.string.my_device_tip)
                // anchor layout to show the drop down
                val anchorTtakeLay = anchorLayout
                // The tip layout is inflated without a parent, so the popup's own width and height
                // set below decide its size.
                val layoutInflater = appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflate the tip_pop_up layout
                val takeKLay = layoutInflater.inflate(R.layout.tip_pop_up, null) as RelativeLayout
                // Creating the PopupWindow
                val popupWindow = PopupWindow(takeKLay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
                // A non-null background is set together with isOutsideTouchable; on older platform
                // versions, touches outside the window dismiss it only when it has a background.
                popupWindow.setBackgroundDrawable(BitmapDrawable())
                popupWindow.isTouchable = true
                popupWindow.isOutsideTouchable = true
                popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
                // Set the tip text
                val txtVw = takeKLay.findViewById(R.id.tipTxt) as TextView
                txtVw.text = message
                // intercept touches on the popup
                popupWindow.setTouchInterceptor { v, event ->
                    PopupUtils.onPopupTouch(popupWindow, v, event)
                }
                popupWindow.contentView = takeKLay
                // Appears directly below anchorLayout, the viewAnchor view bound in onCreate.
                popupWindow.showAsDropDown(anchorTtakeLay)
            }
            // Leaves through the base back handling, the same path as the system back key.
            R.id.backImgBtn -> {
                super.onBackPressed()
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun setupViewModel() {
    }

    /**
     * These base-class hooks are left empty; view binding, listeners and data loading all happen
     * in onCreate instead.
     */
    override fun bindViews() {
    }

    override fun initDependencies() {
    }

    override fun setupListeners() {
    }

    override fun loadData() {
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before every findViewById below, since they all look up ids in this layout.
        setContentView(R.layout.device_details_activity)
        // Created before any page is added, so the count check further down sees this new adapter.
        pagerAdapter = FragmentTabAdapter(supportFragmentManager)
        tracker.logScreenView(this, "Device Detail")
        // The resource and system-service lookups below go through appContext, which is this
        // activity itself.
        appContext = this
        // this is used to get the screen resolution.
        val window = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = window.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        titleText = findViewById(R.id.titleTxt)
        titleText.text = appContext.resources.getString(R.string.device_details)
        deviceNameText = findViewById(R.id.deviceName)
        osNameText = findViewById(R.id.osNameTxt)
        cpuUsedText = findViewById(R.id.cpuUsedTxt)
        storageUsedText = findViewById(R.id.storageUsedTxt)
        batteryUsedText = findViewById(R.id.batteryUsedTxt)
        networkNameText = findViewById(R.id.networkNameTxt)
        sensorCountText = findViewById(R.id.sensorCountsTxt)
        cameraPixelText = findViewById(R.id.cameraPixelTxt)
        featuresText = findViewById(R.id.featuresSupportedTxt)
        // The header button gridListImgBtn is reused as the tip button: it gets a tooltip icon and
        // is made visible.
        tipButton = findViewById(R.id.gridListImgBtn)
        tipButton.setImageResource(R.drawable.icn_tooltip)
        tipButton.visibility = View.VISIBLE
        backButton = findViewById(R.id.backImgBtn)
        tabBarButton = findViewById(R.id.tabBarViewImgBtn)
        deviceRel = findViewById(R.id.deviceRel)
        osRel = findViewById(R.id.osRel)
        cpuRel = findViewById(R.id.cpuRel)
        batteryRel = findViewById(R.id.batteryRel)
        storageRel = findViewById(R.id.storageRel)
        networkRel = findViewById(R.id.networkRel)
        sensorRel = findViewById(R.id.sensorRel)
        cameraRel = findViewById(R.id.cameraRel)
        featuresRel = findViewById(R.id.featuresRel)
        anchorLayout = findViewById(R.id.viewAnchor)
        optionScrollView = findViewById(R.id.optionLinSv)
        // Every summary row and the three header buttons route to onClick; optionScrollView and
        // anchorLayout get no listener.
        backButton.setOnClickListener(this)
        deviceRel.setOnClickListener(this)
        osRel.setOnClickListener(this)
        cpuRel.setOnClickListener(this)
        batteryRel.setOnClickListener(this)
        storageRel.setOnClickListener(this)
        networkRel.setOnClickListener(this)
        sensorRel.setOnClickListener(this)
        cameraRel.setOnClickListener(this)
        featuresRel.setOnClickListener(this)
        tipButton.setOnClickListener(this)
        tabBarButton.setOnClickListener(this)
        gridLayout = findViewById(R.id.gridViewLin)
        tabLayoutContainer = findViewById(R.id.tabViewLin)
        tabLayout = findViewById(R.id.tabs)
        viewPager = findViewById(R.id.viewpager)
        tabLayout.setupWithViewPager(viewPager)
        // Pages are added in this order: device, OS, CPU, battery, storage, network, sensor,
        // camera, features. That is the same position order that setTitleForPage maps to titles, 0
        // through 8.
        if (pagerAdapter.count == 0) {
            pagerAdapter.fragments.add(DeviceDetailsFragment())
            pagerAdapter.titles.add(appContext.resources.getString(R.string.device))
            pagerAdapter.fragments.add(OsInfoFragment())
            pagerAdapter.titles.add(appContext.resources.getString(R.string.os))
            pagerAdapter.fragments.add(CpuInfoFragment())
            pagerAdapter.titles.add(appContext.resources.getString(R.string.cpu))
            pagerAdapter.fragments.add(BatteryFragment())
            pagerAdapter.titles.add(appContext.resources.getString(R.string.battery))
            pagerAdapter.fragments.add(StorageFragment())
            pagerAdapter.titles.add(appContext.resources.getString(R.string.storage_device))
            pagerAdapter.fragments.add(NetworkFragment())
            pagerAdapter.titles.add(appContext.resources.getString(R.string.network))
            pagerAdapter.fragments.add(SensorListFragment())
            pagerAdapter.titles.add(appContext.resources.getString(R.string.sensor))
            pagerAdapter.fragments.add(CameraInfoFragment())
            pagerAdapter.titles.add(appContext.resources.getString(R.string.camera))
            pagerAdapter.fragments.add(FeaturesFragment())
            pagerAdapter.titles.add(appContext.resources.getString(R.string.feature))
        }
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(DeviceDetailsPageListener(this))
        // The marketed device name is looked up asynchronously by the DeviceName library and
        // handed to DeviceDetailsUpdateCallback, so deviceNameText is not filled within onCreate.
        DeviceName.with(appContext.applicationContext).request(DeviceDetailsUpdateCallback(this))
        // Shown as the version name from DeviceUtils, a space, then Build.VERSION.RELEASE.
        osNameText.text = DeviceUtils.getCurrentAndroidVersionName() + " " + Build.VERSION.RELEASE
        var memInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
        val activityManager: ActivityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memInfo)
        val realUsedMem = memInfo.availMem
        val totalMem = memInfo.totalMem
        // The CPU field shows the share of RAM in use: 100 minus the available share, truncated.
        // Example: 2 GB available of 8 GB total gives 25, so 75% is shown.
        val mCpuLoad = 100 - (realUsedMem.toDouble() / totalMem.toDouble() * 100).toInt()
        cpuUsedText.text = mCpuLoad.toString() + "%"

        var telephonyManager: TelephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // An empty operator name, for instance when no carrier is registered, is shown as a single
        // dash.
        val name = telephonyManager.networkOperatorName

        if (name.isNotEmpty()) {
            networkNameText.text = name
        } else {
            networkNameText.text = "-"
        }

        val mSensorManager = appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // TYPE_ALL returns every sensor, so the text is the total count followed by the localized
        // sensor label.
        val mSensorList = mSensorManager.getSensorList(Sensor.TYPE_ALL)
        sensorCountText.text = mSensorList.size.toString() + " " + appContext.resources.getString(R.string.sensor)


        val manager = appContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            var camPixel: Long
            for (id in manager.cameraIdList) {
                val characteristics = manager.getCameraCharacteristics(id)
                // The first size in the JPEG output list sets the megapixel figure, and the stream
                // configuration map is taken as non-null.
                val sizes = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!.getOutputSizes(ImageFormat.JPEG)
                if (sizes != null && sizes.isNotEmpty()) {
                    // The pixel count is divided by 1,024,000 and rounded. Example: 4000 x 3000 =
                    // 12,000,000 gives 11.72, shown as 12 MP.
                    camPixel = Math.round(sizes[0].width * sizes[0].height / 1024000.0)
                    // The camera with id "1" is skipped, while ids that are not numbers pass. Each
                    // camera that passes overwrites the text, so the last one listed wins.
                    if (id.toIntOrNull() != 1) {
                        cameraPixelText.text = appContext.resources.getString(R.string.rear_camera) + "\n" + camPixel + " MP"
                    }
                }
            }
        } catch (e: CameraAccessException) {
            // A CameraAccessException ends the loop and leaves whatever text was written before
            // it.
            e.printStackTrace()
        }

        var supportedFeatures = 0
        var featureBuilder = StringBuilder()
        val packageManager = appContext.packageManager
        // checking supported list of features
        var feature = LabeledEntry()
        // Each block below creates a new LabeledEntry, stores the label in name and the
        // hasSystemFeature result in isFolder, then appends it; there are 25 such checks covering
        // hardware and software feature names.
        feature.name = appContext.resources.getString(R.string.wifi)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.wifi")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.wifi_direct)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.wifi.direct")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.bluetooth)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.bluetooth")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.bluetooth_le)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.bluetooth_le")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.gps)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.location.gps")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.camera_flash)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.camera.flash")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.camera_front)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.camera.front")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.microphone)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.microphone")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.nfc)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.nfc")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.usb_host)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.usb.host")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.usb_accessory)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.usb.accessory")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.mutlitouch)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.touchscreen.multitouch")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.audio_low_latency)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.audio.low_latency")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.audio_output)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.audio.output")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.professional_audio)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.audio.pro")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.consumer_ir)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.consumerir")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.gamepad_support)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.gamepad")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.hifi_sensors)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.sensor.hifi_sensors")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.printing)
        feature.isFolder = packageManager.hasSystemFeature("android.software.print")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.cdma)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.telephony.cdma")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.gsm)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.telephony.gsm")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.fingerprint)
        feature.isFolder = packageManager.hasSystemFeature("android.hardware.fingerprint")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.app_widgets)
        feature.isFolder = packageManager.hasSystemFeature("android.software.app_widgets")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.sip)
        feature.isFolder = packageManager.hasSystemFeature("android.software.sip")
        featureItems.add(feature)

        feature = LabeledEntry()
        feature.name = appContext.resources.getString(R.string.sip_based_voip)
        feature.isFolder = packageManager.hasSystemFeature("android.software.sip.voip")
        featureItems.add(feature)

        // Counts the entries whose isFolder is true. Example: if 18 of the 25 are reported, the
        // text is "18 " followed by the available label.
        for (item in featureItems) {
            if (item.isFolder) {
                supportedFeatures++
            }
        }
        featureBuilder.append(supportedFeatures.toString() + " ")
        featureBuilder.append(appContext.resources.getString(R.string.available))
        featuresText.text = featureBuilder.toString()

        // get the storage details
        storageSizes = DeviceUtils.getInternalStorageSizes()
        memorySizes = DeviceUtils.getStorageSizes(this)
        var memoryAvailableSize: Float = 0F
        var memorySize: Float = 0F
        var memoryUsedSize: Float = 0F
        if (memorySizes.isNotEmpty()) {
            // Read the memory size and the available memory size
            memorySize = Math.abs(memorySizes[1]).toFloat()
            memoryAvailableSize = Math.abs(memorySizes[0]).toFloat()
            memoryUsedSize = Math.abs(memorySizes[0]).toFloat()
            memorySize = Math.abs(memorySizes[1]).toFloat()
        }
        // Skipped for an empty list, leaving the storage text as laid out; otherwise the list must
        // hold at least two entries.
        if (storageSizes.isNotEmpty()) {
            // Get the internal storage size and available size and calculate the used percentage
            val size: Float = Math.abs(storageSizes[1]).toFloat()
            memoryAvailableSize = Math.abs(storageSizes[0]).toFloat()
            // Used percent is 100 minus the available share, truncated. Example: 32 GB free of 128
            // GB gives 25, so 75% used is shown.
            var memUsePer: Int = 100 - ((memoryAvailableSize / size) * 100).toLong().toInt()
            storageUsedText.text = memUsePer.toString() + "% " + appContext.resources.getString(R.string.used)
        }
        bottomLayout = findViewById(R.id.bottomLin)
        cameraRel.visibility = View.VISIBLE

        // The bottom row's children have their weights measured against a total of 3.
        bottomLayout.weightSum = 3f

        /** BroadcastReceiver for battery details */
        // initializing registerReceiver for receiving the intent action's details
        batteryReceiver = IntentForwardingReceiver(appContext, this)
        // The companion batteryReceiver is shared by all instances and can be replaced later, so
        // this instance keeps its own reference for unregistering.
        ownBatteryReceiver = batteryReceiver
        // BATTERY_CHANGED is a sticky broadcast, so registering hands the receiver the last
        // battery intent at once instead of waiting for the next change.
        val batteryLevelFilter = IntentFilter("android.intent.action.BATTERY_CHANGED")
        registerReceiver(ownBatteryReceiver, batteryLevelFilter)
        // Created after all views are bound and listeners set; the ARG_TYPE message that follows
        // needs it.
        actionHandler = DeviceDetailsHandler(this)
        if (intent != null) {
            val type = intent.getIntExtra("ARG_TYPE", -1)
            // -1 is both the default for a missing extra and the no-type value, so an intent
            // without ARG_TYPE posts nothing.
            if (type != -1) {
                actionHandler.sendEmptyMessage(type)
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onDestroy() {
        // BatteryFragment replaces this instance's receiver with its own, registered on this
        // activity and kept only in batteryReceiver; it is taken while the fragment is attached.
        val fragmentReceiver = if (ownBatteryReceiver != null && (batteryReceiver.handler as? BatteryFragment)?.activity === this) batteryReceiver else null
        // fragmentReceiver is set only when batteryReceiver's handler is a BatteryFragment
        // attached to this instance, so a receiver tied to another instance of this activity is
        // left alone.
        super.onDestroy()
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered here; it is caught and printed so that teardown still finishes.
            fragmentReceiver?.let { unregisterReceiver(it) }
            ownBatteryReceiver?.let { unregisterReceiver(it) }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

    }

    /**
     * Holds state and helpers shared by all instances. batteryReceiver is overwritten by each
     * onCreate and may point at a receiver whose handler is a BatteryFragment.
     */
    companion object {
        /**
         * Receiver for battery details.
         */
        lateinit var batteryReceiver: IntentForwardingReceiver

        /**
         * Show View pager page based on page position.
         *
         * @param activity the activity instance
         * @param integer  position value
         */
        @JvmStatic
        fun showViewPagerPage(activity: DeviceDetailsActivity, integer: Int) {
            // Switches from the summary grid to the tab view before moving the pager. integer is a
            // page index in the order the pager was filled: 0 for device through 8 for features.
            activity.gridLayout.visibility = View.GONE
            activity.tabLayoutContainer.visibility = View.VISIBLE
            activity.viewPager.currentItem = integer
        }

        /**
         * Set the title of each page based on page position.
         *
         * @param activity the activity instance
         * @param integer  position value
         */
        @JvmStatic
        fun setTitleForPage(activity: DeviceDetailsActivity, integer: Int) {
            // Positions 0 to 8 follow the page order set in onCreate; any other value leaves the
            // title unchanged.
            when (integer) {
                0 -> activity.titleText.text = activity.appContext.resources.getString(R.string.device) // device information row selected
                1 -> activity.titleText.text = activity.appContext.resources.getString(R.string.os) // if Operating system information selected
                2 -> activity.titleText.text = activity.appContext.resources.getString(R.string.cpu) // if CPU information selected
                3 -> activity.titleText.text = activity.appContext.resources.getString(R.string.battery)
                4 -> activity.titleText.text = activity.appContext.resources.getString(R.string.storage_device)
                5 -> activity.titleText.text = activity.appContext.resources.getString(R.string.network)
                6 -> activity.titleText.text = activity.appContext.resources.getString(R.string.sensor)
                7 -> activity.titleText.text = activity.appContext.resources.getString(R.string.camera)
                8 -> activity.titleText.text = activity.appContext.resources.getString(R.string.feature)
            }
        }

        /**
         * Static method to start the activity by passing type.
         *
         * @param context the context to start from
         * @param type    the type of to show initially
         */
        @JvmStatic
        fun startWithType(context: Context, type: Int) {
            val intent = Intent(context, DeviceDetailsActivity::class.java)
            // type becomes the ARG_TYPE extra that onCreate posts to actionHandler, so values such
            // as the row codes 18 to 26 from onClick are sent as messages, and -1 posts nothing.
            intent.putExtra("ARG_TYPE", type)
            context.startActivity(intent)
        }
    }
}
