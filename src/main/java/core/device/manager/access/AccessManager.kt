package core.device.manager.access

import android.content.Context

/**
 * Guards the app-list options that need a context: the screen must be attached.
 */
object AccessManager {
    /** Throws IllegalStateException when context is null (the fragment is detached). */
    fun check(context: Context?) {
        checkNotNull(context) { "Not attached to a context" }
    }
}
