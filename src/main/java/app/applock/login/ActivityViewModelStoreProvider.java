/*
 * Zero-argument function that returns the held activity's ViewModelStore on each invoke. This lets
 * callers resolve, lazily, the store that scopes view models to that activity.
 */
package app.applock.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActivityViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // Fails fast with this message if the activity has no store.
        Intrinsics.checkNotNull(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
