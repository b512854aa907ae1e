package landatro.device.manager.ui.paused_apps

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import app.applock.ServiceStarter
import app.files.listeners.OnSingleValueListener
import app.files.model.AppInfo
import app.paused.dialog.PausedAppBaseActivity
import app.ui.adapter2.ContentOptions
import app.ui.adapter2.StateAdapter
import app.ui.binding.PausedAppBinding
import app.ui.data.LoadState
import app.ui.data.Resource
import landatro.device.manager.pro.R
import javax.inject.Inject

/**
 * Paused apps: the paused ones first, then every other launcher app. A tap pauses or resumes the
 * app; the set is kept in paused_apps and AppLockHelper shows PausedAppDialog over a paused app.
 */
class PausedAppActivity : PausedAppBaseActivity() {
    @Inject
    lateinit var serviceStarter: ServiceStarter

    lateinit var binding: PausedAppBinding
    lateinit var viewModel: PausedAppsViewModel

    private fun appsAdapter(): StateAdapter<AppInfo> = StateAdapter(
        StateAdapter.Builder<AppInfo>(
            this, null,
            ContentOptions<AppInfo>(R.layout.item_paused_apps, OnSingleValueListener<AppInfo> { onAppClick(it) }, null, null, 12),
            null, null, null, null
        )
    )

    private val pausedAdapter by lazy { appsAdapter() }
    private val otherAdapter by lazy { appsAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PausedAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun initDependencies() {
        viewModel = ViewModelProvider(this)[PausedAppsViewModel::class.java]
    }

    override fun bindViews() {
        setupToolbar("Paused apps")
        binding.pausedAppList.adapter = ConcatAdapter(pausedAdapter.concatAdapter, otherAdapter.concatAdapter)
    }

    override fun setupListeners() {}

    override fun setupViewModel() {
        viewModel.pausedApps.observe(this) { pausedAdapter.updateResource(Resource(LoadState.SUCCESS, it.orEmpty(), "")) }
        viewModel.otherApps.observe(this) { otherAdapter.updateResource(Resource(LoadState.SUCCESS, it.orEmpty(), "")) }
    }

    override fun loadData() {}

    /** Pauses the app, or resumes it when it is paused already. Returns whether the set changed. */
    fun onAppClick(app: AppInfo?): Boolean {
        val packageName = app?.packageName ?: return false
        // Pausing this app would also block the screen that resumes apps.
        if (packageName == this.packageName) {
            Toast.makeText(this, "This app can't be paused", Toast.LENGTH_SHORT).show()
            return false
        }
        val paused = prefs.pausedApps
        val pause = !paused.contains(packageName)
        if (pause) paused.add(packageName) else paused.remove(packageName)
        prefs.setPausedApps(paused)
        Toast.makeText(this, "${app.appName} ${if (pause) "paused" else "resumed"}", Toast.LENGTH_SHORT).show()
        // AppCheckService runs while any app is paused.
        serviceStarter.startServices()
        return true
    }
}
