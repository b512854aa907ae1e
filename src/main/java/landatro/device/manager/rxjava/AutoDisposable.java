/*
 * Ties RxJava subscriptions to an Android lifecycle: after registration it collects disposables
 * and disposes them together when that lifecycle is destroyed.
 */
package landatro.device.manager.rxjava;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AutoDisposable implements LifecycleObserver {

    public CompositeDisposable disposables;

    public void addDisposable(Disposable disposable) {

        // Nothing is tracked until observeLifecycle() has created the container
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    public void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        // Created after registering, so disposables passed in before this call are dropped, and a
        // second call replaces the earlier container.
        disposables = new CompositeDisposable();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {

        disposables.clear();
        disposables.dispose();
    }
}
