package lib.state.adapter.data

import androidx.lifecycle.LifecycleOwner
import app.ui.adapter2.ContentOptions
import app.ui.adapter2.ErrorOptions
import app.ui.adapter2.LoadingFooterOptions
import app.ui.adapter2.LoadingOptions
import app.ui.adapter2.NoData
import app.ui.adapter2.StateAdapter

/**
 * Collects the options of a StateAdapter by name; concatAdapter() makes the adapter.
 */
class StateAdapterBuilder(
    val lifecycleOwner: LifecycleOwner? = null,
    val content: ContentOptions<*>? = null,
    val loading: LoadingOptions<*>? = null,
    val loadingFooter: LoadingFooterOptions<*>? = null,
    val noData: NoData<*>? = null,
    val error: ErrorOptions<*>? = null
) {
    @Suppress("UNCHECKED_CAST")
    fun concatAdapter(): StateAdapter<Any?> = StateAdapter(
        StateAdapter.Builder<Any?>(
            lifecycleOwner,
            null,
            content as ContentOptions<Any?>?,
            loading as LoadingOptions<Any?>?,
            loadingFooter as LoadingFooterOptions<Any?>?,
            noData as NoData<Any?>?,
            error as ErrorOptions<Any?>?
        )
    )
}
