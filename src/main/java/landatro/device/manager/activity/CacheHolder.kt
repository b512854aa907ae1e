package landatro.device.manager.activity

/**
 * File lists and counts the file screens computed, kept for the app's lifetime; a screen that
 * reloads clears them first so no stale entries are shown.
 */
class CacheHolder private constructor() {
    private val entries = HashMap<String, Any>()

    fun clearCache() {
        synchronized(entries) { entries.clear() }
    }

    fun reset() = clearCache()

    companion object {
        @JvmField
        val instance = CacheHolder()

        @JvmStatic
        fun getAppInstance(): CacheHolder = instance
    }
}
