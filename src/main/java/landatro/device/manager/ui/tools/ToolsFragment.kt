/*
 * Shows the anti-theft tool options as a list and keeps each row's switch in step with a stored
 * preference, starting, binding, stopping and unbinding the anti-theft service to match. The
 * preference observers in setUpViews write each on/off value into the view model's item list and
 * push the whole list to the state adapter again. setUpListeners, bindAntiTheftService and
 * disableFeature run the service only while ANTI_PICK_POCKET, CHARGER_REMOVAL or ANTI_MOTION is
 * on, while INTRUDER_ALERT depends on device admin rights instead.
 * requestOverlayAndMiuiPermissions gathers ungranted permissions into a sheet and runs again once
 * the overlay screen returns with the grant.
 */
package landatro.device.manager.ui.tools

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.ServiceConnection
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels


import landatro.device.manager.admin.AdminReceiver
import landatro.device.manager.pro.R
import landatro.device.manager.service.AntiTheftService

import app.analytics.AnalyticsLogger
import app.billing.BillingHelper
import app.common.getAppPreference
import app.common.observeAppPreference
import app.common.setAppPreference
import app.model.PermissionModel
import app.model.ToolsOptionsModel
import app.alert.sheet.AlertBottomSheet
import app.tools.antitheft.AntiTheftActionHandler
import app.tools.antitheft.BottomSheetDismissFunction
import app.tools.antitheft.DeviceAdminRequestFunction
import app.tools.antitheft.MiuiBatteryDialogListener
import app.tools.antitheft.ToolsFragmentBase
import app.tools.antitheft.ToolsViewModel
import app.ui.adapter2.ContentOptions
import app.ui.adapter2.LoadingOptions
import app.ui.binding.ToolsFragmentBinding
import app.ui.dialog.showDialog
import app.ui.sheet2.MultiplePermissionSheet
import app.ui.data.LoadState
import app.ui.data.Resource
import app.ui.state.StateAdapterBuilder
import app.util.BatteryOptimizationHelper
import app.util.InputUtils

class ToolsFragment : ToolsFragmentBase() {

    lateinit var playBillingHelper: BillingHelper

    lateinit var myAnalytics: AnalyticsLogger
    /**
     * Set only by the connection callbacks and cleared after unbinding; it guards unbindService,
     * which throws IllegalArgumentException for a connection that isn't bound.
     */
    private var isServiceBound = false
    @JvmField var antiTheftService: AntiTheftService? = null

    val viewModel by viewModels<ToolsViewModel>()

    /**
     * Built on first use; content rows use item_tools_options with AntiTheftActionHandler
     * receiving this fragment, and loading rows use the shimmer layout.
     */
    private val adapter by lazy {
        StateAdapterBuilder(
            lifecycleOwner = this,
            contentOptions = ContentOptions<ToolsOptionsModel>(R.layout.item_tools_options, AntiTheftActionHandler(this)),
            loadingOptions = LoadingOptions<ToolsOptionsModel>(R.layout.item_tools_options_shimmer)
        ).build()
    }
    private lateinit var binding: ToolsFragmentBinding

    /**
     * Sets the switch state of the item with id 5, the ANTI_MOTION row, and republishes the whole
     * list as SUCCESS. Items whose isActive is null are left alone, and a list that isn't loaded
     * yet is pushed as null data.
     */
    private fun updateMelraRelItems(isMelraRelActive: Boolean?) {
        // First, let's update the ViewModel's internal list
        viewModel.items.value?.forEach { item ->
            when (item.id) {
                5 -> item.isActive?.value = isMelraRelActive
            }
        }
        adapter.updateResource(Resource(LoadState.SUCCESS, viewModel.items.value, ""))
    }

    /**
     * Same pattern as updateMelraRelItems, for id 3, the ANTI_PICK_POCKET row.
     */
    private fun updateAntiPickPocketItems(isToggleActive: Boolean?) {
        // Update the item in the ViewModel's list
        viewModel.items.value?.forEach { item ->
            when (item.id) {
                3 -> item.isActive?.value = isToggleActive
            }
        }
        adapter.updateResource(Resource(LoadState.SUCCESS, viewModel.items.value, ""))
    }
    /**
     * Same pattern for id 4, the CHARGER_REMOVAL row.
     */
    private fun updateChargerRemovalItems(isChargerRemovalActive: Boolean?) {
        viewModel.items.value?.forEach { item ->
            when (item.id) {
                4 -> item.isActive?.value = isChargerRemovalActive
            }
        }
        adapter.updateResource(Resource(LoadState.SUCCESS, viewModel.items.value, ""))
    }
    /**
     * Same pattern for id 6, the INTRUDER_ALERT row.
     */
    private fun updateFenreMexItems(isActive: Boolean?) {
        viewModel.items.value?.forEach { item ->
            when (item.id) {
                6 -> item.isActive?.value = isActive
            }
        }
        adapter.updateResource(Resource(LoadState.SUCCESS, viewModel.items.value, ""))
    }
    private fun onItemsLoaded(items: ArrayList<ToolsOptionsModel>?) {
        adapter.updateResource(Resource(LoadState.SUCCESS, items, ""))
    }

    /**
     * Assigned in bindViews from AdminReceiver; onFenreMexToggled reads it, so bindViews must have
     * run with an attached context first or the lateinit read throws.
     */
    lateinit var mDeviceAdmin: ComponentName
    // Registers a callback for the result from the system dialog.
    @JvmField val adminLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only an accepted request turns the alert on; a cancelled dialog leaves INTRUDER_ALERT as
        // it was.
        if (it.resultCode == Activity.RESULT_OK) {
            context?.setAppPreference("INTRUDER_ALERT", true)
        }
    }

    /**
     * Turns the intruder alert on or off. Turning it on needs device admin rights,
     * which are asked for through a bottom sheet when missing.
     */
    fun onFenreMexToggled(isEnabled: Boolean) {
        val devicePolicyManager = context?.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager

        if (isEnabled) {
            // With admin already active the flag is written at once; otherwise only the sheet is
            // shown and INTRUDER_ALERT stays unchanged here.
            if (devicePolicyManager.isAdminActive(mDeviceAdmin)) {
                context?.setAppPreference("INTRUDER_ALERT", true)
            } else {
                AlertBottomSheet.present(
                    this@ToolsFragment, getString(R.string.alert_admin_permission), null, null,
                    getString(R.string.cancel), true, BottomSheetDismissFunction.INSTANCE,
                    DeviceAdminRequestFunction(this@ToolsFragment)
                )
            }
        } else {
            // Admin rights are dropped before the flag is cleared; the INTRUDER_ALERT observer
            // then refreshes row 6.
            devicePolicyManager.removeActiveAdmin(mDeviceAdmin)
            context?.setAppPreference("INTRUDER_ALERT", false)
        }
    }
    private val antiTheftConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // The cast expects the service to return its LocalBinder from onBind, which holds for
            // a bind inside this process.
            val binder = service as AntiTheftService.LocalBinder
            antiTheftService = binder.getService()
            isServiceBound = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            antiTheftService = null
            isServiceBound = false
        }
    }

    override fun bindViews(view: View) {
        binding.itemsRecycler.adapter = adapter.concatAdapter
        context?.let {
            mDeviceAdmin = ComponentName(it, AdminReceiver::class.java)
        }

    }

    override fun setUpListeners() {
        // Build.BRAND is matched case-sensitively with contains. The miui_battery_restrictions
        // flag is read here but never written, so the dialog shows on every call until something
        // else sets it.
        if (Build.BRAND.contains("xiaomi")) {
            val alreadyShown =
                prefs.sharedPreferences.getBoolean(
                    "miui_battery_restrictions",
                    false
                )
            if (!alreadyShown) {
                this.showDialog(
                    message = "Please set no restriction on battery usage to get Antitheft alert",
                    positiveText = "ok",
                    negativeText = "cancel",
                    listener = MiuiBatteryDialogListener(this)
                )
            }
        }
        // The anti-theft service runs while any of its features is on
        val antiTheftFeatureEnabled =
            context.getAppPreference("ANTI_PICK_POCKET", false) ||
                context.getAppPreference("CHARGER_REMOVAL", false) ||
                context.getAppPreference("ANTI_MOTION", false)

        // startService keeps the service running beyond this binding, and bindService hands the
        // instance over through antiTheftConnection; unbinding alone would not stop a started
        // service, which is why the else branch also calls stopService.
        if (antiTheftFeatureEnabled) {
            updateBatteryRowVisibility()
            val intent = Intent(context, AntiTheftService::class.java)
            context?.startService(intent)
            context?.let { ctx ->
                ctx.bindService(intent, antiTheftConnection, Context.BIND_AUTO_CREATE)
            }
        } else {
            val intent = Intent(context, AntiTheftService::class.java)
            context?.stopService(intent)
            if (isServiceBound) {
                context?.unbindService(antiTheftConnection)
                isServiceBound = false
            }

        }

    }

    override fun loadData() {

    }

    override fun setUpViews() {
        // Tapping the row opens the battery optimization screen; an activity that fails to start
        // is ignored and the row stays as it is.
        binding.rootLayout.setOnClickListener {
            val intent = context?.let { ctx ->
                BatteryOptimizationHelper.getBatteryOptimizationIntent(BatteryOptimizationHelper.INSTANCE, ctx, false, 2)
            }
            if (intent != null) {
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
        // Each observer follows the fragment's lifecycle and maps one preference to one row id:
        // ANTI_PICK_POCKET to 3, CHARGER_REMOVAL to 4, ANTI_MOTION to 5 and INTRUDER_ALERT to 6.
        context?.observeAppPreference("ANTI_PICK_POCKET", false)?.observe(this) { isAntiPickPocketActive ->
            updateAntiPickPocketItems(isAntiPickPocketActive)
        }
        context?.observeAppPreference("CHARGER_REMOVAL", false)?.observe(this) { isChargerRemoveActive ->
            updateChargerRemovalItems(isChargerRemoveActive)
        }
        context?.observeAppPreference("ANTI_MOTION", false)?.observe(this) { isMelraRelActive ->
            updateMelraRelItems(isMelraRelActive)
        }
        context?.observeAppPreference("INTRUDER_ALERT", false)?.observe(this) { isFenreMexActive ->
            updateFenreMexItems(isFenreMexActive)
        }
        // Loaded items replace the adapter content; the preference observers then patch switch
        // states on the same item objects.
        viewModel.items.observe(this) { items ->
            onItemsLoaded(items)
        }
    }

    /** After a feature is switched on: the service is started and bound so it runs the feature. */
    fun bindAntiTheftService() {
        // Same start-then-bind order as setUpListeners; calling it again while the service runs
        // starts it again, which the system delivers as another onStartCommand.
        updateBatteryRowVisibility()
        val intent = Intent(context, AntiTheftService::class.java)
        context?.startService(intent)
        context?.let { ctx -> ctx.bindService(intent, antiTheftConnection, Context.BIND_AUTO_CREATE) }
    }

    /** After a feature is switched off: with no anti-theft feature left on, the service is stopped and unbound. */
    fun disableFeature() {
        // Returns early while any service feature is still on; INTRUDER_ALERT is not checked, so
        // it never keeps the service alive.
        if (context.getAppPreference("ANTI_PICK_POCKET", false) || context.getAppPreference("CHARGER_REMOVAL", false) ||
            context.getAppPreference("ANTI_MOTION", false)) return
        context?.stopService(Intent(context, AntiTheftService::class.java))
        if (isServiceBound) {
            context?.unbindService(antiTheftConnection)
            isServiceBound = false
        }
    }

    private fun updateBatteryRowVisibility() {

        val intent = context?.let { ctx ->
            BatteryOptimizationHelper.getBatteryOptimizationIntent(BatteryOptimizationHelper.INSTANCE, ctx, false, 2)
        }
        // A non-null intent from the helper is read as battery optimization still applying, so the
        // row that opens it is shown, and a null intent hides it.
        val isRestricted = intent != null
        binding.rootLayout.isVisible = isRestricted
    }

    /**
     * Returns true at once when every listed entry is granted, and otherwise shows the sheet and
     * returns false. For example, with the overlay granted but the MIUI entry not yet asked, one
     * entry is pending, so the sheet appears and the result is false.
     */
    fun requestOverlayAndMiuiPermissions(): Boolean = run {

        val permissionsMap = arrayListOf<PermissionModel>()
        // Overlay permission (only for API >= 23)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionsMap.add(
                PermissionModel(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    getString(R.string.overlay_desc),
                    Settings.canDrawOverlays(context)
                )
            )
        }

        // MIUI permission
        try {
            // SystemProperties is reached by reflection; any failure in finding the class or
            // method, or in the String cast, is caught, leaving only the overlay entry in the
            // list.
            val systemProperties = Class.forName("android.os.SystemProperties")
            val get = systemProperties.getMethod("get", String::class.java)
            val miuiVersion = get.invoke(systemProperties, "ro.miui.ui.version.code") as String

            // The MIUI entry is added only when the property has a non-blank value and the API
            // level is at least 28; its granted state is whether it was asked before.
            if (!InputUtils.isBlank(miuiVersion) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                permissionsMap.add(
                    PermissionModel(
                        "PERISSION_MIUI_OPEN_APP",
                        getString(R.string.miui_system_alert_permission),
                        prefs.isMiuiPermissionAsked()
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val filteredList = permissionsMap.filter { it.permission != android.Manifest.permission.CAMERA }
        // An entry counts as pending only when its granted value is false, so an empty list here
        // means nothing needs asking.
        val permissionsToRequest = filteredList.filter { !it.granted }

        if (permissionsToRequest.isEmpty()) {
            return true// All permissions already granted
        }
        val multipleSheet = MultiplePermissionSheet.companion.newInstance(
            permissionsMap
        )
        multipleSheet?.setListener(object : MultiplePermissionSheet.Listener {
            override fun onSkipSelected(
                bottomSheet: MultiplePermissionSheet,
                permissionModel: PermissionModel?
            ) {
                super.onSkipSelected(bottomSheet, permissionModel)
            }

            override fun onAllowSelected(
                bottomSheet: MultiplePermissionSheet,
                permissionModel: PermissionModel?
            ) {
                super.onAllowSelected(bottomSheet, permissionModel)
                when (permissionModel?.permission) {

                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION -> {
                        val intent = Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            "package:${context?.packageName}".toUri()
                        )
                        // Once the overlay is granted, the whole check runs again on return and
                        // moves on to whatever is still ungranted.
                        overlayLauncher.launch(intent)
                    }

                    "PERISSION_MIUI_OPEN_APP" -> {
                        // The entry is marked as asked before the settings screen opens, so the
                        // next check treats it as granted whatever the user does there.
                        prefs.setMiuiPermissionAsked(true)
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.setData(Uri.fromParts("package", "com.example.devicetools.pro", null))
                        startActivity(intent)
                    }

                }
            }

            override fun onSheetDone(bottomSheet: MultiplePermissionSheet) {
                super.onSheetDone(bottomSheet)
            }
        })
        multipleSheet?.showIfNeeded(childFragmentManager)
        false
    }
    /**
     * Declared below requestOverlayAndMiuiPermissions but initialised at construction, as
     * registerForActivityResult requires before the fragment is created.
     */
    private val overlayLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            requestOverlayAndMiuiPermissions()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned only here, so bindViews, setUpViews and updateBatteryRowVisibility
        // must run after this or the lateinit read throws.
        binding = ToolsFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
    override fun onDestroy() {
        try {
            // Unbinds only when bound; an IllegalArgumentException for a connection that is
            // already released is caught and logged.
            if (isServiceBound) {
                context?.unbindService(antiTheftConnection)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        super.onDestroy()

    }
    override fun onResume() {
        super.onResume()
        // Re-checks the battery row after returning from the settings screen opened by the row or
        // the sheet.
        updateBatteryRowVisibility()
    }
}
