package app.storage

import android.content.Context
import android.os.Environment

/** Removable storage state. */
object StorageUtils {
    /** True when a removable volume (SD card) is mounted. */
    @JvmStatic
    fun isSdCardAvailable(context: Context): Boolean {
        val dirs = context.getExternalFilesDirs(null)
        for (i in 1 until dirs.size) {
            val dir = dirs[i] ?: continue
            if (Environment.getExternalStorageState(dir) == Environment.MEDIA_MOUNTED) return true
        }
        return false
    }
}
