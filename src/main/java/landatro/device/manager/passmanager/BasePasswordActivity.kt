package landatro.device.manager.passmanager

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.crypto.FileCipher
import app.data.entity.AccountEntity
import app.data.entity.LinkEntity
import app.data.entity.NoteEntity
import app.data.entity.PasswordEntity
import app.database.dao.CredentialDao
import app.database.dao.LabelDao
import app.passmanager.backup.BackupDataCoroutine
import app.passmanager.backup.BasePasswordBaseActivity
import app.passmanager.backup.DriveBackupCoroutine
import app.passmanager.backup.PasswordBackupManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import landatro.device.manager.pro.R
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream

/**
 * Base of the password manager's screens (list and settings): the password store, and the backup
 * of that store (encrypted JSON into the chosen folder, or to Google Drive) and its restore.
 */
abstract class BasePasswordActivity : BasePasswordBaseActivity(), PasswordBackupManager.BackupCallback {

    /** Saved passwords with their usernames and URLs; set by the injector. */
    @JvmField
    var passwordDao: CredentialDao? = null

    /** Labels the passwords are filed under; set by the injector. */
    @JvmField
    var labelDao: LabelDao? = null

    /** Encrypts and decrypts backups with the account's key; set by the injector. */
    @JvmField
    var encryptionHelper: FileCipher? = null

    private val backupManager: PasswordBackupManager by lazy {
        PasswordBackupManager(encryptionHelper ?: FileCipher(applicationContext, prefs), applicationContext, this, prefs)
    }

    /** Shows a short message about the screen's data. */
    abstract fun showMessage(text: String)

    /** Updates the hint that tells where the data is backed up. */
    abstract fun showProgress()

    /** The whole store as one JSON object (labels, passwords, usernames, urls). */
    fun buildBackupJson(): Any = backupManager.buildBackupJson()

    /**
     * Writes the backup JSON, encrypted, into the chosen backup folder. Returns the backup file's
     * URI, or null when no folder is chosen.
     */
    fun writeBackupJson(json: String): String? =
        PasswordBackupManager.saveBackup(backupManager, json, null) as String?

    /** Backs the store up into the chosen folder while the wait dialog shows. */
    suspend fun backupDatabase() = BackupDataCoroutine(this).run()

    /**
     * Backs the store up to Google Drive; asks for the storage permission first when it is not
     * granted, and goes on once it is.
     */
    fun requestPermissionAndBackup() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            lifecycleScope.launch(Dispatchers.IO) {
                DriveBackupCoroutine(backupManager).run()
            }
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_BACKUP_PERMISSION
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_BACKUP_PERMISSION && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionAndBackup()
        }
    }

    /**
     * Reads a backup file written by writeBackupJson (decrypted with the account's key) and puts
     * its labels, passwords, usernames and URLs back into the store, keeping their ids.
     */
    fun restoreData(path: String) {
        showWaitDialogWithMessage(getString(R.string.restoring))
        lifecycleScope.launch(Dispatchers.IO) {
            val restored = try {
                val key = prefs.userData?.uniqueId
                val cipher = encryptionHelper ?: FileCipher(applicationContext, prefs)
                val text = if (key.isNullOrEmpty()) File(path).readText()
                else cipher.decryptToString(key, FileInputStream(path))
                restoreJson(JSONObject(text))
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            withContext(Dispatchers.Main) {
                dismissWaitDialog()
                if (!restored) showMessage(getString(R.string.some_error_occured))
            }
        }
    }

    private fun restoreJson(json: JSONObject) {
        val labels = json.optJSONArray("labels")
        if (labels != null) for (i in 0 until labels.length()) {
            val o = labels.getJSONObject(i)
            labelDao?.insertLabels(NoteEntity(o.getLong("id"), o.optString("title"), o.optLong("date")))
        }
        val passwords = json.optJSONArray("passwords")
        if (passwords != null) for (i in 0 until passwords.length()) {
            val o = passwords.getJSONObject(i)
            passwordDao?.insertPasswords(
                PasswordEntity(
                    o.getLong("id"), o.optStringOrNull("title"), o.optStringOrNull("password"),
                    o.optStringOrNull("notes"), o.optLong("labelId"), o.optLong("date"),
                    o.optStringOrNull("imagePath"), o.optStringOrNull("colorCode"), o.optStringOrNull("packageName")
                )
            )
        }
        val usernames = json.optJSONArray("usernames")
        if (usernames != null) for (i in 0 until usernames.length()) {
            val o = usernames.getJSONObject(i)
            passwordDao?.insertUsernames(AccountEntity(o.getLong("id"), o.getLong("pid"), o.getString("username")))
        }
        val urls = json.optJSONArray("urls")
        if (urls != null) for (i in 0 until urls.length()) {
            val o = urls.getJSONObject(i)
            passwordDao?.insertUrls(LinkEntity(o.getLong("id"), o.getLong("pid"), o.getString("url")))
        }
    }

    private fun JSONObject.optStringOrNull(name: String): String? = if (isNull(name)) null else optString(name)

    // Backup progress, reported by the backup manager (Drive backups report from a worker thread).

    override fun onBackupSaved(value: String) {
        runOnUiThread { showWaitDialogWithMessage(value) }
    }

    override fun onBackupStarted() {
        runOnUiThread { showProgress() }
    }

    override fun onBackupFailed() {
        runOnUiThread { dismissWaitDialog() }
    }

    override fun onBackupLocationChosen(value: String) {
        runOnUiThread { showMessage(value) }
    }

    companion object {
        const val REQUEST_BACKUP_PERMISSION = 105
    }
}
