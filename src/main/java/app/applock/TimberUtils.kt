package app.applock

import android.util.Log

/** Debug logging. */
object TimberUtils {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
