package landatro.device.manager.ui.focus_mode

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.applock.ServiceStarter
import app.files.listeners.OnValueListener
import app.files.model.AppInfo
import app.focus.model.FocusSchedule
import app.focus.ui.FocusModeItemListener
import app.focus.ui.HiltFocusModeActivity
import app.ui.adapter2.ContentOptions
import app.ui.adapter2.StateAdapter
import app.ui.binding.FocusModeBinding3
import app.ui.data.LoadState
import app.ui.data.Resource
import landatro.device.manager.pro.R
import javax.inject.Inject

/**
 * Focus mode: the on/off switch (focus_mode_enabled), the schedules that decide when it blocks,
 * and the default focus apps (DEFAULT_FOCUS_APPS) it blocks when no schedule is activated.
 * AppLockHelper enforces all three while AppCheckService runs.
 */
class FocusModeActivity : HiltFocusModeActivity() {
    @Inject
    lateinit var serviceStarter: ServiceStarter

    lateinit var binding: FocusModeBinding3
    lateinit var viewModel: FocusModeViewModel

    // Rows are FocusSchedule items (item_focus_schedules); a tap edits, the switch toggles.
    private val scheduleAdapter: StateAdapter<FocusSchedule> by lazy {
        StateAdapter(
            StateAdapter.Builder<FocusSchedule>(
                this, null,
                ContentOptions<FocusSchedule>(R.layout.item_focus_schedules, FocusModeItemListener(this), null, null, 12),
                null, null, null, null
            )
        )
    }

    // Launcher apps, default focus apps first; a tap adds the app to or removes it from the set.
    private val appsAdapter: StateAdapter<AppInfo> by lazy {
        StateAdapter(
            StateAdapter.Builder<AppInfo>(
                this, null,
                ContentOptions<AppInfo>(R.layout.item_focus_mode, OnValueListener<AppInfo> { onAppClick(it) }, null, null, 12),
                null, null, null, null
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FocusModeBinding3.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun initDependencies() {
        viewModel = ViewModelProvider(this)[FocusModeViewModel::class.java]
    }

    override fun bindViews() {
        setupToolbar(getString(R.string.focus_mode_2))
        binding.itemList.adapter = scheduleAdapter.concatAdapter
        binding.secondList.adapter = appsAdapter.concatAdapter
        binding.toggleSwitch.isChecked = prefs.isFocusModeEnabled
    }

    override fun setupListeners() {
        binding.toggleSwitch.setOnCheckedChangeListener { _, checked -> onFocusModeToggled(checked) }
        // btnAddSchedule: a new schedule is created by the editor itself.
        binding.headerText.setOnClickListener { CreateFocusModeScheduleActivity.start(this, null) }
    }

    override fun setupViewModel() {
        viewModel.schedules.observe(this) { showSchedules(it.orEmpty()) }
        viewModel.launcherApps.observe(this) { showApps(it.orEmpty()) }
    }

    override fun loadData() {}

    private fun onFocusModeToggled(checked: Boolean) {
        prefs.editor.putBoolean("focus_mode_enabled", checked).apply()
        // AppCheckService runs only while some lock or focus feature is on.
        serviceStarter.startServices()
    }

    private fun showSchedules(schedules: List<FocusSchedule>) {
        // layoutNoSchedule shows while there is none, layoutSchedule once there is one.
        binding.leftPanel.visibility = if (schedules.isEmpty()) View.VISIBLE else View.GONE
        binding.rightPanel.visibility = if (schedules.isEmpty()) View.GONE else View.VISIBLE
        scheduleAdapter.updateResource(Resource(LoadState.SUCCESS, schedules, ""))
    }

    private fun showApps(apps: List<AppInfo>) {
        val defaults = prefs.defaultFocusApps
        apps.forEach { it.isFlagged = defaults.contains(it.packageName) }
        binding.summaryText.text = "Focus mode apps: ${defaults.size}"
        appsAdapter.updateResource(Resource(LoadState.SUCCESS, apps.sortedByDescending { it.isFlagged }, ""))
    }

    private fun onAppClick(app: AppInfo?) {
        val packageName = app?.packageName ?: return
        val defaults = prefs.defaultFocusApps
        val added = defaults.add(packageName)
        if (!added) defaults.remove(packageName)
        prefs.setDefaultFocusApps(defaults)
        Toast.makeText(
            this,
            if (added) "${app.appName} added to focus mode apps" else "${app.appName} removed from focus mode apps",
            Toast.LENGTH_SHORT
        ).show()
        viewModel.launcherApps.value?.let { showApps(it) }
        serviceStarter.startServices()
    }

    companion object {
        @JvmStatic
        fun viewModelOf(activity: FocusModeActivity): FocusModeViewModel = activity.viewModel
    }
}
