/*
 * Posts free and total bytes as StorageInfo(free, total) for two places. The internal data
 * partition goes to mutableSelection, and the SD card goes to mutableStatus. Either value is null
 * when reading it throws.
 */
package app.files.coroutines

import android.os.Environment
import android.os.StatFs
import app.monitor.data.CoroutineUtils
import app.storage.StorageUtils
import landatro.device.manager.ui.dashboard.files.FilesViewModel
import java.io.File

fun FilesViewModel.getInternalExternalStorege() {
    mutableSelection.postValue(
        try {
            val path = Environment.getDataDirectory()
            val s = StatFs(path.path)
            // availableBytes is the free space despite the variable name. The total is the block
            // size times the block count, so 4096 × 1,000,000 gives 4,096,000,000 bytes.
            val blockSize: Long = s.availableBytes
            s.blockCount
            val totalBlocks: Long = s.blockSizeLong * s.blockCountLong
            StorageInfo(blockSize, totalBlocks)
        } catch (e: Exception) {
            null
        }
    )
    val context = storageRepo.context
    // The SD card value is null when there is no context or no card is available.
    mutableStatus.postValue(
        if (context != null && StorageUtils.isSdCardAvailable(context.applicationContext)) {
            try {
                val file = File(CoroutineUtils.getExternalStoragePath(context.applicationContext))
                val totalSpace = if (file.totalSpace != 0L) file.totalSpace else 0L
                val freeSpace = if (file.freeSpace != 0L) file.freeSpace else 0L
                StorageInfo(freeSpace, totalSpace)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    )
}
