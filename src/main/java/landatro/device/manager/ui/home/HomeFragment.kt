/*
 * Builds the home screen: it shows today's Wi-Fi and mobile data usage, toggles indicator dots,
 * and opens feature screens when their cards are tapped. binding is inflated in onCreateView, and
 * every other member reads it through that single instance. The view model is shared with the host
 * activity. bindViews checks READ_PHONE_STATE, logs the Wi-Fi traffic of each launchable app, and
 * asks the view model to load the usage figures. loadData and setUpViews attach observers that
 * copy view-model LiveData into the stats header and toolbar cards, and onResume refreshes the
 * indicator flags. setUpListeners wires each card to an extension function in the companion; most
 * of these log a feature name and start an activity, and some first ask for contacts permission or
 * for user authentication.
 */
package landatro.device.manager.ui.home

import android.Manifest
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope

import landatro.device.manager.activity.AccountSelectionActivity
import landatro.device.manager.activity.AdminPrivialageAppsActivity
import landatro.device.manager.activity.AppAdsActivity
import landatro.device.manager.activity.AppCategoryActivity
import landatro.device.manager.activity.AppPermissionActivity
import landatro.device.manager.activity.ContactListActivity
import landatro.device.manager.activity.ContactsImportExportActivity
import landatro.device.manager.activity.DeviceDetailsActivity
import landatro.device.manager.activity.DuplicateFileActivity
import landatro.device.manager.activity.Duplicate_Type_Option_Activity
import landatro.device.manager.activity.JunkFilesActivity
import landatro.device.manager.activity.MaliciousAppsActivity
import landatro.device.manager.activity.MyDeviceActivity
import landatro.device.manager.activity.PrivateCameraActivity
import landatro.device.manager.activity.SuspeciousAppsActivity
import landatro.device.manager.activity.TabHostViewActivity
import landatro.device.manager.activity.UnusedContactActivity
import landatro.device.manager.activity.VaultActivity
import landatro.device.manager.application.AppController
import landatro.device.manager.passmanager.PasswordsActivity
import landatro.device.manager.pro.R
import landatro.device.manager.ui.app_lock.AppLockActivity
import landatro.device.manager.ui.backup_apps.BackupAppsActivity
import landatro.device.manager.ui.focus_mode.FocusModeActivity
import landatro.device.manager.ui.hardware.HardwareTestActivity
import landatro.device.manager.ui.paused_apps.PausedAppActivity
import landatro.device.manager.ui.review_apps.QuameLiaActivity
import landatro.device.manager.ui.super_focus_mode.MilaRelModeActivity
import landatro.device.manager.ui.time_limit_apps.AppUsageLimitActivity
import landatro.device.manager.ui.uninstall_apps.UninstallAppsActivity

import app.async.tasks.AppUtils
import app.analytics.AnalyticsLogger
import app.billing.BillingHelper
import app.ui.home.HomeFragmentBase
import app.alert.sheet.AlertBottomSheet
import app.ui.sheet2.PermissionBottomSheet
import app.ui.binding.FragmentHomeBinding
import app.ui.dialog2.DurationCallback
import app.ui.dialog2.DurationPickerDialogFragment
import app.ui.dialog2.DurationPickerListener
import app.ui.dialog2.DurationPickerDialog
import app.accountsecurity.UserAuthDialog
import app.util.AppPreferences
import app.util.DateUtils
import app.common.core.extensions.showDialog
import lib.monitor.data.resource.Resource

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : HomeFragmentBase() {
    /**
     * Assigned only in onCreateView. Every observer and click handler below reads it, so none of
     * them may run before the view is inflated.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * activityViewModels scopes the instance to the host activity, so it outlives this fragment's
     * view and is shared with other fragments of that activity. Work launched in its
     * viewModelScope is cancelled only when the view model is cleared, not when this fragment goes
     * away.
     */
    val viewModel: HomeViewModel by activityViewModels()

    /**
     * Holds the Wi-Fi limit under the key GET_WIFI_LIMIT. saveWifiLimit writes it and
     * onWifiLimitClick reads it back.
     */
    @Inject
    lateinit var mSharedPrefs: AppPreferences

    @Inject
    lateinit var playBillingHelper: BillingHelper

    /**
     * Reports the screen view in bindViews and most card taps, each under a fixed feature name.
     */
    @Inject
    lateinit var myAnalytics: AnalyticsLogger


    /** Per-app traffic is read with the phone state (subscriber id) permission. */
    fun requiredPermissions() = arrayOf(Manifest.permission.READ_PHONE_STATE)

    /**
     * Reads binding, so onCreateView must already have run. Only when READ_PHONE_STATE is granted
     * and a context is attached does it query today's Wi-Fi traffic per launchable app, and it
     * uses that result only for logging. It then hands the same NetworkStatsManager to the view
     * model, whose loadInternetUsage produces the figures the header displays.
     */
    override fun bindViews(view: View) {
        myAnalytics.logScreenViewWithClass(
            getString(R.string.screen_name_home),
            HomeFragment::class.java.simpleName
        )

        // Gives the data-binding layout the view model and lets its LiveData expressions update
        // with this fragment's lifecycle.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The tools row and its divider are visible only below Android Q (API 29). On Q and later
        // both are gone, so the Rarely Used Contacts listener on layoutTools cannot be tapped
        // there.
        binding.layoutTools.isVisible = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        binding.divider.isVisible = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

        // The check uses the array from requiredPermissions. The if has no else branch, so without
        // the permission nothing is queried or requested here.
        if (AppUtils.isPermissionGranted(this, requiredPermissions())) {
            // Reads the fragment's context once. A detached fragment yields null, and the whole
            // usage block is skipped.
            val context = context
            if (context != null) {
                // The same manager serves both the per-app logging loop and the later
                // loadInternetUsage call.
                val networkStatsManager = context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
                val usageMap = HashMap<String, Long>()

                val installedApps: List<ApplicationInfo> =
                    context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                // Keeps only packages for which PackageManager returns a launch intent, so apps
                // without a launcher entry are not queried.
                val launchableApps = ArrayList<ApplicationInfo>()
                for (i in 0 until installedApps.size) {
                    if (context.packageManager.getLaunchIntentForPackage(installedApps[i].packageName) != null) {
                        launchableApps.add(installedApps[i])
                    }
                }

                // Logs the Wi-Fi traffic of every launchable app
                for (info in AppUtils.toList(launchableApps)) {
                    // The try sits inside the loop, so a failing query for one uid is logged under
                    // HomeViewModel and the loop moves on to the next app.
                    try {
                        // Asks for Wi-Fi traffic of one uid, from the timeInMillis of the calendar
                        // built by DateUtils.getTodayCalendar up to the current time. The
                        // subscriber id comes from the view model.
                        val networkStats: NetworkStats = networkStatsManager.queryDetailsForUid(
                            ConnectivityManager.TYPE_WIFI,
                            viewModel.getSubscriberId(context),
                            DateUtils.getTodayCalendar(DateUtils.instance, false, true, true, true, true, 0).timeInMillis,
                            System.currentTimeMillis(),
                            AppUtils.toIntValue(info.uid)
                        )
                        // Sums received plus sent bytes over every bucket read. For example,
                        // buckets of 1000 rx/200 tx and 300 rx/0 tx give 1500. The sum is only
                        // logged, never stored or shown.
                        var total = 0L
                        do {
                            val bucket = NetworkStats.Bucket()
                            networkStats.getNextBucket(bucket)
                            Log.d("Instagram", "Bytes Recieved${bucket.rxBytes}")
                            Log.d("Instagram", "Bytes Transfered${bucket.txBytes}")
                            Log.d("Instagram", "Bucket UID${bucket.uid}")
                            Log.d("Instagram", "StartTime: ${bucket.startTimeStamp}")
                            Log.d("Instagram", "EndTime: ${bucket.endTimeStamp}")
                            Log.d("Instagram", "EndTime: ${info.packageName}")
                            total += bucket.rxBytes + bucket.txBytes
                        } while (networkStats.hasNextBucket())
                        // Releases this uid's NetworkStats; the next app gets a fresh query.
                        networkStats.close()
                        Log.d("Total", total.toString())
                    } catch (e: Exception) {
                        Log.d("HomeViewModel", "getInternetUsage: ${e.message}")
                    }
                }

                // Runs on viewModelScope's main dispatcher, so loadInternetUsage starts after
                // bindViews returns, with the manager and context built above.
                viewModel.viewModelScope.launch {
                    viewModel.loadInternetUsage(networkStatsManager, context)
                }
            }
        }
    }

    /**
     * Wi-Fi LiveData go to valueEight, valueSeven, valueFive and progressSecondary/valueSix.
     * Mobile LiveData go to valueFour, valueThree, valueOne and progressPrimary/valueTwo. The
     * handler names do not follow that split, so go by the field passed in. Each observer uses the
     * fragment itself as its lifecycle owner.
     */
    override fun loadData() {
        viewModel.wifiUploadMb.observe(this) { onUploadMbChanged(it) }
        viewModel.mobileUploadMb.observe(this) { onUploadMbUpdated(it) }
        viewModel.wifiTotalMb.observe(this) { onTotalUseChanged(it) }
        viewModel.mobileTotalMb.observe(this) { onTotalUseUpdated(it) }
        viewModel.wifiDownloadMb.observe(this) { onDownloadChanged(it) }
        viewModel.mobileDownloadMb.observe(this) { onDownloadUpdated(it) }
        // The Wi-Fi percentage feeds onUploadProgress and the mobile percentage feeds
        // onDownloadProgress. Both handlers require a non-null value.
        viewModel.wifiUsagePercent.observe(this) { onUploadProgress(it) }
        viewModel.mobileUsagePercent.observe(this) { onDownloadProgress(it) }
        // resourceData is nullable. When it is null, no observer is attached and onResourceLoaded
        // never runs.
        viewModel.resourceData?.observe(this) { onResourceLoaded(it) }
        viewModel.lastBackupTime.value.observe(this) { onLastBackupChanged(it) }
    }

    /**
     * Each flag shows or hides one small card in the toolbar. onResume refreshes the flags through
     * updateIndicators.
     */
    override fun setUpViews() {
        viewModel.showFocusModeDot.observe(this) { onFocusModeChanged(it) }
        viewModel.showPausedAppsDot.observe(this) { onPausedAppsChanged(it) }
        viewModel.showAppLimitDot.observe(this) { onAppLimitChanged(it) }
    }

    /**
     * Each view has one click listener at a time, and a later setOnClickListener on the same view
     * replaces the earlier one. The layout ids (cardTrash, cardAudio and so on) do not match the
     * screens they open, so trace each line to its handler.
     */
    override fun setUpListeners() {
        binding.statsHeader.wifiSettingsButton.setOnClickListener { onWifiSettingsClick(it) }
        binding.statsHeader.wifiLimitButton.setOnClickListener { onWifiLimitClick(it) }
        // layoutMentalHelth is the toolbar binding that holds the four Mental Wellbeing cards and
        // their header text.
        val layoutMentalHelth = binding.toolbarBinding
        layoutMentalHelth.rightCard.setOnClickListener { onFocusModeClick(it) }
        layoutMentalHelth.topCard.setOnClickListener { onPausedAppsClick(it) }
        layoutMentalHelth.leftCard.setOnClickListener { onAppLimitClick(it) }
        layoutMentalHelth.bottomCard.setOnClickListener { onMilaRelClick(it) }
        layoutMentalHelth.headerText.setOnClickListener { onMentalWellbeingInfo(it) }
        binding.cardClipboard.setOnClickListener { onUninstallAppsClick(it) }
        binding.cardTrash.setOnClickListener { onAppLockClick(it) }
        binding.cardContacts.setOnClickListener { onPrivateCameraClick(it) }
        binding.cardSecure.setOnClickListener { onVaultClick(it) }
        binding.cardSystem.setOnClickListener { onPasswordManagerClick(it) }
        binding.cardMessages.setOnClickListener { onRecentAppsClick(it) }
        binding.cardCalls.setOnClickListener { onQuameLiaClick(it) }
        binding.cardAudio.setOnClickListener { onBackupAppsClick(it) }
        binding.cardApps.setOnClickListener { onAppCategoriesClick(it) }
        binding.cardClipboard.setOnClickListener { onUninstallClick(it) }
        binding.cardDocs.setOnClickListener { onCacheFilesClick(it) }
        binding.cardLarge.setOnClickListener { onJunkFilesClick(it) }
        binding.cardDuplicates.setOnClickListener { onDuplicateFilesClick(it) }
        binding.cardNotes.setOnClickListener { onSuspiciousAppsClick(it) }
        binding.cardPhotos.setOnClickListener { onAppPermissionClick(it) }
        binding.cardApk.setOnClickListener { onMaliciousAppsClick(it) }
        binding.cardStorage.setOnClickListener { onAdminAppsClick(it) }
        binding.cardVideos.setOnClickListener { onAdsAppsClick(it) }
        binding.layoutBanner.setOnClickListener { onDuplicateContactsClick(it) }
        binding.layoutStats.setOnClickListener { onBackupContactsClick(it) }
        binding.cardDownloads.setOnClickListener { onCpuInfoClick(it) }
        binding.cardBackup.setOnClickListener { onDeviceInfoClick(it) }
        binding.cardCache.setOnClickListener { onDeviceHardwareClick(it) }
        binding.layoutTop.setOnClickListener { onAccountsClick(it) }
        binding.layoutTools.setOnClickListener { onRarelyUsedClick(it) }
        binding.layoutFooter.setOnClickListener { onSimContactsClick(it) }
    }

    /**
     * attachToParent is false because the fragment manager adds the returned root to container
     * itself. The returned root is the view every binding access below relies on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Each time the fragment resumes, the indicator flags are recomputed on an IO thread. The new
     * values reach the toolbar through the observers set in setUpViews.
     */
    override fun onResume() {
        super.onResume()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.updateIndicators()
        }
    }

    companion object {

        /**
         * Opens AppPermissionActivity with TO_SMS_PERMISSION_APPS set to false. context?. makes
         * the tap do nothing when the fragment is detached, and the same holds for every other
         * context?.startActivity below.
         */
        @JvmStatic
        fun HomeFragment.onAppPermissionClick(view: View) {
            myAnalytics.logFeatureUsed("App Permission")
            context?.startActivity(Intent(context, AppPermissionActivity::class.java).putExtra("TO_SMS_PERMISSION_APPS", false))
        }

        /**
         * Logs the feature and opens MaliciousAppsActivity with no extras.
         */
        @JvmStatic
        fun HomeFragment.onMaliciousAppsClick(view: View) {
            myAnalytics.logFeatureUsed("Potential Malicious Apps")
            context?.startActivity(Intent(context, MaliciousAppsActivity::class.java))
        }

        /**
         * On M and later it starts the security settings screen and then the DeviceAdminSettings
         * activity of the system Settings app, so the second screen opens on top of the first.
         * Below M it opens the in-app AdminPrivialageAppsActivity instead.
         */
        @JvmStatic
        fun HomeFragment.onAdminAppsClick(view: View) {
            myAnalytics.logFeatureUsed("Admin Apps")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val intent = Intent()
                intent.action = Settings.ACTION_SECURITY_SETTINGS
                startActivity(intent)

                val intentSettings = Intent()
                // Explicit component in the system Settings app. If no such activity exists,
                // startActivity throws ActivityNotFoundException, which is caught and logged.
                intentSettings.component = ComponentName(
                    "com.android.settings",
                    "com.android.settings.DeviceAdminSettings"
                )

                try {
                    startActivity(intentSettings)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            } else {
                context?.startActivity(Intent(context, AdminPrivialageAppsActivity::class.java))
            }
        }

        /**
         * Logs the feature and opens AppAdsActivity with no extras.
         */
        @JvmStatic
        fun HomeFragment.onAdsAppsClick(view: View) {
            myAnalytics.logFeatureUsed("Apps With Ads")
            context?.startActivity(Intent(context, AppAdsActivity::class.java))
        }

        /**
         * With both contact permissions it opens Duplicate_Type_Option_Activity at once and logs
         * nothing. Otherwise newInstance builds a permission sheet; if it returns null, the ?.
         * chain shows nothing. On a grant only cancelAllWork runs, so the screen opens on a later
         * tap, once hasPermissions passes. Both denial callbacks are empty.
         */
        @JvmStatic
        fun HomeFragment.onDuplicateContactsClick(view: View) {
            if (AppUtils.hasPermissions(context, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)) {
                Duplicate_Type_Option_Activity.start(context)
            } else {
                PermissionBottomSheet.newInstance("Please allow contacts permission to find duplicate contacts", Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)?.apply {
                    setListener(object : PermissionBottomSheet.Listener {
                        override fun onGranted() {
                            AppController.instance.cancelAllWork()
                        }

                        override fun onNegativeAction() {
                        }

                        override fun onPermanentlyDenied() {
                        }
                    })
                }?.showIfPermissionsMissing(context, childFragmentManager)
            }
        }

        /**
         * The stored value is 1024 times the number picked, and it is divided back before showing.
         * A stored 5120 is passed as 5 under "Time". Long division truncates, so a stored 1500
         * would show as 1.
         */
        @JvmStatic
        fun HomeFragment.onWifiLimitClick(view: View) {
            val wifiLimit = AppUtils.toLongValue(mSharedPrefs.getIntByKey("GET_WIFI_LIMIT"))

            val bundle = Bundle()
            bundle.putString("NETWORK_TYPE", "Set Wifi Data Limit In GB")
            bundle.putLong("Time", wifiLimit/1024)

            val wifiLimitDialog = DurationPickerDialog()
            wifiLimitDialog.arguments = bundle

            // The picker reports the chosen number through this listener, and saveWifiLimit
            // persists it.
            wifiLimitDialog.listener = object: DurationPickerListener{
                override fun onDurationSelected(time: Long) {
                    saveWifiLimit(time)
                }
            }
            // childFragmentManager ties the dialog to this fragment, so it goes away with the
            // fragment.
            wifiLimitDialog.show(childFragmentManager, "UsageLimitDialog")

        }

        /**
         * Narrows time to Int and stores it times 1024; a pick of 5 stores 5120. Because the
         * product is an Int, the result is correct only for picks up to 2097151.
         */
        @JvmStatic
        fun HomeFragment.saveWifiLimit(time: Long) {
            val limit = time.toInt()
            mSharedPrefs.editor.putInt("GET_WIFI_LIMIT", limit*1024)
            mSharedPrefs.editor.apply()
        }

        /**
         * Logs the feature and opens ContactsImportExportActivity with no extras.
         */
        @JvmStatic
        fun HomeFragment.onBackupContactsClick(view: View) {
            myAnalytics.logFeatureUsed("Backup/Import Contacts")
            context?.startActivity(Intent(context, ContactsImportExportActivity::class.java))
        }

        /**
         * requireContext throws IllegalStateException when the fragment is detached, unlike the
         * context?. calls elsewhere, which do nothing. The 20 is passed unchanged to
         * DeviceDetailsActivity.startWithType.
         */
        @JvmStatic
        fun HomeFragment.onCpuInfoClick(view: View) {
            myAnalytics.logFeatureUsed("CPU Information")
            DeviceDetailsActivity.startWithType(requireContext(), 20)
        }

        /**
         * Logs the feature and opens MyDeviceActivity with no extras.
         */
        @JvmStatic
        fun HomeFragment.onDeviceInfoClick(view: View) {
            myAnalytics.logFeatureUsed("Device Information")
            context?.startActivity(Intent(context, MyDeviceActivity::class.java))
        }

        /**
         * Logs the feature and opens HardwareTestActivity with no extras.
         */
        @JvmStatic
        fun HomeFragment.onDeviceHardwareClick(view: View) {
            myAnalytics.logFeatureUsed("Device Hardware")
            context?.startActivity(Intent(context, HardwareTestActivity::class.java))
        }

        /**
         * Uses the same permission gate as duplicate contacts and opens AccountSelectionActivity
         * once both contact permissions are held. A permanent denial leads to the settings prompt
         * below.
         */
        @JvmStatic
        fun HomeFragment.onAccountsClick(view: View) {
            myAnalytics.logFeatureUsed("Accounts")
            if (AppUtils.hasPermissions(context, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)) {
                AccountSelectionActivity.start(context)
            } else {
                PermissionBottomSheet.newInstance("Please allow contacts permission to find accounts", Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)?.apply {
                    setListener(object : PermissionBottomSheet.Listener {
                        override fun onGranted() {
                            AppController.instance.cancelAllWork()
                        }

                        override fun onNegativeAction() {
                        }

                        override fun onPermanentlyDenied() {
                            // After a permanent denial the system no longer shows the request, so
                            // the sheet's Settings action sends the user to the app details page
                            // for package landatro.device.manager.pro.
                            AlertBottomSheet.present(
                                    this@onAccountsClick,
                                    null,
                                    "Please provide contacts permission to find contacts",
                                    this@onAccountsClick.getString(R.string.settings),
                                    this@onAccountsClick.getString(R.string.cancel),
                                    false,
                                    null,
                            ) {
                                // this@onAccountsClick is the HomeFragment receiver; inside the
                                // listener object a bare this would be the listener.
                                // dismissAllowingStateLoss closes the sheet even if state has
                                // already been saved.
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri: Uri = Uri.parse("package:landatro.device.manager.pro")
                                intent.data = uri
                                this@onAccountsClick.startActivity(intent)
                                it.dismissAllowingStateLoss()
                            }
                        }
                    })
                }?.showIfPermissionsMissing(context, childFragmentManager)
            }
        }

        /**
         * Same contacts gate and denial flow as onAccountsClick; with both permissions it opens
         * UnusedContactActivity.
         */
        @JvmStatic
        fun HomeFragment.onRarelyUsedClick(view: View) {
            myAnalytics.logFeatureUsed("Rarely Used Contacts")
            if (AppUtils.hasPermissions(context, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)) {
                UnusedContactActivity.start(context)
            } else {
                PermissionBottomSheet.newInstance("Please allow contacts permission to find rarely used contacts", Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)?.apply {
                    setListener(object : PermissionBottomSheet.Listener {
                        override fun onGranted() {
                            AppController.instance.cancelAllWork()
                        }

                        override fun onNegativeAction() {
                        }

                        override fun onPermanentlyDenied() {
                            // The labels tie the sheet, its strings and startActivity to the
                            // fragment receiver rather than to the anonymous listener object.
                            AlertBottomSheet.present(
                                    this@onRarelyUsedClick,
                                    null,
                                    "Please provide contacts permission to find contacts",
                                    this@onRarelyUsedClick.getString(R.string.settings),
                                    this@onRarelyUsedClick.getString(R.string.cancel),
                                    false,
                                    null,
                            ) {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri: Uri = Uri.parse("package:landatro.device.manager.pro")
                                intent.data = uri
                                this@onRarelyUsedClick.startActivity(intent)
                                it.dismissAllowingStateLoss()
                            }
                        }
                    })
                }?.showIfPermissionsMissing(context, childFragmentManager)
            }
        }

        /**
         * Same contacts gate and denial flow as onAccountsClick; with both permissions it opens
         * ContactListActivity through the context.
         */
        @JvmStatic
        fun HomeFragment.onSimContactsClick(view: View) {
            myAnalytics.logFeatureUsed("Sim Contacts")
            if (AppUtils.hasPermissions(context, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)) {
                context?.startActivity(Intent(context, ContactListActivity::class.java))
            } else {
                PermissionBottomSheet.newInstance("Please allow contacts permission to find contacts", Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)?.apply {
                    setListener(object : PermissionBottomSheet.Listener {
                        override fun onGranted() {
                            AppController.instance.cancelAllWork()
                        }

                        override fun onNegativeAction() {
                        }

                        override fun onPermanentlyDenied() {
                            // Shows the same message and Settings/Cancel buttons as the other
                            // contacts handlers, with the app details page as the target.
                            AlertBottomSheet.present(
                                    this@onSimContactsClick,
                                    null,
                                    "Please provide contacts permission to find contacts",
                                    this@onSimContactsClick.getString(R.string.settings),
                                    this@onSimContactsClick.getString(R.string.cancel),
                                    false,
                                    null,
                            ) {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri: Uri = Uri.parse("package:landatro.device.manager.pro")
                                intent.data = uri
                                this@onSimContactsClick.startActivity(intent)
                                it.dismissAllowingStateLoss()
                            }
                        }
                    })
                }?.showIfPermissionsMissing(context, childFragmentManager)
            }
        }

        /**
         * Fed by wifiUploadMb. A null value is interpolated as the text "null".
         */
        @JvmStatic
        fun HomeFragment.onUploadMbChanged(value: Int?) {
            binding.statsHeader.valueEight.text = "Upload : $value MB"
        }

        /**
         * Fed by mobileUploadMb and written to valueFour.
         */
        @JvmStatic
        fun HomeFragment.onUploadMbUpdated(value: Int?) {
            binding.statsHeader.valueFour.text = "Upload : $value MB"
        }

        /**
         * Fed by wifiTotalMb and written to valueSeven.
         */
        @JvmStatic
        fun HomeFragment.onTotalUseChanged(value: Int?) {
            binding.statsHeader.valueSeven.text = "Total Use : $value MB"
        }

        /**
         * Fed by mobileTotalMb and written to valueThree.
         */
        @JvmStatic
        fun HomeFragment.onTotalUseUpdated(value: Int?) {
            binding.statsHeader.valueThree.text = "Total Use : $value MB"
        }

        /**
         * Fed by wifiDownloadMb and written to valueFive.
         */
        @JvmStatic
        fun HomeFragment.onDownloadChanged(value: Int?) {
            binding.statsHeader.valueFive.text = "Download : $value MB "
        }

        /**
         * Fed by mobileDownloadMb and written to valueOne.
         */
        @JvmStatic
        fun HomeFragment.onDownloadUpdated(value: Int?) {
            binding.statsHeader.valueOne.text = "Download : $value MB"
        }

        /**
         * Fed by wifiUsagePercent. !! throws NullPointerException if the LiveData holds null. The
         * same value sets progressSecondary and the valueSix label; for example, 42 shows as
         * "42%".
         */
        @JvmStatic
        fun HomeFragment.onUploadProgress(value: Int?) {
            binding.statsHeader.progressSecondary.progress = value!!
            binding.statsHeader.valueSix.text = "$value%"
        }

        /**
         * Fed by mobileUsagePercent. It sets progressPrimary and valueTwo, and it has the same
         * non-null requirement.
         */
        @JvmStatic
        fun HomeFragment.onDownloadProgress(value: Int?) {
            binding.statsHeader.progressPrimary.progress = value!!
            binding.statsHeader.valueTwo.text = "$value%"
        }

        /**
         * handleResource runs on the IO dispatcher in the view model's scope, so it keeps running
         * if this fragment's view is destroyed first.
         */
        @JvmStatic
        fun HomeFragment.onResourceLoaded(resource: Resource) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.handleResource(resource)
            }
        }

        /**
         * Treats both null and 0 as never backed up. Any other millis value is formatted with the
         * pattern dd MMM yyyy.
         */
        @JvmStatic
        fun HomeFragment.onLastBackupChanged(time: Long?) {
            if (time != null && time != 0L) {
                binding.storageText.text = "Last backed up : ${DateUtils.instance.formatMillis(time!!, "dd MMM yyyy")}"
            } else {
                binding.storageText.text = "Contacts not backed up"
            }
        }

        /**
         * footerCard, actionCard and summaryCard follow the focus mode, paused apps and app limit
         * flags. A null flag throws through !!.
         */
        @JvmStatic
        fun HomeFragment.onFocusModeChanged(show: Boolean?) {
            binding.toolbarBinding.footerCard.isVisible = show!!
        }

        @JvmStatic
        fun HomeFragment.onPausedAppsChanged(show: Boolean?) {
            binding.toolbarBinding.actionCard.isVisible = show!!
        }

        @JvmStatic
        fun HomeFragment.onAppLimitChanged(show: Boolean?) {
            binding.toolbarBinding.summaryCard.isVisible = show!!
        }

        /**
         * Fragment.startActivity requires the fragment to be attached. It opens the system Wi-Fi
         * settings screen.
         */
        @JvmStatic
        fun HomeFragment.onWifiSettingsClick(view: View) {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }

        /**
         * Uses the activity as the intent context and Fragment.startActivity, so both need the
         * fragment to be attached.
         */
        @JvmStatic
        fun HomeFragment.onFocusModeClick(view: View) {
            myAnalytics.logFeatureUsed("Mental Wellbeing : Focus Mode")
            startActivity(Intent(activity, FocusModeActivity::class.java))
        }

        /**
         * Logs the feature and opens PausedAppActivity with no extras.
         */
        @JvmStatic
        fun HomeFragment.onPausedAppsClick(view: View) {
            myAnalytics.logFeatureUsed("Mental Wellbeing : Paused Apps")
            context?.startActivity(Intent(context, PausedAppActivity::class.java))
        }

        /**
         * Logs the feature and opens AppUsageLimitActivity through the fragment, which must be
         * attached.
         */
        @JvmStatic
        fun HomeFragment.onAppLimitClick(view: View) {
            myAnalytics.logFeatureUsed("Mental Wellbeing : App Limit")
            startActivity(Intent(activity, AppUsageLimitActivity::class.java))
        }

        @JvmStatic
        fun HomeFragment.onMilaRelClick(view: View) {
            myAnalytics.logFeatureUsed("Mental Wellbeing : Super Focus Mode")

            // A local function, so the listener below can capture this fragment and start the
            // screen once a duration is chosen.
            fun startMilaRel(time: Long) {
                // The chosen duration reaches MilaRelModeActivity under the "arg_time" extra.
                context?.startActivity(Intent(context, MilaRelModeActivity::class.java).putExtra("arg_time", time))
            }

            val listener = object : DurationCallback {
                override fun onDurationSelected(time: Long) {
                    startMilaRel(time)
                }
            }

            // The bundle is left empty, so the picker gets no preset value or title. The chosen
            // time flows listener → startMilaRel → MilaRelModeActivity.
            val bundle = Bundle()
            val milaRelModeDialog = DurationPickerDialogFragment()
            milaRelModeDialog.arguments = bundle
            milaRelModeDialog.listener = listener
            milaRelModeDialog.show(childFragmentManager, "MilaRelLimitDialog")
        }

        /**
         * showDialog comes from app.common.core.extensions. It shows the app name as the title and
         * a single Ok button, and nothing is logged.
         */
        @JvmStatic
        fun HomeFragment.onMentalWellbeingInfo(view: View) {
            showDialog(
                getString(R.string.application_name),
                "Mental Wellbeing allows you to manage and restrict your time on apps, and increase your productivity.",
                "Ok"
            )
        }

        @JvmStatic
        fun HomeFragment.onUninstallAppsClick(view: View) {
            myAnalytics.logFeatureUsed("Uninstall Apps")
            context?.startActivity(Intent(context, UninstallAppsActivity::class.java))
        }

        @JvmStatic
        fun HomeFragment.onAppLockClick(view: View) {
            myAnalytics.logFeatureUsed("App Lock")
            context?.startActivity(Intent(context, AppLockActivity::class.java))
        }

        /**
         * The lambda given to setCallbacks is what opens PrivateCameraActivity, and the dialog
         * decides when to call it. The context is read again inside the lambda, so if the fragment
         * has detached by then nothing starts.
         */
        @JvmStatic
        fun HomeFragment.onPrivateCameraClick(view: View) {
            myAnalytics.logFeatureUsed("Private Camera")
            // Fails early when the billing helper has not been injected
            playBillingHelper
            UserAuthDialog().apply {
                setArguments(null)
                setCallbacks(null) {
                    this@onPrivateCameraClick.context?.startActivity(Intent(this@onPrivateCameraClick.context, PrivateCameraActivity::class.java))
                }
                show(this@onPrivateCameraClick.childFragmentManager, "UserAuthenticationDialog")
            }
        }

        /**
         * Same auth flow as Private Camera, ending in VaultActivity when the dialog calls its
         * callback.
         */
        @JvmStatic
        fun HomeFragment.onVaultClick(view: View) {
            myAnalytics.logFeatureUsed("Vault")
            // Fails early when the billing helper has not been injected
            playBillingHelper
            UserAuthDialog().apply {
                setArguments(null)
                setCallbacks(null) {
                    this@onVaultClick.context?.startActivity(Intent(this@onVaultClick.context, VaultActivity::class.java))
                }
                show(this@onVaultClick.childFragmentManager, "UserAuthenticationDialog")
            }
        }

        /**
         * Unlike the other two UserAuthDialog handlers, its callback uses Fragment.startActivity
         * with the activity as context. That throws IllegalStateException if the fragment is
         * detached when the callback runs.
         */
        @JvmStatic
        fun HomeFragment.onPasswordManagerClick(view: View) {
            myAnalytics.logFeatureUsed("Password Manager")
            UserAuthDialog().apply {
                setArguments(null)
                setCallbacks(null) {
                    this@onPasswordManagerClick.startActivity(Intent(this@onPasswordManagerClick.activity, PasswordsActivity::class.java))
                }
                show(this@onPasswordManagerClick.childFragmentManager, "UserAuthenticationDialog")
            }
        }

        /**
         * requireContext throws if the fragment is detached. The false argument is passed
         * unchanged to TabHostViewActivity.launch.
         */
        @JvmStatic
        fun HomeFragment.onRecentAppsClick(view: View) {
            myAnalytics.logFeatureUsed("Recent Apps")
            TabHostViewActivity.launch(requireContext(), false)
        }

        /**
         * Logs the feature as "Review On Store" and opens QuameLiaActivity with no extras.
         */
        @JvmStatic
        fun HomeFragment.onQuameLiaClick(view: View) {
            myAnalytics.logFeatureUsed("Review On Store")
            context?.startActivity(Intent(context, QuameLiaActivity::class.java))
        }

        /**
         * Logs the feature and opens BackupAppsActivity with no extras.
         */
        @JvmStatic
        fun HomeFragment.onBackupAppsClick(view: View) {
            myAnalytics.logFeatureUsed("Backup Apps")
            context?.startActivity(Intent(context, BackupAppsActivity::class.java))
        }

        /**
         * Logs the feature and opens AppCategoryActivity with no extras.
         */
        @JvmStatic
        fun HomeFragment.onAppCategoriesClick(view: View) {
            myAnalytics.logFeatureUsed("App Categories")
            context?.startActivity(Intent(context, AppCategoryActivity::class.java))
        }

        /**
         * Logs the same feature name and opens the same UninstallAppsActivity as
         * onUninstallAppsClick.
         */
        @JvmStatic
        fun HomeFragment.onUninstallClick(view: View) {
            myAnalytics.logFeatureUsed("Uninstall Apps")
            context?.startActivity(Intent(context, UninstallAppsActivity::class.java))
        }

        /**
         * Opens the system internal storage settings. On a device without that screen,
         * ActivityNotFoundException is caught and printed, so the tap does nothing visible.
         */
        @JvmStatic
        fun HomeFragment.onCacheFilesClick(view: View) {
            myAnalytics.logFeatureUsed("Cache Files")
            try {
                startActivity(Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        /**
         * Logs the feature and opens JunkFilesActivity with no extras.
         */
        @JvmStatic
        fun HomeFragment.onJunkFilesClick(view: View) {
            myAnalytics.logFeatureUsed("Junk Files")
            context?.startActivity(Intent(context, JunkFilesActivity::class.java))
        }

        /**
         * Logs the feature and opens DuplicateFileActivity with no extras.
         */
        @JvmStatic
        fun HomeFragment.onDuplicateFilesClick(view: View) {
            myAnalytics.logFeatureUsed("Duplicate Files")
            context?.startActivity(Intent(context, DuplicateFileActivity::class.java))
        }

        /**
         * Logs the feature and opens SuspeciousAppsActivity with no extras. It does nothing when
         * the fragment is detached.
         */
        @JvmStatic
        fun HomeFragment.onSuspiciousAppsClick(view: View) {
            myAnalytics.logFeatureUsed("Suspicious Apps")
            // Fails early when the billing helper has not been injected
            playBillingHelper
            context?.startActivity(Intent(context, SuspeciousAppsActivity::class.java))
        }
    }


}
