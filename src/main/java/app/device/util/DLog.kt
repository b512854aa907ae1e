package app.device.util

import android.util.Log

/** Debug logging. */
object DLog {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
