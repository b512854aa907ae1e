package app.injection;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.antitheft.ui2.AntiTheftSettingsEntryPoint;
import app.async.tasks.AppSpecificCategoryInjector;
import app.async.tasks.BaseActivity;
import app.fenremex.FenreMexComponent;
import app.filemanager.MediaInjector;
import app.importcontacts.ImportLocalContactsComponent;
import app.lightsensor.LightSensorComponent;
import app.lock.group.AppLockEntryPoint;
import app.lock.group.EditLockGroupEntryPoint;
import app.uninstall.ui.UninstallAppsEntryPoint;
import landatro.device.manager.activity.AccountSelectionActivity;
import landatro.device.manager.activity.AdminPrivialageAppsActivity;
import landatro.device.manager.activity.AdvanceLockActivity;
import landatro.device.manager.activity.AppAdsActivity;
import landatro.device.manager.activity.AppCategoryActivity;
import landatro.device.manager.activity.AppPermissionActivity;
import landatro.device.manager.activity.AppSpecificCategoryActivity;
import landatro.device.manager.activity.AppStatsActivity;
import landatro.device.manager.activity.ApplicationFolderActivity;
import landatro.device.manager.activity.ApplicationSubFolderActivity;
import landatro.device.manager.activity.ContactListActivity;
import landatro.device.manager.activity.ContactManagementActivity;
import landatro.device.manager.activity.ContactsImportExportActivity;
import landatro.device.manager.activity.CustomizeDashboardActivity;
import landatro.device.manager.activity.DeviceDetailsActivity;
import landatro.device.manager.activity.DeviceStorageAnalyzerMainActivity;
import landatro.device.manager.activity.DuplicateContactsActivity;
import landatro.device.manager.activity.DuplicateFileActivity;
import landatro.device.manager.activity.Duplicate_Type_Option_Activity;
import landatro.device.manager.activity.ExportContactsActivity;
import landatro.device.manager.activity.ExtractVcfActivity;
import landatro.device.manager.activity.FacebookMediaFilesActivity;
import landatro.device.manager.activity.FileLogsActivity;
import landatro.device.manager.activity.FileLogsOptimizedActivity;
import landatro.device.manager.activity.FileManagerActivity;
import landatro.device.manager.activity.Frequent_Ask_Question_Activity;
import landatro.device.manager.activity.GalleryActivity;
import landatro.device.manager.activity.Hide_Apps_Main_Activity;
import landatro.device.manager.activity.ImageViewerActivity;
import landatro.device.manager.activity.InformativeActivity;
import landatro.device.manager.activity.JunkFilesActivity;
import landatro.device.manager.activity.LockedAppListActivity;
import landatro.device.manager.activity.MainActivity;
import landatro.device.manager.activity.MaliciousAppsActivity;
import landatro.device.manager.activity.MyDeviceActivity;
import landatro.device.manager.activity.NewFilesActivity;
import landatro.device.manager.activity.NotificationActivity;
import landatro.device.manager.activity.Option_Activity;
import landatro.device.manager.activity.PermissionSecurityActivity;
import landatro.device.manager.activity.PrivacyActivity;
import landatro.device.manager.activity.PrivateCameraActivity;
import landatro.device.manager.activity.PrivateNotificationActivity;
import landatro.device.manager.activity.ReferralActivity;
import landatro.device.manager.activity.SelectSchedulesActivity;
import landatro.device.manager.activity.SensorDetailsActivity;
import landatro.device.manager.activity.SideLinedAppsActivity;
import landatro.device.manager.activity.SpecificAccountContactsActivity;
import landatro.device.manager.activity.SpecificCategoryApps;
import landatro.device.manager.activity.Specific_App_Permission;
import landatro.device.manager.activity.SplashActivity2;
import landatro.device.manager.activity.Support_App_Developer_Activity;
import landatro.device.manager.activity.SuspeciousAppsActivity;
import landatro.device.manager.activity.TabHostViewActivity;
import landatro.device.manager.activity.Translation_Help_Activity;
import landatro.device.manager.activity.Translation_Profile_Activity;
import landatro.device.manager.activity.UnusedContactActivity;
import landatro.device.manager.activity.VaultActivity;
import landatro.device.manager.activity.VaultLockedGallery;
import landatro.device.manager.activity.VaultShareFileLock;
import landatro.device.manager.activity.VideoPlayerActivity;
import landatro.device.manager.activity.WebViewActivity;
import landatro.device.manager.activity.WhatsSpecificCategoryActivity;
import landatro.device.manager.activity.WhatsappMediaFilesActivity;
import landatro.device.manager.applock.CreatePasswordActivity;
import landatro.device.manager.applock.ForgotPasswordActivity;
import landatro.device.manager.applock.VerifyPassword;
import landatro.device.manager.filemanager.activity.AdvanceSearchActivity;
import landatro.device.manager.filemanager.activity.AdvancedSearchedDataActivity;
import landatro.device.manager.filemanager.activity.MediaActivity;
import landatro.device.manager.filemanager.activity.MediaFolderActivity;
import landatro.device.manager.passmanager.AddPasswordActivity;
import landatro.device.manager.passmanager.BasePasswordActivity;
import landatro.device.manager.passmanager.db.PasswordManagerDatabase;
import landatro.device.manager.passmanager.PasswordSettingsActivity;
import landatro.device.manager.passmanager.PasswordsActivity;
import landatro.device.manager.ui.am_i_pawned.DradeRiaActivity;
import landatro.device.manager.ui.anti_motion.MelraRelActivity;
import landatro.device.manager.ui.anti_theft.AntiTheftActivity;
import landatro.device.manager.ui.anti_theft_settings.AntiTheftSettingsActivity;
import landatro.device.manager.ui.app_lock.AppLockActivity;
import landatro.device.manager.ui.app_lock.EditLockGroupActivity;
import landatro.device.manager.ui.backup_apps.BackupAppsActivity;
import landatro.device.manager.ui.bluetooth.BluetoothActivity;
import landatro.device.manager.ui.ear_proximity.EarProximityActivity;
import landatro.device.manager.ui.ear_speaker.EarSpeakerActivity;
import landatro.device.manager.ui.fingerprint.FingerPrintActivity;
import landatro.device.manager.ui.flashlight_test.FlashlightTestActivity;
import landatro.device.manager.ui.focus_mode.AppsGroupActivity;
import landatro.device.manager.ui.focus_mode.CreateFocusModeScheduleActivity;
import landatro.device.manager.ui.focus_mode.FocusModeActivity;
import landatro.device.manager.ui.hardware.HardwareTestActivity;
import landatro.device.manager.ui.import_drive_contacts.ImportDriveContactsActivity;
import landatro.device.manager.ui.import_local_contacts.ImportLocalContactsActivity;
import landatro.device.manager.ui.intruder_alert.FenreMexActivity;
import landatro.device.manager.ui.light_sensor.LightSensorActivity;
import landatro.device.manager.ui.loud_speaker.LoudSpeakerActivity;
import landatro.device.manager.ui.paused_apps.PausedAppActivity;
import landatro.device.manager.ui.review_apps.QuameLiaActivity;
import landatro.device.manager.ui.super_focus_mode.MilaRelModeActivity;
import landatro.device.manager.ui.time_limit_apps.AppUsageLimitActivity;
import landatro.device.manager.ui.uninstall_apps.UninstallAppsActivity;
import landatro.device.manager.ui.vibrate.VibrateTestActivity;
import landatro.device.manager.ui.volume_buttons.VolumeDownButtonActivity;
import landatro.device.manager.ui.volume_buttons.VolumeUpButtonActivity;
import landatro.device.manager.ui.walkthroughs.WalkthroughActivity;

/**
 * The component of one activity, built by Hilt's ActivityComponentManager through {@link Builder}.
 * Each inject method sets the fields its activity reads, from the shared objects of {@link AppComponent}.
 * The interfaces named here are cast to by activity bases but are not listed in AppEntryPoints.
 */
public final class ActivityComponentImpl extends AppEntryPoints implements ActivityComponent,
        AntiTheftSettingsEntryPoint,
        AppSpecificCategoryInjector,
        FenreMexComponent,
        MediaInjector,
        ImportLocalContactsComponent,
        LightSensorComponent,
        AppLockEntryPoint,
        EditLockGroupEntryPoint,
        UninstallAppsEntryPoint {

    final AppComponent app;
    final RetainedComponent retained;
    final Activity activity;

    ActivityComponentImpl(AppComponent app, RetainedComponent retained, Activity activity) {
        this.app = app;
        this.retained = retained;
        this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return ViewModelComponentImpl.factoryFactory(app);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentImpl.Builder(app, this);
    }

    /**
     * Sets BaseActivity's preferences when the activity is one. Used for activities whose base
     * classes (password, lock group, anti-theft settings, runtime permission) are not in this package.
     */
    private void activityBase(Object target) {
        if (target instanceof BaseActivity) {
            ((BaseActivity) target).prefs = app.buildPreferences();
        }
    }

    @Override
    public void injectAccountSelection(AccountSelectionActivity target) {
        target.context = target;
        target.accountRepository = app.contactsRepository();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectAdminApps(AdminPrivialageAppsActivity target) {
        target.context = target;
        target.database = app.myDatabase.get();
        target.workManager = app.appSettingsStore.get();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectAdvanceLock(AdvanceLockActivity target) {
        target.context = target;
        target.myAnalytics = app.analytics();
        target.playBillingHelper = app.billingHelper();
        target.serviceStarter = app.digitalWellbeingRepository.get();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectAppAds(AppAdsActivity target) {
        target.context = target;
        target.database = app.myDatabase.get();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(AppCategoryActivity target) {
        target.context = target;
        target.userCaller = app.buildSettingsHelper();
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(AppPermissionActivity target) {
        target.context = target;
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectAppStats(AppStatsActivity target) {
        target.context = target;
        activityBase(target);
        target.myAnalytics = app.analytics();
    }

    @Override
    public void injectApplicationFolder(ApplicationFolderActivity target) {
        target.context = target;
        target.database = app.myDatabase.get();
        target.analytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(ApplicationSubFolderActivity target) {
        target.context = target;
        target.actionBarHelper = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectBaseActivity(BaseActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectContactList(ContactListActivity target) {
        target.context = target;
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectContactManagement(ContactManagementActivity target) {
        target.context = target;
        target.analytics = app.analytics();
        target.contactsRepository = app.contactsRepository();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectContactsImportExport(ContactsImportExportActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectCustomizeDashboard(CustomizeDashboardActivity target) {
        target.context = target;
        target.analytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectDeveloperSupport(Support_App_Developer_Activity target) {
        target.context = target;
        target.tracker = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectDeviceDetails(DeviceDetailsActivity target) {
        target.context = target;
        target.tracker = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectDeviceStorageAnalyzer(DeviceStorageAnalyzerMainActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(DuplicateContactsActivity target) {
        target.context = target;
        target.myAnalytics = app.analytics();
        target.playBillingHelper = app.billingHelper();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(DuplicateFileActivity target) {
        target.context = target;
        target.duplicateFilesDatabase = app.duplicateFilesDatabaseProvider.get();
        target.myWorkerManager = app.appSettingsStore.get();
        target.myAnalytics = app.analytics();
        target.playBillingHelper = app.billingHelper();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(Duplicate_Type_Option_Activity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectExportContacts(ExportContactsActivity target) {
        target.context = target;
        target.myAnalytics = app.analytics();
        target.myWorkerManager = app.appSettingsStore.get();
        target.contactsRepository = app.contactsRepository();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectExtractVcf(ExtractVcfActivity target) {
        target.context = target;
        target.analytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectFaq(Frequent_Ask_Question_Activity target) {
        target.context = target;
        target.analytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectFacebookMediaFiles(FacebookMediaFilesActivity target) {
        target.context = target;
        target.analytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(FileLogsActivity target) {
        target.context = target;
        target.analytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectFileLogsOptimized(FileLogsOptimizedActivity target) {
        target.context = target;
        target.analytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectFileManager(FileManagerActivity target) {
        target.context = target;
        target.myDatabase = app.myDatabase.get();
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectGallery(GalleryActivity target) {
        target.context = target;
        target.vaultHelperNew = app.vaultHelper();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectHideApps(Hide_Apps_Main_Activity target) {
        target.context = target;
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectImageViewer(ImageViewerActivity target) {
        target.context = target;
        target.myAnalytics = app.analytics();
        target.vaultDatabase = app.vaultDatabase.get();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectInformative(InformativeActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectJunkFiles(JunkFilesActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectLockedAppList(LockedAppListActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(MainActivity target) {
        target.context = target;
        target.userCaller = app.buildSettingsHelper();
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(MaliciousAppsActivity target) {
        target.context = target;
        target.myDatabase = app.myDatabase.get();
        target.workScheduler = app.appSettingsStore.get();
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(MyDeviceActivity target) {
        target.context = target;
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectNewFiles(NewFilesActivity target) {
        target.context = target;
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectNotification(NotificationActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectOption(Option_Activity target) {
        target.context = target;
        target.myAnalytics = app.analytics();
        target.playBillingHelper = app.billingHelper();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(PermissionSecurityActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(PrivacyActivity target) {
        target.context = target;
        target.analytics = app.analytics();
        target.uninstallHistoryDb = app.appStore();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectPrivateCamera(PrivateCameraActivity target) {
        target.context = target;
        target.vaultHelperNew = app.vaultHelper();
        target.encryptionHelper = app.buildFileHelper();
        target.vaultDatabase = app.vaultDatabase.get();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectPrivateNotification(PrivateNotificationActivity target) {
        target.context = target;
        target.database = app.myDatabase.get();
        target.analytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectReferral(ReferralActivity target) {
        target.context = target;
        target.workerManager = app.appSettingsStore.get();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectSelectSchedules(SelectSchedulesActivity target) {
        target.context = target;
        target.digitalWellbeingDatabase = app.wellbeingDatabase();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectSensorDetails(SensorDetailsActivity target) {
        target.context = target;
        target.toolbarHelper = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectSideLinedApps(SideLinedAppsActivity target) {
        target.context = target;
        target.myDatabase = app.myDatabase.get();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(SpecificAccountContactsActivity target) {
        target.context = target;
        target.tracker = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectSpecificAppPermission(Specific_App_Permission target) {
        target.context = target;
        target.tracker = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectSpecificApps(SpecificCategoryApps target) {
        target.context = target;
        target.tracker = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectSplash(SplashActivity2 target) {
        target.context = target;
        target.sessionManager = app.digitalWellbeingRepository.get();
        target.myWorkerManager = app.appSettingsStore.get();
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectSuspiciousApps(SuspeciousAppsActivity target) {
        target.context = target;
        target.myDatabase = app.myDatabase.get();
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectTabHost(TabHostViewActivity target) {
        target.context = target;
        activityBase(target);
        target.setConnectivityHelper(app.appSettingsStore.get());
        target.setAnalytics(app.analytics());
    }

    @Override
    public void inject(Translation_Help_Activity target) {
        target.context = target;
        target.session = app.buildSettingsHelper();
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(Translation_Profile_Activity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectUnusedContact(UnusedContactActivity target) {
        target.context = target;
        target.toolbarHelper = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectVault(VaultActivity target) {
        target.context = target;
        target.myWorkerManager = app.appSettingsStore.get();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(VaultLockedGallery target) {
        target.context = target;
        target.encryptionHelper = app.buildFileHelper();
        target.vaultDatabase = app.vaultDatabase.get();
        target.vaultHelperNew = app.vaultHelper();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(VaultShareFileLock target) {
        target.context = target;
        target.vaultHelper = app.vaultHelper();
        target.playBillingHelper = app.billingHelper();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectVideoPlayer(VideoPlayerActivity target) {
        target.context = target;
        target.vaultDatabase = app.vaultDatabase.get();
        target.analytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectWebView(WebViewActivity target) {
        target.context = target;
        target.analytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectWhatsSpecificCategory(WhatsSpecificCategoryActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectWhatsappMedia(WhatsappMediaFilesActivity target) {
        target.context = target;
        target.analytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectCreatePasswordActivity(CreatePasswordActivity target) {
        target.context = target;
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectForgotPassword(ForgotPasswordActivity target) {
        target.context = target;
        target.userCaller = app.buildSettingsHelper();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectVerifyPassword(VerifyPassword target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectAdvanceSearch(AdvanceSearchActivity target) {
        target.context = target;
        target.playBillingHelper = app.billingHelper();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectAdvancedSearchedData(AdvancedSearchedDataActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectMediaFolder(MediaFolderActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectAddPassword(AddPasswordActivity target) {
        PasswordManagerDatabase database = PasswordManagerDatabase.getInstance(target);
        target.passwordDao = database.credentialDao();
        target.labelDao = database.labelDao();
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectBasePassword(BasePasswordActivity target) {
        PasswordManagerDatabase database = PasswordManagerDatabase.getInstance(target);
        target.passwordDao = database.credentialDao();
        target.labelDao = database.labelDao();
        target.encryptionHelper = app.buildFileHelper();
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectPasswordSettings(PasswordSettingsActivity target) {
        target.context = target;
        injectBasePassword(target);
    }

    @Override
    public void injectPasswords(PasswordsActivity target) {
        target.context = target;
        injectBasePassword(target);
    }

    @Override
    public void injectDradeRia(DradeRiaActivity target) {
        target.context = target;
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectMelraRel(MelraRelActivity target) {
        target.context = target;
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectAntiTheft(AntiTheftActivity target) {
        target.context = target;
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectBackupApps(BackupAppsActivity target) {
        target.context = target;
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectBluetooth(BluetoothActivity target) {
        target.context = target;
        target.myDatabase = app.myDatabase.get();
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectEarProximityActivity(EarProximityActivity target) {
        target.context = target;
        target.myDatabase = app.myDatabase.get();
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectEarSpeakerActivity(EarSpeakerActivity target) {
        target.context = target;
        target.myDatabase = app.myDatabase.get();
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectFingerPrintActivity(FingerPrintActivity target) {
        target.context = target;
        target.myDatabase = app.myDatabase.get();
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectFlashlightTestActivity(FlashlightTestActivity target) {
        target.context = target;
        target.myDatabase = app.myDatabase.get();
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectAppsGroupActivity(AppsGroupActivity target) {
        target.context = target;
        target.digitalWellbeingDatabase = app.wellbeingDatabase();
        target.myDatabase = app.myDatabase.get();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectCreateScheduleActivity(CreateFocusModeScheduleActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectFocusModeActivity(FocusModeActivity target) {
        target.context = target;
        target.serviceStarter = app.digitalWellbeingRepository.get();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(HardwareTestActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectImportDriveContactsActivity(ImportDriveContactsActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(LoudSpeakerActivity target) {
        target.context = target;
        target.database = app.myDatabase.get();
        target.analytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void inject(PausedAppActivity target) {
        target.context = target;
        target.serviceStarter = app.digitalWellbeingRepository.get();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectQuameLia(QuameLiaActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectMilaRelMode(MilaRelModeActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectAppUsageLimit(AppUsageLimitActivity target) {
        target.context = target;
        target.serviceStarter = app.digitalWellbeingRepository.get();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectVibrateTest(VibrateTestActivity target) {
        target.context = target;
        target.myDatabase = app.myDatabase.get();
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectVolumeDown(VolumeDownButtonActivity target) {
        target.context = target;
        target.myDatabase = app.myDatabase.get();
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectVolumeUp(VolumeUpButtonActivity target) {
        target.context = target;
        target.myDatabase = app.myDatabase.get();
        target.myAnalytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectWalkthrough(WalkthroughActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectAntiTheftSettings(AntiTheftSettingsActivity target) {
        target.context = target;
        activityBase(target);
        target.myAnalytics = app.analytics();
    }

    @Override
    public void inject(AppSpecificCategoryActivity target) {
        target.context = target;
        target.actionBarHelper = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectActivity(FenreMexActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectMedia(MediaActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectActivity(ImportLocalContactsActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectActivity(LightSensorActivity target) {
        target.context = target;
        target.database = app.myDatabase.get();
        target.analytics = app.analytics();
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectAppLock(AppLockActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    @Override
    public void injectEditLockGroup(EditLockGroupActivity target) {
        target.context = target;
        activityBase(target);
        target.myDatabase = app.myDatabase.get();
    }

    @Override
    public void injectUninstallApps(UninstallAppsActivity target) {
        target.context = target;
        target.prefs = app.buildPreferences();
    }

    /**
     * Hilt passes the activity before build(); a build() without it gives a component whose
     * activity is null.
     */
    static final class Builder implements ActivityComponentBuilder {
        private final AppComponent app;
        private final RetainedComponent retained;
        private Activity activity;

        Builder(AppComponent app, RetainedComponent retained) {
            this.app = app;
            this.retained = retained;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            return new ActivityComponentImpl(app, retained, activity);
        }
    }
}
