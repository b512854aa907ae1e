/*
 * Subject that fills MyAppsFragment with non-system apps as an app stream emits them, and shows
 * their total size when the stream completes. onSubscribe must run first: it stores the disposable
 * and replaces appModels with a fresh list, which onNext then appends to and reports to the
 * adapter item by item. onComplete sorts by the activity's order, refreshes the selection count
 * and computes the size total in a coroutine on the fragment's lifecycle scope.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.async.tasks.AppUtils
import app.device.util.DeviceUtils
import app.files.model.AppInfo
import app.ui.adapter.AppListAdapter
import landatro.device.manager.activity.ManageAppsActivity
import landatro.device.manager.pro.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppsListObserver(private val fragment: MyAppsFragment) : Subject<AppInfo>() {
    override fun onSubscribe(d: Disposable) {
        val f = fragment
        f.searchDisposable = d
        f.compositeDisposable.add(d)
        // A new list per subscription means a repeated search starts empty; an existing adapter is
        // pointed at it so no stale rows stay.
        f.appModels = java.util.ArrayList()
        val ad = f.adapter
        if (ad != null) ad.setItems(f.appModels)
    }

    override fun onNext(t: AppInfo) {
        val f = fragment
        // System apps are dropped.
        if (t.isSystemApp) return
        f.appModels.add(t)
        var appAdapter = f.adapter
        if (appAdapter == null) {
            // The first app creates the adapter. Later ones notify it of a single
            // insertion.
            appAdapter = AppListAdapter(f.appModels, f)
            f.adapter = appAdapter
            val rv = f.binding?.recyclerView
            rv?.adapter = appAdapter
        } else {
            appAdapter.notifyItemInserted(f.appModels.indexOf(t))
        }
    }

    override fun onError(e: Throwable) {
        // no-op
    }

    override fun onComplete() {
        val f = fragment
        val activity = f.getActivity()
        if (activity is ManageAppsActivity) {
            MyAppsFragment.applySortFromMenu(f, activity.sortOrder)
        }
        MyAppsFragment.refreshSelectionCount(f)
        AppUtils.launchCoroutine(f.lifecycleScope) {
            val storages = DeviceUtils.getInternalStorageSizes()
            // Sums AppInfo.size over every kept app, e.g. three apps of 10, 20 and 30 MB give 60
            // MB, shown against the second value from getInternalStorageSizes.
            var totalAppsBytes = 0L
            for (app in f.appModels) {
                totalAppsBytes += app.size
            }
            // Text views may only be touched on the main thread, hence the switch.
            withContext(Dispatchers.Main) {
                f.binding?.subtitleText?.setText(
                    f.getString(
                        R.string.value_out_value,
                        DeviceUtils.formatFileSizeOneDecimal(totalAppsBytes),
                        DeviceUtils.formatFileSizeOneDecimal(storages[1])
                    )
                )
            }
        }
    }

    override fun subscribeActual(observer: Observer<in AppInfo>) {
    }

    // This subject only consumes the app stream and keeps no observers of its own
    override fun hasObservers(): Boolean = false

    override fun hasThrowable(): Boolean = false

    override fun hasComplete(): Boolean = false

    override fun getThrowable(): Throwable? = null

}
