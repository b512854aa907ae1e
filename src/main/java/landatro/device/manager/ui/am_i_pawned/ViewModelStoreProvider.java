package landatro.device.manager.ui.am_i_pawned;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import p.n.b.Function0;
import p.n.c.Intrinsics;
import p.n.c.Lambda;

/**
 * Gives ViewModelLazy this activity's ViewModelStore, so the view model is scoped to the activity
 * and survives its recreation.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {

    public final ComponentActivity $this_viewModels;

    public ViewModelStoreProvider(ComponentActivity $receiver) {
        super(0);
        $this_viewModels = $receiver;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        Intrinsics.b(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

}
