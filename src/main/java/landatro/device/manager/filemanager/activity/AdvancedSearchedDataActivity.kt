/*
 * Shows the results of an advanced file search as a selectable list and lets the user open, share
 * or delete the selected entries. onCreate reads the date range, size range, type code and keyword
 * from the launching Intent and checks storage permission. It then either shows a permission
 * dialog or calls loadFiles, which runs collectStatusFiles on an RxJava io thread and hands the
 * list to refreshAdapter on the main thread. advanceSearchDataModels is the shared state: the
 * adapter renders it, the row and select-all handlers flip each model's selected flag, and the
 * delete and share pipelines read those flags on a worker thread. ignoreCheckEvents gates the
 * select-all listener so that changes the code makes to the checkbox are told apart from user
 * taps.
 */
package landatro.device.manager.filemanager.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import landatro.device.manager.pro.R

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.core.AppUtils
import app.ui.binding.AdvanceSearchBinding
import app.ui.dialog2.DismissAndDelegateListener
import app.ui.dialog2.DismissAndNotifyListener
import app.ui.dialog2.DismissOnClickListener
import app.ui.dialog2.DismissThenClickListener
import app.filemanager.AdvancedSearchObserver
import app.filemanager.AdvancedSearchShareObserver
import app.filemanager.AdvancedSearchedDataBaseActivity
import app.filemanager.PermissionHelper
import app.filemanager.SearchResultComparator
import app.filebrowser.adapter.FileListAdapter
import app.search.model.AdvanceSearchDataModel
import app.files.listeners.OnBooleanIntegerListener
import app.files.listeners.OnIntCountListener
import app.model.AttachmentItem
import app.device.util.DeviceUtils
import app.device.util.StoragePaths
import app.util.InputUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * FileListAdapter gets this activity in both listener roles in refreshAdapter. Row taps come back
 * through onCountChanged with the tapped position. Checkbox toggles come back through
 * onToggleChanged, with the position in data.
 */
class AdvancedSearchedDataActivity() : AdvancedSearchedDataBaseActivity(), OnIntCountListener, OnBooleanIntegerListener {

    /**
     * Date bounds in milliseconds, read from the Intent. A value of 0 means that side has no
     * bound. collectStatusFiles converts them to seconds before comparing with date_modified.
     */
    var startDate: Long = 0
    var endDate: Long = 0
    /**
     * Size bounds in bytes, compared against the MediaStore _size column. A value of 0 disables
     * that side of the range.
     */
    var minSize: Long = 0
    var maxSize: Long = 0
    /**
     * onSelectAllChanged acts only while this is true. onToggleChanged clears it before it sets
     * the checkbox and sets it again afterwards, so syncing the box after a row toggle does not
     * select or clear every row.
     */
    @JvmField var ignoreCheckEvents: Boolean = false
    /**
     * Set when the user is sent to the app settings screen. onResume then rechecks permission and
     * loads once it is granted. While it is set, onRequestPermissionsResult skips its own settings
     * dialog.
     */
    private var isPermissionRequested: Boolean = false
    /**
     * Assigned in onCreate from R.id.selectDeselectChkBox and null before then, which is why every
     * other use is a safe call.
     */
    @JvmField var mChkBxSelectUnselectAll: CheckBox? = null
    private var permissionHelper: PermissionHelper?=null
    private var activityContext: Context? = null
    private var fileListAdapter: FileListAdapter? = null
    /**
     * loadFiles and onActivityResult replace this reference as a whole rather than editing it.
     * refreshAdapter then passes a copy of it to the adapter.
     */
    var advanceSearchDataModels = ArrayList<AdvanceSearchDataModel>()
    /**
     * Filled by collectStatusFiles with one entry per file in the status folder. The list is
     * sorted with SearchResultComparator, and its first paths are copied into thumbnailList.
     */
    private var attachmentItems = ArrayList<AttachmentItem>()
    private var thumbnailList: ArrayList<String> = ArrayList()
    lateinit var binding: AdvanceSearchBinding
    /**
     * Type code taken from the Intent, default 11. It chooses the extension set in onCreate and is
     * passed to AppUtils.getFileTypeSelection to build the type clause of the MediaStore query.
     */
    private var fileType = 0
    companion object {
        /**
         * Starts this activity with an empty keyword and the given filters. With the defaults
         * (type 11 and every bound 0), the query has no date or size limit.
         */
        fun launch(context: Context?,

                   fileType: Int = 11, startDate: Long = 0L,
                   endDate: Long = 0L, minSize: Long = 0L, maxSize: Long = 0L) {
            context?.startActivity(Intent(context, AdvancedSearchedDataActivity::class.java).apply {
                putExtra(StoragePaths.fileKeywordKey, "")
                putExtra(StoragePaths.fromDateStrKey, startDate)
                putExtra(StoragePaths.toDateStrKey, endDate)
                putExtra(StoragePaths.fileSizeKey, minSize)
                putExtra(StoragePaths.fileSizeMaxKey, maxSize)
                putExtra(StoragePaths.fileTypeKey, fileType)
            })
        }
    }
    /**
     * Set in onCreate from the Intent: trimmed of leading and trailing characters up to space and
     * lowercased. When it is null or blank, the query gets no LIKE clause.
     */
    private var searchKeyword: String? = null

    /**
     * Extension lists fetched once per instance. onCreate copies one or more of them into
     * fileExtensionList according to fileType.
     */
    private val musicExtensions             = AppUtils.getMusicExtensions()
    private val imageExtensions             = AppUtils.getImageExtensions()
    private val archiveExtensions           = AppUtils.getArchiveExtensions()
    private val apkExtensions               = AppUtils.getApkExtensions()

    private val docExtensions               = AppUtils.getDocumentExtensions()

    /**
     * Cleared and refilled in onCreate. For type 7 it holds all five sets. For codes that branch
     * does not name, such as the default 11, it stays empty.
     */
    val fileExtensionList = ArrayList<String>()
    /**
     * Flips the selected flag of the row at position data, then recounts to sync the select-all
     * box. rootLayout, the delete and share bar, is shown only while at least one row is selected.
     * Example: with three rows and rows 0 and 1 already selected, toggling row 2 gives selectCount
     * 3, which equals totalItems, so the box becomes checked. If the position is out of range, the
     * exception is caught and printed.
     */
    override fun onToggleChanged(expanded: Boolean, data: Int?) {
        val position = data!!
        try {
            // Cleared so that the isChecked assignment below, which calls onSelectAllChanged, is
            // skipped there instead of toggling every row.
            ignoreCheckEvents = false
            advanceSearchDataModels[position].selected = !advanceSearchDataModels[position].selected

            fileListAdapter?.notifyDataSetChanged()

            val totalItems = advanceSearchDataModels.size
            var selectCount = 0
            var anySelected = false
            for (model in advanceSearchDataModels) {
                if (model.selected) {
                    selectCount++
                    anySelected = true
                }
            }
            // Update "Select All" checkbox
            mChkBxSelectUnselectAll?.isChecked = selectCount == totalItems
            // Set again so the next user tap on the select-all box is acted on.
            ignoreCheckEvents = true
            // Update delete container visibility
            if (anySelected) {
                binding.rootLayout.visibility = View.VISIBLE
            } else {
                binding.rootLayout.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The first call builds the adapter around the current list and attaches it to the
     * RecyclerView. Later calls submit a fresh copy to the adapter's async differ and then force a
     * full rebind. Because the differ gets a copy, it never holds the list object the activity
     * edits.
     */
    fun refreshAdapter() {
        val advanceFileAdapter = fileListAdapter
        if (advanceFileAdapter == null) {
            fileListAdapter = FileListAdapter(advanceSearchDataModels, this, this)
            binding.recycler.adapter = fileListAdapter
        } else {
            advanceFileAdapter.asyncDiffUtl.submitList(ArrayList(advanceSearchDataModels))
            advanceFileAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Opens the tapped result according to its type code. Type 2 opens an image viewer over every
     * type-2 result, starting at the tapped one, and falls back to a plain open if the viewer does
     * not start. Type 3 launches the package installer. Type 0 builds the File on the IO
     * dispatcher and opens it on the main thread. Any other code opens the file directly. Example:
     * with types [2, 0, 2], a tap on position 2 builds a two-path list and passes index 1.
     */
    override fun onCountChanged(count: Int) {
        try {


            val filePath = advanceSearchDataModels.get(count).filePath

                if (advanceSearchDataModels.get(count).type == 2) {
                    val list = ArrayList<String>()
                    for (item in advanceSearchDataModels) {
                        if (item.type == 2)
                            list.add(item.filePath ?: "")
                    }

                    // indexOf returns the first matching path, so when paths repeat, the viewer
                    // starts at the earliest one.
                    val index: Int = list.indexOf(filePath)
                    if (!DeviceUtils.openImageViewer(activityContext, list, index))
                        DeviceUtils.openFile(activityContext, File(advanceSearchDataModels.get(count).filePath))
                } else if (advanceSearchDataModels[count].type == 3) {
                    val install = Intent(Intent.ACTION_INSTALL_PACKAGE)
                    var apkUri: Uri? = null
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        apkUri = FileProvider.getUriForFile(
                            activityContext!!,
                            "landatro.device.manager.pro.com.vansuita.pickimage.provider",
                            File(advanceSearchDataModels[count].filePath)
                        )
                        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    } else {
                        apkUri = Uri.fromFile(File(advanceSearchDataModels[count].filePath))
                    }
                    install.data = apkUri
                    // The installer result is not handled, because onActivityResult reacts only to
                    // request code 1002.
                    startActivityForResult(install, 1);
                } else if (advanceSearchDataModels[count].type == 0) {
                    val context = getActivityContext()
                    // lifecycleScope ties the coroutine to this activity, so it is cancelled if
                    // the activity is destroyed before the file opens.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val file = File(advanceSearchDataModels[count].filePath)
                        withContext(Dispatchers.Main) {
                            DeviceUtils.openFile(context, file)
                        }
                    }
                } else {
                    DeviceUtils.openFile(activityContext, File(advanceSearchDataModels.get(count).filePath))
                }
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    fun onToolbarBack(v: View) {
        onBackPressed()
    }

    private fun doNothing(v: View?) {

    }

    /**
     * Asks for confirmation before deleting. Only the positive button reaches deleteSelectedFiles;
     * the negative one just dismisses through doNothing.
     */
    fun showDeleteDialog(v: View) {
        val message = getString(R.string.sure_to_delete_file_folder)

        val cancelAction = View.OnClickListener { doNothing(it) }
        val deleteAction = View.OnClickListener { deleteSelectedFiles(it) }

        val negativeListener = DismissOnClickListener(cancelAction)
        val positiveListener = DismissAndNotifyListener(deleteAction)
        activityContext?.let { ctx ->
            MaterialAlertDialogBuilder(ctx)
                .setMessage(message)
                .setPositiveButton(ctx.getString(R.string.yes), positiveListener)
                .setNegativeButton(ctx.getString(R.string.no), negativeListener)
                .show()
        }
    }

    /**
     * Runs the deletions on an io thread. The models whose deletion succeeded are delivered to
     * AdvancedSearchObserver on the main thread.
     */
    fun deleteSelectedFiles(v: View?) {
        Observable.fromCallable {
           cloneCollectDeletable()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AdvancedSearchObserver(this))
    }

    /**
     * Walks every selected model and keeps only those that deleteFileOrDirectory reports as
     * removed. An exception for one file is logged and the loop moves on to the next. An empty
     * selection returns an empty list.
     */
    private fun cloneCollectDeletable(): ArrayList<AdvanceSearchDataModel> {
        val deleted = ArrayList<AdvanceSearchDataModel>()
        for (model in advanceSearchDataModels) {
            if (model.selected) {
                Log.v("Selected_item ", "${model.title} ${model.filePath}")
                try {
                    if (DeviceUtils.deleteFileOrDirectory(File(model.filePath))) {
                        deleted.add(model)
                    }
                } catch (e: Exception) {
                    Log.e("deleting_exception ", e.toString())
                }
            }
        }
        return deleted
    }

    /**
     * Gathers the selected models and maps them to Uris, both on an io thread, then delivers the
     * Uri list to AdvancedSearchShareObserver on the main thread. With nothing selected, the list
     * is empty.
     */
    fun shareSelectedFiles(v: View) {
        Observable.fromCallable {
            onMapSelectedItemsOnWorker()
        }
            .map {
                onMapShareList(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AdvancedSearchShareObserver(this))
    }

    private fun onMapSelectedItemsOnWorker(): ArrayList<AdvanceSearchDataModel> {
        val selected = ArrayList<AdvanceSearchDataModel>()
        for (model in advanceSearchDataModels) {
            if (model.selected) {
                selected.add(model)
            }
        }
        return selected
    }

    /**
     * Applies the same choice per item as the install path: a FileProvider Uri from Android N
     * onward, a file Uri before that. Selection order is kept.
     */
    private fun onMapShareList(items: ArrayList<AdvanceSearchDataModel>): List<Uri> {
        return items.map { item ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    activityContext!!,
                    "landatro.device.manager.pro.com.vansuita.pickimage.provider",
                    File(item.filePath)
                )
            } else {
                Uri.fromFile(File(item.filePath))
            }
        }
    }

    /**
     * Treats any change to the box as a toggle of the whole list and does not read isChecked. If
     * every row is already selected, all are cleared and the bar is hidden; otherwise all are
     * selected and the bar is shown. After a user tap, the state the box is set to usually matches
     * the state it already has, so no second callback follows. On an empty list, allSelected stays
     * true and the box ends up unchecked.
     */
    private fun onSelectAllChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (ignoreCheckEvents) {
            var selectCount = 0
            var allSelected = true
            for (model in advanceSearchDataModels) {
                if (model.selected) {
                    selectCount++
                } else
                    allSelected = false

            }
            if (allSelected) {
                // Deselect all programmatically
                for (item in advanceSearchDataModels) {
                    item.selected = false
                }
                mChkBxSelectUnselectAll?.isChecked = false
                binding.rootLayout.setVisibility(
                    View.GONE
                )
            } else {
                // Select all programmatically
                for (item in advanceSearchDataModels) {
                    item.selected = true
                }
                mChkBxSelectUnselectAll?.isChecked = true
                binding.rootLayout.setVisibility(
                    View.VISIBLE
                )
            }
            fileListAdapter?.notifyDataSetChanged()
        }
        // Set on every call, including calls skipped because the flag was false, so the next user
        // tap is handled.
        ignoreCheckEvents = true
    }

    /**
     * For request code 1002 with RESULT_OK, rebuilds the result list without the row whose path
     * equals the first entry of the deleted_files extra, then refreshes the adapter. If the extra
     * is missing, the comparison is against null and every row is kept.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                val deletedList = data?.getStringArrayListExtra("deleted_files")
                val list=ArrayList<AdvanceSearchDataModel>()
                for (a in advanceSearchDataModels){
                    if (a.filePath!=deletedList?.get(0))
                        list.add(a);
                }
                advanceSearchDataModels=ArrayList<AdvanceSearchDataModel>(list)


                refreshAdapter()
            }
        }
    }

    /**
     * Builds the result list from two sources: regular, non-hidden files in the .Statuses folder
     * under a StoragePaths media path, and MediaStore rows that match the filters. The two lists
     * are joined without removing duplicates, so a file found by both appears twice. Each File
     * becomes a model with its type code, size and modification time, and the final list is sorted
     * newest first.
     */
    private fun collectStatusFiles(): ArrayList<AdvanceSearchDataModel> {

        val collected= ArrayList<AdvanceSearchDataModel>()
        val dirPath: String = StoragePaths.joinPaths(StoragePaths.whatsappAndroidMediaPath,".Statuses")

        val dir = File(dirPath)
        val filteredFilesList = ArrayList<String>()
        // listFiles returns null when the folder is missing or cannot be read. In that case the
        // folder step is skipped and only MediaStore results remain.
        val filesList: Array<File>? = dir.listFiles()
        if (filesList != null) {
            for (file in filesList) {
                if (!file.isDirectory && !file.name.startsWith(".")) {
                    filteredFilesList.add(file.absolutePath)

                    var model=AttachmentItem()
                    model.name=(file.name)
                    model.lastModified=(file.lastModified())
                    model.path=(file.absolutePath)
                    // dateValue is the dd.MM.yyyy text with its dots removed, parsed as a Long.
                    // The day digits lead, and a leading zero in the day is lost in the parse.
                    model.dateValue=(SimpleDateFormat("dd.MM.yyyy").format(Date(file.lastModified())).replace(".","").toLong())
                    model.size=(file.length())
                    model.category=(getString(R.string.images_messages))

                    attachmentItems.add(model)
                }
            }
            // Sorted only when there are two or more items. thumbnailList then takes at most the
            // first four paths in that order.
            if (attachmentItems.size>1)
                attachmentItems.sortWith(SearchResultComparator<Any>())

            if (attachmentItems.size>4){
                for(i in 0..3)
                    thumbnailList.add(attachmentItems.get(i).path)
            }else{
                for(i in attachmentItems.indices)
                    thumbnailList.add(attachmentItems.get(i).path)
            }
        }
        val files=ArrayList<File>()
        for (file in filteredFilesList) {
            files.add(File(file));
        }

        // MediaStore selection built from the date, type, size and keyword filters
        val keyword = searchKeyword
        val contentUri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf("_data", "_display_name", "mime_type", "_size", "date_modified")
        // The bounds are in milliseconds but date_modified is in seconds, hence the conversion;
        // for example, 90,000 ms becomes 90. When only one bound is set, an open-ended >= or <=
        // condition is used instead of BETWEEN.
        val dateSelection: String? = if (startDate > 0L && endDate > 0L) {
            "date_modified BETWEEN " + TimeUnit.MILLISECONDS.toSeconds(startDate) + " AND " + TimeUnit.MILLISECONDS.toSeconds(endDate)
        } else if (startDate > 0L) {
            "date_modified >= " + TimeUnit.MILLISECONDS.toSeconds(startDate)
        } else if (endDate > 0L) {
            "date_modified <= " + TimeUnit.MILLISECONDS.toSeconds(endDate)
        } else {
            null
        }
        // The type clause is always present, and the date clause is put in front of it only when
        // one was built. Example: startDate set, minSize 1024 and maxSize 0 give (date_modified >=
        // s) AND (type) AND _size >= 1024.
        var selection = (if (!InputUtils.isBlank(dateSelection)) "($dateSelection) AND " else "") +
                "(" + AppUtils.getFileTypeSelection(fileType) + ")"
        if (minSize > 0L && maxSize > 0L) {
            selection = "$selection AND (_size BETWEEN $minSize AND $maxSize)"
        } else if (minSize > 0L) {
            selection = "$selection AND _size >= $minSize"
        } else if (maxSize > 0L) {
            selection = "$selection AND _size <= $maxSize"
        }
        var selectionArgs: Array<String>? = null
        // The keyword is passed as a bound argument, not written into the SQL text. Wrapping it in
        // % makes it match anywhere in the path or the display name.
        if (!InputUtils.isBlank(keyword)) {
            selection = "$selection AND (_data like ? OR _display_name like ?)"
            selectionArgs = arrayOf("%$keyword%", "%$keyword%")
        }
        val mediaFiles = ArrayList<File>()
        val resolver = contentResolver
        if (resolver != null) {
            // use closes the cursor after the loop. A null cursor simply adds no media files.
            resolver.query(contentUri, projection, selection, selectionArgs, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    cursor.getString(cursor.getColumnIndex("_display_name"))
                    cursor.getString(cursor.getColumnIndex("date_modified"))
                    mediaFiles.add(File(cursor.getString(cursor.getColumnIndex("_data"))))
                }
            }
        }
        files.addAll(mediaFiles)

        files.forEach { i ->
            val model = AdvanceSearchDataModel()
            model.title = i.name
            model.filePath = i.absolutePath
            // getFileTypeCode gives the same codes that onCountChanged branches on: 0, 2, 3 and
            // others.
            model.type = DeviceUtils.getFileTypeCode(i)
            model.size = i.length().toDouble()
            model.fileCreationDate = i.lastModified()
            // Only APK files (type 3) get a packageName, looked up through
            // DeviceUtils.getApkPackageName.
            if (DeviceUtils.getFileTypeCode(i) == 3) {
                model.packageName = DeviceUtils.getApkPackageName(activityContext, i.absolutePath)
            }
            collected.add(model)
        }
        if (collected.size>1)
            // Sorts in descending order of fileCreationDate, which holds lastModified, so the
            // newest file comes first.
            collected.sortWith { first, second -> compareValues(second.fileCreationDate, first.fileCreationDate) }

        return collected
    }
/**
 * The binding is inflated and set before anything reads it. The method then wires the toolbar,
 * delete and share actions and the select-all box, reads the filters from the Intent, and either
 * asks for storage access or starts loadFiles straight away.
 */
override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= AdvanceSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        activityContext = this@AdvancedSearchedDataActivity
        binding.sectionBinding.buttonBack.setOnClickListener {

            onToolbarBack(it)

        }
        binding.sectionBinding.titleText.text=resources.getString(R.string.filtered_data)
        // titleText acts as the delete button and subtitleText as the share button of the
        // selection bar.
        binding.titleText.setOnClickListener { v-> showDeleteDialog(v) }
        binding.subtitleText.setOnClickListener { v -> shareSelectedFiles(v) }
        mChkBxSelectUnselectAll = findViewById<View>(R.id.selectDeselectChkBox) as CheckBox
        mChkBxSelectUnselectAll!!.setVisibility(View.VISIBLE)
        // Set before the listener is attached, so the first user tap on the box is handled.
        ignoreCheckEvents = true
        mChkBxSelectUnselectAll?.setOnCheckedChangeListener { buttonView, isChecked -> onSelectAllChanged(buttonView, isChecked) }
        permissionHelper = PermissionHelper(activityContext, this)
        if (intent!=null){

            intent.also {
                startDate = it.getLongExtra(StoragePaths.fromDateStrKey, 0)
                endDate = it.getLongExtra(StoragePaths.toDateStrKey, 0)
                minSize = it.getLongExtra(StoragePaths.fileSizeKey, 0)
                maxSize=it.getLongExtra(StoragePaths.fileSizeMaxKey,0)
                // Missing extras fall back to bounds of 0 and type 11, the same defaults that
                // launch uses.
                fileType = it.getIntExtra(StoragePaths.fileTypeKey, 11)
                val autoKeyword= it.getStringExtra(StoragePaths.fileKeywordKey)
                searchKeyword = autoKeyword?.trim { c -> c <= ' ' }?.lowercase(Locale.getDefault())
                it.getBooleanExtra(StoragePaths.documentInsideSearchKey, false)
            }
        }
        fileExtensionList.clear()
        // Type codes map to extension sets: 2 gives documents, 1 archives, 0 images, 4 music, 5
        // APKs, and 7 all of them.
        if (fileType == 2) {
            fileExtensionList.addAll(docExtensions)
        } else if (fileType == 1) {
            fileExtensionList.addAll(archiveExtensions)
        } else if (fileType == 0) {
            fileExtensionList.addAll(imageExtensions)
        } else if (fileType == 4) {
            fileExtensionList.addAll(musicExtensions)
        } else if (fileType == 5) {
            fileExtensionList.addAll(apkExtensions)
        } else if (fileType == 7) {
            fileExtensionList.addAll(docExtensions)
            fileExtensionList.addAll(archiveExtensions)
            fileExtensionList.addAll(imageExtensions)
            fileExtensionList.addAll(musicExtensions)
            fileExtensionList.addAll(apkExtensions)
        }
        // When write access is missing, the dialog's OK goes to onPermissionButtonClick and Ignore
        // leaves the screen. Only the granted branch loads files right away.
        if (permissionHelper?.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == false) {
            val message = resources.getString(R.string.read_and_write_permission)
            val titleMessage = resources.getString(R.string.read_permission_duplicate_message)
            MaterialAlertDialogBuilder(this)
                .setTitle(message)
                .setMessage(titleMessage)
                .setPositiveButton(getString(R.string.ok), DismissAndDelegateListener(View.OnClickListener { v ->
                    onPermissionButtonClick(v)
                }))
                .setNegativeButton(getString(R.string.ignore), DismissThenClickListener(View.OnClickListener { v ->
                    onRationaleBack(v)
                }))
                .show()
        } else {
            loadFiles()
        }

    }

    private fun onRationaleBack(v: View?) {
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Completes the round trip to the settings screen. When the user returns and
     * checkAndRequestPermission reports access, the flag is cleared so the load happens once.
     */
    override fun onResume() {
        super.onResume()
        if (isPermissionRequested) {
            if (permissionHelper?.checkAndRequestPermission() == true) {
                isPermissionRequested = false
                loadFiles()
            }
        }
    }

    /**
     * If the system will still show the permission prompt, the request is made again. Otherwise
     * (never asked, or denied with "don't ask again"), the user is sent to app settings and the
     * flag is set so onResume reloads afterwards.
     */
    fun onPermissionButtonClick(view: View?) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            permissionHelper?.checkAndRequestPermission()
        } else {
            isPermissionRequested = true
            DeviceUtils.openAppSettings(this, packageName)
        }
    }

    /**
     * Handles request code 10 only. A grant in the first result loads files. On denial, the screen
     * closes if the rationale can still be shown. If it cannot and no settings visit is pending, a
     * dialog offers the settings screen or going back.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadFiles()
            } else {
                val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
                if (showRationale) {
                    finish()
                } else if (!isPermissionRequested) {
                    val message = getString(R.string.read_permission_message)
                    val cancelAction = View.OnClickListener { onNavigateBack(it) }
                    val settingsAction = View.OnClickListener { onSettingsClick(it) }
                    activityContext?.let { ctx ->
                        MaterialAlertDialogBuilder(ctx)
                            .setMessage(message)
                            .setPositiveButton(ctx.getString(R.string.ok)) { _, _ -> settingsAction.onClick(null) }
                            .setNegativeButton(ctx.getString(R.string.cancel)) { _, _ -> cancelAction.onClick(null) }
                            .show()
                    }
                }
            }
        }
    }

    private fun onNavigateBack(view: View?) {
        onBackPressed()
    }

    /**
     * Sets the flag before leaving, so onResume rechecks permission when the user comes back from
     * settings.
     */
    fun onSettingsClick(view: View?) {
        isPermissionRequested = true
        DeviceUtils.openAppSettings(this, packageName);
    }

    /**
     * Shows the progress bar, runs collectStatusFiles on an io thread and applies the result on
     * the main thread. The subscription is registered through addDisposable, which ties it to the
     * base activity.
     */
    private fun loadFiles(){

        binding.progressBar.visibility=View.VISIBLE
        Observable.fromCallable {
            collectStatusFiles()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<AdvanceSearchDataModel>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onComplete() {

                }

                // On failure, the empty footer is shown and the progress bar hidden. The existing
                // result list and adapter stay as they were.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    binding.footerText.visibility = View.VISIBLE
                    binding.countText.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                }

                override fun onNext(value: ArrayList<AdvanceSearchDataModel>) {

                    // Replaces the list before refreshAdapter, so the adapter is built from, or
                    // receives a copy of, the new results.
                    advanceSearchDataModels = value
                    if (advanceSearchDataModels.isEmpty()) {
                        binding.footerText.visibility = View.VISIBLE
                        binding.countText.visibility = View.GONE

                    }else {
                        binding.footerText.visibility = View.GONE
                        binding.countText.visibility = View.VISIBLE
                    }
                    // The count line is built from the found and file strings around the size; for
                    // example, 12 results put 12 between them.
                    binding.countText.text =
                        getString(R.string.found) + " " + advanceSearchDataModels.size.toString() + " " + getString(
                            R.string.file
                        )

                    refreshAdapter()
                    binding.progressBar.visibility=View.GONE
                }

            })
    }

    /**
     * Hooks required by the base class, left empty here, because this activity does its setup in
     * onCreate.
     */
    override fun bindViews() {}

    override fun setupListeners() {}

    override fun setupViewModel() {}

    override fun initDependencies() {}

    override fun loadData() {}
}
