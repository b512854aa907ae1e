/*
 * Zero-argument function that returns the held activity's default ViewModelProvider.Factory each
 * time it is invoked. This defers looking up the factory until the function is called.
 */
package app.applock.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActivityViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        // Fails fast with this message if the activity returns no factory.
        Intrinsics.checkNotNull(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
