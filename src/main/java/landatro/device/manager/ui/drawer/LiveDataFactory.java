/*
 * Holds one shared zero-argument function that returns a new MutableLiveData each time it is
 * invoked, so it can serve as a lazy initializer.
 */
package landatro.device.manager.ui.drawer;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataFactory extends Lambda implements Function0 {

    public static final LiveDataFactory instance = new LiveDataFactory();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public LiveDataFactory() {
        super(0);
    }
}
