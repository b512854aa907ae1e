/*
 * Lists the anti-theft feature cards held by AntiTheftViewModel and keeps each card's checked
 * state in step with a boolean preference. The featureCards LiveData feeds the state adapter as a
 * successful resource. Four more observers watch ANTI_PICK_POCKET, CHARGER_REMOVAL, ANTI_MOTION
 * and INTRUDER_ALERT; each sets isChecked on cards with id 1, 2, 3 or 4 and republishes the list.
 * A settings menu item opens AntiTheftSettingsActivity.
 */
package landatro.device.manager.ui.anti_theft;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import app.analytics.AnalyticsLogger;
import app.ui.binding.AntiTheftBinding;
import app.model.AntiPickPocketOptionsModel;
import app.antitheft.ui.AntiTheftActivityBase;
import app.antitheft.ui.AntiTheftViewModel;
import app.antitheft.ui.ModelValidator;
import app.async.tasks.AppUtils;
import app.shared.core.utils.ToolbarUtils;

import landatro.device.manager.pro.R;
import landatro.device.manager.ui.anti_theft_settings.AntiTheftSettingsActivity;

import app.ui.data.LoadState;
import app.ui.data.Resource;
import lib.state.adapter.core.StateAdapterBuilder;
import app.ui.adapter2.ContentOptions;
import app.ui.adapter2.StateAdapter;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class AntiTheftActivity extends AntiTheftActivityBase {

    public AntiTheftBinding binding;
    public AnalyticsLogger myAnalytics;
    /**
     * Built on the first getAdapter call. Unlike the breach screen, only content options are
     * given, with no loading, no-data or error layouts.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new Function0<StateAdapter> () {
        @Override
        public StateAdapter invoke() {
            return new StateAdapterBuilder(AntiTheftActivity.this, null, new ContentOptions(R.layout.item_anti_pick_pocket_options, new ModelValidator(), null, null, 12), null, null, null, null, 122)
                    .buildAdapter();
        }
    });
    /**
     * Uses this package's store and factory providers. The view model is created on the first
     * getViewModel call and reused after that.
     */
    public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AntiTheftViewModel.class), new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this));


    @Override
    public void setListeners() {
        // Every new list is shown at once as SUCCESS with an empty message, with no loading step.
        getViewModel().featureCards.observe(this, new Observer<ArrayList<AntiPickPocketOptionsModel>>() {
            @Override
            public void onChanged(ArrayList<AntiPickPocketOptionsModel> listings) {
                getAdapter().updateResource(new Resource<>(LoadState.SUCCESS, listings, ""));
            }
        });

        // Emits the stored ANTI_PICK_POCKET flag, or false when it is unset. Cards with id 1 take
        // this value.
        AppUtils.getBooleanLiveData(this, "ANTI_PICK_POCKET", false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                // The view model's current list is changed in place, not copied.
                final ArrayList<AntiPickPocketOptionsModel> featureCards = getViewModel().featureCards.getValue();

                // When no list is set yet, nothing is marked, but the update below still publishes
                // a resource with null data.
                if (featureCards != null) {
                    for (AntiPickPocketOptionsModel feature : featureCards) {
                        // Every card with id 1 is set, so cards that share an id all follow the
                        // flag.
                        if (feature.id == 1) {
                           feature.isChecked.setValue(status);
                        }
                    }
                }
                // Republished so the adapter redraws the card whose isChecked changed.
                getAdapter().updateResource(new Resource<>(LoadState.SUCCESS, featureCards, ""));
            }
        });

        // CHARGER_REMOVAL drives cards with id 2, in the same way as the observer above.
        AppUtils.getBooleanLiveData(this, "CHARGER_REMOVAL", false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                final ArrayList<AntiPickPocketOptionsModel> featureCards = getViewModel().featureCards.getValue();

                if (featureCards != null) {
                    for (AntiPickPocketOptionsModel feature : featureCards) {
                        if (feature.id == 2) {
                            feature.isChecked.setValue(status);
                        }
                    }
                }
                getAdapter().updateResource(new Resource<>(LoadState.SUCCESS, featureCards, ""));
            }
        });

        // ANTI_MOTION drives cards with id 3, in the same way.
        AppUtils.getBooleanLiveData(this, "ANTI_MOTION", false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                final ArrayList<AntiPickPocketOptionsModel> featureCards = getViewModel().featureCards.getValue();

                if (featureCards != null) {
                    for (AntiPickPocketOptionsModel feature : featureCards) {
                        if (feature.id == 3) {
                            feature.isChecked.setValue(status);
                        }
                    }
                }
                getAdapter().updateResource(new Resource<>(LoadState.SUCCESS, featureCards, ""));
            }
        });

        // INTRUDER_ALERT drives cards with id 4, in the same way.
        AppUtils.getBooleanLiveData(this, "INTRUDER_ALERT", false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                final ArrayList<AntiPickPocketOptionsModel> featureCards = getViewModel().featureCards.getValue();

                if (featureCards != null) {
                    for (AntiPickPocketOptionsModel feature : featureCards) {
                        if (feature.id == 4) {
                            feature.isChecked.setValue(status);
                        }
                    }
                }
                getAdapter().updateResource(new Resource<>(LoadState.SUCCESS, featureCards, ""));
            }
        });
    }

    /**
     * The first call builds the adapter through adapterLazy. Later calls return that same
     * instance, so every observer updates one adapter.
     */
    public final StateAdapter<AntiPickPocketOptionsModel> getAdapter() {
        return (StateAdapter) adapterLazy.getValue();
    }

    public final AntiTheftViewModel getViewModel() {
        return (AntiTheftViewModel) viewModelLazy.getValue();
    }

    /**
     * Left empty because the cards arrive only through the featureCards LiveData observed in
     * setListeners.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void setupViews() {
        ToolbarUtils.setToolbarTitle(this, getString(R.string.anti_pick_pocket), null, null, 6, null);
        // The adapter's concatAdapter, not the StateAdapter itself, is set on the recycler view.
        binding.recyclerView.setAdapter(getAdapter().concatAdapter);
    }

    @Override
    public void trackScreen() {
        myAnalytics.logScreenViewWithClass(getString(R.string.screen_name_anti_pick_pocket), "AntiPickPocketActivity");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setupViews reads binding, so binding is assigned and set as the content view before
        // init() runs.
        binding = AntiTheftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the settings screen, but the item still goes to super, and super's result is
        // returned.
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, AntiTheftSettingsActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void releaseResources() {

    }

}
