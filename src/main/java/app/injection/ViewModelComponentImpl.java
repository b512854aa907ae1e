package app.injection;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

import landatro.device.manager.applock.navigation_frags.LoginViewModel;
import landatro.device.manager.ui.am_i_pawned.DradeRiaViewModel;
import landatro.device.manager.ui.hardware.HardwareTestViewModel;
import landatro.device.manager.ui.focus_mode.FocusModeViewModel;
import landatro.device.manager.ui.focus_mode.FocusModelScheduleViewModel;
import landatro.device.manager.ui.home.HomeViewModel;
import landatro.device.manager.ui.paused_apps.PausedAppsViewModel;
import landatro.device.manager.ui.time_limit_apps.AppUsageLimitViewModel;
import landatro.device.manager.ui.uninstall_apps.UninstallAppsViewModel;
import landatro.device.manager.ui.backup_apps.BackupAppsViewModel;
import landatro.device.manager.ui.review_apps.QuameLiaViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The component behind Hilt's view-model factory. It makes the view models whose constructors take
 * more than an Application, or whose fields need the app's objects; every other view model is left
 * to the default factory.
 */
public final class ViewModelComponentImpl extends CallbackBindings implements ViewModelComponent {

    /** Class names of the view models in getHiltViewModelMap(); Hilt asks this component only for these. */
    static final Set<String> KEYS = new HashSet<>(Arrays.asList(
            HomeViewModel.class.getName(),
            AppUsageLimitViewModel.class.getName(),
            UninstallAppsViewModel.class.getName(),
            BackupAppsViewModel.class.getName(),
            QuameLiaViewModel.class.getName(),
            HardwareTestViewModel.class.getName(),
            FocusModeViewModel.class.getName(),
            FocusModelScheduleViewModel.class.getName(),
            PausedAppsViewModel.class.getName(),
            LoginViewModel.class.getName(),
            DradeRiaViewModel.class.getName()));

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
        map.put(BackupAppsViewModel.class.getName(),
                () -> new BackupAppsViewModel(app.myDatabase.get()));
        map.put(QuameLiaViewModel.class.getName(),
                () -> new QuameLiaViewModel(app.myDatabase.get()));
        map.put(FocusModeViewModel.class.getName(),
                () -> new FocusModeViewModel(app.application, app.wellbeingDatabase(), app.myDatabase.get()));
        map.put(FocusModelScheduleViewModel.class.getName(),
                () -> new FocusModelScheduleViewModel(app.application, app.wellbeingDatabase()));
        map.put(PausedAppsViewModel.class.getName(),
                () -> new PausedAppsViewModel(app.application, app.myDatabase.get()));
        map.put(HardwareTestViewModel.class.getName(),
                () -> new HardwareTestViewModel(app.myDatabase.get()));
        // The backend caller (and Gson) these two read from their fields.
        map.put(LoginViewModel.class.getName(), () -> {
            LoginViewModel viewModel = new LoginViewModel(app.application);
            viewModel.repository = app.buildSettingsHelper();
            viewModel.sharedPrefs = app.buildPreferences();
            return viewModel;
        });
        map.put(DradeRiaViewModel.class.getName(), () -> {
            DradeRiaViewModel viewModel = new DradeRiaViewModel(app.application);
            viewModel.userCaller = app.buildSettingsHelper();
            viewModel.gson = new Gson();
            viewModel.sharedPrefs = app.buildPreferences();
            return viewModel;
        });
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
