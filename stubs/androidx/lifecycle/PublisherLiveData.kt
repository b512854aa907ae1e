// Stand-in for lifecycle-reactivestreams-ktx's toLiveData (served only at 2.10.0, which needs lifecycle 2.10): a Publisher's items as LiveData.
package androidx.lifecycle

import android.os.Handler
import android.os.Looper
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.atomic.AtomicReference

/** Subscribes while the LiveData has active observers and cancels when it has none; an error is rethrown on the main thread. */
fun <T> Publisher<T>.toLiveData(): LiveData<T> = PublisherLiveData(this)

private class PublisherLiveData<T>(private val publisher: Publisher<T>) : LiveData<T>() {
    private val current = AtomicReference<ItemSubscriber?>()

    override fun onActive() {
        val subscriber = ItemSubscriber()
        current.set(subscriber)
        publisher.subscribe(subscriber)
    }

    override fun onInactive() {
        current.getAndSet(null)?.cancel()
    }

    private inner class ItemSubscriber : Subscriber<T> {
        private val subscription = AtomicReference<Subscription?>()

        override fun onSubscribe(s: Subscription) {
            if (subscription.compareAndSet(null, s)) s.request(Long.MAX_VALUE) else s.cancel()
        }

        override fun onNext(item: T) {
            postValue(item)
        }

        override fun onError(t: Throwable) {
            current.compareAndSet(this, null)
            Handler(Looper.getMainLooper()).post {
                throw RuntimeException("Publisher given to toLiveData failed; handle errors upstream", t)
            }
        }

        override fun onComplete() {
            current.compareAndSet(this, null)
        }

        fun cancel() {
            subscription.getAndSet(Cancelled)?.cancel()
        }
    }

    private object Cancelled : Subscription {
        override fun request(n: Long) {}
        override fun cancel() {}
    }
}
