package app.injection;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import javax.inject.Provider;

import landatro.device.manager.ui.home.HomeViewModel;
import landatro.device.manager.ui.time_limit_apps.AppUsageLimitViewModel;
import landatro.device.manager.ui.uninstall_apps.UninstallAppsViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The component behind Hilt's view-model factory. It makes the view models whose constructors take
 * more than an Application; every other view model is left to the default factory.
 */
public final class ViewModelComponentImpl extends CallbackBindings implements ViewModelComponent {

    /** Class names of the view models in getHiltViewModelMap(); Hilt asks this component only for these. */
    static final Set<String> KEYS = new HashSet<>(Arrays.asList(
            HomeViewModel.class.getName(),
            AppUsageLimitViewModel.class.getName(),
            UninstallAppsViewModel.class.getName()));

    final AppComponent app;
    final SavedStateHandle savedStateHandle;

    ViewModelComponentImpl(AppComponent app, SavedStateHandle savedStateHandle) {
        this.app = app;
        this.savedStateHandle = savedStateHandle;
    }

    /** What the activity and fragment components answer to getHiltInternalFactoryFactory(). */
    static DefaultViewModelFactories.InternalFactoryFactory factoryFactory(AppComponent app) {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(app.application, KEYS,
                new Builder(app));
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        map.put(HomeViewModel.class.getName(),
                () -> new HomeViewModel(app.application, app.contactsRepository()));
        map.put(AppUsageLimitViewModel.class.getName(),
                () -> new AppUsageLimitViewModel(app.application, app.wellbeingDatabase(), app.myDatabase.get()));
        map.put(UninstallAppsViewModel.class.getName(),
                () -> new UninstallAppsViewModel(app.myDatabase.get()));
        return map;
    }

    static final class Builder implements ViewModelComponentBuilder {
        private final AppComponent app;
        private SavedStateHandle savedStateHandle;

        Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelComponentImpl(app, savedStateHandle);
        }
    }
}
