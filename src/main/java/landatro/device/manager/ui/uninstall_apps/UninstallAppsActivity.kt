package landatro.device.manager.ui.uninstall_apps

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.files.model.AppInfo
import app.ui.adapter2.ContentOptions
import app.ui.adapter2.ErrorOptions
import app.ui.adapter2.LoadingOptions
import app.ui.adapter2.NoData
import app.ui.binding.UninstallAppsBinding
import app.ui.data.LoadState
import app.ui.data.Resource
import app.uninstall.ui.UninstallAppsAction
import app.uninstall.ui.UninstallAppsBaseActivity
import app.uninstall.ui.UninstallToggleAction
import landatro.device.manager.pro.R
import landatro.device.manager.utils.SearchAnimationToolbar
import lib.state.adapter.data.StateAdapterBuilder

/**
 * Lists the installed user apps (from the apps table) with a check box each; the action button
 * asks the system to uninstall every checked app.
 */
class UninstallAppsActivity : UninstallAppsBaseActivity() {

    companion object {
        @JvmStatic
        fun viewModelOf(activity: UninstallAppsActivity): UninstallAppsViewModel = activity.viewModel
    }

    lateinit var binding: UninstallAppsBinding

    private val viewModel by viewModels<UninstallAppsViewModel>()

    private val stateAdapter by lazy {
        StateAdapterBuilder(this,
            content = ContentOptions<AppInfo>(R.layout.item_uninstall_apps, UninstallToggleAction()),
            loading = LoadingOptions<AppInfo>(R.layout.item_uninstall_apps_shimmer, 5),
            noData = NoData<AppInfo>(R.layout.no_apps_data_list, null, null, null, 2),
            error = ErrorOptions<AppInfo>(R.layout.component_error_list, UninstallAppsAction(this), null, null, 0)
        ).concatAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_uninstall_apps)
        init()
    }

    override fun initDependencies() {
    }

    override fun bindViews() {
        binding.lifecycleOwner = this
        binding.searchToolbar.setSearchHint(getString(R.string.search))
        binding.listRecycler.adapter = stateAdapter.concatAdapter
    }

    override fun setupListeners() {
        binding.searchToolbar.setOnSearchQueryChangedListener(object : SearchAnimationToolbar.SearchListener {
            override fun onQueryChanged(query: String) {
                viewModel.loadApps(query, "name", "asc")
            }

            override fun onQuerySubmitted(query: String) {
                viewModel.loadApps(query, "name", "asc")
            }

            override fun onSearchOpened() {
            }

            override fun onSearchClosed() {
                viewModel.loadApps("", "name", "asc")
            }
        })
        binding.appBar.actionButton.setOnClickListener { uninstallSelected() }
    }

    override fun setupViewModel() {
        viewModel.appsLiveData.observe(this) { stateAdapter.updateResource(it) }
    }

    override fun loadData() {
    }

    /** Starts the system uninstall dialog for each checked app; shows a message when none is checked. */
    fun uninstallSelected() {
        val selected = viewModel.appsLiveData.value?.data?.filter { it.selectionLiveData.value == true }
        if (selected.isNullOrEmpty()) {
            stateAdapter.updateResource(viewModel.appsLiveData.value ?: Resource(LoadState.SUCCESS, arrayListOf<AppInfo>(), ""))
            showToast(getString(R.string.select_app))
            return
        }
        for (app in selected) {
            val intent = Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.packageName))
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadApps("", "name", "asc")
    }
}
