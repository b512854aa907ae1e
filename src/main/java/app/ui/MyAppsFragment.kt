/*
 * Lists installed apps and lets the user search, sort, switch between grid and list, and open an
 * app's details. setUpListeners starts UpdateAppsSizeTask and applies the activity's layout type.
 * It then converts each installed ApplicationInfo to an AppInfo on an io thread and passes the
 * results to AppsListObserver on the main thread. appModels holds the full list: filterApps shows
 * a filtered copy of it, and sortApps reorders it in place before refiltering with the last query.
 * Inside ManageAppsActivity, the fragment registers itself as a listener in setUpViews and is
 * removed again in onDestroy.
 */
package app.ui

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.async.tasks.AppUtils
import app.files.model.AppInfo
import app.ui.adapter.AppListAdapter
import app.ui.adapter.FeatureTileAdapter
import app.ui.binding.ToolsListBinding
import app.ui.sheet2.AppDetailBottomSheet
import landatro.device.manager.activity.ManageAppsActivity
import landatro.device.manager.pro.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class MyAppsFragment : BaseFragment(), FeatureTileAdapter.FeatureListener,
    AppListAdapter.AppActionListener, ManageAppsActivity.Listener {
    /**
     * Full, unfiltered app list that sorting reorders and that the title count and filtering read.
     */
    var appModels = arrayListOf<AppInfo>()
    var adapter: AppListAdapter? = null
    var binding: ToolsListBinding? = null
    /**
     * Last query, reapplied by sortApps; it starts empty and may become null from the arguments.
     */
    private var searchText: String? = ""
    var searchDisposable: Disposable? = null
    val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    companion object {
        fun refreshSelectionCount(fragment: MyAppsFragment) {
            fragment.updateTitle()
        }

        fun applySortFromMenu(fragment: MyAppsFragment, option: Int) {
            fragment.sortApps(option)
        }

        private fun createAppInfo(
            fragment: MyAppsFragment,
            packageManager: PackageManager?,
            appInfo: ApplicationInfo
        ): AppInfo? {
            // Yields null when the fragment is detached or no PackageManager is available.
            val ctx = fragment.context
            return if (ctx != null && packageManager != null) AppInfo(
                ctx,
                packageManager,
                appInfo
            ) else null
        }
    }

    override fun setUpListeners() {
        AppUtils.launchInScope(lifecycleScope, UpdateAppsSizeTask(this))
        if (activity is ManageAppsActivity) {
            updateLayoutManager((activity as ManageAppsActivity).layoutType)
        }

        val pm = context?.packageManager
        // Requires an attached context; GET_META_DATA asks for each app's meta-data as well.
        val apps = pm?.getInstalledApplications(PackageManager.GET_META_DATA)

        searchDisposable?.dispose()
        // Each ApplicationInfo is converted on the io scheduler, and each result is delivered on
        // the main thread.
        Observable.fromIterable(apps!!)
            .subscribeOn(Schedulers.io())
            .map { info -> createAppInfo(this, pm, info) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AppsListObserver(this))
    }

    override fun loadData() {
        if (arguments != null) {
            // The initial query comes from the arguments; a missing key gives null, which
            // filterApps treats as empty.
            searchText = arguments?.getString("ARG_SEARCH_TEXT")
        }
    }

    override fun setUpViews() {
        // Registers with the activity, keyed by this class.
        if (activity is ManageAppsActivity) {
            (activity as ManageAppsActivity).addListener(MyAppsFragment::class.java, this)
        }
    }

    override fun bindViews(view: View) {
    }

    /**
     * Keeps an app if its name contains the query ignoring case OR its package name contains
     * it with case matching. A null or empty keyword keeps every app. The adapter is created on
     * the first call and reused by later calls.
     */
    fun filterApps(keyword: String?) {
        val query = keyword ?: ""
        // Builds a new list on each call, so appModels keeps every app whatever the query.
        val copy: ArrayList<AppInfo?> = ArrayList()
        for (appInfo in appModels) {
            // Both names must be non-null. Example: the query "map" keeps an app named "Maps"
            // through its name, but a package-name match alone would need the same case.
            if (appInfo.appName?.contains(query, true)!!
                || appInfo.packageName?.contains(query, false)!!
            ) copy.add(appInfo)
        }
        if (adapter == null) {
            adapter = AppListAdapter(copy, this)
            binding?.recyclerView?.adapter = adapter
        } else {
            adapter?.setItems(copy)
        }
    }

    override fun onSearchTextChanged(text: String) {
        // Stored first so that a later sort reapplies the same query.
        searchText = text
        filterApps(text)
    }

    fun updateLayoutManager(option: Int) {
        // 0 shows a grid, any other value a list
        if (option == 0) {
            binding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
        } else {
            binding?.recyclerView?.layoutManager = LinearLayoutManager(
                context
            )
        }
    }

    override fun onLayoutChanged(selectedType: Int) {
        updateLayoutManager(selectedType)
    }

    fun updateTitle() {
        // Counts flagged apps across the full list, not just the filtered ones: 3 flagged of 40
        // gives the apps label followed by " : 3/40".
        val size = appModels.filter { it.isFlagged }.size
        binding?.titleText?.text =
            getString(R.string.apps) + " : " + size + "/" + appModels.size
    }

    fun sortApps(option: Int) {
        // 0 sorts by name ascending, any other value descending
        if (option == 0) {
            // Names are lowercased with the default locale so case does not affect order;
            // compareValues places null names first here and last in the descending branch.
            if (appModels.size > 1) appModels.sortWith(Comparator { o1, o2 -> compareValues(o1.appName?.lowercase(Locale.getDefault()), o2.appName?.lowercase(Locale.getDefault())) })
        } else {
            if (appModels.size > 1) appModels.sortWith(Comparator { o1, o2 -> compareValues(o2.appName?.lowercase(Locale.getDefault()), o1.appName?.lowercase(Locale.getDefault())) })
        }
        // Refilters so the adapter receives the reordered apps under the current query.
        filterApps(searchText)
    }

    override fun onSortChanged(option: Int) {
        sortApps(option)
    }

    override fun onItemChecked(appModel: AppInfo) {
        updateTitle()
    }

    override fun onItemOpened(appModel: AppInfo) {
        val fm = childFragmentManager
        val bundle = Bundle()
        bundle.putParcelable("ARG_APPS_MODEL", appModel)

        val fragment = AppDetailBottomSheet().apply {
            arguments = bundle
        }
        // Shown through the child fragment manager, so the sheet is tied to this fragment rather
        // than to the activity.
        fragment.show(fm, "AppDetailBottomSheet")
    }

    override fun onFeatureHelp(featureId: Int) {
    }

    override fun onFeatureClick(featureId: Int) {
        // Only this feature id acts; it opens ManageAppsActivity when the fragment is attached.
        if (featureId == 4) {
            context?.let { ctx ->
                app.util.time.AppUtils.startActivityChecked(ctx,
                    "context",
                    ctx,
                    ManageAppsActivity::class.java
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false; the fragment manager adds the returned root to the container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_my_apps,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroy() {
        // Removes the activity's listener entry keyed by this class's name before the fragment is
        // destroyed.
        if (activity is ManageAppsActivity) {
            (activity as ManageAppsActivity).listeners.remove(MyAppsFragment::class.java.name)
        }
        super.onDestroy()
    }
}
