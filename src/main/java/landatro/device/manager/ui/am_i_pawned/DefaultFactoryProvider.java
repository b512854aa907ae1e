package landatro.device.manager.ui.am_i_pawned;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import p.n.b.Function0;
import p.n.c.Intrinsics;
import p.n.c.Lambda;

/**
 * Supplies the activity's default ViewModelProvider.Factory to ViewModelLazy. It is only read when
 * the view model is first created, not when this object is built.
 */
public final class DefaultFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {

    public final ComponentActivity $this_activityViewModels;

    public DefaultFactoryProvider(ComponentActivity $receiver) {
        super(0);
        $this_activityViewModels = $receiver;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_activityViewModels.getDefaultViewModelProviderFactory();
        Intrinsics.b(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

}
