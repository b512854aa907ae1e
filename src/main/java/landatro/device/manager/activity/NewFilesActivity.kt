/*
 * Lists media files modified on or after midnight of the current day, and lets the user filter
 * them by type, group them by folder or date, and select, share, delete or open them. At creation,
 * inIt checks storage permission. It then either asks for permission or starts loadNewFiles, which
 * queries MediaStore on an IO thread and passes the files that still exist to showFiles. showFiles
 * builds a MediaSectionAdapter over mediaFiles and selectedFiles, with this activity as its
 * listener. Selection callbacks post numbered messages to the NewFilesHandler and resync the
 * select-all icon. Deletion runs on a worker thread, and onDeleteFinished then prunes both lists.
 */
package landatro.device.manager.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import landatro.device.manager.filemanager.activity.AdvanceSearchActivity
import landatro.device.manager.pro.R
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.files.listeners.OnBooleanIntegerListener
import app.files.listeners.OnFileActionListener
import app.files.listeners.OnIntCountListener
import app.files.listeners.OnStringIntegerListener
import app.analytics.AnalyticsLogger
import app.async.tasks.AppUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import landatro.device.manager.application.AppController
import app.async.tasks.NewFilesBase
import app.async.tasks.NewFilesHandler
import app.ui.adapter.MediaSectionAdapter
import app.files.model.MediaEntity
import app.device.util.DeviceUtils
import app.device.util.StoragePaths
import app.ui.binding.ScanResultBinding
import app.ui.dialog2.AppDialogs
import app.ui.dialog2.DismissAndDelegateListener
import app.ui.dialog2.DismissAndNotifyListener
import app.ui.dialog2.DismissOnClickListener
import app.ui.dialog2.DismissThenClickListener
import app.filemanager.PermissionHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Acts as its own listener for view clicks, adapter selection callbacks and file actions, so most
 * UI state lives in the fields below and is changed only on the main thread.
 */
class NewFilesActivity: NewFilesBase(),OnBooleanIntegerListener, OnStringIntegerListener,
    OnIntCountListener, View.OnClickListener,OnFileActionListener {

    private val itemModels = java.util.ArrayList<MediaEntity>()
    /**
     * The files currently shown. This is a var because showFiles replaces the whole list with the
     * query result instead of filling it.
     */
    private var mediaFiles = java.util.ArrayList<File>()
    /**
     * Files the user has ticked. The same list object is passed to every new adapter, and it is
     * cleared on reload, back navigation and deselect-all.
     */
    private val selectedFiles = java.util.ArrayList<File>()
    private var isAllSelected: Boolean = false
    private var adapter: MediaSectionAdapter? = null
    /**
     * VIDEO, IMAGE and ALL are the fileTypeFilter values passed to AppUtils.getMediaTypeSelection
     * when the query is built.
     */
    val VIDEO:Int = 1
    val IMAGE:Int = 2
    val ALL:Int = 11
    /**
     * GROUP_BY_FOLDER and GROUP_BY_DATE are passed to the adapter as its sort and grouping mode.
     */
    private val GROUP_BY_FOLDER: Int = 0
    private val GROUP_BY_DATE: Int = 1
    private var fileTypeFilter: Int = ALL
    private var viewMode: Int  = GROUP_BY_DATE
    private var showBanner: Boolean = false
    /**
     * True from the start of loadNewFiles until showFiles runs. While it is set, clicks on the
     * grouping and filter buttons are ignored, so the list cannot be re-sorted or reloaded
     * mid-query.
     */
    private var isLoading: Boolean = false
    private var popupWindow: PopupWindow? = null // shows the file type filter options
    private var layoutManager: StickyHeaderGridLayoutManager?=null
    lateinit var binding: ScanResultBinding
    private var deleteResultView: TextView? = null
    /**
     * Created at the end of inIt on the main looper. It receives the numbered UI-state messages
     * sent from onClick, the selection callbacks and onDeleteFinished.
     */
    private var handler: Handler? = null
    lateinit var myAnalytics: AnalyticsLogger
    private var isTodayFilter:Boolean = false
    private var permissionHelper: PermissionHelper? = null
    /**
     * Set when the user is sent to the app settings screen. onResume then rechecks the permission
     * and reloads once it is granted.
     */
    private var permissionDeniedPermanently = false

    override fun initDependencies(){
    }

    override fun onBackPressed() {
        handleBackNavigation()
    }

    /**
     * Binds the layout and wires the click targets before inIt runs, because inIt may start a load
     * whose result is delivered to this binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.new_file_activity) as ScanResultBinding
        init()
        fileTypeFilter = ALL
        if (intent != null) {
            if (intent.hasExtra(StoragePaths.isReviewAppKey)) {
                showBanner = intent.getBooleanExtra(StoragePaths.isReviewAppKey, false)
            }
            // A missing extra counts as true, so without it the screen logs itself as today's
            // files in bindViews.
            isTodayFilter = intent.getBooleanExtra("ARG_IS_TODAY", true)
        }
        binding.fourthTitle.text = getString(R.string.new_files)
        binding.fourthActionTwo.setOnClickListener(this)
        binding.firstCardAction.setOnClickListener(this)
        binding.thirdCardActionOne.setOnClickListener(this)
        binding.secondCardAction.setOnClickListener(this)
        binding.fourthActionOne.setOnClickListener(this)
        binding.firstCardBody.setOnClickListener(this)
        binding.secondCardBody.setOnClickListener(this)
        binding.thirdCardActionOne.visibility = View.VISIBLE
        binding.firstCardIcon.isEnabled = true
        binding.secondCardIcon.isEnabled = false

        // A four-span grid with sticky section headers, which the adapter fills with grouped
        // sections.
        layoutManager = StickyHeaderGridLayoutManager(4)
        binding.appsRecycler.setLayoutManager(layoutManager)
        if (showBanner) {
            binding.parentBannerLay.visibility = View.VISIBLE
        } else {
            binding.parentBannerLay.visibility = View.GONE
        }
        val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED)
        filter.addDataScheme("package")
        inIt()
    }

    /**
     * When the platform says a rationale should be shown, the helper asks for the permission
     * again. Otherwise the user is sent to the app settings screen, and the flag makes onResume
     * check the result there.
     */
    private fun requestStoragePermission(v: View) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionHelper!!.checkStoragePermission()
        } else {
            permissionDeniedPermanently = true
            DeviceUtils.openAppInfoSettings(activityContext)
        }
    }

    private fun openPermissionSettings(v: View) {
        permissionDeniedPermanently = true
        DeviceUtils.openAppInfoSettings(activityContext)
    }

    private fun reloadOnResume(activity: NewFilesActivity) {
        activity.loadNewFiles()
    }

    override fun setupViewModel() {
        binding.thirdCardActionTwo.setOnClickListener { v -> openAdvancedSearch(v) }
    }

    /**
     * Chooses the analytics screen name from isTodayFilter. Only the logged name changes; the
     * query always starts at today's midnight.
     */
    override fun bindViews() {
        if (isTodayFilter){
            myAnalytics.logScreenViewWithClass("Today Created Files", "")
        }else{
            myAnalytics.logScreenViewWithClass("Yesterday Created Files", "")
        }
    }

    private fun openAdvancedSearch(v: View) {
        activityContext.startActivity(Intent(activityContext, AdvanceSearchActivity::class.java))
    }

    /**
     * The three filter handlers close the popup first. They reload only when the chosen type
     * differs from the current one, so picking the active option does nothing more.
     */
    private fun filterAllFiles(v: View) {
        popupWindow!!.dismiss()
        if (fileTypeFilter != ALL) {
            fileTypeFilter = ALL
            loadNewFiles()
        }
    }

    private fun filterVideoFiles(v: View) {
        popupWindow!!.dismiss()
        if (fileTypeFilter != VIDEO) {
            fileTypeFilter = VIDEO
            loadNewFiles()
        }
    }

    private fun filterImageFiles(v: View) {
        popupWindow!!.dismiss()
        if (fileTypeFilter != IMAGE) {
            fileTypeFilter = IMAGE
            loadNewFiles()
        }
    }

    /**
     * Consumes ACTION_OUTSIDE events so that a touch outside the popup closes it. All other events
     * return false and go on to the popup's own views.
     */
    private fun dismissPopupOnOutsideTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_OUTSIDE) { // on outside touch listener
            popupWindow!!.dismiss() // dismiss the pop up menu
            return true
        }
        return false
    }

    override fun loadData() { }

    override fun setupListeners() { }

    private fun noOp(v: View) {}

    /**
     * Dispatches by view id. Each branch returns so that only one action runs per click.
     */
    override fun onClick(view: View) {
        val id = view.id

        if (id == R.id.folderRel) {
            // A change of grouping sends a handler message (16 for folder, 15 for date) and
            // re-sorts the current mediaFiles without a new query. Choosing the active mode is
            // ignored.
            if (isLoading) return
            if (viewMode != GROUP_BY_FOLDER) {
                handler!!.sendEmptyMessage(16)
                adapter?.setFilesWithSort(mediaFiles, GROUP_BY_FOLDER)
                viewMode = GROUP_BY_FOLDER
            }
            return
        }

        if (id == R.id.dateRel) {
            if (isLoading) return
            if (viewMode != GROUP_BY_DATE) {
                handler!!.sendEmptyMessage(15)
                adapter?.setFilesWithSort(mediaFiles, GROUP_BY_DATE)
                viewMode = GROUP_BY_DATE
            }
            return
        }

        // The confirmation dialog appears only when at least one file is selected, and only the
        // positive button leads to confirmDeleteSelected.
        if (id == R.id.deleteImgBtn) {
            if (hasSelectedFiles()) {
                val noListener = View.OnClickListener { v -> noOp(v) }
                val yesListener = View.OnClickListener { v -> confirmDeleteSelected(v) }
                MaterialAlertDialogBuilder(activityContext)
                    .setMessage(getString(R.string.select_all_files))
                    .setPositiveButton(
                        activityContext.getString(R.string.yes),
                        DismissAndNotifyListener(yesListener)
                    )
                    .setNegativeButton(
                        activityContext.getString(R.string.no),
                        DismissOnClickListener(noListener)
                    )
                    .show()
            }
            return
        }

        if (id == R.id.selectDeselectAllImgBtn) {
            // The toggle selects everything unless everything is already selected. For example, 3
            // of 10 selected gives true and selects all 10, while 10 of 10 gives false and clears
            // the selection. With no files at all the sizes match, so it clears.
            isAllSelected = selectedFiles.size != mediaFiles.size
            if (isAllSelected) {
                selectedFiles.clear()
                selectedFiles.addAll(mediaFiles)
            } else {
                selectedFiles.clear()
            }
            if (isAllSelected) {
                binding.fourthActionOne.setImageResource(R.drawable.check_select_all)
            } else {
                binding.fourthActionOne.setImageResource(R.drawable.check_off)
            }
            adapter?.refreshAll()
            return
        }

        if (id == R.id.gridListImgBtn) {
            if (isLoading) return
            // The popup is rebuilt from its layout on every click, so its highlight always
            // reflects the current fileTypeFilter.
            val lay = getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            val popupLay = lay.inflate(R.layout.new_files_popup, null) as RelativeLayout
            popupWindow = PopupWindow(popupLay, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true)
            popupWindow!!.setBackgroundDrawable(BitmapDrawable()) // to close the pop up menu if pressed outside the pop up area
            popupWindow!!.isTouchable = true
            popupWindow!!.isOutsideTouchable = true
            popupWindow!!.height = ViewGroup.LayoutParams.WRAP_CONTENT

            val allOptionTv = popupLay.findViewById<TextView>(R.id.allOptionTv)
            val videoOptionTv = popupLay.findViewById<TextView>(R.id.videoOptionTv)
            val imageOptionTv = popupLay.findViewById<TextView>(R.id.imagesOptionTv)
            // highlight the currently selected filter option
            when (fileTypeFilter) {
                ALL -> {
                    allOptionTv.setBackgroundResource(R.drawable.border)
                    allOptionTv.setTextColor(ContextCompat.getColor(activityContext, R.color.header_white))
                }
                VIDEO -> {
                    videoOptionTv.setBackgroundResource(R.drawable.border)
                    videoOptionTv.setTextColor(ContextCompat.getColor(activityContext, R.color.header_white))
                }
                else -> {
                    imageOptionTv.setBackgroundResource(R.drawable.border)
                    imageOptionTv.setTextColor(ContextCompat.getColor(activityContext, R.color.header_white))
                }
            }

            allOptionTv.setOnClickListener { v -> filterAllFiles(v) }
            videoOptionTv.setOnClickListener { v -> filterVideoFiles(v) }
            imageOptionTv.setOnClickListener { v -> filterImageFiles(v) }
            popupWindow!!.setTouchInterceptor { v, event ->
                dismissPopupOnOutsideTouch(v, event)
            }

            popupWindow!!.contentView = popupLay // set the PopupWindow contentView

            // The popup opens anchored below contentLayout.
            popupWindow!!.showAsDropDown(binding.contentLayout)
            return
        }

        if (id == R.id.shareImgBtn) {
            // Shares whatever is in selectedFiles at the moment of the click.
            DeviceUtils.shareFilesAsMultiple(
                activityContext,
                this,
                selectedFiles
            )
            return
        }

        if (id == R.id.backImgBtn) {
            handleBackNavigation()
        }
    }

    private fun hasSelectedFiles(): Boolean {
        val selectedFilesCount = selectedFiles.size
        return selectedFilesCount != 0
    }

    /**
     * If files are selected and the action bar in fourthCardLayout is showing, back clears the
     * selection and hides that bar (message 10) instead of leaving the screen. In every other case
     * the default back behaviour runs.
     */
    private fun handleBackNavigation() {
        if (selectedFiles.isNotEmpty()) { // if some item has been selected
            if (binding.fourthCardLayout.visibility == View.VISIBLE) { // if delete, share options are visible then
                handler!!.sendEmptyMessage(10) // hide delete and share options layout
                selectedFiles.clear() // remove all the selection of items

                adapter?.refreshAll() //update the adapter
                binding.fourthActionOne.setImageResource(R.drawable.check_off) // change the selection icon
            } else {
                super.onBackPressed() // default onBackPressed() task
            }
        } else {
            super.onBackPressed() // default onBackPressed() task
        }
    }

    /**
     * The select-all icon shows as checked only when every shown file is selected. An empty list
     * always shows it unchecked, even though 0 equals 0.
     */
    private fun resetSelectAllIcon() {
        if (mediaFiles.isNotEmpty() && selectedFiles.size == mediaFiles.size) {
            binding.fourthActionOne.setImageResource(R.drawable.check_select_all)
        } else {
            binding.fourthActionOne.setImageResource(R.drawable.check_off)
        }
    }

    /**
     * Sends message 18 while any file is selected and 17 when none is, then resyncs the select-all
     * icon. onFileRemoved and onToggleChanged repeat the same steps.
     */
    override fun onCountChanged(mediaCount: Int) {
         if (hasSelectedFiles()) {
            handler!!.sendEmptyMessage(18)
        } else {
            handler!!.sendEmptyMessage(17)
        }
        resetSelectAllIcon()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Handles the result of request code 10. A grant reloads after 120 ms. A denial with a
        // rationale closes the screen. A denial with no rationale, while the user has not already
        // been sent to settings, offers a dialog whose positive button opens app settings.
        when (requestCode) {
            10 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Handler().postDelayed({ reloadAfterPermissionGranted(this@NewFilesActivity) }, 120)
                } else {
                    val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        this@NewFilesActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    if (shouldShowRationale) {
                        finish()
                    } else if (!permissionDeniedPermanently) {
                        val cancelListener = View.OnClickListener { handleBackNavigation() }
                        val settingsListener = View.OnClickListener { v -> openPermissionSettings(v) }
                        MaterialAlertDialogBuilder(activityContext)
                            .setMessage(getString(R.string.read_permission_message))
                            .setPositiveButton(
                                activityContext.getString(R.string.ok),
                                { dialog, which -> AppDialogs.onPositiveButtonClick(settingsListener, dialog, which) }
                            )
                            .setNegativeButton(
                                activityContext.getString(R.string.cancel),
                                { dialog, which -> AppDialogs.onNegativeButtonClick(cancelListener, dialog, which) }
                            )
                            .show()
                    }
                }
            }
        }
    }
    /**
     * Refreshes the adapter every time the screen returns. If the user was sent to settings and
     * has now granted storage access, the flag is cleared so that this reload happens only once.
     */
    override fun onResume() {
        super.onResume()
        adapter?.refreshAll()
        if (permissionDeniedPermanently) {
            if (permissionHelper!!.checkStoragePermission()) {
                permissionDeniedPermanently = false
                val handler = Handler()
                handler.postDelayed({ reloadOnResume(this) }, 120)
            }
        }
    }


    private fun reloadAfterPermissionGranted(activity: NewFilesActivity) {
        activity.loadNewFiles()
    }



    override fun onKeyValueChanged(key: String?, value: Int?) {
    }

    override fun onFilesBatchAction(files: List<File>) {
    }
    /**
     * Opens a tapped file according to AppUtils.getFileType. Type 2 opens the image viewer, type 0
     * queues playback, type 3 starts a package install, and anything else goes to
     * DeviceUtils.openFile.
     */
    override fun onFileMoved(file: File) {
        when (AppUtils.getFileType(file)) {
            2 -> {
                // The viewer gets only the paths of type-2 files, in list order, and the tapped
                // file's index within that filtered list. For example, if the list is [video,
                // img1, img2] and img2 is tapped, the index is 1. If the viewer cannot open, the
                // file is opened directly instead.
                val mFiles = java.util.ArrayList<String>()
                for (mFile in mediaFiles) {
                    if (AppUtils.getFileType(mFile) == 2) {
                        val path = mFile.path
                        mFiles.add(path)
                    }
                }
                val path: String = file.path
                val imagePosition = mFiles.indexOf(path)
                if (!DeviceUtils.openImageViewer(activityContext, mFiles, imagePosition)) {
                    try {
                        DeviceUtils.openFile(activityContext, file)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            0 -> {
                // The position here is taken from the full mediaFiles list, and the playback items
                // are built from every shown path, so the index matches that full list.
                val videoPosition = mediaFiles.indexOf(file)
                lifecycleScope.launch {
                    AppController.ensureInstance().playAudio(AppUtils.buildAudioItems(activityContext, mediaFiles.map { it.path }), videoPosition)
                }
            }
            3 -> {
                val installIntent = Intent(Intent.ACTION_INSTALL_PACKAGE)
                // From Android N onward the file is exposed through a FileProvider content URI
                // with a read grant, because file URIs cannot be handed to other apps there. Older
                // versions use a plain file URI.
                val packageURI = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val contentUri = FileProvider.getUriForFile(
                        activityContext,
                        "landatro.device.manager.pro.com.vansuita.pickimage.provider", file
                    )
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    contentUri
                } else {
                    Uri.fromFile(file)
                }
                installIntent.data = packageURI
                startActivityForResult(installIntent, 1)
            }
            else -> {
                try {
                    DeviceUtils.openFile(activityContext, file)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onFileCopied(file: File) {
    }
    override fun onFileInfo(file: File) {
    }
    /**
     * Runs the same selection-state update as onCountChanged, but skips the messages if the
     * handler has not been created yet.
     */
    override fun onFileRemoved(file: File) {
        if (hasSelectedFiles()) {
            handler?.sendEmptyMessage(18)
        } else {
            handler?.sendEmptyMessage(17)
        }
        resetSelectAllIcon()
    }
    override fun onToggleChanged(packageName: Boolean, position: Int?) {
        if (hasSelectedFiles()) {
            handler!!.sendEmptyMessage(18)
        } else {
            handler!!.sendEmptyMessage(17)
        }
        resetSelectAllIcon()
    }
    /**
     * Creates the permission helper and either shows the permission dialog or loads at once. The
     * handler is assigned last. Load results arrive through a main-thread post, so it exists by
     * the time showFiles and the adapter callbacks run.
     */
    private fun inIt() {
        permissionHelper = PermissionHelper(activityContext, this)
        if (!permissionHelper!!.isPermissionGranted(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            MaterialAlertDialogBuilder(activityContext)
                .setTitle(getString(R.string.read_and_write_permission))
                .setMessage(getString(R.string.read_permission_message))
                .setPositiveButton(activityContext.getString(R.string.ok), DismissAndDelegateListener({v ->   requestStoragePermission(v) }))
                .setNegativeButton(activityContext.getString(R.string.ignore), DismissThenClickListener ({ handleBackNavigation() }))
                .show()
        } else if (permissionHelper!!.checkStoragePermission()) {
            loadNewFiles()
        }
        handler = NewFilesHandler(
            this,
            Looper.getMainLooper()
        )
    }

    /**
     * Resets both lists and the adapter, then shows the progress bar and hides the empty-state
     * text. The query runs on an IO thread, and showFiles receives the result on the main thread.
     * Errors are only logged, so isLoading stays true after a failure.
     */
    private fun loadNewFiles() {
        mediaFiles.clear()
        selectedFiles.clear()
        adapter?.refreshAll()
        isLoading = true
        binding.progressBar.visibility = View.VISIBLE
        binding.thirdCardTitle.visibility = View.GONE

        val disposable = Observable.fromCallable {
            queryNewFiles(fileTypeFilter)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { files ->
                showFiles(files) // call the function to show files on the device
            }, { t -> logLoadError(t) })

        // Registering the subscription with the base class lets it be disposed along with the
        // screen.
        addDisposable(disposable)
    }

    /**
     * Builds a MediaStore selection of rows modified at or after today's midnight that match the
     * type filter. It keeps only paths that still exist on disk, so stale index entries are
     * dropped. A null cursor yields an empty list.
     */
    private fun queryNewFiles(fileType: Int): ArrayList<File> {
        val file = MediaStore.Files.getContentUri("external")
        val columns = arrayOf(
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DATE_MODIFIED
        )

        val currentDate = java.util.Calendar.getInstance()  // start of the current day
        currentDate[java.util.Calendar.HOUR_OF_DAY] = 0
        currentDate[java.util.Calendar.MINUTE] = 0
        currentDate[java.util.Calendar.SECOND] = 0
        currentDate[java.util.Calendar.MILLISECOND] = 0
        // MediaStore's DATE_MODIFIED is stored in seconds, so midnight's milliseconds are divided
        // by 1000 before the comparison. For example, 5,000 ms becomes 5.
        val startDay: Long = TimeUnit.MILLISECONDS.toSeconds(currentDate.timeInMillis)
        val order = " (" + MediaStore.Files.FileColumns.DATE_MODIFIED + " >= " + startDay + ")"
        // The date clause and the type clause are joined with "and", so a row must pass both.
        val selection = "$order and (" + AppUtils.getMediaTypeSelection(fileType) + ")"
        val fileCursor: Cursor? = AppUtils.query(
            contentResolver,
            file,
            columns,
            selection,
            null,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            false,
            null,
            null
        )
        val oldFiles = ArrayList<File>()
        while (fileCursor != null && fileCursor.moveToNext()) {
            val newFile = File(fileCursor.getString(fileCursor.getColumnIndex(columns[0])))
            Log.d("FilePath ",newFile.path)
            if (newFile.exists()) {
                oldFiles.add(newFile)
            }
        }
        fileCursor?.close()

        return oldFiles
    }

    private fun logLoadError(t: Throwable) {
        t.printStackTrace()
    }
    /**
     * Takes ownership of the result list and clears isLoading. A new adapter is built only when
     * there are files, and it carries the current viewMode so the chosen grouping survives a
     * reload. An empty result shows the empty-state text instead.
     */
    private fun showFiles(files: ArrayList<File>){
        this.mediaFiles = files
        binding.progressBar.visibility = View.GONE
        isLoading = false

        if (mediaFiles.isNotEmpty()) {
            adapter = MediaSectionAdapter(
                mediaFiles,
                selectedFiles,
                viewMode,
                true,
                11,
                this
            )

            binding.appsRecycler.adapter = adapter
            adapter?.refreshAll()
            binding.thirdCardTitle.visibility = View.GONE
        } else {
            binding.thirdCardTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the progress dialog whose text view later shows the summary. The files actually
     * deleted are collected into sdCardFiles on a new thread, and the totals are worked out from
     * that list in onDeleteFinished.
     */
    private fun confirmDeleteSelected(v: View) {
        val isSdCardFileRemains = false

        val sdCardFiles = ArrayList<File>()
        var noOfFilesDeleted = 0 // int to store the count of deleted files
        var sizeOfFilesDeleted = 0.0 // no. of total deleted files size
        var deletedFilesName = "" // to store the list of deleted file names
        deleteResultView = AppDialogs.showFileDeleteDialog(activityContext)

        val disposable = Observable.fromCallable {
            deleteSelectedFiles(isSdCardFileRemains, sdCardFiles)
        }.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t: Unit ->
                onDeleteFinished(
                    noOfFilesDeleted,
                    sdCardFiles,
                    sizeOfFilesDeleted,
                    deletedFilesName,
                    t
                )
            }, { t -> logDeleteError(t) })
        addDisposable(disposable)
    }

    /**
     * Runs on the worker thread. Files that no longer exist are skipped silently. A failed delete
     * or an exception shows a toast through runOnUiThread, because toasts cannot be shown from
     * this thread. Only files that were actually deleted are added to sdCardFiles.
     */
    private fun deleteSelectedFiles(isSdCardFileRemains: Boolean, sdCardFiles: ArrayList<File>) {
        for (file in selectedFiles) {
            if (file.exists()) {
                    try {
                        val isDocumentFileDeleted: Boolean = file.delete()
                        if (!isDocumentFileDeleted) {
                                runOnUiThread { showDeleteFailedToast() }
                        } else {
                            sdCardFiles.add(file)
                        }
                    } catch (exc: java.lang.Exception) {
                        Log.e("deleting_exception ", exc.toString())
                        runOnUiThread { showDeleteErrorToast() }
                    }
            }
        }
    }
    private fun showDeleteFailedToast() {
        Toast.makeText(
            activityContext,
            getString(R.string.some_file_unable_delete),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showDeleteErrorToast() {
        Toast.makeText(
            activityContext,
            getString(R.string.some_file_unable_delete),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Rebuilds the count, size and name list from sdCardFiles, so the incoming starting values
     * only act as seeds.
     */
    private fun onDeleteFinished(
        noOfFilesDeleted: Int,
        sdCardFiles: ArrayList<File>,
        sizeOfFilesDeleted: Double,
        deletedFilesName: String,
        t: Unit,
    ) {
        var noOfFilesDeleted = noOfFilesDeleted
        var sizeOfFilesDeleted = sizeOfFilesDeleted
        var deletedFilesName = deletedFilesName
        // count the total size of deleted files
        for (item in sdCardFiles) {
            sizeOfFilesDeleted += AppUtils.getFileSize(item)
            deletedFilesName +=
                item.name + "\n" // add the deleted files name to the list of file names
        }

        noOfFilesDeleted = sdCardFiles.size // store the count of deleted files

        // Only successfully deleted files leave the selection and the shown list, so files that
        // failed to delete stay selected and visible.
        selectedFiles.removeAll(sdCardFiles)
        mediaFiles.removeAll(sdCardFiles)

        // Update the text for deleteResultView, to show the no. of deleted files and deleted size
        deletedFilesName += "\n\n" + getString(R.string.deletion_complete)
        deletedFilesName += "\n$noOfFilesDeleted ${getString(R.string.files_deleted)}"
        // The summed size is truncated to a whole number of bytes with toLong before it is
        // formatted.
        deletedFilesName += "\n${DeviceUtils.formatFileSizeOneDecimal(sizeOfFilesDeleted.toLong())} ${getString(R.string.released)}"
        deleteResultView?.text = deletedFilesName
        // update the adapter
        adapter?.setFiles(mediaFiles)

        // Hides the delete and share bar, using the same message 10 as back navigation.
        handler?.sendEmptyMessage(10)
        if (mediaFiles.isEmpty()) {
            binding.thirdCardTitle.visibility = View.VISIBLE
        } else {
            binding.thirdCardTitle.visibility = View.GONE
        }

        // show the deleted files' details to the user for some time
        Handler(Looper.getMainLooper()).postDelayed({
            dismissDeleteDialog()
        }, 2000)
    }
    private fun logDeleteError(t: Throwable) {
        t.printStackTrace()
    }

    /**
     * Closes the shared delete dialog that showFileDeleteDialog opened. It does nothing if that
     * dialog is null.
     */
    private fun dismissDeleteDialog() {
        AppDialogs.fileDeleteDialog?.dismiss()
    }
}
