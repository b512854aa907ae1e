/*
 * Shows the stored launcher apps as a searchable list where tapping a row locks or unlocks that
 * app after authentication. Each change to the search text re-queries the database, and the
 * results are filtered to installed apps, marked from the locked-package preference, sorted and
 * handed to the adapter. A toggle writes the preference, restarts the services and reloads the
 * list. The battery banner and the power saving row are shown or hidden based on battery
 * optimization, the accessibility service state and whether any listed app is locked.
 */
package app.lock.group

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import landatro.device.manager.applock.MyAccessibilityService
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import app.applock.ServiceStarter
import app.async.tasks.AppUtils
import app.events.AppListEvents
import app.files.listeners.OnValueListener
import app.files.model.AppInfo
import app.accountsecurity.UserAuthDialog
import app.ui.adapter2.ContentOptions
import app.ui.adapter2.StateAdapter
import app.ui.binding.SettingsFormBinding
import app.ui.dialog2.DialogButtonCallbacks
import app.ui.data.LoadState
import app.ui.data.Resource
import app.util.BatteryOptimizationHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class AppLockFragment : LockGroupFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, any read before that throws.
     */
    lateinit var binding: SettingsFormBinding

    /**
     * Holds the last loaded, filtered and sorted list; updateBatteryVisibility reads it, and the
     * same object is passed to the adapter.
     */
    private val appList = arrayListOf<AppInfo>()

    /**
     * Kept so the next loadApps can dispose it, which stops results of an older query from
     * overwriting a newer one.
     */
    private var appsDisposable: Disposable? = null

    /**
     * Built on the first use of adapterLazy.value. A row click asks for authentication for that
     * row's package, and rows with a null package name do nothing.
     */
    private val adapterLazy: Lazy<StateAdapter<AppInfo>> = lazy {
        val builderClick = StateAdapter.Builder<AppInfo>(
            this, null,
            ContentOptions<AppInfo>(R.layout.item_unlocked_app, OnValueListener<AppInfo> { it: AppInfo ->
                it.packageName?.let { packageName -> authenticateAndToggle(packageName) }
            }, null, null, 0),
            null, null, null, null
        )
        StateAdapter(builderClick)
    }

    override fun bindViews(view: View) {
        binding.run {
            listView.adapter = adapterLazy.value.concatAdapter
            // Every change runs a new query with the whole text and no delay; only the last query
            // stays subscribed.
            inputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = loadApps(s.toString())

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }
    }

    override fun loadData() {
        loadApps("")
    }

    override fun setUpListeners() {
        binding.firstLayout.setOnClickListener { view -> openBatterySettings(view) }
        binding.switchView.setOnClickListener { view -> onPowerSavingClicked(view) }
    }

    /**
     * With overridePassword false, a UserAuthDialog carrying the package name is shown, and its
     * callback toggles the lock only if AppUtils.requireAuthentication returns true. With true,
     * the dialog is skipped and that check decides at once; onActivityResult uses this path.
     */
    fun authenticateAndToggle(packageName: String, overridePassword: Boolean = false) {
        if (overridePassword) {
            if (AppUtils.requireAuthentication(this, prefs)) {
                toggleLock(packageName)
            }
        } else {
            UserAuthDialog().also {
                it.arguments = Bundle().apply { putString(packageArgKey, packageName) }
                it.setCallbacks(null) {
                    if (AppUtils.requireAuthentication(this, prefs)) {
                        toggleLock(packageName)
                    }
                }
            }.show(childFragmentManager, "UserAuthenticationDialog")
        }
    }

    private fun openBatterySettings(view: View) {
        context?.let {
            val intent = BatteryOptimizationHelper.getBatteryOptimizationIntent(BatteryOptimizationHelper.INSTANCE, it, false, 2)
            // Any exception from startActivity is swallowed, so the tap then has no effect.
            try {
                startActivity(intent)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * The banner shows only if the accessibility service is not running, the app is not exempt
     * from battery optimization and at least one listed app is locked. Below M the exemption is
     * not queried, so the banner stays hidden. The locked check uses appList, so a search that
     * lists no locked app also hides it.
     */
    fun updateBatteryVisibility() {
        var isBatteryOptimized = false
        val context = context
        if (context != null) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val packageName = context.packageName
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isBatteryOptimized = !powerManager.isIgnoringBatteryOptimizations(packageName)
            }
        }
        val hasLockedApps = appList.any { it.isAppLocked }
        if (!MyAccessibilityService.isRunning && isBatteryOptimized && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && hasLockedApps) {
            binding.firstLayout.visibility = View.VISIBLE
        } else {
            binding.firstLayout.visibility = View.GONE
        }
    }

    private fun onPowerSavingClicked(view: View) {
        // Forced back off because the click only opens a confirmation, whose Activate button opens
        // the system accessibility settings; onResume hides this row once the service runs.
        binding.switchView.isChecked = false
        showConfirmDialog("Power Saving Mode", "To enable power saving mode, please allow Accessibility service. The service is only used to remind users with disabilities to unlock apps, and reduce battery usage. Please be assured that Brightleaf will never use it to access your private data.", "Activate", "Cancel",
            object : DialogButtonCallbacks {
                override fun onPositive(dialogFragment: DialogInterface) {
                    dialogFragment.dismiss()
                    try {
                        startActivity(Intent("android.settings.ACCESSIBILITY_SETTINGS"))
                    } catch (ignored: Exception) {
                    }
                }

                override fun onNegative(dialogFragment: DialogInterface) = dialogFragment.dismiss()
            })
    }

    /**
     * A package that is present is removed, otherwise it is added, so repeated calls alternate.
     * Afterwards locked_group_id is overwritten, the services restart and the list reloads with an
     * empty query rather than the current search text.
     */
    fun toggleLock(packageName: String) {
        val lockedApps = prefs.lockedPackages
        val filteredApps = lockedApps.filter { packageName == it }
        if (filteredApps.isNotEmpty()) {
            prefs.removeLockedPackage(packageName)
        } else {
            prefs.addLockedPackage(packageName)
        }
        val sp = prefs.sharedPreferences
        val editor = sp.edit()
        editor.putString("locked_group_id", "")
        editor.apply()
        serviceStarter.startServices()
        loadApps("")
    }

    fun loadApps(query: String) {
        AppListEvents.onLoadStarted()
        // Read once per call, so later emissions from the DAO stream still use this snapshot until
        // the next loadApps.
        val lockedApps = prefs.lockedPackages
        appsDisposable?.dispose()
        // Runs on the io scheduler and delivers on the main thread, where appList and the views
        // are touched; errors only print a stack trace.
        val disposable = myDatabase.appsDao().observeLauncherAppsByName(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onAppsLoaded(lockedApps, it) },
                ::onLoadError
            )
        appsDisposable = disposable
        addDisposable(disposable)
    }

    private fun onAppsLoaded(lockedApps: ArrayList<String>, it: List<AppInfo>) {
        // Without a context every app is dropped and the list ends up empty; isAppLocked is
        // written into the emitted AppInfo objects themselves.
        val filteredAppList = it.filter {
            context?.packageManager?.let { pm ->
                AppUtils.isAppInstalled(pm, it.packageName)
            } ?: false
        }.map {
            it.isAppLocked = lockedApps.contains(it.packageName)
            it
        }

        appList.clear()
        appList.addAll(filteredAppList)

        // Both sorts are stable, with null names first; for example, b(locked), A, c(locked)
        // become A, b, c and then b, c, A.
        if (appList.size > 1) {
            appList.sortBy { it.appName?.lowercase(Locale.getDefault()) }
        }
        // Locked apps first, keeping the name order within each part
        if (appList.size > 1) {
            appList.sortByDescending { it.isAppLocked }
        }

        // Must come after the refill, since the banner depends on appList.
        updateBatteryVisibility()

        adapterLazy.value.updateResource(
            Resource(
                LoadState.SUCCESS,
                appList,
                ""
            )
        )
    }

    private fun onLoadError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Codes 37 and 1111 with RESULT_OK and a package name under packageArgKey re-enter
     * authenticateAndToggle with overridePassword true; 37 also checks hasExtra first. Codes 55
     * and accessibilityRequestCode only call AppUtils.requireAuthentication and drop its result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            37 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.extras?.let { extras ->
                        if (data.hasExtra(packageArgKey)) {
                            extras.getString(packageArgKey)?.let {
                                authenticateAndToggle(it, true)
                            }
                        }
                    }
                }
            }

            55, accessibilityRequestCode -> {
                AppUtils.requireAuthentication(this, prefs)
            }

            1111 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.extras?.let { extras ->
                        extras.getString(packageArgKey)?.let { pkg ->
                            authenticateAndToggle(pkg, true)
                        }
                    }
                }
            }

            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to container; the fragment manager attaches the returned view.
        val view = layoutInflater.inflate(
            R.layout.fragment_app_lock,
            container,
            false
        )

        // Every view of the layout must be present, otherwise binding fails on the first missing one
        fun <T : View> findRequired(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val constBattery = findRequired<ConstraintLayout>(R.id.constBattery)
        val constPowerSaving = findRequired<ConstraintLayout>(R.id.constPowerSaving)
        val endGuideline = findRequired<Guideline>(R.id.endGuideline)
        val etSearchView = findRequired<TextInputEditText>(R.id.etSearchView)
        val recUnlockedApps = findRequired<RecyclerView>(R.id.recUnlockedApps)
        val startGuideline = findRequired<Guideline>(R.id.startGuideline)
        val switchBattery = findRequired<SwitchCompat>(R.id.switchBattery)
        val switchPowerSaving = findRequired<SwitchCompat>(R.id.switchPowerSaving)
        val tilSearch = findRequired<TextInputLayout>(R.id.tilSearch)
        val txtPDesc = findRequired<MaterialTextView>(R.id.txtPDesc)
        val txtPTitle = findRequired<MaterialTextView>(R.id.txtPTitle)

        // The root must be a ConstraintLayout, or this cast throws.
        binding = SettingsFormBinding(
            view as ConstraintLayout,
            constBattery,
            constPowerSaving,
            endGuideline,
            etSearchView,
            recUnlockedApps,
            startGuideline,
            switchBattery,
            switchPowerSaving,
            tilSearch,
            txtPDesc,
            txtPTitle
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on each resume, since battery exemption and the accessibility service can
        // change in system settings; the power saving row shows only while the service is not
        // running.
        updateBatteryVisibility()
        binding.secondLayout.visibility =
            if (MyAccessibilityService.isRunning)
                View.GONE
            else View.VISIBLE
    }

    override fun setUpViews() {}

    companion object {
        /**
         * Used for both the dialog argument and the result extras.
         */
        private const val packageArgKey = "arg_package_name"
        private const val accessibilityRequestCode = 1234
    }
}
