package app.ui.home

import android.app.ActivityManager
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import landatro.device.manager.ui.home.HomeViewModel
import lib.monitor.data.resource.Resource

/**
 * Reads the device's RAM (ActivityManager.MemoryInfo) and posts it to the home view model's
 * resourceData. Launched once from HomeViewModel's last init block.
 */
class RamDetailsJob(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activityManager =
            viewModel.getApplication<android.app.Application>().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        viewModel.resourceData?.postValue(Resource(memoryInfo.totalMem, memoryInfo.availMem))
    }
}
