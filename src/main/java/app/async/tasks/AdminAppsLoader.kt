/*
 * Filters the given app list down to apps whose package declares a receiver for the
 * device-admin-enabled broadcast, then shows the result in the activity's list. execute runs the
 * package-manager query and the filtering on the caller's dispatcher. It then switches to Main for
 * every view change: it stops the refresh spinner, sets a new adapter and toggles the empty-state
 * text.
 */
package app.async.tasks

import android.content.Intent
import android.view.View
import app.ui.adapter.AppIconNameAdapter
import app.files.model.AppInfo
import landatro.device.manager.activity.AdminPrivialageAppsActivity
import landatro.device.manager.pro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdminAppsLoader(
    private val activity: AdminPrivialageAppsActivity,
    private val appInfos: ArrayList<AppInfo>
) {

    suspend fun execute() {
        val devAdminIntent = Intent("android.app.action.DEVICE_ADMIN_ENABLED",null)
        // When packageManager is null, adminPackageNames is also null, so the elvis below marks
        // every app as not added and the empty text is shown.
        val policyReceivers = activity.packageManager?.queryBroadcastReceivers(devAdminIntent, 0)
        val adminPackageNames = policyReceivers?.map { it.activityInfo.packageName }

        val list = ArrayList<AppInfo>()
        appInfos.forEach {
            // This is a linear list lookup for each app. For example, apps A, B and C with a
            // receiver only in B give the list [B]. Duplicate entries in appInfos are kept.
            val added = adminPackageNames?.contains(it.packageName)?:false
            if (added)
                list.add(it)
        }
        // Views may only be changed on the main thread.
        withContext(Dispatchers.Main){
            activity.binding.refreshLayout.isRefreshing = false
            activity.binding.recyclerView.adapter = AppIconNameAdapter(list, activity)
            if (list.isEmpty()) {
                activity.binding.emptyText.visibility = View.VISIBLE
                activity.binding.emptyText.text = activity.getString(R.string.no_admin_permission_apps)
            } else activity.binding.emptyText.visibility = View.GONE
        }
    }
}
