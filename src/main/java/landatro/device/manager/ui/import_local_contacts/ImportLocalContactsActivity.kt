package landatro.device.manager.ui.import_local_contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.util.StoragePaths
import app.files.listeners.OnSingleValueListener
import app.importcontacts.ImportLocalContactsActivityBase
import app.importcontacts.ImportLocalContactsViewModel
import app.model.FileInfo
import app.ui.adapter.VcfListAdapter
import app.ui.data.LoadState
import app.ui.data.Resource
import landatro.device.manager.activity.ExtractVcfActivity
import landatro.device.manager.pro.R

/**
 * Lists the .vcf files found on the device storage, newest first (ImportLocalContactsViewModel
 * scans on creation); a tap opens the file in ExtractVcfActivity to import its contacts.
 */
class ImportLocalContactsActivity : ImportLocalContactsActivityBase() {
    lateinit var viewModel: ImportLocalContactsViewModel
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
        viewModel = ViewModelProvider(this)[ImportLocalContactsViewModel::class.java]
    }

    override fun bindViews() {
        findViewById<TextView>(R.id.toolbarTitleTv).text = getString(R.string.storage_device)
        progress = findViewById(R.id.vcfProgress)
        emptyText = findViewById(R.id.vcfEmptyTxt)
        adapter = VcfListAdapter(null, OnSingleValueListener { openVcf(this, it) }, 1)
        val list = findViewById<RecyclerView>(R.id.vcfRv)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun setupViewModel() {
        viewModel.vcfFiles.observe(this) { showFiles(it) }
    }

    override fun setupListeners() {}
    override fun loadData() {}

    private fun showFiles(resource: Resource<ArrayList<FileInfo>>) {
        progress.visibility = if (resource.state == LoadState.LOADING) View.VISIBLE else View.GONE
        if (resource.state == LoadState.SUCCESS) {
            adapter.items = resource.data
            adapter.notifyDataSetChanged()
            emptyText.text = getString(R.string.no_item_found)
            emptyText.visibility = if (resource.data.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /** Opens a local .vcf file in ExtractVcfActivity, which lists and saves its contacts. */
        @JvmStatic
        fun openVcf(activity: Activity, file: FileInfo) {
            val intent = Intent(activity, ExtractVcfActivity::class.java)
            intent.putExtra(StoragePaths.vcfFileKey, file.path)
            intent.putExtra(StoragePaths.vcfFileNameKey, file.name)
            activity.startActivity(intent)
        }
    }
}
