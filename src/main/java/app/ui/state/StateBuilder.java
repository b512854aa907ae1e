package app.ui.state;

import androidx.lifecycle.LifecycleOwner;

import app.ui.adapter2.ContentOptions;
import app.ui.adapter2.ErrorOptions;
import app.ui.adapter2.LoadingFooterOptions;
import app.ui.adapter2.LoadingOptions;
import app.ui.adapter2.NoData;
import app.ui.adapter2.StateAdapter;
import app.ui.data.Resource;

/**
 * Options of a StateAdapter; set bits of mask leave the matching options at their defaults
 * (as StateAdapter.Builder reads them). build() makes the adapter.
 */
public final class StateBuilder<T> {
    public final StateAdapter.Builder<T> builder;

    @SuppressWarnings("unchecked")
    public StateBuilder(LifecycleOwner lifecycleOwner, Resource resource, ContentOptions<T> content,
                        LoadingOptions<T> loading, LoadingFooterOptions<T> loadingFooter, NoData<T> noData,
                        ErrorOptions<T> error, int mask) {
        this.builder = new StateAdapter.Builder<T>(lifecycleOwner, resource, content, loading, loadingFooter, noData, error, mask);
    }

    public StateAdapter<T> build() {
        return new StateAdapter<>(builder);
    }
}
