package landatro.device.manager.passmanager.workmanagers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.hilt.work.HiltWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.passmanager.backup.BackupDataJob;
import app.passmanager.backup.DriveBackupCoroutine;
import app.passmanager.backup.PasswordBackupManager;
import app.util.AppPreferences;
import app.crypto.FileCipher;

import app.monitor.data.CoroutineUtils;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

@HiltWorker
public final class PasswordBackupWorkManager extends Worker {

    /**
     * Cut to 23 characters, the longest tag that Log accepts on older Android releases.
     */
    public final String tag = "PasswordBackupWorkManag";

    public final AppPreferences prefs;
    public final FileCipher encryptionHelper;
    public PasswordBackupManager backupTask;

    /**
     * WorkManager's Hilt factory supplies the context and parameters; Hilt injects the cipher and
     * preferences.
     */
    @AssistedInject
    public PasswordBackupWorkManager(
            @Assisted @NonNull Context appContext,
            @Assisted @NonNull WorkerParameters params,
            FileCipher encryptionHelper,
            AppPreferences prefs) {
        super(appContext, params);
        this.encryptionHelper = encryptionHelper;
        this.prefs = prefs;
        // The callbacks only write to the log, under labels named for loader and hint actions.
        backupTask = new PasswordBackupManager(encryptionHelper, appContext,
                new PasswordBackupManager.BackupCallback() {
                    @Override
                    public void onBackupSaved(String backupFilePath) {
                        Log.d(tag, "showLoader");
                    }

                    @Override
                    public void onBackupStarted() {
                        Log.d(tag, "updateHintText");
                    }

                    @Override
                    public void onBackupFailed() {
                        Log.d(tag, "hideLoader");
                    }

                    @Override
                    public void onBackupLocationChosen(String hintMessage) {
                        Log.d(tag, hintMessage);
                    }
                }, prefs);
    }


    @NonNull
    @Override
    public Result doWork() {
        // Drive takes precedence: when it is chosen, the local backup never runs, even with
        // auto-backup on.
        if (prefs.isBackupGoogleDrive()) {
            if (prefs.isAutoBackupDb()) {

                // The Drive backup only runs when storage access has been granted
                if (backupTask != null
                        && ContextCompat.checkSelfPermission(backupTask.appContext,
                        "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    CoroutineUtils.launch(GlobalScope.INSTANCE, null, null,
                            (scope, continuation) -> new DriveBackupCoroutine(backupTask).run((Continuation) continuation), 3, null);
                }
            }
        } else if (prefs.isAutoBackupDb()) {

            // backupTask is not final, so it is checked before use.
            if (backupTask != null) {
                backupTask.callback.onBackupSaved("");
                CoroutineUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null,
                        (scope, continuation) -> new BackupDataJob(backupTask).run((Continuation) continuation), 2, null);
            }
        }
        // Success is returned in every branch, even when nothing was launched, so WorkManager
        // never retries this work.
        return Result.success();
    }
}
