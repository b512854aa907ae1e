/*
 * Lists media files from the device's MediaStore that were modified within a chosen period (today,
 * the last 7 days or the last 30 days), filtered by a type selector and sorted by a mode handed to
 * the adapter, and lets the user open, select, share and delete them. onCreate binds the views and
 * checks storage access; loadFiles then runs the MediaStore query on an IO thread and hands the
 * result to a MediaSectionAdapter on the main thread. fileList and selectedFiles are shared with
 * that adapter, whose callbacks come back here and post numbered messages to a
 * FileLogsPeriodHandler. The loading flag keeps the period, sort and filter buttons idle while a
 * query runs, and background subscriptions are registered through addDisposable.
 */
package landatro.device.manager.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import landatro.device.manager.filemanager.activity.AdvanceSearchActivity
import landatro.device.manager.pro.R

import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.files.listeners.OnBooleanIntegerListener
import app.files.listeners.OnFileActionListener
import app.files.listeners.OnIntCountListener
import app.files.listeners.OnStringIntegerListener
import app.async.tasks.AppUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import landatro.device.manager.application.AppController
import app.async.tasks.FileLogsOptimizedBase
import app.async.tasks.FileLogsPeriodHandler
import app.ui.adapter.MediaSectionAdapter
import app.analytics.AnalyticsLogger
import app.device.util.DeviceUtils
import app.device.util.StoragePaths
import app.ui.binding.FileLogsBinding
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
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The class implements the adapter listener interfaces itself and passes this as the adapter's
 * last constructor argument, so selection and file callbacks arrive in the overrides below.
 */
class FileLogsOptimizedActivity : FileLogsOptimizedBase(), OnBooleanIntegerListener, OnIntCountListener,
    OnStringIntegerListener, View.OnClickListener, OnFileActionListener {
    lateinit var binding: FileLogsBinding
    lateinit var popupWindow: PopupWindow
    lateinit var analytics: AnalyticsLogger
    var permissionHelper: PermissionHelper? = null
    /**
     * Number of days back from today's midnight that loadFiles uses as its cut-off; the period
     * buttons set it to 0, 7 or 30.
     */
    private var dayRange = 7
    /**
     * Holds the current query result; loadFiles clears it and then replaces the reference with the
     * new list, so any holder of the old list must be handed the new one, as setFiles does.
     */
    private var fileList: ArrayList<File> = ArrayList()
    private fun activityContext() = getActivityContext()
    /**
     * Files the user has selected; this same instance is given to every adapter built by
     * loadFiles, and it is cleared on each load.
     */
    private val selectedFiles = ArrayList<File>()
    /**
     * Stays null until the end of onCreate, so any handler?. call made before then drops its
     * message.
     */
    private var handler: Handler? = null
    private var fileListAdapter: MediaSectionAdapter? = null
    /**
     * Sort mode handed to the adapter: the dateRel button sets 1 and the folderRel button sets 0.
     */
    private var viewMode = 1
    private var deleteResultView: TextView? = null
    /**
     * Type selector passed to AppUtils.getMediaTypeSelection and to the adapter; the popup sets
     * 11, 1 or 2 through its all, video and images options.
     */
    private var fileTypeFilter = 11
    /**
     * Read from the launching intent's extra, and decides whether footerRow is shown.
     */
    private var launchedFromIntent = false
    /**
     * True from the start of loadFiles until its success or error callback runs.
     */
    private var loading = false
    private var allSelected = false
    /**
     * Set when the user is sent to the app settings for storage access; onResume then re-checks
     * the permission and reloads once it is granted.
     */
    private var settingsOpened = false
    private var layoutManager: StickyHeaderGridLayoutManager? = null
    /**
     * Starts equal to dayRange, so tapping the 7-day button before any other period does not start
     * a second query.
     */
    private var lastDayRange: Int = dayRange

    /**
     * These base-class hooks are left empty; the views, listeners and first load are set up in
     * onCreate instead.
     */
    override fun initDependencies() {
    }

    override fun bindViews() {
    }

    override fun setupListeners() {
    }

    override fun loadData() {
    }

    override fun setupViewModel() {
    }

    override fun onFilesBatchAction(paths: List<File>) {
    }

    /**
     * Opens a tapped file according to AppUtils.getFileType: type 0 is played as audio, type 2
     * goes to the image viewer, type 3 is offered to the package installer, and any other type
     * goes to DeviceUtils.openFile.
     */
    override fun onFileMoved(file: File) {
        val fileType = AppUtils.getFileType(file)
        val activityContext = activityContext()
        when (fileType) {
            0 -> {
                // Every path in fileList is built into audio items, and playback starts at this
                // file's position; indexOf gives -1 if the file is no longer listed.
                val fileIndex = fileList.indexOf(file)
                lifecycleScope.launch { AppController.ensureInstance().playAudio(AppUtils.buildAudioItems(activityContext, fileList.map { it.path }), fileIndex) }
            }
            2 -> {

                // collect only image paths for the image viewer
                val imageList = ArrayList<String>()
                for (i in fileList.indices) {
                    val listedFile = fileList[i]
                    if (AppUtils.getFileType(listedFile) == 2) {
                        imageList.add(listedFile.path)
                    }
                }
                // The index is taken in the images-only list so it matches what the viewer
                // receives; for example, with files [song, img1, doc, img2], tapping img2 gives
                // index 1, not 3.
                val imageIndex = imageList.indexOf(file.path)
                // A false return from the viewer falls back to the generic opener; an IOException
                // from that opener is only printed.
                if (!DeviceUtils.openImageViewer(activityContext, imageList, imageIndex)) {
                    try {
                        DeviceUtils.openFile(activityContext, file)
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }
                }
            }
            3 -> {
                var apkUri: Uri?
                val installApkIntent = Intent(Intent.ACTION_INSTALL_PACKAGE)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    apkUri = FileProvider.getUriForFile(
                        activityContext,
                        "landatro.device.manager.pro.com.vansuita.pickimage.provider",
                        file
                    )
                    installApkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } else {
                    apkUri = Uri.fromFile(file)
                }
                installApkIntent.data = apkUri
                // The installer is started with request code 1.
                startActivityForResult(installApkIntent, 1)
            }
            else -> {
                try {
                    DeviceUtils.openFile(activityContext, file)
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
        }
    }

    override fun onFileCopied(file: File) {
    }

    /**
     * Message 18 is sent while at least one file is selected and 17 when none is, and the
     * select-all icon is then brought in line with the counts; onFileRemoved and onToggleChanged
     * run the same steps.
     */
    override fun onCountChanged(count: Int) {
        if (hasSelection) {
            handler?.sendEmptyMessage(18)
        } else {
            handler?.sendEmptyMessage(17)
        }
        resetSelectAllIcon()
    }

    override fun onFileOpened(file: File) {
    }

    /**
     * Back first leaves selection mode when it is active; otherwise exitSelectionMode falls
     * through to the default back handling.
     */
    override fun onBackPressed() {
        exitSelectionMode()
    }

    /**
     * Every view that onCreate registers with setOnClickListener(this) is routed here by its id.
     */
    override fun onClick(view: View) {
        val id = view.id
        when (id) {
            R.id.backImgBtn -> exitSelectionMode()
            R.id.deleteImgBtn -> {
                // Confirmation is asked only when something is selected; with an empty selection
                // the tap does nothing.
                if (hasSelection) {
                    val context = activityContext()
                    val logoutMessage = getString(R.string.select_all_files)
                    val cancelClick = View.OnClickListener { }
                    val okClick = View.OnClickListener {
                        var deleted = false
                        var noOfFilesDeleted = 0
                        var sizeOfFilesDeleted = 0L
                        var deletedFilesName = ""
                        val tempList = ArrayList<File>()
                        // The selection is copied so the background loop walks a fixed snapshot
                        // while selectedFiles may still change on the main thread.
                        val filesToDelete = ArrayList(selectedFiles)
                        // Files are deleted one at a time on an IO thread; a failed delete or an
                        // exception skips that file with a toast, and the loop goes on with the
                        // next file.
                        val deleteDisposable = Observable.fromCallable {
                            for (file in filesToDelete) {
                                try {
                                    // The size is read before delete because it cannot be measured
                                    // once the file is gone, and it is added to the released total
                                    // only when delete succeeds.
                                    val fileSize = AppUtils.getFileSize(file).toLong()
                                    deleted = file.delete()
                                    if (deleted) {
                                        sizeOfFilesDeleted += fileSize
                                        tempList.add(file)
                                    } else {
                                        // The toast is posted to the UI thread because this loop
                                        // runs on an IO thread.
                                        runOnUiThread {
                                            Toast.makeText(activityContext(), getString(R.string.some_file_unable_delete), Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                } catch (ex: java.lang.Exception) {
                                    Log.e("deleting_exception ", ex.toString())
                                    runOnUiThread {
                                        Toast.makeText(activityContext(), getString(R.string.some_file_unable_delete), Toast.LENGTH_SHORT).show()

                                    }
                                }
                            }
                        }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // update value based on deletion result
                                noOfFilesDeleted = tempList.size
                                // The summary lists each deleted name on its own line, then the
                                // completion text, the count and the released size; for example,
                                // deleting files of 1.5 MB and 0.5 MB gives a count of 2 and a
                                // size formatted with one decimal from their 2 MB total.
                                for (deletedFile in tempList) {
                                    deletedFilesName += deletedFile.name + "\n"
                                }
                                deletedFilesName += "\n\n"
                                deletedFilesName += getString(R.string.deletion_complete)
                                deletedFilesName = "$deletedFilesName\n$noOfFilesDeleted ${getString(R.string.files_deleted)}"
                                deletedFilesName += "\n" + DeviceUtils.formatFileSizeOneDecimal(sizeOfFilesDeleted) + " " + getString(R.string.released)
                                deleteResultView?.text = deletedFilesName

                                // remove from directory list
                                if (tempList.isNotEmpty()) {
                                    if (FileManagerActivity.instance != null) {
                                        val activity: FileManagerActivity? = FileManagerActivity.instance
                                    }
                                    // remove the files from selection as well
                                    fileList.removeAll(tempList)
                                    // Deleted files leave both the list and the selection, so the
                                    // select-all size comparison counts only files that still
                                    // exist.
                                    selectedFiles.removeAll(tempList)
                                }

                                // update other views

                                fileListAdapter?.setFiles(fileList)
                                // After the adapter gets the shortened list, message 10 is sent,
                                // the same one exitSelectionMode sends; bottomText is then shown
                                // only when no file is left.
                                handler?.sendEmptyMessage(10)
                                if (fileList.isEmpty()) {
                                    binding.bottomText.visibility = View.VISIBLE
                                } else {
                                    binding.bottomText.visibility = View.GONE
                                }
                                // The dialog kept in AppDialogs.fileDeleteDialog is dismissed two
                                // seconds after the summary text is set.
                                Handler().postDelayed({
                                    AppDialogs.fileDeleteDialog?.dismiss()
                                }, 2000)
                            },
                                { t -> t.printStackTrace() }, {}, {})
                        // The subscription is registered with the base class through
                        // addDisposable, as the one in loadFiles is.
                        addDisposable(deleteDisposable)
                    }
                    // The deletion runs only from the Yes button; No just dismisses the dialog.
                    MaterialAlertDialogBuilder(context)
                        .setMessage(logoutMessage)
                        .setPositiveButton(
                            context.getString(R.string.yes),
                            DismissAndNotifyListener(okClick))
                        .setNegativeButton(
                            context.getString(R.string.no),
                            DismissOnClickListener(cancelClick))
                        .show()
                }
            }
            // Shares the whole current selection in one action through DeviceUtils.
            R.id.shareImgBtn -> DeviceUtils.shareFilesAsMultiple(activityContext(), this,
                selectedFiles)
            R.id.selectDeselectAllImgBtn -> {
                // A tap selects every file unless all are already selected, and then clears them.
                // Selecting copies every file in fileList, and deselecting empties the selection.
                allSelected = selectedFiles.size != fileList.size
                if (allSelected) {
                    selectedFiles.clear()
                    selectedFiles.addAll(fileList)
                } else {
                    selectedFiles.clear()
                }
                if (allSelected) {
                    binding.exportButton.setImageResource(R.drawable.check_select_all)
                } else {
                    binding.exportButton.setImageResource(R.drawable.check_off)
                }
                // The adapter redraws every row so each one reflects the new selection.
                fileListAdapter?.refreshAll()
            }
            // Each period button is ignored while loading, sends its own message (12 for today, 13
            // for the week, 14 for the month), and reloads only when the period differs from the
            // last one loaded, so repeated taps on the same period do not query again.
            R.id.thisTodayTxt -> {
                if (loading) {
                    return
                }
                // With 0 the cut-off is today's midnight, so only files modified today are listed.
                dayRange = 0
                handler?.sendEmptyMessage(12)
                if (lastDayRange != dayRange) {
                    lastDayRange = dayRange
                    loadFiles()
                }
            }

            R.id.thisWeekTxt -> {
                if (loading) {
                    return
                }
                dayRange = 7
                handler?.sendEmptyMessage(13)
                if (lastDayRange != dayRange) {
                    lastDayRange = dayRange
                    loadFiles()
                }
            }
            R.id.thisMonthTxt -> {
                if (loading) {
                    return
                }
                dayRange = 30
                handler?.sendEmptyMessage(14)
                if (lastDayRange != dayRange) {
                    lastDayRange = dayRange
                    loadFiles()
                }

            }
            R.id.dateRel -> {
                if (loading) return
                // Changing the sort mode re-sorts the already loaded list in the adapter without a
                // new query; message 15 goes with mode 1 and 16 with mode 0.
                if ((viewMode != 1)) {
                    viewMode = 1
                    handler?.sendEmptyMessage(15)
                    fileListAdapter?.setFilesWithSort(fileList, 1)
                }
            }
            R.id.folderRel -> {
                if (loading) {
                    return
                }
                if (viewMode != 0) {
                    viewMode = 0
                    handler?.sendEmptyMessage(16)
                    fileListAdapter?.setFilesWithSort(fileList, 0)
                }
            }
            // Shows a popup of type filters below footerContainer; a new PopupWindow is built on
            // each tap and stored in popupWindow, which the option listeners dismiss.
            R.id.gridListImgBtn -> {
                if (loading) {
                    return
                }
                val context = activityContext()
                val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layout =
                    inflater.inflate(R.layout.new_files_popup, null) as RelativeLayout
                popupWindow = PopupWindow(layout,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    true)
                popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popupWindow.isTouchable = true
                popupWindow.isOutsideTouchable = true
                // The height is reset to WRAP_CONTENT after construction, so only the width stays
                // at MATCH_PARENT.
                popupWindow.height = FrameLayout.LayoutParams.WRAP_CONTENT
                val allOption = layout.findViewById<TextView>(R.id.allOptionTv)
                val videoOption = layout.findViewById<TextView>(R.id.videoOptionTv)
                val imagesOption = layout.findViewById<TextView>(R.id.imagesOptionTv)

                // highlight the currently selected filter
                if (fileTypeFilter == 11) {
                    allOption.setBackgroundResource(R.drawable.border)
                    allOption.setTextColor(ContextCompat.getColor(context, R.color.header_white))
                } else if (fileTypeFilter == 1) {
                    videoOption.setBackgroundResource(R.drawable.border)
                    videoOption.setTextColor(ContextCompat.getColor(context, R.color.header_white))
                } else {
                    imagesOption.setBackgroundResource(R.drawable.border)
                    imagesOption.setTextColor(ContextCompat.getColor(context, R.color.header_white))
                }
                // Each option dismisses the popup and reloads only when it changes fileTypeFilter;
                // picking the active filter just closes the popup.
                allOption.setOnClickListener {
                    popupWindow.dismiss()
                    if (fileTypeFilter != 11) {
                        fileTypeFilter = 11
                        loadFiles()
                    }
                }
                videoOption.setOnClickListener {
                    popupWindow.dismiss()
                    if (fileTypeFilter != 1) {
                        fileTypeFilter = 1
                        loadFiles()
                    }
                }
                imagesOption.setOnClickListener {
                    popupWindow.dismiss()
                    if (fileTypeFilter != 2) {
                        fileTypeFilter = 2
                        loadFiles()
                    }
                }
                // A touch outside the popup dismisses it and consumes the event; other touches go
                // on to the popup's own views.
                popupWindow.setTouchInterceptor(View.OnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_OUTSIDE) {
                        popupWindow.dismiss()
                        return@OnTouchListener true
                    }
                    false
                })
                popupWindow.contentView = layout
                popupWindow.showAsDropDown(binding.footerContainer)
            }
            // Search opens AdvanceSearchActivity and, unlike the other buttons, is not blocked
            // while loading.
            R.id.gridListSearchBtn -> {
                val context = activityContext()
                context.startActivity(Intent(context, AdvanceSearchActivity::class.java))
            }
        }
    }

    /**
     * Sets up the screen, then either asks for storage access or loads files right away; the
     * handler is created last, after the first load may already have started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FileLogsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        analytics.logScreenViewWithClass("New File Logs", "")
        fileTypeFilter = 11
        // The extra is read only when present; otherwise launchedFromIntent stays false.
        if (intent != null && intent.hasExtra(StoragePaths.isReviewAppKey)) {
            launchedFromIntent = intent.getBooleanExtra(StoragePaths.isReviewAppKey, false)
        }
        // The list uses a sticky-header grid with 4 columns.
        layoutManager = StickyHeaderGridLayoutManager(4)
        binding.sizeText.text = getString(R.string.new_files)
        binding.copyButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.deleteButton.visibility = View.VISIBLE
        binding.deleteButton.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)
        binding.exportButton.setOnClickListener(this)
        binding.logsList.layoutManager = layoutManager
        binding.infoText.setOnClickListener(this)
        binding.hintText.setOnClickListener(this)
        binding.emptyText.setOnClickListener(this)
        binding.iconView.isEnabled = true
        binding.shareIcon.isEnabled = false
        binding.topRow.setOnClickListener(this)
        binding.middleRow.setOnClickListener(this)
        if (launchedFromIntent) {
            binding.footerBar.visibility = View.VISIBLE
            binding.footerRow.visibility = View.VISIBLE
        } else {
            binding.footerBar.visibility = View.GONE
            binding.footerRow.visibility = View.GONE
        }
        binding.footerBar.visibility = View.VISIBLE
        // The helper is kept in permissionHelper so that the dialog, onResume and the permission
        // callback all use the same instance.
        val helper = PermissionHelper(activityContext(), this)
        permissionHelper = helper
        if (!helper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val context = activityContext()
            val title: String = getString(R.string.read_and_write_permission)
            val message = getString(R.string.read_permission_message)
            val cancelClick = View.OnClickListener { exitSelectionMode() }
            val okClick = View.OnClickListener {
                // When a rationale may still be shown, the request goes through
                // checkStoragePermission; otherwise the user is sent to the app settings page, and
                // settingsOpened lets onResume pick up the result.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionHelper?.checkStoragePermission()
                } else {
                    // the permission has to be granted from the app settings
                    settingsOpened = true
                    DeviceUtils.openAppInfoSettings(activityContext())
                }
            }
            MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(
                    context.getString(R.string.ok),
                    DismissAndDelegateListener(okClick))
                .setNegativeButton(
                    context.getString(R.string.ignore),
                    DismissThenClickListener(cancelClick))
                .show()
        } else {
            // With the permission present, files load only if checkStoragePermission also returns
            // true.
            if (permissionHelper?.checkStoragePermission() == true) {
                loadFiles()
            }
        }
        binding.clearButton.setOnClickListener(this)
        handler = FileLogsPeriodHandler(this, Looper.getMainLooper())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Handles the outcome of the storage request with code 10; other request codes only reach the
     * super call.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission granted
                Handler().postDelayed({
                    loadFiles()
                }, 120)
            } else {
                // permission denied
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // A denial while a rationale may still be shown closes the screen.
                    finish()
                } else {
                    // A denial with no rationale left offers the app settings, but only while
                    // settingsOpened is false; once it is set, the dialog is not shown again and
                    // onResume handles the return.
                    if (!settingsOpened) {
                        val c = activityContext()
                        val m = getString(R.string.read_permission_message)
                        val cn = View.OnClickListener { exitSelectionMode() }
                        val ok = View.OnClickListener {
                            settingsOpened = true
                            DeviceUtils.openAppInfoSettings(activityContext())
                        }
                        MaterialAlertDialogBuilder(c)
                            .setMessage(m)
                            .setPositiveButton(c.getString(R.string.ok)) { dialog, which ->
                                AppDialogs.onNegativeButtonClick(ok,
                                    dialog,
                                    which)
                            }
                            .setNegativeButton(c.getString(R.string.cancel)) { dialog, which ->
                                AppDialogs.onPositiveButtonClick(cn, dialog, which)
                            }
                            .show()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // refresh the list to reflect changes made elsewhere
        fileListAdapter?.refreshAll()
        // Returning from the settings page reloads 120 ms later once the permission is granted,
        // and clears the flag so later resumes do not reload; while the permission is still
        // missing, the flag stays set.
        if (settingsOpened) {
            if (permissionHelper?.checkStoragePermission() == true) {
                settingsOpened = false
                Handler().postDelayed({
                    loadFiles()
                }, 120)
            }
        }
    }

    /**
     * Uses the same 17/18 message and icon logic as onCountChanged; the removed file itself is not
     * used.
     */
    override fun onFileRemoved(file: File) {
        if (hasSelection) {
            handler?.sendEmptyMessage(18)
        } else {
            handler?.sendEmptyMessage(17)
        }
        resetSelectAllIcon()
    }

    /**
     * True while at least one file is selected; it drives the 17/18 messages and the delete
     * confirmation.
     */
    private val hasSelection: Boolean
        get() = selectedFiles.size != 0

    /**
     * Both arguments are ignored; the state is read from selectedFiles directly.
     */
    override fun onToggleChanged(isChecked: Boolean, selectedFilesCount: Int?) {
        if (hasSelection) {
            handler?.sendEmptyMessage(18)
        } else {
            handler?.sendEmptyMessage(17)
        }
        resetSelectAllIcon()
    }

    /**
     * Starts a fresh MediaStore query for the current dayRange and fileTypeFilter and shows the
     * result, replacing the adapter on every call.
     */
    private fun loadFiles() {
        // While this is true, the period, view-mode and filter buttons return early, so only one
        // query runs at a time. It is reset in the success and the error callbacks.
        loading = true
        binding.loadingBar.visibility = View.VISIBLE
        binding.bottomText.visibility = View.GONE
        // Both lists are cleared before the new adapter is built, so the previous selection is
        // dropped on every reload.
        fileList.clear()
        selectedFiles.clear()
        val adapter =
            MediaSectionAdapter(
                fileList,
                selectedFiles,
                viewMode,
                true,
                fileTypeFilter,
                this
            )
        fileListAdapter = adapter
        binding.logsList.adapter = fileListAdapter
        // The shared CacheHolder cache is cleared before each load.
        CacheHolder.instance.clearCache()

        // The query runs on an IO thread and returns the list; the success and error callbacks run
        // on the main thread.
        val loadDisposable = Observable.fromCallable {
            val calendar = Calendar.getInstance()

            // move by given number of days
            calendar.add(Calendar.DATE, -dayRange)

            // reset time to start of day to pick all the files of the target day
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            // dayRange and fileTypeFilter are read when the callable runs on the IO thread, not
            // when loadFiles is called.
            val fileTypeFilter = fileTypeFilter
            // With dayRange 7 and a current time of 15:30, the calendar moves back seven days and
            // is reset to 00:00:00.000 of that day, so files modified at any time on that day are
            // included.
            val cutOff = calendar.timeInMillis
            val list = ArrayList<File>()
            val queryUri = MediaStore.Files.getContentUri("external")

            // columns to request from provider
            val columns = arrayOf(
                "_data",
                "mime_type",
                "date_modified") // date is in seconds (not in millis)

            // searching criteria
            var selectionCriteria = "(" + AppUtils.getMediaTypeSelection(fileTypeFilter) + ")"
            // add date filter
            selectionCriteria += " and date_modified >= " + TimeUnit.MILLISECONDS.toSeconds(
                cutOff)
            // The selection is the media type clause in parentheses ANDed with a date_modified
            // lower bound in seconds, since MediaStore stores that column in seconds; rows are
            // ordered by DATE_MODIFIED.
            val cursor = AppUtils.query(contentResolver, queryUri, columns, selectionCriteria,
                null,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                false, null, null)
            val end = System.currentTimeMillis()
            try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Only the _data path column is read; a null cursor yields an empty list.
                    val filePath = cursor.getString(cursor.getColumnIndex(columns[0]))
                    val file = File(filePath)

                    // skip MediaStore entries whose file no longer exists
                    if (!file.exists()) {
                        continue
                    }
                    list.add(file)
                }
            }
            } finally {
                // The cursor is closed in finally, even when reading a row throws.
                cursor?.close()
            }
            System.currentTimeMillis()
            list
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                fileList = result
                binding.loadingBar.visibility = View.GONE
                if (fileList.isNotEmpty()) {
                    fileListAdapter?.setFiles(fileList)
                    binding.bottomText.visibility = View.GONE
                } else {
                    binding.bottomText.visibility = View.VISIBLE
                }
                loading = false
            },
                { t ->
                    t.printStackTrace()
                    // On error the flag and the progress bar are reset, but bottomText stays
                    // hidden and fileList stays empty.
                    loading = false
                    binding.loadingBar.visibility = View.GONE
                },
                {
                },
                {
                })
        // The load subscription is registered through addDisposable like the delete one.
        addDisposable(loadDisposable)
    }


    /**
     * Leaves selection mode when files are selected and bottomBar is visible: message 10 is sent,
     * the adapter redraws and the select-all icon is reset. In every other case the default back
     * behaviour runs.
     */
    private fun exitSelectionMode() {
        if (selectedFiles.isNotEmpty()) {

            // if in selection mode - go out of that
            if (binding.bottomBar.visibility == View.VISIBLE) {
                handler?.sendEmptyMessage(10)
                fileListAdapter?.refreshAll()
                binding.exportButton.setImageResource(R.drawable.check_off)
            } else {
                // The base class's onBackPressed is called directly, since this class's own
                // override routes back into this method.
                super@FileLogsOptimizedActivity.onBackPressed()
            }
        } else {
            super@FileLogsOptimizedActivity.onBackPressed()
        }
    }

    /**
     * Recomputes allSelected from the counts; an empty fileList never counts as all selected, so
     * the icon shows check_off when nothing is listed.
     */
    fun resetSelectAllIcon() {
        allSelected = fileList.isNotEmpty() && selectedFiles.size == fileList.size
        if (allSelected) {
            binding.exportButton.setImageResource(R.drawable.check_select_all)
        } else {
            binding.exportButton.setImageResource(R.drawable.check_off)
        }
    }


    override fun onKeyValueChanged(type: String, integer: Int?) {

    }
}
