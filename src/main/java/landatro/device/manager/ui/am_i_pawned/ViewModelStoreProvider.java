/*
 * Returns the ViewModelStore of the activity it holds each time it is invoked. ViewModelLazy in
 * DradeRiaActivity therefore keeps its view model in that activity's store.
 */
package landatro.device.manager.ui.am_i_pawned;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final ComponentActivity $this_viewModels;

    public ViewModelStoreProvider(ComponentActivity $receiver) {
        super(0);
        $this_viewModels = $receiver;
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
