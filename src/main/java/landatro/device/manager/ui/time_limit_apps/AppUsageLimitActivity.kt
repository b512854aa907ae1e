package landatro.device.manager.ui.time_limit_apps

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import app.applock.ServiceStarter
import app.files.listeners.OnSingleValueListener
import app.files.model.AppInfo
import app.limit.dialog.AppUsageLimitActivityBase
import app.ui.adapter2.ContentOptions
import app.ui.adapter2.StateAdapter
import app.ui.binding.AppUsageLimitBinding
import app.ui.data.LoadState
import app.ui.data.Resource
import app.ui.dialog2.DurationListener
import app.ui.dialog2.UsageLimitDialogFragment
import landatro.device.manager.pro.R
import javax.inject.Inject

/**
 * Daily time limits: apps with a limit first, then the others. A tap opens the duration picker;
 * a duration is saved in time_limits, reset (0) removes the limit. AppLockHelper shows
 * AppLimitExceedDialog once today's use of an app passes its limit.
 */
class AppUsageLimitActivity : AppUsageLimitActivityBase() {
    @Inject
    lateinit var serviceStarter: ServiceStarter

    lateinit var binding: AppUsageLimitBinding
    lateinit var viewModel: AppUsageLimitViewModel

    private fun appsAdapter(): StateAdapter<AppInfo> = StateAdapter(
        StateAdapter.Builder<AppInfo>(
            this, null,
            ContentOptions<AppInfo>(R.layout.item_usage_limit_apps, OnSingleValueListener<AppInfo> { onAppClick(it) }, null, null, 12),
            null, null, null, null
        )
    )

    private val limitedAdapter by lazy { appsAdapter() }
    private val unlimitedAdapter by lazy { appsAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppUsageLimitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun initDependencies() {
        viewModel = ViewModelProvider(this)[AppUsageLimitViewModel::class.java]
    }

    override fun bindViews() {
        setupToolbar("App time limits")
        binding.recyclerView.adapter = ConcatAdapter(limitedAdapter.concatAdapter, unlimitedAdapter.concatAdapter)
    }

    override fun setupListeners() {}

    override fun setupViewModel() {
        viewModel.limitedApps.observe(this) { limitedAdapter.updateResource(Resource(LoadState.SUCCESS, it.orEmpty(), "")) }
        viewModel.unlimitedApps.observe(this) { unlimitedAdapter.updateResource(Resource(LoadState.SUCCESS, it.orEmpty(), "")) }
    }

    override fun loadData() {}

    private fun onAppClick(app: AppInfo?) {
        val packageName = app?.packageName ?: return
        UsageLimitDialogFragment.newInstance(packageName, DurationListener { setLimit(app, it) }, app.timeLimit ?: 0L)
            .show(supportFragmentManager, "UsageLimitDialogFragment")
    }

    /** Saves a daily limit in milliseconds; 0 or less removes the app's limit. */
    fun setLimit(app: AppInfo, limit: Long) {
        val packageName = app.packageName ?: return
        if (limit > 0L) {
            viewModel.addOrUpdate(app, limit)
        } else {
            viewModel.removeApp(packageName)
            Toast.makeText(this, "Limit removed for ${app.appName}", Toast.LENGTH_SHORT).show()
        }
        // AppCheckService runs while any app has a limit.
        serviceStarter.startServices()
    }
}
