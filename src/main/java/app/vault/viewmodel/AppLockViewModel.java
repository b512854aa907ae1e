/*
 * Exposes label and password lists from PasswordManagerDatabase to the UI as MutableLiveData. The
 * observe methods attach forever-observers to DAO LiveData sources, whose callbacks repost each
 * emitted list into appsLiveData or passwordsLiveData with postValue. The current source is
 * remembered, so a later call or onCleared can detach the observer from it. When the database is
 * unavailable, both DAOs are null, the observe methods do nothing and the output LiveData stay
 * empty.
 */
package app.vault.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.database.dao.CredentialDao;
import app.database.dao.LabelDao;
import app.data.entity.NoteEntity;
import app.data.entity.PasswordEntity;

import landatro.device.manager.passmanager.db.PasswordManagerDatabase;
import landatro.device.manager.utils.BaseAndroidViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppLockViewModel extends BaseAndroidViewModel {

    public AppLockViewModel(Application application) {
        super(application);
        // getInstance may return null here; the DAOs then stay null and act as the switch that
        // disables all observation and cleanup.
        database = PasswordManagerDatabase.getInstance(application);
        appDao = database == null ? null : database.labelDao();
        passwordDao = database != null ? database.credentialDao() : null;
    }

    public PasswordManagerDatabase database;
    public LabelDao appDao;
    public CredentialDao passwordDao;
    /**
     * Each list the current label source emits is reposted with postValue, which works from any
     * thread and keeps only the latest value if several arrive before the main thread runs.
     */
    public Observer<List<NoteEntity>> appsObserver = apps -> postAppsLiveData(this, apps);
    public Observer<List<PasswordEntity>> passwordsObserver = passwords -> postPasswordsLiveData(this, passwords);

    public static final void postAppsLiveData(AppLockViewModel viewModel, List list) {
        viewModel.getAppsLiveData().postValue(list);
    }

    public static final void postPasswordsLiveData(AppLockViewModel viewModel, List list) {
        viewModel.getPasswordsLiveData().postValue(list);
    }

    /** The label and password lists the observers are attached to; each DAO call returns a new one. */
    private LiveData<List<NoteEntity>> appsSource;
    private LiveData<List<PasswordEntity>> passwordsSource;

    /**
     * Detaches appsObserver from the list it observed before reattaching it, so repeated calls keep
     * it registered only once.
     */
    public final void observeAppsChanges(){

        LiveData<List<NoteEntity>> liveData;
        // Removing the old source first matters because observeForever would otherwise leave it
        // still pushing lists into appsLiveData alongside the new one.
        if (appDao != null)
        if ((liveData = appsSource) != null) liveData.removeObserver(appsObserver);

        // Stores the new source before attaching, so onCleared and the next call detach the right
        // one.
        if (appDao != null)
        if ((liveData = appsSource = appDao.observeAllLabels()) != null) liveData.observeForever(appsObserver);

    }

    /**
     * A null labelId switches to the full password list. Otherwise only that label's passwords are
     * delivered, and the observer is detached from the list chosen before it is reattached.
     */
    public final void observePasswordsChanges(Long labelId){
        LiveData<List<PasswordEntity>> liveData;
        // Example: calling with 5L and then with null detaches from label 5's list and attaches to
        // all passwords, so only one source ever feeds passwordsLiveData.
        if (labelId != null) {
            if ((passwordDao != null) && ((liveData = passwordsSource) != null)) {
                liveData.removeObserver(passwordsObserver);
            }
            if (((passwordDao != null)) && ((liveData = passwordsSource = passwordDao.observePasswordsByLabel(labelId)) != null)) {
                liveData.observeForever(passwordsObserver);
            }
        } else {
            if ((passwordDao != null) && ((liveData = passwordsSource) != null)) {
                liveData.removeObserver(passwordsObserver);
            }

            if (((passwordDao != null)) && ((liveData = passwordsSource = passwordDao.observeAllPasswords()) != null)) {
                liveData.observeForever(passwordsObserver);
            }
        }
    }

    /**
     * Both output LiveData are created on first access through the shared initializer singletons,
     * either by a UI getter or by the first posted list.
     */
    private final Lazy passwordsLiveData$delegate = LazyKt.lazy(PasswordsLiveDataInitializer.INSTANCE);
    private final Lazy appsLiveData$delegate = LazyKt.lazy(AppsLiveDataInitializer.INSTANCE);

    public final MutableLiveData<List<PasswordEntity>> getPasswordsLiveData() {
        return (MutableLiveData<List<PasswordEntity>>) passwordsLiveData$delegate.getValue();
    }

    public final MutableLiveData<List<NoteEntity>> getAppsLiveData() {
        return (MutableLiveData<List<NoteEntity>>) appsLiveData$delegate.getValue();
    }

    /**
     * observeForever observers are never removed automatically, so both are detached here; without
     * this the DAO sources would keep pushing into this ViewModel after it is cleared.
     */
    @Override
    public void onCleared() {
        LiveData<List<PasswordEntity>> passwords;
        LiveData<List<NoteEntity>> apps;
        if (passwordDao != null) {
            passwords = passwordsSource;
            if (passwords!= null) {
                passwords.removeObserver(passwordsObserver);
            }
        }

        if (appDao != null ) {
            apps = appsSource;
            if (apps  != null) {
                apps.removeObserver(appsObserver);
            }
        }

        super.onCleared();
    }

}
