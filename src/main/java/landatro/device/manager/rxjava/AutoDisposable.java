package landatro.device.manager.rxjava;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import m.d.a0.b;
import m.d.a0.c;

/**
 * Registers on a lifecycle and disposes everything it collected once that lifecycle is destroyed.
 */
public class AutoDisposable implements LifecycleObserver {

    public b disposables;

    public void addDisposable(c disposable) {

        // Nothing is tracked until observeLifecycle() has created the container
        if (disposables != null) {
            disposables.b(disposable);
        }
    }

    public void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        // The container exists only after registration, so disposables offered earlier are dropped
        // rather than queued.
        disposables = new b();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {

        disposables.d();
        disposables.dispose();
    }
}
