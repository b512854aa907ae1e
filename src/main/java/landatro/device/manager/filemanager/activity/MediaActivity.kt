/*
 * Shows the files of one media category, picked by an intent extra, either as folders or as a
 * date-sectioned grid, and lets the user open, select, share or delete them. onCreate reads the
 * category, restores the saved view mode and checks storage permissions. It then calls
 * setupRecycler before startMediaTask, so the offset and the adapter are fresh when
 * fetchDataFromDB loads a page from MediaStore on the IO dispatcher. That page is appended on the
 * main thread and pushed to the active adapter by updateRecycler. The methods share state through
 * allFiles, listOfMediaAll, selectedFiles, offset, loading and hasMore.
 */
package landatro.device.manager.filemanager.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.util.ArrayMap
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import landatro.device.manager.pro.R
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager
import app.files.listeners.OnFileActionListener
import app.files.listeners.OnStringIntegerListener
import app.files.listeners.OnBooleanIntegerListener
import app.files.listeners.OnIntCountListener
import app.common.base.utils.AppUtils
import app.filemanager.deleteFileTask
import app.filemanager.playAudio
import app.ui.adapter.MediaSectionAdapter
import app.ui.sheet2.PermissionBottomSheet
import app.device.util.DeviceUtils
import app.ui.binding.ImagePagerBinding
import app.ui.dialog2.DismissOnClickListener
import app.ui.dialog2.DismissAndNotifyListener
import app.filemanager.MediaBaseActivity
import app.filemanager.PaginationScrollListener
import app.filemanager.MediaBackPressListener
import app.filemanager.StoragePermissionRequester
import app.filebrowser.adapter.FolderAdapter
import app.file.share.SpacingItemDecoration
import app.model.CounterItem
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaActivity : MediaBaseActivity(),
    OnIntCountListener, OnBooleanIntegerListener, OnStringIntegerListener, OnFileActionListener {

    companion object {
        /**
         * Shared by all instances because it lives in the companion; onCreate overwrites it from
         * the intent extra, and every later load, title and adapter call reads it.
         */
        @JvmField
        var mediaType = 0
    }

    /**
     * Assigned first in onCreate; every other method touches views through it, so none may run
     * before that.
     */
    lateinit var binding: ImagePagerBinding
    /**
     * Created only in folder mode (viewMode 0) by setupRecycler; it stays non-null but unattached
     * after a switch to date mode.
     */
    var folderAdapter: FolderAdapter? = null
    /**
     * The running load; fetchDataFromDB cancels it before starting another, so at most one page
     * request is active.
     */
    var loadJob: Job? = null

    /**
     * Derived from mediaType in onCreate and stored under the "MediaType" preference; nothing else
     * here reads it.
     */
    var mediaTypeCode = 0
    /**
     * Row limit of each paged query, and also the threshold that decides hasMore.
     */
    var pageSize = 50
    /**
     * Advanced by pageSize on the main thread after every fetch; reset to 0 by setupRecycler and
     * onActivityResult so a new listing starts at the first row.
     */
    var offset = 0
    /**
     * Drives onPrepareOptionsMenu: true shows share and delete and hides the view-mode toggle.
     */
    var hasSelection = false
    var hasMore = true
    /** 0 = folder view, 1 = date view */
    var viewMode = 1
    /**
     * Date-mode adapter, replaced by setupRecycler each time date mode is set up.
     */
    var gridAdapter: MediaSectionAdapter? = null
    /**
     * Every file loaded so far for the current mode; updateRecycler hands it to whichever adapter
     * is active.
     */
    var allFiles: ArrayList<File> = ArrayList()
    /**
     * Loaded files in load order, used by onFileMoved to find positions; it is appended only in
     * the non-deferred branch of fetchDataFromDB.
     */
    var listOfMediaAll: ArrayList<File> = ArrayList()
    /**
     * Targets of share and delete; cleared whenever updateRecycler runs outside selection mode.
     */
    var selectedFiles: ArrayList<File> = ArrayList()
    /**
     * Guard set while a fetch is pending; the scroll listener and updateRecycler both do nothing
     * while it is true.
     */
    var loading = false
    /**
     * Kept so setupRecycler can remove the old decoration before adding one, otherwise each mode
     * switch would stack another spacing.
     */
    private var spacingDecoration: SpacingItemDecoration? = null

    /**
     * Adds the whole batch to the selection, switches the menu to share and delete, then refreshes
     * the adapter in selection mode; in folder mode updateRecycler ignores the selection flag.
     */
    override fun onFilesBatchAction(filesSelected: List<File>) {
        AppUtils.logBatchAction(this, filesSelected)
        selectedFiles.addAll(filesSelected)
        hasSelection = true
        invalidateOptionsMenu()
        updateRecycler(mediaType, true)
    }

    /**
     * Opens the tapped file according to AppUtils.fileTypeCode: codes 2 and 6 go to the image
     * viewer, 0 to playAudio, anything else to DeviceUtils.openFile.
     */
    override fun onFileMoved(file: File) {

        AppUtils.logFileMoved(this, file)

        when (AppUtils.fileTypeCode(file)) {
            2, 6 -> {
                // Collects, in listOfMediaAll order, the paths of loaded files with code 2 or 6.
                // For [a(2), b(0), c(6)] and a tap on c this gives [a, c] and startIndex 1.
                val imgLinks = ArrayList<String>()
                listOfMediaAll.indices.forEach {
                    val tmpFile =  listOfMediaAll[it]
                    if (listOf(6, 2).contains(AppUtils.fileTypeCode(tmpFile))) {
                        imgLinks.add(tmpFile.path)
                    }
                }
                try {
                    // If the file is not in listOfMediaAll, indexOf gives -1 and the lookup
                    // throws; the outer catch swallows it and nothing opens.
                    val startIndex = imgLinks.indexOf(listOfMediaAll[listOfMediaAll.indexOf(file)].path)
                    // Falls back to the generic opener only when openImageViewer reports false.
                    if (!DeviceUtils.openImageViewer(context, imgLinks, startIndex)) {
                        try {
                            DeviceUtils.openFile(context, file)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                } catch (ex: Exception) {
                    ex.toString()
                }
            }
            0 -> {
                // Position of the file in listOfMediaAll, or -1 if absent, handed to playAudio off
                // the main thread.
                val startIndex = listOfMediaAll.indexOf(file)
                lifecycleScope.launch(Dispatchers.IO) {
                    playAudio(startIndex)
                }
            }
            else -> try {
                DeviceUtils.openFile(context, file)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same flow as onFilesBatchAction for one file; add does not check for duplicates, so a file
     * can be selected twice.
     */
    override fun onFileCopied(file: File) {
        AppUtils.logFileCopied(this, file)
        selectedFiles.add(file)
        hasSelection = true
        invalidateOptionsMenu()
        updateRecycler(mediaType, true)
    }

    override fun onFileRemoved(file: File) {}

    fun onRefreshDone() {
        // Each triggered load asks for the next page at the current offset; the callback does
        // nothing while a load runs or after the last page.
        binding.recycler?.addOnScrollListener(PaginationScrollListener(this, {
            if (!loading && hasMore) {
                loading = true
                fetchDataFromDB(mediaType)
            }
        }, binding.recycler))
    }

    /**
     * Loads one page for the media type and view mode and returns Pair(files, rows read). The row
     * count is taken before files are filtered for existence, so hasMore depends on what the query
     * returned, not on what was kept.
     */
    fun fetchDataFromDB(type: Int) {
        Log.d("Testing##", "fetchDataFromDB: $type")
        binding.progressBar.visibility = View.VISIBLE
        loadJob?.cancel()
        loading = true
        loadJob = lifecycleScope.launch(Dispatchers.IO) {

            val result = if (viewMode == 0) {
                when (type) {
                    // Types 9 and 2 in folder mode come whole from loadSpecialFiles, which is told
                    // true or false; together with type 1 these loads are not paged.
                    9 -> AppUtils.loadSpecialFiles(context, true)
                    2 -> AppUtils.loadSpecialFiles(context, false)
                    // Type 1 groups every video row by folder in one unpaged query.
                    1 -> {
                        // One entry per video bucket folder, holding the last file found in it
                        val pictureFolders = ArrayList<CounterItem>()
                        val folderPaths = ArrayList<String>()
                        val allVideosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        val projection = arrayOf("_data", "_display_name", "bucket_display_name", "bucket_id")
                        val cursor = AppUtils.queryMedia(context.contentResolver, allVideosUri, projection)
                        cursor.use {
                            try {
                                if (cursor != null && cursor.moveToFirst()) {
                                    do {
                                        // A new CounterItem is made per row but only added when
                                        // its folder path is new and the file exists.
                                        val folder = CounterItem()
                                        cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))
                                        val folderName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"))
                                        val dataPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                                        // Derives the folder from the file path. For
                                        // "/storage/emulated/0/Movies/Trips/a.mp4" with bucket
                                        // "Trips", the path is cut at the first "Trips/", giving
                                        // "/storage/emulated/0/Movies/Trips/".
                                        // A path without the bucket name uses its parent directory.
                                        val folderPath = if (dataPath?.contains("$folderName/") == true) {
                                            "${dataPath.substring(0, dataPath.indexOf("$folderName/"))}$folderName/"
                                        } else {
                                            "${File(dataPath ?: "").parent}/"
                                        }
                                        // The first existing file of a new folder creates its
                                        // entry: title is the folder path, subtitle the bucket
                                        // name, description the file path.
                                        if (!folderPaths.contains(folderPath) && File(dataPath).exists()) {
                                            folderPaths.add(folderPath)
                                            folder.title = folderPath
                                            folder.subtitle = folderName
                                            folder.description = dataPath
                                            folder.increment()
                                            pictureFolders.add(folder)
                                        } else {
                                            for (i in pictureFolders.indices) {
                                                if (pictureFolders[i].title == folderPath && File(dataPath ?: "").exists()) {
                                                    pictureFolders[i].description = dataPath
                                                    pictureFolders[i].increment()
                                                }
                                            }
                                        }
                                    } while (cursor.moveToNext())
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        for (i in pictureFolders.indices) {
                            Log.d(
                                "picture folders",
                                pictureFolders[i].subtitle + " and path = " + pictureFolders[i].title + " " + pictureFolders[i].count
                            )
                        }
                        val listOfAll = ArrayList<File>()
                        for (pf in pictureFolders) {
                            // Each folder is represented by the File of its description path.
                            listOfAll.add(File(pf.description))
                        }
                        Pair(listOfAll, 0)
                    }
                    else -> {
                        // Other folder-mode types page through the Files table with
                        // AppUtils.selectionFor(type) in parentheses, sorted by "parent".
                        val collected = ArrayList<File>()
                        val contentUri = MediaStore.Files.getContentUri("external")
                        val projection = arrayOf("_id", "_data", "mime_type", "parent", "date_modified")
                        val selection = "(" + AppUtils.selectionFor(type) + ")"
                        val cursor = AppUtils.queryMedia(
                            context.contentResolver, contentUri, projection, selection, null, "parent",
                            limit = pageSize, offset = offset
                        )
                        // Counts every row with columns, including duplicates and missing files,
                        // so 50 rows from 3 folders still give count 50 and keep paging.
                        var count = 0
                        cursor?.use {
                            if (it.moveToFirst()) {
                                // Keeps the first existing file of every parent folder
                                val firstFileByFolder = ArrayMap<File, File>()
                                do {
                                    if (it.columnCount > 0) {
                                        count++
                                        val folder = File(it.getString(it.getColumnIndex("parent")))
                                        if (!firstFileByFolder.containsKey(folder)) {
                                            val file = File(it.getString(it.getColumnIndex("_data")))
                                            if (file.exists()) {
                                                firstFileByFolder[folder] = file
                                            }
                                        }
                                    }
                                } while (it.moveToNext())
                                for (entry in firstFileByFolder.entries) {
                                    collected.add(entry.value)
                                }
                            }
                        }
                        Pair(collected, count)
                    }
                }
            } else {
                // Date mode lists every existing file of the page, sorted by "date_modified".
                val collected = ArrayList<File>()
                val contentUri = MediaStore.Files.getContentUri("external")
                val projection = arrayOf("_id", "_data", "mime_type", "parent", "date_modified")
                val selection = AppUtils.selectionFor(type)
                val cursor = AppUtils.queryMedia(
                    context.contentResolver, contentUri, projection, selection, null, "date_modified",
                    false, pageSize, offset
                )
                var count = 0
                cursor?.use {
                    if (it.moveToFirst()) {
                        do {
                            // Counted before the existence check, so deleted files still count
                            // towards a full page.
                            count++
                            val file = File(it.getString(it.getColumnIndex("_data")))
                            it.getString(it.getColumnIndex("_id"))
                            if (file.exists()) {
                                collected.add(file)
                            }
                        } while (it.moveToNext())
                    }
                }
                Pair(collected, count)
            }

            // With pageSize 50, a page that returned 50 rows sets hasMore to true and one with 37
            // rows sets it to false; the unpaged folder loads always end paging.
            hasMore = if (viewMode == 0 && (type == 2 || type == 1 || type == 9)) {
                false
            } else {
                result.second >= pageSize
            }

            withContext(Dispatchers.Main) {
                // The offset moves on even when no rows came back.
                offset += pageSize
                if (binding.recycler.layoutManager is GridLayoutManager && hasMore) {
                    val layoutManager = binding.recycler.layoutManager as GridLayoutManager
                    val visibleItemCount = layoutManager.findLastVisibleItemPosition()
                    // findLastVisibleItemPosition is -1 when nothing is shown, and the limit is -1
                    // without a folderAdapter. With 20 folders shown and the last visible at 19,
                    // 19 ≤ 19, so the page is appended.
                    if (visibleItemCount <= (folderAdapter?.arrData?.size?.minus(1) ?: -1)) {
                        loading = false
                        binding.progressBar.visibility = View.GONE
                        allFiles.addAll(result.first)
                        updateRecycler(type, false)
                    }
                } else {
                    // Used in date mode and for folder loads with no more pages; only this branch
                    // also appends to listOfMediaAll.
                    loading = false
                    binding.progressBar.visibility = View.GONE
                    allFiles.addAll(result.first)
                    listOfMediaAll.addAll(result.first)
                    updateRecycler(type, false)
                }
            }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items are matched by their title text, not by menu id, and both paths need a non-empty
        // selection.
        when (item.title) {
            "Share with" -> {
                if (selectedFiles.isNotEmpty()) {
                    DeviceUtils.shareFilesAsMultiple(this@MediaActivity, this@MediaActivity, selectedFiles)
                }
            }
            "Delete" -> if (selectedFiles.isNotEmpty()) {
                val deleteDialog = app.util.time.AppUtils.createMessageDialog(context, getString(R.string.select_all_files))
                // The cancel action does nothing itself; it is wrapped in DismissOnClickListener.
                val cancel = { _: View? -> }
                val delete = View.OnClickListener {
                    // Confirming shows a wait message and runs deleteFileTask on the IO
                    // dispatcher.
                    showWaitDialogWithMessage("preparing for delete")
                    lifecycleScope.launch(Dispatchers.IO) {
                        deleteFileTask()
                    }
                }
                val cancelListener = DismissOnClickListener(cancel)
                val deleteListener = DismissAndNotifyListener(delete)
                // showNegativeButton receives the dialog returned by setPositiveButton, so both
                // buttons are set on the same dialog.
                app.util.time.AppUtils.showNegativeButton(context, R.string.no, deleteDialog.setPositiveButton(context.getString(R.string.yes), deleteListener), cancelListener)
            }
        }
        // Whatever branch ran, the result is the superclass's.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fm_media_activity)
        if (intent != null) {
            // Without the extra, the type defaults to 7.
            mediaType = intent.getIntExtra(getString(R.string.type), 7)
        }
        // Maps the screen type to the stored code: 0→2, 1→1, 2→0, 4→3, and every other type, 7
        // included, →0.
        when (mediaType) {
            0 -> mediaTypeCode = 2
            1 -> mediaTypeCode = 1
            2 -> mediaTypeCode = 0
            4 -> mediaTypeCode = 3
            else -> mediaTypeCode = 0
        }
        getPrefs().editor.putInt("MediaType", mediaTypeCode).apply()

        // Load persisted view mode (default: date view = 1)
        viewMode = getPrefs().preferences.getInt("MEDIA_DEFAULT_VIEW_TYPE", 1)
        // Disables item animations for the repeated full refreshes.
        binding.recycler.itemAnimator = null
        invalidateOptionsMenu()

        var title = ""
        // Types 7 and any unlisted value get the "others" title.
        when (mediaType) {
            0 -> title = getString(R.string.audios)
            1 -> title = getString(R.string.videos)
            3 -> title = getString(R.string.apks)
            2 -> title = getString(R.string.images)
            4 -> title = getString(R.string.documents)
            5 -> title = getString(R.string.zip)
            6 -> title = getString(R.string.gifs)
            8 -> title = getString(R.string.db)
            9 -> title = getString(R.string.screen_shots)
            10 -> title = getString(R.string.downloads)
            else -> title = getString(R.string.others)
        }
        setupToolbar(title, null, MediaBackPressListener(this))
        if (AppUtils.hasPermissions(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // setupRecycler must precede the load: it resets offset and installs the adapter that
            // updateRecycler writes into.
            setupRecycler(mediaType, hasSelection)
            startMediaTask(mediaType)
        } else {
            // Without both permissions nothing loads here; loading starts later from
            // onRequestPermissionsResult.
            val permissionSheet = PermissionBottomSheet.newInstance(getString(R.string.write_storage_media))
            permissionSheet?.setListener(StoragePermissionRequester(this))
            permissionSheet?.showIfPermissionsMissing(context, supportFragmentManager)
        }
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_media_library, menu)
        val actionView = menu?.findItem(R.id.action_date_folder)?.actionView
        if (actionView != null) {
            // Switching to date view clears both lists before rebuilding, so files from the folder
            // listing are not mixed in; the choice is saved for the next onCreate.
            actionView.findViewById<LinearLayout>(R.id.dateLin)?.setOnClickListener {
                viewMode = 1
                allFiles.clear()
                listOfMediaAll.clear()
                getPrefs().editor.putInt("MEDIA_DEFAULT_VIEW_TYPE", viewMode).apply()
                setupRecycler(mediaType, false)
                startMediaTask(mediaType)
                invalidateOptionsMenu()
            }
        }
        if (actionView != null) {
            // Same reset for folder view; saving the preference before clearing makes no
            // difference to the result.
            actionView.findViewById<LinearLayout>(R.id.folderLin)?.setOnClickListener {
                viewMode = 0
                getPrefs().editor.putInt("MEDIA_DEFAULT_VIEW_TYPE", viewMode).apply()
                allFiles.clear()
                listOfMediaAll.clear()
                setupRecycler(mediaType, false)
                startMediaTask(mediaType)
                invalidateOptionsMenu()
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // With no menu, defers to the superclass without touching items.
        if (menu == null) return super.onPrepareOptionsMenu(menu)
        val actionView = menu.findItem(R.id.action_date_folder)?.actionView

        // Highlights the active mode's option and enables only its icon and label.
        actionView?.findViewById<LinearLayout>(R.id.dateLin)?.setBackgroundResource(
            if (viewMode == 1) R.drawable.new_file_date_bg else 0
        )
        actionView?.findViewById<LinearLayout>(R.id.folderLin)?.setBackgroundResource(
            if (viewMode == 0) R.drawable.new_file_date_bg else 0
        )
        actionView?.findViewById<ImageView>(R.id.dateImg)?.isEnabled = viewMode == 1
        actionView?.findViewById<TextView>(R.id.dateWiseTxt)?.isEnabled = viewMode == 1
        actionView?.findViewById<ImageView>(R.id.folderImg)?.isEnabled = viewMode == 0
        actionView?.findViewById<TextView>(R.id.folderWiseTxt)?.isEnabled = viewMode == 0

        // The view toggle and the selection actions are never visible together.
        menu.findItem(R.id.action_date_folder)?.isVisible = !hasSelection
        menu.findItem(R.id.action_share)?.isVisible = hasSelection
        menu.findItem(R.id.action_delete)?.isVisible = hasSelection

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On request 1002 with RESULT_OK, fresh empty lists are given to both adapters so stale
        // rows vanish before the reload from offset 0.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // Reset state then reload
            allFiles = ArrayList()
            listOfMediaAll = ArrayList()
            selectedFiles = ArrayList()
            offset = 0
            gridAdapter?.setFilesWithSort(allFiles, mediaType)
            folderAdapter?.apply { updateData(allFiles); notifyDataSetChanged() }
            startMediaTask(mediaType)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 10 with its first permission granted starts the listing.
        if (requestCode == 10 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setupRecycler(mediaType, hasSelection)
            startMediaTask(mediaType)
        }
    }

    /**
     * Rebuilds the list for the current viewMode and resets offset. Folder mode uses a 2-column
     * grid with spacing; date mode uses sticky headers with 1 column for type 0 and 4 for the
     * rest. Each call creates a new, empty adapter.
     */
    fun setupRecycler(type: Int, selectionMode: Boolean) {
        offset = 0
        spacingDecoration?.let { binding.recycler.removeItemDecoration(it) }
        spacingDecoration = null
        if (viewMode == 0) {
            // Folder (grid) mode
            binding.recycler.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, 2)
            folderAdapter = FolderAdapter(context, ArrayList(), type, this)
            spacingDecoration = SpacingItemDecoration(0, 2).also { binding.recycler.addItemDecoration(it) }
            binding.recycler.adapter = folderAdapter
        } else {
            // Date (flat grid) mode
            binding.recycler.adapter = null
            if (type == 0) {
                binding.recycler.layoutManager = StickyHeaderGridLayoutManager(1)
            } else {
                binding.recycler.layoutManager = StickyHeaderGridLayoutManager(4)
            }
            gridAdapter = MediaSectionAdapter(ArrayList<File>(), ArrayList<File>(), 1, selectionMode,
                type, this)
            binding.recycler.adapter = gridAdapter
        }
    }

    /**
     * Leaves offset unchanged, so callers reset it first, through setupRecycler or directly.
     */
    fun startMediaTask(type: Int) {
        Log.d("Testing##", "startMediaTask: $type")
        hasSelection = false
        invalidateOptionsMenu()
        fetchDataFromDB(type)
    }

    /**
     * Pushes allFiles to the active adapter; it returns at once while a fetch is pending, so calls
     * from selection callbacks during a load are skipped.
     */
    fun updateRecycler(type: Int, selectionMode: Boolean) {
        Log.d("Testing##", "updateRecycler: $type  listSize => ${allFiles.size}")
        if (loading) return
        if (viewMode == 0) {
            // Folder mode update
            folderAdapter?.apply { updateData(allFiles); notifyDataSetChanged() }
            if (binding.recycler.layoutManager is androidx.recyclerview.widget.GridLayoutManager && !loading && hasMore) {
                val layoutManager = binding.recycler.layoutManager as androidx.recyclerview.widget.GridLayoutManager
                val visibleItemCount = layoutManager.findLastVisibleItemPosition()
                if (visibleItemCount >= (folderAdapter?.arrData?.size?.minus(1) ?: -1)) {
                    fetchDataFromDB(type)
                }
            }
        } else if (selectionMode) {
            // Only re-marks the items for the current hasSelection; the file list is left as is.
            gridAdapter?.apply { this.selectionMode = hasSelection; refreshAll(); notifyDataSetChanged() }
        } else {
            selectedFiles.clear()
            // distinct keeps the first occurrence of each path, so files repeated across pages
            // appear once; listOfMediaAll is not deduplicated.
            allFiles = ArrayList(allFiles.distinct())
            gridAdapter?.setFilesWithSort(allFiles, type)
        }
    }

    /**
     * Opens MediaFolderActivity for the file's parent folder rather than the file itself.
     */
    override fun onFileOpened(file: File) {
        AppUtils.logFileOpened(this, file)

        val path = file.parentFile?.path ?: ""
        val name = file.parentFile?.name ?: ""
        val type = mediaType.toString()
        val codeOrdinal = ""

        // The extra carries, in this order, the parent path, parent name, an empty string and the
        // media type as text; a file without a parent sends empty path and name.
        val data: ArrayList<String> = ArrayList()
        data.add(path)
        data.add(name)
        data.add(codeOrdinal)
        data.add(type)

        Intent(context, MediaFolderActivity::class.java).apply {
            putStringArrayListExtra(getString(R.string.values), data)
        }.also { startActivity(it) }
    }

    fun onScanStarted() {

    }

    fun onScanFinished() {

    }

    fun onFolderChanged() {

    }

    fun onSelectionCleared() {

    }

    /**
     * Count, toggle and key/value callbacks are accepted but change nothing on this screen.
     */
    override fun onCountChanged(count: Int) {

    }

    override fun onToggleChanged(enabled: Boolean, size: Int?) {

    }

    override fun onKeyValueChanged(key: String, value: Int?) {

    }

    /**
     * Base-class hooks are left empty here; setupListeners is the only one that does work.
     */
    override fun bindViews() {}
    override fun loadData() {}
    override fun setupViewModel() {}
    // init() runs this once from onCreate: the recycler then pages on scroll.
    override fun setupListeners() { onRefreshDone() }
    override fun initDependencies() {}
}
