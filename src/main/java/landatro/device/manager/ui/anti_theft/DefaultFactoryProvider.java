/*
 * Hands out, on each invoke, the default ViewModelProvider.Factory of the activity it holds.
 * AntiTheftActivity's ViewModelLazy uses this factory to create its view model the first time one
 * is needed.
 */
package landatro.device.manager.ui.anti_theft;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_activityViewModels;

    public DefaultFactoryProvider(ComponentActivity $receiver) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = $this_activityViewModels.getDefaultViewModelProviderFactory();
        // A null factory stops here with an exception naming defaultViewModelProviderFactory, so
        // ViewModelLazy never receives null.
        Intrinsics.checkNotNull(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
