/*
 * Syncs the vault between the local Room database and a Drive folder as background work. doWork
 * checks the auto_sync_vault preference, the signed-in account's Drive scopes and the vault folder
 * id, then runs four steps in order. It deletes the Drive copies of rows marked deleted and
 * synced, restores missing rows and files from the encrypted backup on Drive, uploads unsynced
 * media and stores their Drive ids, and uploads a fresh encrypted backup. Each helper catches its
 * own exceptions and sets the shared syncFailed flag, so later steps still run. The user's
 * uniqueId from preferences is the key for both encrypting and decrypting the backup.
 */
package landatro.device.manager.work_manager

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.coroutine.helper.DriveFileDeleter
import app.coroutine.helper.DriveFileDownloader
import app.coroutine.helper.VaultDbFetcher
import app.coroutine.helper.VaultFolderFetcher
import app.model.VaultBackupWrapper
import app.util.AppPreferences
import app.async.tasks.AppUtils
import app.crypto.FileCipher
import landatro.device.manager.room.vault.VaultDatabase
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.drive.Drive
import com.google.gson.Gson
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Built by Hilt assisted injection: WorkManager supplies the context and parameters, and the
 * dependency graph supplies the database, the cipher and the preferences.
 */
@HiltWorker
class SyncVaultToDriveWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted params: WorkerParameters,
    private val vaultDatabase: VaultDatabase,
    private val encryptionHelper: FileCipher,
    private val prefs: AppPreferences,
) : CoroutineWorker(appContext, params) {

    private val tag = "SyncVaultToDriveWorker"

    /**
     * Set by any failing step and read once at the end of doWork to choose retry over success.
     * Nothing resets it, so once true it stays true for this worker instance.
     */
    private var syncFailed = false


    /**
     * Deletes Drive files that exist in the local DB as deleted+synced.
     */
    suspend fun deleteDeletedFilesOnDrive( ) {
        // The outer catch covers the DAO query, and a failure there skips every item.
        try {
            val syncAbleFiles  = vaultDatabase.getVaultDao().getDeletedSyncedMedia()
            for (media in syncAbleFiles) {
                // The per-item try lets one bad item fail without stopping the rest. The local row
                // is deleted only after both Drive deletions return without throwing, so a failed
                // item is still returned by the same query on a later run.
                try {
                    withContext(Dispatchers.IO) {
                        DriveFileDeleter(appContext,media.driveFileId, null).invokeSuspend(Unit)
                    }
                    withContext(Dispatchers.IO) {
                        DriveFileDeleter(appContext,media.driveThumbId, null).invokeSuspend(Unit)
                    }
                    vaultDatabase.getVaultDao().deleteById(media.mediaId)
                } catch (e: Exception) {
                    Log.e(tag, "deleteDeletedFilesOnDrive: item failed", e)
                    syncFailed = true
                }
            }
        } catch (e: Exception) {
            Log.e(tag, "deleteDeletedFilesOnDrive failed", e)
            syncFailed = true
        }
    }

    /**
     * Download latest vault DB backup from Drive and insert missing rows + restore files.
     */
    private suspend fun downloadDbFromDrive(folderId: String) {
        try {
            // With no stored user or uniqueId there is no key, so the restore is skipped without
            // marking the run as failed.
            val key = prefs.getUserData()?.uniqueId?: return
            val inputStream = withContext(Dispatchers.IO) {
                VaultDbFetcher(appContext, folderId, null).invokeSuspend(Unit) as java.io.InputStream?
            } ?: return

            // Uses the same key that uploadDbToDrive encrypts with.
            val json = encryptionHelper.decryptToString(key, inputStream)
            val backup = Gson().fromJson(json, VaultBackupWrapper::class.java)

            // Without a Drive service nothing can be downloaded, so the method returns without
            // setting syncFailed.
            val driveService = AppUtils.getDriveService(appContext) ?: return

            for (media in backup.data) {
                val existingId = vaultDatabase.getVaultDao().getIdByUniqueId(media.fileUniqueId)
                // A row is restored only when no local row has its fileUniqueId and both paths are
                // present. A null id becomes -1 and counts as missing, and so does any id of 0 or
                // below. Rows already present are skipped, so running the restore again adds no
                // duplicates.
                if ((existingId ?: -1) <= 0 && media.destPath != null && media.thumbPath != null) {
                    val mediaFile = File(media.destPath)
                    val thumbFile = File(media.thumbPath)

                    val mediaStream = withContext(Dispatchers.IO) {
                        DriveFileDownloader(media.driveFileId, driveService, null).invokeSuspend(Unit) as java.io.InputStream?
                    }
                    mediaStream?.use { input -> FileOutputStream(mediaFile).use { input.copyTo(it, bufferSize = 1024) } }
                    withContext(Dispatchers.IO) {
                        DriveFileDownloader(media.driveThumbId, driveService, null).invokeSuspend(Unit) as java.io.InputStream?
                    }?.use { input -> FileOutputStream(thumbFile).use { input.copyTo(it, bufferSize = 1024) } }
                    // The insert depends only on the media download returning a stream; a missing
                    // thumbnail does not block it.
                    if (mediaStream != null){
                        // Clearing mediaId lets the database assign a new local id instead of
                        // reusing the one from the backup.
                        media.mediaId = null
                        vaultDatabase.getVaultDao().insert(media)
                        Log.d("insertFileInDb", "getDbFromDrive: ")
                    }

                }
            }
        } catch (e: Exception) {
            Log.e(tag, "downloadDbFromDrive failed", e)
            syncFailed = true
        }
    }

    /**
     * Upload local DB backup (encrypted JSON) to the vault folder on Drive.
     */
    private suspend fun uploadDbToDrive(folderId: String) {
        try {
            val key = prefs.getUserData()?.uniqueId?: return
            // Only synced rows go into the backup, so media that never reached Drive is not
            // restored from it.
            val media = vaultDatabase.getVaultDao().getSyncedMedia()
            // Stores the database's current schema version next to the rows.
            val backup = VaultBackupWrapper(
                vaultDatabase.openHelper.readableDatabase.version,
                media
            )
            val json = Gson().toJson(backup)
            // The encrypted JSON goes to a fixed cache file, and each run uploads it under the
            // name vault_db.txt.
            val tempDir = File(appContext.cacheDir, "vault_db.txt")
            encryptionHelper.encryptToStream(key, json, FileOutputStream(tempDir))
            AppUtils.uploadFileToDrive(appContext, tempDir.name, null, tempDir, folderId)
        } catch (e: Exception) {
            Log.e(tag, "uploadDbToDrive failed", e)
            syncFailed = true
        }
    }

    /**
     * The whole run happens on the IO dispatcher. If the toggle is off, no account is signed in, a
     * scope is missing or no folder id is found, the run returns failure before any sync step.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Respect user toggle
        val shouldSync = prefs.preferences.getBoolean("auto_sync_vault", false)
        if (!shouldSync) return@withContext Result.failure()

        // Require Drive permissions
        val account = GoogleSignIn.getLastSignedInAccount(appContext) ?: return@withContext Result.failure()
        // Both the app-folder scope and the file scope are required.
        if (!GoogleSignIn.hasPermissions(account, Drive.SCOPE_APPFOLDER) || !GoogleSignIn.hasPermissions(account, Drive.SCOPE_FILE)) {
            return@withContext Result.failure()
        }

        // The fetcher returns a Pair whose second value is the folder id. A null id or an empty
        // one ends the run with failure.
        val folderId = withContext(Dispatchers.IO) {
            VaultFolderFetcher(prefs, appContext, null).invokeSuspend(Unit) as Pair<Boolean, String?>
        }.second ?: return@withContext Result.failure()
        if (folderId.isEmpty()) return@withContext Result.failure()

        // 1) Delete files marked as deleted+synced on Drive, and remove rows locally
        deleteDeletedFilesOnDrive()

        // 2) Pull any missing rows/files from latest DB backup on Drive
        downloadDbFromDrive(folderId)

        // Only unsynced rows whose destPath is an existing regular file are uploaded. Rows whose
        // file is missing stay unsynced.
        val unGeneratedData = vaultDatabase.getVaultDao().getUnsyncedMedia().filter { File(it.destPath).run { exists() && !isDirectory } }
        // 3) Upload files that aren’t yet synced
        for (media in unGeneratedData) {
            // mediaType selects the upload source: 0 uses the file from AppUtils.getMediaFile, 1
            // the file from prepareUploadFile, 3 the destPath file itself, and any other type the
            // thumbPath file.
            when(media.mediaType){
                0 ->{
                    val dstFile = File( AppUtils.getMediaFile(applicationContext, encryptionHelper, media).path)
                    val response = AppUtils.uploadFileToDrive(appContext, media.fileName, null, dstFile, folderId)
                    // The single upload response is passed as both Drive id arguments of
                    // updateDriveIds.
                    vaultDatabase.getVaultDao().updateDriveIds(media.mediaId, response, response)
                }
                1 ->{
                    val tempVideo =  AppUtils.prepareUploadFile(applicationContext, encryptionHelper, media)?.path
                    val safeTempVideo = AppUtils.normalizePath(tempVideo)
                    val dstFile = File(safeTempVideo)
                   val response = AppUtils.uploadFileToDrive(appContext, media.fileName, null, dstFile, folderId)
                    vaultDatabase.getVaultDao().updateDriveIds(media.mediaId, response, response)
                }
                3->{
                    val tempThumb = AppUtils.normalizePath(media.destPath)
                    // The upload name is the last path segment, so /a/b/t.jpg is uploaded as
                    // t.jpg.
                    val originalThumbName = tempThumb.split("/").last()
                    val dstFile = File(tempThumb)
                   val response = AppUtils.uploadFileToDrive(appContext, originalThumbName, null, dstFile, folderId)
                    vaultDatabase.getVaultDao().updateDriveIds(media.mediaId, response, response)
                }
                else ->{
                    val tempThumb = AppUtils.normalizePath(media.thumbPath)
                    val originalThumbName = tempThumb.split("/").last()
                    val dstFile = File(tempThumb)
                   val response =  AppUtils.uploadFileToDrive(appContext, originalThumbName, null, dstFile, folderId)
                    vaultDatabase.getVaultDao().updateDriveIds(media.mediaId, response, response)
                }
            }
            Log.d("insertFileInDb", "doWork: ")

        }


        // 4) Push a fresh encrypted DB backup
        uploadDbToDrive(folderId)

        // Any helper failure gives a retry, even if other steps succeeded. For example, if one
        // deletion failed, uploads and the backup still ran before the retry was requested.
        if (syncFailed) Result.retry() else Result.success()
    }

    /**
     * Starts downloadDbFromDrive as a suspend lambda on the caller's continuation. It returns the
     * lambda's result directly, or the suspended marker if the lambda suspends, in which case the
     * continuation is resumed later.
     */
    companion object {
        /**
         * JVM entry to downloadDbFromDrive for the Java continuation DbFromDriveContinuation. A null
         * folderId downloads from no folder, so nothing is restored.
         */
        @JvmStatic
        fun getDbFromDrive(worker: SyncVaultToDriveWorker, folderId: String?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
            suspend { worker.downloadDbFromDrive(folderId ?: "") }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
