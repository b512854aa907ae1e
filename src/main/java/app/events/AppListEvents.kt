package app.events

import android.util.Log

/** Log points of the app lists. */
object AppListEvents {
    @JvmStatic
    fun onLoadStarted() {
        Log.d("AppListEvents", "app list load started")
    }
}
