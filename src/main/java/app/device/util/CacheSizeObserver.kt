/*
 * Receives a package-size result and copies the internal and external code, data and cache sizes
 * into the AppInfo it was built with. It then sums each group into a total and marks the sizes as
 * calculated.
 */
package app.device.util

import android.content.pm.PackageStats
import app.files.model.AppInfo
import android.content.pm.IPackageStatsObserver

class CacheSizeObserver(private val appInfo: AppInfo) : IPackageStatsObserver.Stub() {
    override fun onGetStatsCompleted(pStats: PackageStats, succeeded: Boolean) {
        // If the query failed, the method returns early and leaves every AppInfo field, including
        // isSizeCalculated, unchanged.
        if (!succeeded) {
            return
        }
        val codeSize = pStats.codeSize
        val cacheSize = pStats.cacheSize
        val dataSize = pStats.dataSize
        val externalCodeSize = pStats.externalCodeSize
        val externalCacheSize = pStats.externalCacheSize
        val externalDataSize = pStats.externalDataSize
        appInfo.codeSize = codeSize
        appInfo.cacheSize = cacheSize
        appInfo.dataSize = dataSize
        appInfo.externalCodeSize = externalCodeSize
        appInfo.externalCacheSize = externalCacheSize
        appInfo.externalDataSize = externalDataSize
        // The total is the sum of code, data and cache; for example, 10 + 20 + 5 gives 35.
        appInfo.size = (pStats.codeSize + dataSize) + cacheSize
        appInfo.externalTotalSize = (externalCodeSize + externalDataSize) + externalCacheSize

        appInfo.isSizeCalculated = true
    }
}
