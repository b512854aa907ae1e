package app.ui

/**
 * Results the insight screens computed for the current period, keyed by what they hold; cleared
 * whenever a screen reloads for another period.
 */
object InsightCache {
    private val entries = HashMap<String, Any>()

    @JvmStatic
    fun clear() {
        entries.clear()
    }
}
