/*
 * Runs the password manager's settings screen: three switches mirror stored preferences, tapping a
 * row flips its switch, and each switch change is saved and then acted on, such as scheduling or
 * cancelling periodic backup work. It also lets the user pick a backup folder and a CSV file to
 * restore, both through the system document picker, with results arriving in onActivityResult by
 * request code. The "backup now" path checks storage permission, reads all passwords once from
 * LiveData, and hands them to shareCsv. shareCsv builds the rows on an IO thread, writes a CSV
 * into the cache directory, and offers it through a share chooser. The binding and the prefs
 * object from the base class are the state all these paths share.
 */
package landatro.device.manager.passmanager

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import landatro.device.manager.passmanager.workmanagers.PasswordBackupWorkManager
import landatro.device.manager.pro.R
import app.ui.binding.PasswordSettingsBinding2 as PasswordSettingsBinding
import app.shared.core.common.showAlertDialog as showAlert
import app.passmanager.backup.PasswordSettingsBaseActivity
import app.data.csv.CsvModel
import app.data.entity.PasswordEntity
import app.util.FileHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.csv.CsvWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class PasswordSettingsActivity : PasswordSettingsBaseActivity() {

    /**
     * Nullable so onDestroy can drop it; every use goes through ?. so later callbacks do nothing
     * instead of touching a released view tree.
     */
    private var binding: PasswordSettingsBinding? = null
    /**
     * These two codes tell the two document-picker results apart in onActivityResult.
     */
    private val backupDirRequestCode = 1034
    private val csvFileRequestCode = 1035

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PasswordSettingsBinding.inflate(LayoutInflater.from(this))
        binding?.let { setContentView(it.root) }

        init()
        // The override below fills the backup label with text and the signed-in account email; it
        // shows no spinner.
        showProgress()
    }

    override fun bindViews() {
    }

    override fun setupListeners() {
        setupToolbar(
            getString(R.string.settings)
        ) {
            onSettingsBack()
        }
    }

    override fun loadData() {
        // Not needed here
    }

    override fun initDependencies() {
        // Not needed here
    }

    override fun setupViewModel() {
        binding?.apply {
            // States are loaded before any listener is attached, so setting them here does not run
            // the change handlers.
            notifySwitch.isChecked = prefs.isBackupGoogleDrive
            hideSwitch.isChecked = prefs.preferences.getBoolean("PREVENT_SS_CAPTURE", false)
            lockSwitch.isChecked = prefs.isAutoBackupDb
            labelTwo.text = prefs.backupDir

            // Inside apply, this is the binding, which the handlers use to flip their own switch
            // back.
            notifySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                onBackupDriveChanged(this, buttonView, isChecked)
            }

            hideSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                onScreenshotCaptureChanged(buttonView, isChecked)
            }

            lockSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                onAutoBackupChanged(this, buttonView, isChecked)
            }

            // Toggling the switch from its row fires the switch's listener, so row taps and direct
            // taps take the same path.
            sectionThree.setOnClickListener { 
                notifySwitch.isChecked = !notifySwitch.isChecked 
            }
            
            sectionOne.setOnClickListener { 
                lockSwitch.isChecked = !lockSwitch.isChecked 
            }

            sectionFive.setOnClickListener { 
                hideSwitch.isChecked = !hideSwitch.isChecked 
            }

            sectionSix.setOnClickListener { onPickFileClick() }
            sectionTwo.setOnClickListener { onPickBackupDirClick() }
            sectionFour.setOnClickListener { onBackupNowClick() }
        }
    }

    override fun onDestroy() {
        binding?.unbind()
        binding = null
        super.onDestroy()
    }

    private fun onSettingsBack() {
        finish()
    }

    private fun onBackupDriveChanged(settingsBinding: PasswordSettingsBinding, buttonView: CompoundButton, isChecked: Boolean) {
        // The new state is saved first and only then checked; a missing folder reverts it below.
        prefs.editor.putBoolean("BACKUP_GOOGLE_DRIVE", isChecked)
        prefs.editor.apply()

        if (isChecked) {
            // A null backupDir makes this test false and goes to requestPermissionAndBackup; only
            // an empty string triggers the alert.
            if (prefs.backupDir?.isEmpty() == true) {
                showAlert(
                    getString(R.string.application_name),
                    getString(R.string.please_select_backup_dir)
                )
                // Unchecking here calls this listener again with false, which saves false and
                // returns without further work.
                settingsBinding.notifySwitch.isChecked = false
                prefs.isBackupGoogleDrive = false
            } else {
                requestPermissionAndBackup()
            }
        }
    }

    private fun onScreenshotCaptureChanged(buttonView: CompoundButton, isChecked: Boolean) {
        prefs.editor.putBoolean("PREVENT_SS_CAPTURE", isChecked)
        prefs.editor.apply()
        applyScreenshotFlag()
    }

    private fun onAutoBackupChanged(settingsBinding: PasswordSettingsBinding, buttonView: CompoundButton, isChecked: Boolean) {
        prefs.editor.putBoolean("AUTO_BACKUP_DB", isChecked)
        prefs.editor.apply()

        if (isChecked) {
            val workManager = WorkManager.getInstance(this)
            // Runs the backup worker every 2 hours under the unique name; with KEEP, toggling on
            // while that work exists leaves the current schedule and its timer untouched.
            val request = PeriodicWorkRequest.Builder(
                PasswordBackupWorkManager::class.java, 2, TimeUnit.HOURS
            ).addTag("BACKUP_PASSWORD")
            workManager?.enqueueUniquePeriodicWork(
                "BACKUP_PASSWORD",
                ExistingPeriodicWorkPolicy.KEEP,
                request.build()
            )
            
            if (prefs.backupDir?.isEmpty() == true) {
                showAlert(
                    getString(R.string.application_name),
                    getString(R.string.please_select_backup_dir)
                )
                // Unchecking re-enters this method with false, which cancels the unique work that
                // was just enqueued above.
                settingsBinding.lockSwitch.isChecked = false
                prefs.editor.putBoolean("AUTO_BACKUP_DB", false)
                prefs.editor.apply()
            } else {
                // The wait dialog is shown on the main thread before backupDatabase runs on an IO
                // thread.
                showWaitDialog()
                lifecycleScope.launch(Dispatchers.IO) {
                    backupDatabase()
                }
            }
        } else {
            WorkManager.getInstance(this).cancelUniqueWork("BACKUP_PASSWORD")
        }
    }

    override fun showProgress() {
        // Example: a signed-in account adds a second line holding its email in parentheses; with
        // no account the text stays a single line.
        var msg = getString(R.string.backup_database_now)
        val user = GoogleSignIn.getLastSignedInAccount(context)
        if (user != null) {
            user.email?.let {
                msg += "\n(${it})"
            }
        }
        binding?.labelOne?.text = msg
    }

    override fun showMessage(message: String) {
        binding?.root?.let { root ->
            Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun onPickFileClick() {
        // Any MIME type is accepted; the chosen file comes back under csvFileRequestCode.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // If no app can handle the intent, the exception is printed and the tap has no effect.
        try {
            startActivityForResult(intent, csvFileRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onPickBackupDirClick() {
        // The persistable flag lets onActivityResult take a grant that outlasts this process.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        intent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        )
        try {
            startActivityForResult(intent, backupDirRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onBackupNowClick() {
        shareCsvWithPermission()
    }

    fun shareCsvWithPermission() {
        // From KITKAT up the permission check is skipped; below it, a missing
        // WRITE_EXTERNAL_STORAGE grant asks for it with code 106 instead of exporting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
            val allPasswords = passwordDao?.observeAllPasswords()
            allPasswords?.observe(this, Observer {
                // The observer removes itself on its first value, so each tap exports one snapshot
                // and later database changes do not export again.
                allPasswords?.removeObservers(this)
                shareCsv(simpleDateFormat, it)
            })
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 106
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picked document is copied to a local file and restored from its path; if the copy
        // returns null, nothing is restored.
        if (requestCode == csvFileRequestCode) {
            if (resultCode == RESULT_OK) {
                val contentResolver = context.contentResolver
                val fileUri = data?.data
                if (contentResolver != null && fileUri != null) {
                    val file = FileHelper.copyUriToImages(context, fileUri)
                    file?.let {
                        restoreData(it.absolutePath)
                    }
                }
            }
        } else if (requestCode == backupDirRequestCode) {
            if (resultCode == RESULT_OK) {
                val contentResolver = context.contentResolver
                val intentData = data?.data
                if (contentResolver != null && intentData != null) {
                    // Taking the persistable read/write grant keeps access to the folder after
                    // restarts; the URI string is then stored as BACKUP_DIR and shown.
                    contentResolver.takePersistableUriPermission(
                        intentData,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    prefs.editor.putString(
                        "BACKUP_DIR", intentData.toString()
                    )
                    prefs.editor.apply()
                    binding?.labelTwo?.text = intentData.toString()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 106 with the first result granted retries the export; a denial or an empty
        // result array does nothing.
        if (requestCode == 106 && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            shareCsvWithPermission()
        }
    }

    private fun shareCsv(simpleDateFormat: SimpleDateFormat, listPass: List<PasswordEntity>) {
        // DAO lookups for each entry run on an IO thread; the file writing and the intent below
        // switch to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val list = arrayListOf<CsvModel>()
            listPass.forEach {
                val listUserName = passwordDao?.findUsernamesByPid(it.id) ?: emptyList()
                val listUrl = passwordDao?.findUrlsByPid(it.id) ?: emptyList()
                val label = labelDao?.findLabelById(it.labelId)
                
                // Only the first username and first URL are exported; an entry with two usernames
                // shows just the first, and an entry with none gets an empty cell.
                val userName = if (listUserName.isNotEmpty()) listUserName[0].username else ""
                val url = if (listUrl.isNotEmpty()) listUrl[0].url else ""
                // Null title, password and notes become empty strings; the date is formatted as
                // dd-MM-yyyy and a missing label gives an empty cell.
                list.add(
                    CsvModel(
                        it.title ?: "", userName, url, it.password ?: "",
                        it.notes ?: "", simpleDateFormat.format(it.date), "${label?.title ?: ""}"
                    )
                )
            }

            withContext(Dispatchers.Main) {
                // createTempFile makes a uniquely named file in cacheDir; it is deleted and then
                // created again at the same path by FileWriter.
                val csvFile = File.createTempFile(getString(R.string.app_name), ".csv", cacheDir)
                var writer: FileWriter? = null
                try {
                    if (csvFile.exists()) {
                        csvFile.delete()
                    }
                    writer = FileWriter(csvFile.absolutePath)

                    val csvWriter = CsvWriter(writer, ',')

                    // The header splits into seven columns in the same order as each data row
                    // built below.
                    val splitHeader = "Title#Username#Website#Password#Notes#Date#Label".split("#")
                    val arr = arrayOfNulls<String>(splitHeader.size)
                    splitHeader.forEachIndexed { index, s ->
                        arr[index] = s
                    }
                    csvWriter.writeRow(arr)
                    // Two rows holding a single cell of two spaces sit between the header and the
                    // data rows.
                    csvWriter.writeRow(arrayOf("  "))
                    csvWriter.writeRow(arrayOf("  "))

                    for (csv in list) {
                        val result = arrayOf(
                            csv.title, csv.username, csv.website,
                            csv.password, csv.notes, csv.date, csv.label
                        )
                        csvWriter.writeRow(result)
                    }
                    csvWriter.close()
                } catch (e: IOException) {
                    csvFile.delete()
                    showMessage(e.message ?: "Export failed")
                    return@withContext
                } finally {
                    // The writer may already be closed through csvWriter; runCatching discards any
                    // error from closing it again.
                    runCatching { writer?.close() }
                }

                val fileLocation = File(csvFile.absolutePath)
                val to = arrayOf("recipient@mail.example")
                val cc = arrayOf("")
                // FileProvider turns the cache path into a content URI; the authority has to match
                // a provider the app declares, or getUriForFile throws.
                val uri = FileProvider.getUriForFile(
                    this@PasswordSettingsActivity, "landatro.device.manager.pro.com.vansuita.pickimage.provider", fileLocation
                )

                // The read-grant flag lets the receiving app open the content URI passed in
                // EXTRA_STREAM.
                val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val lines = ArrayList<String>()
                lines.add("This is first Line")
                emailIntent.data = Uri.parse("mailto:")
                emailIntent.putExtra(Intent.EXTRA_CC, cc)
                emailIntent.putExtra(Intent.EXTRA_EMAIL, to)
                emailIntent.type = "text/plain"
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Password CSV")
                // The body text is passed as a one-item ArrayList rather than a single string.
                emailIntent.putExtra(Intent.EXTRA_TEXT, lines)
                val uriArray = ArrayList<Uri>()
                uriArray.add(uri)
                // ACTION_SEND_MULTIPLE reads its attachments from a parcelable list, here holding
                // the one CSV URI.
                emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArray)
                try {
                    // If no activity can take the chooser, a toast is shown instead.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."))
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(
                        this@PasswordSettingsActivity,
                        "There is no email client installed.", Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
