package app.injection;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.room.Room;
import androidx.work.ListenableWorker;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import app.analytics.AnalyticsLogger;
import app.applock.ServiceStarter;
import app.auth.api.ForgotPasswordApi;
import app.billing.BillingHelper;
import app.contacts.WorkScheduler;
import app.contacts.repository.ContactsRepository;
import app.crypto.FileCipher;
import app.data.unlock.dao.AppUnlockDao;
import app.database.AppStore;
import app.notification.NotificationHelper;
import app.receiver.AppLockNotificationDismissReceiver;
import app.util.AppPreferences;
import app.util.VaultHelper;
import landatro.device.manager.application.AppController;
import landatro.device.manager.applock.AlarmReceiver;
import landatro.device.manager.passmanager.workmanagers.PasswordBackupWorkManager;
import landatro.device.manager.reciever.BootCompleteReceiver;
import landatro.device.manager.reciever.NewAppInstalledReceiver;
import landatro.device.manager.reciever.RestartAppReciever;
import landatro.device.manager.room.contacts.ContactsDatabase;
import landatro.device.manager.room.digital_wellbeing.DigitalWellbeingDatabase;
import landatro.device.manager.room.duplicate_files.DuplicateFilesDatabase;
import landatro.device.manager.room.main.MyDatabase;
import landatro.device.manager.room.vault.VaultDatabase;
import landatro.device.manager.service.NewFilesAddedService;
import landatro.device.manager.work_manager.DuplicateFilesFinderWorker;
import landatro.device.manager.work_manager.Every15MinWorker;
import landatro.device.manager.work_manager.FetchAppsWorker;
import landatro.device.manager.work_manager.FetchContactsWorker;
import landatro.device.manager.work_manager.JunkFinderWorker;
import landatro.device.manager.work_manager.MaliciousAppsWorker;
import landatro.device.manager.work_manager.ServiceCheckerWorker;
import landatro.device.manager.work_manager.SessionStartWorker;
import landatro.device.manager.work_manager.SuspeciousAppsWorker;
import landatro.device.manager.work_manager.SyncVaultToDriveWorker;
import landatro.device.manager.work_manager.UpdateApkSizeWorker;
import landatro.device.manager.work_manager.UpdateAppsWorker;
import landatro.device.manager.work_manager.UpdateFCMWorker;
import landatro.device.manager.work_manager.UpdateUserProfileWorker;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * The application's component, built once by BaseApplication's supplier. It holds one instance of
 * each shared object, made on first use, and builds the retained and service components from
 * which activities, fragments and services are injected. The worker factories read it through
 * {@code self}; the provider and method names are the ones they use, even where a name does not
 * match the type it gives.
 */
public class AppComponent extends NetworkBindings {

    public final AppComponent self = this;

    public final Application application;

    public final Provider<WorkScheduler> appSettingsStore;

    public final Provider<ServiceStarter> digitalWellbeingRepository;

    public final Provider<DuplicateFilesDatabase> duplicateFilesDatabaseProvider;

    public final Provider<MyDatabase> myDatabase;

    public final Provider<ContactsDatabase> contactsDatabase;

    public final Provider<VaultDatabase> vaultDatabase;

    private final Provider<DigitalWellbeingDatabase> wellbeingDatabase;
    private final Provider<AnalyticsLogger> analytics;
    private final Provider<AppPreferences> preferences;
    private final Provider<NotificationHelper> notificationHelper;
    private final Provider<FileCipher> fileCipher;
    private final Provider<VaultHelper> vaultHelper;
    private final Provider<ContactsRepository> contactsRepository;
    private final Provider<AppLifecycleTracker> lifecycleTracker;
    private final Provider<ForgotPasswordApi> forgotPasswordApi;
    private final Provider<AppStore> appStore;
    private final Provider<AppUnlockDao> appUnlockDao;
    private final Provider<BillingHelper> billingHelper;
    private final Provider<HiltWorkerFactory> workerFactory;

    /**
     * Nothing is created here; each object is made on its first get() and kept. A provider is
     * assigned before any provider that uses it.
     */
    public AppComponent(Application application) {
        this.application = application;
        myDatabase = single(() -> MyDatabase.getInstance(application));
        duplicateFilesDatabaseProvider = single(() -> DuplicateFilesDatabase.getInstance(application));
        contactsDatabase = single(() -> Room.databaseBuilder(application, ContactsDatabase.class, "ContactsDatabase")
                .fallbackToDestructiveMigration()
                .build());
        vaultDatabase = single(() -> VaultDatabase.getInstance(application));
        wellbeingDatabase = single(() -> DigitalWellbeingDatabase.getInstance(application));
        appSettingsStore = single(() -> new WorkScheduler(application));
        analytics = single(() -> new AnalyticsLogger(application));
        preferences = single(() -> {
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(application);
            return new AppPreferences(application, appSettingsStore.get(), analytics.get(), shared.edit(), shared,
                    new Gson());
        });
        digitalWellbeingRepository = single(() -> new ServiceStarter(application, wellbeingDatabase.get(),
                preferences.get()));
        notificationHelper = single(() -> new NotificationHelper(application));
        fileCipher = single(() -> new FileCipher(application, preferences.get()));
        vaultHelper = single(() -> {
            VaultHelper helper = new VaultHelper(application, vaultDatabase.get(), appSettingsStore.get(),
                    analytics.get());
            // Field-injected in VaultHelper: every lock encrypts through it.
            helper.encryptionHelper = fileCipher.get();
            return helper;
        });
        contactsRepository = single(() -> new ContactsRepository(application, contactsDatabase.get(),
                appSettingsStore.get()));
        lifecycleTracker = single(() -> new AppLifecycleTracker(preferences.get()));
        forgotPasswordApi = single(ForgotPasswordApi::new);
        appStore = single(() -> new AppStore(application));
        appUnlockDao = single(() -> myDatabase.get().appUnlockDao());
        billingHelper = single(() -> new BillingHelper(application));
        workerFactory = single(() -> WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories()));
    }

    private static <T> Provider<T> single(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    /**
     * Keyed by worker class name, which is what WorkManager passes to HiltWorkerFactory. A worker
     * not in this map is left to WorkManager's default factory.
     */
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories() {
        Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> factories = new HashMap<>();
        factories.put(DuplicateFilesFinderWorker.class.getName(), () -> new DuplicateFilesFinderWorkerFactory(this));
        factories.put(Every15MinWorker.class.getName(), () -> new Every15MinWorkerFactory(this));
        factories.put(FetchAppsWorker.class.getName(), () -> new FetchAppsWorkerFactory(this));
        factories.put(FetchContactsWorker.class.getName(), () -> new FetchContactsWorkerFactory(this));
        factories.put(JunkFinderWorker.class.getName(), () -> new JunkFinderWorkerFactory(this));
        factories.put(MaliciousAppsWorker.class.getName(), () -> new MaliciousAppsWorkerFactory(this));
        factories.put(ServiceCheckerWorker.class.getName(), () -> new ServiceCheckerWorkerFactory(this));
        factories.put(SessionStartWorker.class.getName(), () -> new SessionStartWorkerFactory(this));
        factories.put(SuspeciousAppsWorker.class.getName(), () -> new SuspeciousAppsWorkerFactory(this));
        factories.put(SyncVaultToDriveWorker.class.getName(), () -> new SyncVaultToDriveWorkerFactory(this));
        factories.put(UpdateApkSizeWorker.class.getName(), () -> new UpdateApkSizeWorkerFactory(this));
        factories.put(UpdateAppsWorker.class.getName(), () -> new UpdateAppsWorkerFactory(this));
        factories.put(UpdateFCMWorker.class.getName(), () -> new UpdateFCMWorkerFactory(this));
        factories.put(UpdateUserProfileWorker.class.getName(), () -> new UpdateUserProfileWorkerFactory(this));
        factories.put(PasswordBackupWorkManager.class.getName(), () -> new PasswordBackupWorkerFactory(this));
        return factories;
    }

    public AppPreferences buildPreferences() {
        return preferences.get();
    }

    public NotificationHelper buildPermissionHelper() {
        return notificationHelper.get();
    }

    public AnalyticsLogger buildAppInfoHelper() {
        return analytics.get();
    }

    public FileCipher buildFileHelper() {
        return fileCipher.get();
    }

    public ForgotPasswordApi buildSettingsHelper() {
        return forgotPasswordApi.get();
    }

    AnalyticsLogger analytics() {
        return analytics.get();
    }

    DigitalWellbeingDatabase wellbeingDatabase() {
        return wellbeingDatabase.get();
    }

    VaultHelper vaultHelper() {
        return vaultHelper.get();
    }

    ContactsRepository contactsRepository() {
        return contactsRepository.get();
    }

    AppLifecycleTracker lifecycleTracker() {
        return lifecycleTracker.get();
    }

    AppStore appStore() {
        return appStore.get();
    }

    AppUnlockDao appUnlockDao() {
        return appUnlockDao.get();
    }

    BillingHelper billingHelper() {
        return billingHelper.get();
    }

    HiltWorkerFactory workerFactory() {
        return workerFactory.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return () -> new RetainedComponent(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentImpl.Builder(this);
    }

    @Override
    public void inject(AppController target) {
        target.workerFactory = workerFactory();
        target.contactsRepository = contactsRepository();
        target.appLifecycleTracker = lifecycleTracker();
        target.myDatabase = myDatabase.get();
        target.controller = billingHelper();
        target.myWorkManager = appSettingsStore.get();
    }

    @Override
    public void injectReceiver(AlarmReceiver target) {
        target.serviceStarter = digitalWellbeingRepository.get();
    }

    @Override
    public void injectBootReceiver(BootCompleteReceiver target) {
        target.serviceStarter = digitalWellbeingRepository.get();
    }

    @Override
    public void injectNewAppInstalledReceiver(NewAppInstalledReceiver target) {
    }

    @Override
    public void injectNotificationDismissReceiver(AppLockNotificationDismissReceiver target) {
        target.prefs = buildPreferences();
    }

    @Override
    public void injectRestartAppReceiver(RestartAppReciever target) {
    }

    @Override
    public void inject(NewFilesAddedService target) {
        target.appSettings = buildPreferences();
    }
}
