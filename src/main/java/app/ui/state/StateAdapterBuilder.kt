package app.ui.state

import androidx.lifecycle.LifecycleOwner
import app.ui.adapter2.ContentOptions
import app.ui.adapter2.ErrorOptions
import app.ui.adapter2.LoadingFooterOptions
import app.ui.adapter2.LoadingOptions
import app.ui.adapter2.NoData
import app.ui.adapter2.StateAdapter
import app.ui.data.Resource

/**
 * Collects the options of a StateAdapter by name; build() makes the adapter.
 */
class StateAdapterBuilder(
    val lifecycleOwner: LifecycleOwner? = null,
    val resource: Resource<List<*>>? = null,
    val contentOptions: ContentOptions<*>? = null,
    val loadingOptions: LoadingOptions<*>? = null,
    val loadingFooterOptions: LoadingFooterOptions<*>? = null,
    val noData: NoData<*>? = null,
    val errorOptions: ErrorOptions<*>? = null
) {
    @Suppress("UNCHECKED_CAST")
    fun build(): StateAdapter<Any?> = StateAdapter(
        StateAdapter.Builder<Any?>(
            lifecycleOwner,
            resource as Resource<List<Any?>>?,
            contentOptions as ContentOptions<Any?>?,
            loadingOptions as LoadingOptions<Any?>?,
            loadingFooterOptions as LoadingFooterOptions<Any?>?,
            noData as NoData<Any?>?,
            errorOptions as ErrorOptions<Any?>?
        )
    )
}
