package app.monitor.data

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import dagger.hilt.internal.Preconditions
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

/**
 * Short-named static helpers (Hilt, coroutines, RxJava, comparisons) used by the injected
 * screens and the coroutine classes; each forwards to the library call it names.
 */
object c {
    /** RxJava's global error handler: assigning one installs it in RxJavaPlugins. */
    @JvmStatic
    var b_3: ((Throwable) -> Unit)? = null
        set(value) {
            field = value
            RxJavaPlugins.setErrorHandler(if (value == null) null else Consumer<Throwable> { value(it) })
        }

    /** Hilt's state check: throws IllegalStateException with message when condition is false. */
    @JvmStatic
    fun F(condition: Boolean, message: String) {
        Preconditions.checkState(condition, message)
    }

    /** Hilt's view-model factory for an injected fragment. */
    @JvmStatic
    fun s0(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, delegate)

    /** The component a broadcast receiver is injected from. */
    @JvmStatic
    fun g0(context: Context): Any = BroadcastReceiverComponentManager.generatedComponent(context)

    @JvmStatic
    fun <T> b1(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** Runs block on context and returns its result (withContext). */
    @JvmStatic
    suspend fun <T> o2(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)

    /** Rethrows the failure held by a coroutine result. */
    @JvmStatic
    fun W1(result: Any?) {
        CoroutineUtils.throwOnFailure(result)
    }

    /** Closes closeable, adding a close error to cause when there is one. */
    @JvmStatic
    fun G(closeable: Closeable?, cause: Throwable?) {
        CoroutineUtils.closeFinally(closeable, cause)
    }

    /** launch with Kotlin's default-argument mask (bit 0: default context, bit 1: default start). */
    @JvmStatic
    fun a1(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<*, *, *>,
        mask: Int,
        unused: Any?
    ): Job = CoroutineUtils.launch(scope, context, start, block, mask, unused)

    @JvmStatic
    fun K(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)
}
