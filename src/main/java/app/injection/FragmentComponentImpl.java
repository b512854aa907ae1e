package app.injection;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.accountsecurity.SecuritySetupComponent;
import app.accountsecurity.UserAuthDialog;
import app.alert.sheet.AlertBottomSheet;
import app.applock.login.ConfirmDialogFragment;
import app.applock.login.FingerprintToggleFragment;
import app.applock.login.InfoDialogFragment;
import app.filemanager.fragments.FileListFragment;
import app.filemanager.fragments.ListFragment;
import app.lock.group.GroupLockFragment;
import app.lock.group.LockFragmentEntryPoint;
import app.lock.group.LockGroupFragment;
import app.lock.group.LockGroupFragmentEntryPoint;
import app.ui.NoPhoneContactsFragment;
import app.ui.AllContactsFragment;
import app.ui.AppListFragment;
import app.ui.AppStatsFragment;
import app.ui.AppUnlockInsightFragment;
import app.ui.AppsStatsChildFragment;
import app.ui.BaseFragment;
import app.ui.CameraInfoFragment;
import app.ui.ContactListFragment;
import app.ui.ContactsFragment2;
import app.ui.ContactsFragment;
import app.ui.DisabledAppsFragment;
import app.ui.DriveFragment;
import app.ui.DuplicateFilesFragment;
import app.ui.FileBrowserFragment;
import app.ui.ContactListFragmentInjector;
import app.ui.HideAppsFragment;
import app.ui.ContactsFragment2Injector;
import app.ui.JunkCleanerFragment;
import app.ui.LeastUsedAppsFragment;
import app.ui.UserAppsFragment;
import app.ui.RecentAppsFragment;
import app.ui.ScreenTimeFragment;
import app.ui.SheetFragment;
import app.ui.SystemAppsFragment;
import app.ui.dialog2.AddLockGroupDialog;
import app.ui.dialog2.TemplateDialogFragment;
import app.ui.dialog2.WeekdayPickerDialog;
import app.ui.sheet.BottomSheetBase;
import app.ui.sheet.BottomSheetBaseInjector;
import app.ui.sheet2.AppDetailBottomSheet;
import app.ui.sheet2.PermissionSheet;
import app.ui.sheet2.PurchaseSheet;
import landatro.device.manager.applock.navigation_frags.ChoosePasswordType;
import landatro.device.manager.applock.navigation_frags.ConfirmPatternFragment;
import landatro.device.manager.fragment.AppsActivityFragment;
import landatro.device.manager.ui.dashboard.files.FilesFragment;
import landatro.device.manager.ui.drawer.NavigationDrawerFragment;
import landatro.device.manager.ui.home.HomeFragment;
import landatro.device.manager.ui.tools.ToolsFragment;

/**
 * The component of one fragment, built through its activity's component by Hilt's
 * FragmentComponentManager. Each inject method sets the fields its fragment reads. The interfaces
 * named here are cast to by fragment bases but are not listed in ManagerBindings.
 */
public final class FragmentComponentImpl extends ManagerBindings implements FragmentComponent,
        SecuritySetupComponent,
        LockFragmentEntryPoint,
        LockGroupFragmentEntryPoint,
        ContactsFragment2Injector,
        ContactListFragmentInjector,
        app.ui.dialog2.AddLockGroupDialogInjector,
        BottomSheetBaseInjector,
        app.ui.sheet2.AppDetailBottomSheetInjector {

    final AppComponent app;
    final ActivityComponentImpl activityComponent;
    final Fragment fragment;

    FragmentComponentImpl(AppComponent app, ActivityComponentImpl activityComponent, Fragment fragment) {
        this.app = app;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return ViewModelComponentImpl.factoryFactory(app);
    }

    @Override
    public void inject(ChoosePasswordType target) {
        target.analytics = app.analytics();
        target.workManager = app.appSettingsStore.get();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(ConfirmDialogFragment target) {
        ((BottomSheetBase) target).binding = app.buildPreferences();
    }

    @Override
    public void inject(ConfirmPatternFragment target) {
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(FingerprintToggleFragment target) {
        ((BottomSheetBase) target).binding = app.buildPreferences();
    }

    @Override
    public void inject(InfoDialogFragment target) {
        ((BottomSheetBase) target).binding = app.buildPreferences();
    }

    @Override
    public void inject(PermissionSheet target) {
    }

    @Override
    public void inject(PurchaseSheet target) {
        target.analytics = app.analytics();
    }

    @Override
    public void inject(TemplateDialogFragment target) {
    }

    @Override
    public void inject(WeekdayPickerDialog target) {
    }

    @Override
    public void inject(FileListFragment target) {
    }

    @Override
    public void inject(ListFragment target) {
    }

    @Override
    public void inject(ContactsFragment target) {
        target.prefs = app.buildPreferences();
        target.contactsRepository = app.contactsRepository();
    }

    @Override
    public void inject(AppUnlockInsightFragment target) {
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(AppStatsFragment target) {
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(LeastUsedAppsFragment target) {
        target.statsDatabase = app.appStore();
        target.database = app.myDatabase.get();
        target.permissionHelper = app.buildPreferences();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(AppsStatsChildFragment target) {
        target.dbHelper = app.appStore();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(RecentAppsFragment target) {
        target.dbHelper = app.appStore();
        target.overlayPermissionChecker = app.buildPreferences();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(AppsActivityFragment target) {
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(BaseFragment target) {
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(CameraInfoFragment target) {
    }

    @Override
    public void onCleanerReady(JunkCleanerFragment target) {
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(JunkCleanerFragment target) {
        target.myAnalytics = app.analytics();
        target.duplicateFilesDatabase = app.duplicateFilesDatabaseProvider.get();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(FileBrowserFragment target) {
    }

    @Override
    public void inject(AppListFragment target) {
    }

    @Override
    public void inject(DriveFragment target) {
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(DisabledAppsFragment target) {
        target.database = app.myDatabase.get();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(HideAppsFragment target) {
        target.myDatabase = app.myDatabase.get();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(UserAppsFragment target) {
        target.usageHelper = app.appSettingsStore.get();
        target.database = app.myDatabase.get();
        target.cacheStore = app.appStore();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(NoPhoneContactsFragment target) {
        target.preferences = app.buildPreferences();
    }

    @Override
    public void inject(AllContactsFragment target) {
        target.viewModel = app.contactsRepository();
        target.accountStore = app.buildPreferences();
    }

    @Override
    public void inject(SystemAppsFragment target) {
        target.setDatabase(app.myDatabase.get());
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(ScreenTimeFragment target) {
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(DuplicateFilesFragment target) {
        target.duplicateFilesDatabase = app.duplicateFilesDatabaseProvider.get();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(SheetFragment target) {
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(AlertBottomSheet target) {
        ((BottomSheetBase) target).binding = app.buildPreferences();
    }

    @Override
    public void injectFiles(FilesFragment target) {
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectDrawerFragment(NavigationDrawerFragment target) {
        target.myAnalytics = app.analytics();
        target.playBillingHelper = app.billingHelper();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectHomeFragment(HomeFragment target) {
        target.mSharedPrefs = app.buildPreferences();
        target.playBillingHelper = app.billingHelper();
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(ToolsFragment target) {
        target.myAnalytics = app.analytics();
        target.playBillingHelper = app.billingHelper();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectFragment(UserAuthDialog target) {
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectLockFragment(GroupLockFragment target) {
        target.prefs = app.buildPreferences();
        target.myDatabase = app.myDatabase.get();
        target.serviceStarter = app.digitalWellbeingRepository.get();
    }

    @Override
    public void injectLockFragment(LockGroupFragment target) {
        target.prefs = app.buildPreferences();
        target.myDatabase = app.myDatabase.get();
        target.serviceStarter = app.digitalWellbeingRepository.get();
    }

    @Override
    public void inject(ContactsFragment2 target) {
        target.selectionHelper = app.buildPreferences();
    }

    @Override
    public void inject(ContactListFragment target) {
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(AddLockGroupDialog target) {
        target.database = app.myDatabase.get();
    }

    @Override
    public void injectBottomSheet(BottomSheetBase target) {
        target.binding = app.buildPreferences();
    }

    @Override
    public void inject(AppDetailBottomSheet target) {
        target.prefs = app.buildPreferences();
        target.myDatabase = app.myDatabase.get();
        target.serviceStarter = app.digitalWellbeingRepository.get();
    }

    static final class Builder implements FragmentComponentBuilder {
        private final AppComponent app;
        private final ActivityComponentImpl activityComponent;
        private Fragment fragment;

        Builder(AppComponent app, ActivityComponentImpl activityComponent) {
            this.app = app;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            return new FragmentComponentImpl(app, activityComponent, fragment);
        }
    }
}
