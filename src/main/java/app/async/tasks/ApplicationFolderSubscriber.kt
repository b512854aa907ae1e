package app.async.tasks

import app.ui.adapter.ApplicationFolderAdapter
import io.reactivex.functions.Consumer
import landatro.device.manager.activity.ApplicationFolderActivity

/**
 * Receives the app list after ApplicationFolderLoader has filled the activity's folder map, and
 * shows the folders. The adapter copies the names only when built, so a new one is set each time;
 * folderNames is sorted the same way so a tapped row index finds its folder.
 */
class ApplicationFolderSubscriber(private val activity: ApplicationFolderActivity) : Consumer<Any?> {
    override fun accept(apps: Any?) {
        activity.folderNames.clear()
        activity.folderNames.addAll(activity.appFolders.keys.sorted())
        activity.folderAdapter = ApplicationFolderAdapter(activity.context, activity.appFolders, activity, activity)
        activity.recyclerView.adapter = activity.folderAdapter
    }
}
