package app.ui

import app.device.util.DeviceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills the size fields of the fragment's loaded apps that have none yet, then refreshes its title.
 */
class UpdateAppsSizeTask(private val fragment: MyAppsFragment) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val context = fragment.context ?: return null
        val pm = context.packageManager
        withContext(Dispatchers.IO) {
            for (app in ArrayList(fragment.appModels)) {
                if (!app.isSizeCalculated) DeviceUtils.fetchAppStorageStats(context, app, pm, app.packageName)
            }
        }
        fragment.updateTitle()
        return null
    }
}
