/*
 * Passes one LiveData change to a wrapped observer, then unregisters itself from that LiveData.
 */
package app.coroutine.helper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class OneShotObserver implements Observer {
    public final Observer observer;
    public final LiveData liveData;

    public OneShotObserver(Observer observer, LiveData liveData) {
        this.observer = observer;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Object t) {
        observer.onChanged(t);
        // Removal comes after delivery, so the wrapped observer still gets this value.
        liveData.removeObserver(this);
    }
}
