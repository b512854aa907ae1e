/*
 * Shows a swipeable full-screen pager of the image files listed in DeviceUtils.pendingImageFiles,
 * starting at the page index passed in the launching intent, and lets the user share or delete the
 * current image. A page callback keeps position in step with the visible page, and both share and
 * delete use that index into listOfMedia. A delete stores the chosen entry in pendingDelete on the
 * main thread, removes the file and marks the vault record on the io scheduler, then drops the
 * entry on the main thread and refreshes the pager. Paths of deleted files build up in
 * deletedFiles and are returned as the activity result under "deleted_files" when the screen is
 * left or emptied.
 */
package landatro.device.manager.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.ui.adapter.MediaPreviewAdapter
import app.analytics.AnalyticsLogger
import app.util.ButtonWord
import app.async.tasks.ImageViewerActivityBase
import app.files.model.MediaEntity
import app.ui.binding.PagerLayoutBinding
import app.ui.dialog2.DialogButtonCallbacks
import app.device.util.DeviceUtils
import app.device.util.StoragePaths
import landatro.device.manager.application.AppController
import landatro.device.manager.pro.BuildConfig
import landatro.device.manager.pro.R
import landatro.device.manager.room.vault.VaultDatabase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class ImageViewerActivity : ImageViewerActivityBase() {
    /**
     * Backing list for the pager; it is built in onCreate and shrunk only by onDeleteFinished,
     * both on the main thread.
     */
    private val listOfMedia = ArrayList<MediaEntity>()
    /**
     * Never cleared, so a result sent after several deletions lists every one of them, in deletion
     * order.
     */
    private val deletedFiles = ArrayList<String>()
    /**
     * Read once from the launch extras; it is false when the intent, its extras or the flag are
     * missing, which hides the delete button.
     */
    private val showDeleteButton by lazy {
        val intent = intent
        intent?.extras?.getBoolean("ARG_SHOW_DELETE_BUTTON", false) ?: false
    }

    lateinit var myAnalytics: AnalyticsLogger
    lateinit var vaultDatabase: VaultDatabase

    /**
     * Index into listOfMedia of the page on screen; it is set from the intent extra in onCreate (0
     * by default) and then by onPageSelected.
     */
    private var position: Int? = null

    @Volatile
    private var pendingDelete: MediaEntity? = null

    private var adapter: MediaPreviewAdapter? = null
    private var binding: PagerLayoutBinding? = null

    /**
     * Read lazily from DeviceUtils on first access in onCreate; a null or empty value leaves the
     * viewer with no pages.
     */
    private val pendingImages: ArrayList<String>? by lazy { DeviceUtils.pendingImageFiles }


    override fun initDependencies() {}

    override fun bindViews() {
        myAnalytics.logScreenViewWithClass("Image Viewer", "")
    }

    override fun setupListeners() {

        // Sets visibility only; the click handler for this button is attached in setupViewModel.
        binding?.imageOne?.visibility = if (showDeleteButton) View.VISIBLE else View.GONE

    }

    override fun loadData() {
        binding?.imageTwo?.setOnClickListener {
            if (listOfMedia.isNotEmpty()) {
                val imageUri: Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(AppController.ensureInstance(), BuildConfig.APPLICATION_ID +
                            ".com.vansuita.pickimage.provider", File(listOfMedia[position!!].filePath))
                } else
                    imageUri = Uri.fromFile(File(listOfMedia[position!!].filePath))
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                sendIntent.type = "image/*"
                // Lets the app picked in the chooser read the content URI without holding a
                // storage permission of its own.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(sendIntent, "Share images..."))
            }
        }
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    override fun setupViewModel() {
        binding?.imageThree?.setOnClickListener {
            onBackClick(it)
        }
        binding?.imageOne?.setOnClickListener {
            onDeleteClick(it)
        }

        binding?.pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Kept so that share, delete and setupPager act on the page the user is looking
                // at.
                this@ImageViewerActivity.position = position

            }
        })
    }

    fun onDeleteClick(view: View) {
        val content = "Are you sure you want to delete " + listOfMedia[position!!].fileName + '?'
        showAlertDialog2("", content, getString(R.string.yes), getString(R.string.no), object : DialogButtonCallbacks {
            override fun onPositive(dialogFragment: DialogInterface) {
                dialogFragment.dismiss()
                // Captured on the main thread before the background work starts, so the entry
                // deleted is the one on screen when the user confirmed.
                pendingDelete = listOfMedia[position!!]
                // deleteMedia runs on io and its File result comes back on the main thread, where
                // the list may be changed; an error, such as a file that could not be deleted, is
                // only printed and leaves the list and pager as they were.
                Observable.fromCallable { deleteMedia(this@ImageViewerActivity) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    onDeleteFinished({ this@ImageViewerActivity }, it)
                                }, {
                            it.printStackTrace()
                        }).run {
                    addDisposable(this)
                }
            }

            override fun onNegative(dialogFragment: DialogInterface) {
                dialogFragment.dismiss()
            }
        })
    }

    private fun onDeleteFinished(activity: () -> ImageViewerActivity, file: File?) {
        if (file != null) {
            deletedFiles.add(file.path)
            // Matched by path rather than by object, since deleteMedia returns a new File; both
            // sides go through File.path, so they are compared in the same form, and an index of
            // -1 removes nothing.
            val index = listOfMedia.indexOfFirst { File(it.filePath).path == file.path }
            if (index >= 0) listOfMedia.removeAt(index)
        }
        // When the last image is deleted, the screen closes itself with the result instead of
        // showing an empty pager; otherwise the pager is refreshed to the shrunk list.
        if (listOfMedia.isEmpty()) {
            val intent = Intent()
            intent.putExtra("deleted_files", deletedFiles)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            setupPager()
        }
    }


    private fun setupPager() {
        if (adapter == null) {
            // The adapter is built on the live listOfMedia only the first time.
            adapter = MediaPreviewAdapter(listOfMedia, 2)
            binding?.pager?.adapter = adapter
        } else {
            // Later calls submit a copy, so the differ receives a new list object to compare with
            // the one it holds, not the same mutated instance.
            adapter?.differ?.submitList(ArrayList(listOfMedia))
        }
        // Keeps one page on each side of the current one laid out.
        binding?.pager?.offscreenPageLimit = 1

        // Jumps without animation to the tracked page; a null position falls back to the first
        // page.
        binding?.pager?.setCurrentItem(position ?: 0, false)
    }


    /**
     * Runs on the io scheduler. It deletes the file of the entry picked on the main thread; the
     * list itself is updated back on the main thread.
     */
    private fun deleteMedia(activity: ImageViewerActivity): File {
        // Set by onPositive just before this runs, so it is non-null on this path.
        val mediaEntity = pendingDelete!!
        val file = File(mediaEntity.filePath)

        // A file that is already missing is not an error: deletion is skipped and the vault update
        // still runs. Only a failed delete of an existing file throws, which sends the chain to
        // its error handler.
        if (file.exists() && !file.delete()) {
            throw java.io.IOException("Could not delete " + file.path)
        }

        try {
            vaultDatabase.vaultDao().markDeletedByDestPath(file.path)
        } catch (e: java.lang.Exception) {
            // the vault record stays as it is when it can't be updated
        }
        return file
    }


    override fun onBackPressed() {
        // A result is set only when something was deleted, so leaving without changes keeps the
        // default result.
        if (deletedFiles.isNotEmpty()) {
            val intent = Intent()
            intent.putExtra("deleted_files", deletedFiles)
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before init(): the setup overrides reach the views only through safe calls on
        // binding, which do nothing while it is null.
        binding = DataBindingUtil.setContentView<PagerLayoutBinding>(this, R.layout.image_viewer)
        binding?.let { for (button in arrayOf(it.imageOne, it.imageTwo, it.imageThree)) ButtonWord.writeUnder(button) }
        init()
        if (intent != null) {
            position = intent.getIntExtra(StoragePaths.positionKey, 0)
            val listPaths = ArrayList<File>()
            if (!pendingImages.isNullOrEmpty()) {
                val iterator = pendingImages!!.iterator()
                while (iterator.hasNext()) {
                    val path = iterator.next()
                    listPaths.add(File(path))
                }
            }
            if (listPaths.isNotEmpty()) {
                listOfMedia.clear()
                for (i in listPaths.indices) {
                    try {
                        val mediaEntity = MediaEntity()

                        mediaEntity.firstImagePath = listPaths[i].toString()
                        var fileName = listPaths[i].toString()

                        // the last non-empty path segment is the file name
                        val regex = "/".toRegex()
                        // Example: "/sdcard/DCIM/a.jpg" splits to ["", "sdcard", "DCIM", "a.jpg"],
                        // so fileName is "a.jpg"; a trailing slash yields an empty last piece,
                        // which dropLastWhile removes. A path made only of slashes leaves nothing,
                        // the index throws, and the catch below skips that entry.
                        val list = fileName.split(regex).dropLastWhile { it.isEmpty() }.toTypedArray()
                        fileName = list[list.size - 1]
                        mediaEntity.fileName = fileName
                        mediaEntity.filePath = listPaths[i].toString()
                        var size = 0.0
                        val file = File(listPaths[i].toString())
                        if (file.exists() && !file.isDirectory) {
                            // Size in megabytes: 2,097,152 bytes gives 2097152 / 1024 / 1024 =
                            // 2.0, while a missing file keeps 0.0.
                            size = file.length().toDouble() / 1024 / 1024

                        } else if (file.exists() && file.isDirectory) {
                            size = file.length().toDouble() / 1024 / 1024
                        }
                        mediaEntity.fileSize = size
                        // lastModified() returns 0 for a file that does not exist.
                        mediaEntity.fileCreatedOn = listPaths[i]
                                .lastModified()

                        listOfMedia.add(mediaEntity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Reached only with at least one path; with none, the pager never gets an adapter.
                setupPager()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // nothing of this screen is kept in the saved state
        outState.clear()
    }
}
