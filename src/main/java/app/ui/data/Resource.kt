package app.ui.data

/**
 * A loaded value with its state and a message (an error text or code), as handed to
 * StateAdapter.updateResource and kept in LiveData by the screens.
 */
data class Resource<out T>(
    @JvmField val status: LoadState = LoadState.LOADING,
    @JvmField val data: T? = null,
    @JvmField val message: String? = null
) {
    /** The same state; some callers read it under this name. */
    @JvmField
    val state: LoadState = status
}
