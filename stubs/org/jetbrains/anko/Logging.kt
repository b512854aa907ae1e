// Stand-in for Anko's logger (AnkoLogger and info), written from the app's calls.
package org.jetbrains.anko

import android.util.Log

interface AnkoLogger {
    /** Log tag: the class's simple name, cut to Android's 23-character limit. */
    val loggerTag: String
        get() = javaClass.simpleName.take(23)
}

/** Logs message() at INFO under loggerTag; the message is built only when INFO is loggable. */
inline fun AnkoLogger.info(message: () -> Any?) {
    val tag = loggerTag
    if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, message()?.toString() ?: "null")
}
