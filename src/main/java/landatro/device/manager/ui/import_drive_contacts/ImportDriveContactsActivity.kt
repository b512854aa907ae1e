package landatro.device.manager.ui.import_drive_contacts

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drive.download.DownloadDriveFileJob
import app.drive.download.FetchVcfFilesJob
import app.drive.download.GetVcfDirectoryIdJob
import app.drive.download.ImportDriveContactsBase
import app.drive.download.ImportDriveContactsViewModel
import app.drive.download.downloadDriveFile
import app.files.listeners.OnSingleValueListener
import app.model.FileInfo
import app.ui.adapter.VcfListAdapter
import app.ui.data.LoadState
import app.ui.data.Resource
import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import landatro.device.manager.pro.R
import landatro.device.manager.ui.import_local_contacts.ImportLocalContactsActivity

/**
 * Lists the .vcf backups in the app's contacts folder on Google Drive. A tap downloads the file
 * into the local contacts folder (once) and opens it in ExtractVcfActivity to import its contacts.
 */
class ImportDriveContactsActivity : ImportDriveContactsBase() {
    lateinit var viewModel: ImportDriveContactsViewModel
    lateinit var adapter: VcfListAdapter
    private lateinit var progress: ProgressBar
    private lateinit var emptyText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_import_vcf)
        initDependencies()
        bindViews()
        setupViewModel()
        setupListeners()
        loadData()
    }

    override fun initDependencies() {
        viewModel = ViewModelProvider(this)[ImportDriveContactsViewModel::class.java]
    }

    override fun bindViews() {
        findViewById<TextView>(R.id.toolbarTitleTv).text = getString(R.string.google_drive)
        progress = findViewById(R.id.vcfProgress)
        emptyText = findViewById(R.id.vcfEmptyTxt)
        adapter = VcfListAdapter(null, OnSingleValueListener { onFileClick(it) }, 1)
        val list = findViewById<RecyclerView>(R.id.vcfRv)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun setupViewModel() {
        viewModel.vcfFilesLiveData.observe(this) { showFiles(it) }
    }

    override fun setupListeners() {}

    /** Without a signed-in Google account there is nothing to list; the sign-in hint is shown. */
    override fun loadData() {
        if (GoogleSignIn.getLastSignedInAccount(this) == null) {
            showMessage(getString(R.string.google_drive_message))
            return
        }
        progress.visibility = View.VISIBLE
        lifecycleScope.launch {
            val folderId = withContext(Dispatchers.IO) {
                GetVcfDirectoryIdJob(this@ImportDriveContactsActivity, null).invoke(this, null) as String?
            }
            if (folderId.isNullOrBlank()) {
                progress.visibility = View.GONE
                showMessage(getString(R.string.google_drive_message))
            } else {
                withContext(Dispatchers.IO) { FetchVcfFilesJob(viewModel, folderId, null).invoke(this, null) }
            }
        }
    }

    private fun showMessage(message: String) {
        emptyText.text = message
        emptyText.visibility = View.VISIBLE
    }

    private fun showFiles(resource: Resource<ArrayList<FileInfo>>) {
        progress.visibility = if (resource.state == LoadState.LOADING) View.VISIBLE else View.GONE
        if (resource.state == LoadState.SUCCESS) {
            adapter.items = resource.data
            adapter.notifyDataSetChanged()
            emptyText.text = getString(R.string.no_item_found)
            emptyText.visibility = if (resource.data.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    /** Downloads the file unless a local copy exists (selected), then opens the local copy. */
    private fun onFileClick(file: FileInfo) {
        lifecycleScope.launch {
            if (!file.selected) downloadDriveFile(file)
            if (file.selected && file.path != null) ImportLocalContactsActivity.openVcf(this@ImportDriveContactsActivity, file)
        }
    }

    /** Runs DownloadDriveFileJob off the main thread; true once the file was downloaded. */
    suspend fun awaitDownload(file: FileInfo): Boolean = withContext(Dispatchers.IO) {
        DownloadDriveFileJob(file, this@ImportDriveContactsActivity, null).invoke(this, null) as Boolean
    }

    companion object {
        /** The download found a local copy already: it counts as downloaded. */
        @JvmStatic
        fun onFileExists(activity: ImportDriveContactsActivity, fileInfo: FileInfo) {
            fileInfo.selected = true
        }
    }
}
