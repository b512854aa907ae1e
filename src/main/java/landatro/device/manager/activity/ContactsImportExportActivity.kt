package landatro.device.manager.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.async.tasks.ContactsImportExportActivityBase
import landatro.device.manager.pro.R
import landatro.device.manager.ui.import_drive_contacts.ImportDriveContactsActivity
import landatro.device.manager.ui.import_local_contacts.ImportLocalContactsActivity

/**
 * Backup hub of the contacts: export the contacts to a .vcf file, or import one from device
 * storage or from Google Drive.
 */
class ContactsImportExportActivity : ContactsImportExportActivityBase(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contacts_import_export)
        initDependencies()
        bindViews()
        setupViewModel()
        setupListeners()
        loadData()
    }

    override fun bindViews() {}
    override fun initDependencies() {}
    override fun setupViewModel() {}
    override fun loadData() {}

    override fun setupListeners() {
        findViewById<View>(R.id.export_contacts).setOnClickListener(this)
        findViewById<View>(R.id.import_local_contacts).setOnClickListener(this)
        findViewById<View>(R.id.import_drive_contacts).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.export_contacts -> startActivity(Intent(this, ExportContactsActivity::class.java))
            R.id.import_local_contacts -> startActivity(Intent(this, ImportLocalContactsActivity::class.java))
            R.id.import_drive_contacts -> startActivity(Intent(this, ImportDriveContactsActivity::class.java))
        }
    }
}
