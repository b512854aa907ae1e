package app.ui.data

/**
 * State of a loaded list. StateAdapter picks its views by ordinal: SUCCESS shows the content
 * (or the no-data view), ERROR the error view, LOADING the loading views; keep this order.
 */
enum class LoadState {
    SUCCESS,
    ERROR,
    LOADING
}
