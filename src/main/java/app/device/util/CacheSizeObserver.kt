package app.device.util

import android.content.pm.PackageStats
import app.files.model.AppInfo
import android.content.pm.IPackageStatsObserver

class CacheSizeObserver(private val appInfo: AppInfo) : IPackageStatsObserver.Stub() {
    override fun onGetStatsCompleted(pStats: PackageStats, succeeded: Boolean) {
        // A failed stats callback writes nothing, so every size field and isSizeCalculated keep
        // their previous values.
        if (!succeeded) {
            return
        }
        val j2 = pStats.codeSize
        val j = pStats.cacheSize
        val j3 = pStats.dataSize
        val j4 = pStats.externalCodeSize
        val j5 = pStats.externalCacheSize
        val j6 = pStats.externalDataSize
        appInfo.codeSize = j2
        appInfo.cacheSize = j
        appInfo.dataSize = j3
        appInfo.externalCodeSize = j4
        appInfo.externalCacheSize = j5
        appInfo.externalDataSize = j6
        // Internal total is code + data + cache, e.g. 10 + 20 + 5 = 35 bytes; external sizes are
        // summed separately below.
        appInfo.size = (pStats.codeSize + j3) + j
        appInfo.externalTotalSize = (j4 + j6) + j5

        // Set only after all fields above have been written.
        appInfo.isSizeCalculated = true
    }
}
