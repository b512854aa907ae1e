package app.ui

import android.util.Log

/** Info-level logging. */
object MyLog {
    @JvmStatic
    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }
}
