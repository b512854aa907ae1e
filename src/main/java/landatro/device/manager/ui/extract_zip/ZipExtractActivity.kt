/*
 * Copies an archive handed to this screen by its launching intent into local storage, extracts it
 * into a folder on external storage, and then offers to open the result in the file manager.
 * loadData asks for write-storage permission through Dexter. When it is granted, a PermissionSheet
 * is shown; the sheet's own grant callback starts unzip, and a denial from the sheet closes the
 * screen. unzip does its file work on the IO dispatcher and switches to Main only to update the
 * spinner, status text and action button. extractedPath is set inside unzip and later read by
 * openFileManager.
 */
package landatro.device.manager.ui.extract_zip

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.async.tasks.BaseActivity
import app.monitor.data.CoroutineUtils
import app.ui.binding.ZipExtractBinding
import app.ui.sheet2.PermissionSheet
import app.util.FileHelper
import landatro.device.manager.filemanager.FileManagerActivity
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lingala.zip4j.core.ZipFile
import java.io.File
import java.io.IOException
import java.util.zip.ZipException

class ZipExtractActivity : BaseActivity() {
    lateinit var binding: ZipExtractBinding
    /**
     * Null until unzip builds the destination path. It is then sent as the "path" extra to the
     * file manager.
     */
    var extractedPath: String? = null

    override fun initDependencies() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZipExtractBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        init()
    }

    override fun bindViews() {

    }

    override fun setupListeners() {

    }

    /**
     * finish() removes this screen from the back stack once the file manager opens. The view
     * argument is not read.
     */
    private fun openFileManager(view: View) {
        val intent = Intent(getActivityContext(), FileManagerActivity::class.java)
        intent.putExtra("path", extractedPath)
        startActivity(intent)
        finish()
    }

    override fun loadData() {
        Dexter.withContext(this)
            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : PermissionListener {
                // A system grant does not start extraction directly. It only leads to the
                // PermissionSheet, whose callback does.
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    val permissionSheet = PermissionSheet()
                    permissionSheet.setListener(object : PermissionSheet.PermissionResultListener {
                        override fun onPermissionGranted() {
                            try {
                                unzip()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onPermissionDenied() {
                            finish()
                        }
                    })
                    permissionSheet.showIfNeeded(
                        this@ZipExtractActivity,
                        supportFragmentManager
                    )
                }

                // A denial from the system dialog leaves the screen as it is. Only a denial from
                // the sheet closes it.
                override fun onPermissionDenied(response: PermissionDeniedResponse?) {}

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    // Goes straight on to the system request without showing any rationale of its
                    // own.
                    token?.continuePermissionRequest()
                }

            }).check()
    }

    override fun setupViewModel() {
        // The action button is the only route from this screen to the file manager.
        binding.actionButton.setOnClickListener {
            openFileManager(it)
        }
    }

    fun unzip() {
        // Runs on the calling thread before the background work starts. It shows the spinner and
        // hides the status text and the button.
        binding.progressBar.visibility = View.VISIBLE
        binding.statusText.visibility = View.GONE
        binding.actionButton.visibility = View.GONE

        try {
            // Every file operation below runs on the IO dispatcher, and each view change is
            // wrapped in withContext(Dispatchers.Main).
            lifecycleScope.launch(Dispatchers.IO) {
                // Access the data and extras from the intent
                val intent = intent

                // Access data from the intent
                var data: Uri? = intent.data

                // If data is not available, try accessing extras
                if (data == null) {
                    val extras = intent.extras
                    if (extras != null) {
                        // Share intents carry the archive in EXTRA_STREAM rather than in the
                        // intent's data.
                        data = extras.getParcelable<Uri?>(Intent.EXTRA_STREAM)
                    }
                }
                if (data == null) {
                    // With no Uri from either source there is nothing to extract, so the screen
                    // closes.
                    finish()
                    return@launch
                }
                // The Uri content is copied to a real file because the extractors below take a
                // file path.
                val file =
                    FileHelper.copyUriToImages(this@ZipExtractActivity, data)
                // On a failed copy the spinner is hidden and an error is shown. The action button
                // stays hidden, so the file manager cannot be opened.
                if (file == null) {
                    withContext(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                        binding.statusText.visibility = View.VISIBLE
                        binding.statusText.text = "Unable to copy the file"
                    }
                    return@launch
                }

                // Extract the file
                val externalDir = File(Environment.getExternalStorageDirectory(), "Landatro")
                externalDir.mkdirs()

                val destinationFolder = File(externalDir, "Archieves")
                destinationFolder.mkdirs()
                // The output folder is named after the copied file without its extension. For
                // example, a copied "photos.zip" gives ".../Archieves/photos".
                extractedPath = "${destinationFolder.path}/${file.nameWithoutExtension}"
                CoroutineUtils.extractArchive(file.path, extractedPath, "")
                // Holds the status text shown on Main: either the success message or the
                // exception's localized message.
                var zipFile: String = ""
                try {
                    val zipHelper = ZipFile(file.path)
                    if (zipHelper.isEncrypted) {
                        zipHelper.setPassword("")
                    }
                    zipHelper.extractAll(extractedPath)
                    zipFile = "Zip successfully extracted to $extractedPath"
                } catch (e: Exception) {
                    e.printStackTrace()
                    zipFile = e.localizedMessage ?: ""
                }
                // Reached after both success and failure, so the button becomes visible even when
                // extraction threw.
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    binding.statusText.visibility = View.VISIBLE
                    binding.actionButton.visibility = View.VISIBLE
                    binding.statusText.text = zipFile
                }

            }
        } catch (e: ZipException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

}
