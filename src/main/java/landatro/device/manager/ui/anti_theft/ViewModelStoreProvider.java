/*
 * Returns, on each invoke, the ViewModelStore of the activity it holds. AntiTheftActivity's
 * ViewModelLazy therefore looks up and stores its view model in that activity's store.
 */
package landatro.device.manager.ui.anti_theft;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity $this_viewModels;

    public ViewModelStoreProvider(ComponentActivity $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        // A null store stops here with an exception naming viewModelStore, so ViewModelLazy never
        // receives null.
        Intrinsics.checkNotNull(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
