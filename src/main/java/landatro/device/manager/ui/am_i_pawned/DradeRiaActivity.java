/*
 * Shows breach records for an email read from the launching intent, backed by a DradeRiaViewModel
 * kept in this activity's store. loadData asks the view model to fetch records for that email.
 * setListeners observes the view model's breach LiveData and passes each Resource to a state
 * adapter, which has content, shimmer loading, no-data and error layouts. setupViews attaches the
 * adapter's concat adapter to the recycler view. The error layout's click handler repeats the
 * fetch with the same email, so a retry flows back through the same observer.
 */
package landatro.device.manager.ui.am_i_pawned;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import app.analytics.AnalyticsLogger;
import app.ui.binding.DradeRiaBinding;
import app.draderia.ui.DradeRiaActivityBase;
import app.async.tasks.AppUtils;
import app.shared.core.utils.ToolbarUtils;

import landatro.device.manager.pro.R;

import app.ui.data.Resource;
import lib.state.adapter.core.StateAdapterBuilder;
import app.ui.adapter2.ContentOptions;
import app.ui.adapter2.ErrorOptions;
import app.ui.adapter2.LoadingOptions;
import app.ui.adapter2.NoData;
import app.ui.adapter2.StateAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class DradeRiaActivity extends DradeRiaActivityBase {

    public AnalyticsLogger myAnalytics;
    public DradeRiaBinding binding;
    /**
     * Built on first getValue from this activity's ViewModelStore and default factory, so later
     * calls return the same instance.
     */
    public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DradeRiaViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this));
    /**
     * Read once from the ARG_EMAIL extra and cached. A missing intent passes null to
     * AppUtils.toSafeString. The first load and every retry use this same value.
     */
    public final Lazy email = LazyKt.lazy(new Function0<String> () {
        @Override
        public String invoke() {
            Intent intent = getIntent();
            return AppUtils.toSafeString(intent == null ? null : intent.getStringExtra("ARG_EMAIL"));
        }
    });
    public final Lazy breachAdapter = LazyKt.lazy(new Function0<StateAdapter> () {
        @Override
        public StateAdapter invoke() {
            // Captured so the retry listener can reach the view model through the static
            // viewModelOf.
            final DradeRiaActivity activity = DradeRiaActivity.this;
            return new StateAdapterBuilder(activity, null,
                    new ContentOptions(R.layout.item_leaked_data, null, null, null, 14),
                    new LoadingOptions(Integer.valueOf(R.layout.item_leaked_data_shimmer), 5, null, null, 12),
                    null,
                    new NoData(Integer.valueOf(R.layout.no_breach_data_list), null, null, null, 14),
                    new ErrorOptions(R.layout.component_error_list,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Retry from the error layout: fetches again for the cached
                                    // email. The result arrives through the observer registered in
                                    // setListeners, not through a return value.
                                    viewModelOf(activity).getBreachData(activity, (String) email.getValue());
                                }
                            },
                            null, null, 12),
                    18)
                    .buildAdapter();
        }
    });

    public final DradeRiaViewModel getViewModel() {
        return (DradeRiaViewModel) viewModelLazy.getValue();
    }

    @Override
    public void setListeners() {
        // Each emitted Resource is copied into a new Resource with the same state, data and
        // message before the adapter gets it.
        getViewModel().getBreachLiveData().observe(this, new Observer<Resource> () {
            @Override
            public void onChanged(Resource resource) {
                ((StateAdapter) breachAdapter.getValue()).updateResource(new Resource<>(resource.state, resource.data, resource.message));
            }
        });
    }

    @Override
    public void loadData() {
        // Starts the fetch. Nothing is shown here; the adapter changes only when the breach
        // LiveData emits.
        getViewModel().getBreachData(this, (String) email.getValue());
    }

    @Override
    public void setupViews() {
        ToolbarUtils.setToolbarTitle(this, getString(R.string.pwd), null, null, 6, null);
        // The adapter's concatAdapter, not the StateAdapter itself, is what the recycler view
        // gets.
        binding.recyclerView.setAdapter(((StateAdapter) breachAdapter.getValue()).concatAdapter);
    }

    @Override
    public void trackScreen() {
        myAnalytics.logScreenViewWithClass(getString(R.string.screen_name_am_i_pawned), "DradeRiaActivity");
    }

    /**
     * Static route to getViewModel, used by the anonymous retry listener.
     */
    public static final DradeRiaViewModel viewModelOf(DradeRiaActivity activity) {
        return activity.getViewModel();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setupViews reads binding, so binding is assigned and set as the content view before
        // init() runs.
        binding = DradeRiaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    @Override
    public void releaseResources() {

    }

}
