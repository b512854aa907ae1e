/*
 * Enqueues one-time background jobs through WorkManager, each as unique work under a fixed name so
 * that repeated calls do not stack copies. Most jobs use KEEP, so a call made while the same named
 * job is pending or running is dropped. Session start uses REPLACE, so the latest session id wins.
 * Every method does nothing when workManager is null, and cancelling the vault sync depends on the
 * name used to enqueue it.
 */
package app.contacts;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import landatro.device.manager.work_manager.DuplicateFilesFinderWorker;
import landatro.device.manager.work_manager.FetchAppsWorker;
import landatro.device.manager.work_manager.FetchContactsWorker;
import landatro.device.manager.work_manager.MaliciousAppsWorker;
import landatro.device.manager.work_manager.SessionStartWorker;
import landatro.device.manager.work_manager.SyncVaultToDriveWorker;
import landatro.device.manager.work_manager.UpdateAppsWorker;
import landatro.device.manager.work_manager.UpdateUserProfileWorker;

public final class WorkScheduler {
    /**
     * This field is public and not final, so code outside the class can replace or clear it; each
     * method checks it for null and skips the call in that case.
     */
    public WorkManager workManager;
    /**
     * Unique work is keyed on these names, so changing one lets a new job run beside a job already
     * queued under the old name. Some methods use literal names instead of these fields.
     */
    public final String suspiciousAppsWorkName = "ID_SUSPECIOUS_APPS";
    public final String every15MinutesWorkName = "EVERY_15_MINUTE";
    public final String notifHandlerWorkName = "NOTIF_HANDLER";
    public final String newCreatedFilesWorkName = "NEW_CREATED_FILES";
    public final String every30DaysWorkName = "EVERY_30_DAYS";
    public final String advanceAppLockWorkName = "ADVANCE_APP_LOCK";
    public final String maliciousAppsWorkName = "MALICIOUS_APPS";
    public final String duplicateFilesWorkName = "FETCH_DUPLICATE_FILES";
    public final String profileWorkName = "GET_PROFILE";
    public final String backupPasswordWorkName = "BACKUP_PASSWORD";
    public final String fetchAppsWorkName = "FETCH_APPS";
    public final String updateApkSizeWorkName = "UPDATE_APK_SIZE";
    public final String appAddedRemovedWorkName = "APP_ADDED_REMOVED";


    public WorkScheduler(Context context) {
        workManager = WorkManager.getInstance(context);
    }

    /**
     * This is the only job that waits for a connected network and carries input, with the key
     * stored under "arg_session_id". REPLACE cancels any unfinished job under "SessionStartWorker"
     * first, so calling with "a" and then "b" in quick succession leaves only "b".
     */
    public final void enqueueSessionStart(String sessionKey) {
        Constraints.Builder builder = new Constraints.Builder();
        builder.setRequiredNetworkType(NetworkType.CONNECTED);
        OneTimeWorkRequest.Builder oneTAllowedAppsReqBuilder = new OneTimeWorkRequest.Builder(SessionStartWorker.class);
        oneTAllowedAppsReqBuilder.setConstraints(builder.build());
        oneTAllowedAppsReqBuilder.setInputData(new Data.Builder().putString("arg_session_id", sessionKey).build());
        if (null != this.workManager) {
            workManager.enqueueUniqueWork("SessionStartWorker", ExistingWorkPolicy.REPLACE, oneTAllowedAppsReqBuilder.build());
        }
    }

    /**
     * The job is keyed on "APP_ADDED_REMOVED", and because of KEEP a second call while the first
     * job is unfinished has no effect.
     */
    public final void enqueueUpdateApps() {
        OneTimeWorkRequest.Builder oneTimeUnlockedApps = new OneTimeWorkRequest.Builder(UpdateAppsWorker.class);
        if (null != this.workManager) {
            workManager.enqueueUniqueWork(appAddedRemovedWorkName, ExistingWorkPolicy.KEEP, oneTimeUnlockedApps.build());
        }
    }

    public final void enqueueFetchApps() {
        OneTimeWorkRequest.Builder fetchApps = new OneTimeWorkRequest.Builder(FetchAppsWorker.class);
        if (null != this.workManager) {
            workManager.enqueueUniqueWork(fetchAppsWorkName, ExistingWorkPolicy.KEEP, fetchApps.build());
        }
    }

    /**
     * This method uses the literal "FetchContactsWorker" rather than one of the name fields.
     */
    public final void enqueueFetchContacts() {
        OneTimeWorkRequest.Builder fetchContacts = new OneTimeWorkRequest.Builder(FetchContactsWorker.class);
        if (null != this.workManager) {
            workManager.enqueueUniqueWork("FetchContactsWorker", ExistingWorkPolicy.KEEP, fetchContacts.build());
        }
    }

    public final void enqueueDuplicateFilesFinder() {
        OneTimeWorkRequest.Builder oneDuplicateFilesWork = new OneTimeWorkRequest.Builder(DuplicateFilesFinderWorker.class);
        if (null != this.workManager) {
            workManager.enqueueUniqueWork(duplicateFilesWorkName, ExistingWorkPolicy.KEEP, oneDuplicateFilesWork.build());
        }
    }

    public final void enqueueUpdateUserProfile() {
        OneTimeWorkRequest.Builder updateProfile = new OneTimeWorkRequest.Builder(UpdateUserProfileWorker.class);
        if (null != this.workManager) {
            workManager.enqueueUniqueWork(profileWorkName, ExistingWorkPolicy.KEEP, updateProfile.build());
        }
    }

    public final void enqueueMaliciousApps() {
        OneTimeWorkRequest.Builder updateProfile = new OneTimeWorkRequest.Builder(MaliciousAppsWorker.class);
        if (null != this.workManager) {
            workManager.enqueueUniqueWork(maliciousAppsWorkName, ExistingWorkPolicy.KEEP, updateProfile.build());
        }
    }

    /**
     * Because of KEEP, a sync requested while another is queued or running is absorbed by that
     * one. This literal name must stay equal to the one in cancelPending.
     */
    public final void enqueueSyncVaultToDrive() {
        OneTimeWorkRequest.Builder address = new OneTimeWorkRequest.Builder(SyncVaultToDriveWorker.class);
        if (null != this.workManager) {
            workManager.enqueueUniqueWork("SyncVaultToDriveWorker", ExistingWorkPolicy.KEEP, address.build());
        }
    }

    // Drops a vault sync still waiting to run, so files just taken out of the vault are not uploaded.
    public final void cancelPending() {
        if (null != this.workManager) {
            // cancelUniqueWork cancels all unfinished work under the name, including a sync that
            // has already started, not only one that is waiting.
            workManager.cancelUniqueWork("SyncVaultToDriveWorker");
        }
    }
}
