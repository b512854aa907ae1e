/*
 * Lists installed apps and narrows them by a search query. setUpListeners converts each installed
 * ApplicationInfo into an AppInfo on an io thread and delivers each result on the main thread to
 * AppsSubscriber. filterApps filters appModels and either creates the AppListAdapter or replaces
 * its items, and onSearchTextChanged re-filters on each query. The fragment registers itself with
 * a hosting ManageAppsActivity in setUpViews and removes itself in onDestroy.
 */
package app.ui

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.files.model.AppInfo
import app.ui.adapter.AppListAdapter
import app.ui.adapter.FeatureTileAdapter
import app.ui.sheet2.AppDetailBottomSheet
import app.util.time.AppUtils
import landatro.device.manager.pro.R

/**
 * Fragment listing the installed apps, filtered by the search text.
 *
 */
class MyAppsFragment3 : BaseFragment(), FeatureTileAdapter.FeatureListener,
    AppListAdapter.AppActionListener, landatro.device.manager.activity.ManageAppsActivity.FragmentHost {
    @JvmField
    var binding: app.ui.binding.ToolsListBinding? = null
    @JvmField
    var adapter: AppListAdapter? = null
    @JvmField
    var searchDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Set from the ARG_SEARCH_TEXT argument in loadData, and becomes null if that argument is
     * absent.
     */
    @JvmField
    var searchText: String? = ""
    /**
     * Unfiltered source list that filterApps searches; filtering never changes it.
     */
    @JvmField
    var appModels: ArrayList<app.files.model.AppInfo> = ArrayList()
    /**
     * Returns null when there is no context or no package manager, so callers must handle a null
     * model.
     */
    private fun createAppModel(packageManager: PackageManager?, appInfo: ApplicationInfo): app.files.model.AppInfo? {
        val context: Context? = context
        return if (context != null && packageManager != null) {
            AppInfo(
                context,
                packageManager,
                appInfo
            )
        } else null
    }

    override fun setUpListeners() {
        val context = context
        val packageManager = context?.packageManager

        // GET_META_DATA asks for each app's meta-data to be included in the returned
        // ApplicationInfo.
        val appList = packageManager?.getInstalledApplications(PackageManager.GET_META_DATA)

        searchDisposable?.dispose()
        // The AppInfo construction in map runs on the io scheduler; each model is delivered on the
        // main thread to AppsSubscriber, which receives this fragment and an empty string.
        io.reactivex.Observable.fromIterable(appList)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map { packageInfo: ApplicationInfo -> createAppModel(packageManager, packageInfo) }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(AppsSubscriber(this, ""))
    }

    override fun loadData() {
        if (arguments != null) {
            searchText = arguments?.getString("ARG_SEARCH_TEXT")
        }
    }

    override fun setUpViews() {
        if (activity is landatro.device.manager.activity.ManageAppsActivity) {
            val activity = activity as landatro.device.manager.activity.ManageAppsActivity
            // Registers under this class so the activity can reach this fragment; onDestroy
            // removes the entry keyed by the class name.
            activity.registerFragment(MyAppsFragment3::class.java, this)
        }
    }

    /**
     * Method to filter apps whose name (ignoring case) or package name contains the query.
     *
     * @param query query text.
     */
    fun filterApps(query: String?) {
        // A null query becomes empty, and since every string contains the empty string, an empty
        // query shows every app.
        val searchText: String = query ?: ""
        val filteredModelList = appModels.filter {
            // The name match ignores case, but the package match is case-sensitive; either one
            // keeps the app. The !! operator throws if either is null.
            it.appName!!.contains(searchText, true) || it.packageName!!.contains(searchText)
        }

        // The first call creates and attaches the adapter, and later calls swap its items; both
        // receive a fresh ArrayList copy, so appModels itself is never handed to the adapter.
        if (adapter == null) {
            adapter =
                    AppListAdapter(
                        ArrayList(filteredModelList),
                        this
                    )
            binding?.recyclerView?.adapter = adapter
        } else {
            adapter?.setItems(ArrayList(filteredModelList))
        }
    }

    /**
     * Opens the app manager when the feature at position 4 is clicked.
     *
     * @param position position of feature clicked.
     */
    override fun onFeatureClick(position: Int) {
        if (position == 4) {
            val context: Context? = context
            context?.let {
                // Starts ManageAppsActivity only when a context is available.
                AppUtils.startActivityWithClass(it, "context", it, landatro.device.manager.activity.ManageAppsActivity::class.java)
            }
        }
    }

    /**
     * Each query change re-filters the full appModels list, not the previous result.
     */
    override fun onSearchTextChanged(query: String) {
        filterApps(query)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_apps, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        if (activity is landatro.device.manager.activity.ManageAppsActivity) {
            val activity = activity as landatro.device.manager.activity.ManageAppsActivity
            activity.registeredFragments.remove(MyAppsFragment3::class.java.name)
        }
        super.onDestroy()
    }

    override fun onItemOpened(appModel: app.files.model.AppInfo) {
        val bottomSheetFragment: AppDetailBottomSheet
        bottomSheetFragment = AppDetailBottomSheet()
        val args = Bundle()
        // The selected model is passed as a Parcelable under ARG_APPS_MODEL for
        // AppDetailBottomSheet.
        args.putParcelable("ARG_APPS_MODEL", appModel)
        bottomSheetFragment.arguments = args
        bottomSheetFragment.show(childFragmentManager, "AppDetailBottomSheet")
    }

    override fun bindViews(view: View) {

    }

    /**
     * These interface callbacks do nothing here.
     */
    override fun onItemChecked(appModel: app.files.model.AppInfo) {
    }

    override fun onOptionCleared(featureId: Int) {
    }

    override fun onOptionSelected(featureId: Int) {
    }

    override fun onPageSelectedNoop(position: Int) {
    }

    override fun onFeatureHelp(id: Int) {
    }
}
