/*
 * Shows a swipeable full-screen pager of images. The paths come from the shared list
 * FileSizeFormatter.imagePathList, and the pager opens at the index passed in the launching
 * intent. onCreate turns each path into a File and an ImageItem, hands the items to
 * ImagePagerAdapter and jumps to the start index; from then on currentPosition follows the
 * selected page. The share and delete buttons both act on the file at currentPosition, so
 * imagePaths, imageFiles and imageItems must keep the same order. Deleting removes the file on an
 * IO thread, marks its vault record deleted by path, then closes the screen.
 */
package landatro.device.manager.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import landatro.device.manager.application.AppController
import landatro.device.manager.pro.R
import landatro.device.manager.room.vault.VaultDatabase

import core.app.shared.adapter.ImagePagerAdapter
import core.app.shared.base.BaseActivity
import core.app.shared.databinding.ImageViewerBinding
import core.app.shared.dialog.DialogActionListener
import core.app.shared.model.ImageItem
import core.app.shared.tracking.ScreenTracker
import core.app.shared.util.AppConstants
import core.app.shared.util.FileSizeFormatter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.ArrayList

class Image_Viewer_Activity : BaseActivity() {
    var context: Context? = null
    var adapter: ImagePagerAdapter? = null
    var viewPager: ViewPager? = null
    /**
     * Null until onCreate reads the intent extra. The share and delete handlers force-unwrap it,
     * and onPageSelected keeps it equal to the visible page.
     */
    var currentPosition: Int? = null
    var binding: ImageViewerBinding? = null

    /**
     * Holds one entry per file in imageFiles, in the same order, even when reading a file's
     * details fails, so page indexes match file indexes.
     */
    val imageItems = ArrayList<ImageItem>()

    val imageFiles = ArrayList<File>()

    override fun logScreenView() {
        ScreenTracker(this).logScreen(this, "Image Viewer")
    }

    override fun initVariables() {


    }

    override fun initViews() {

        // The button shows only when the launcher passed true for ARG_SHOW_DELETE_BUTTON; a
        // missing extra or a null intent hides it.
        if (showDeleteButton) {
            binding?.deleteButton?.visibility =  View.VISIBLE
        }
        else {
            binding?.deleteButton?.visibility =  View.GONE
        }

    }
    /**
     * Lazy, so the intent is read on first use; it falls back to false when the extra or the
     * intent is absent.
     */
    private val showDeleteButton: Boolean by lazy {
        intent?.extras?.getBoolean("ARG_SHOW_DELETE_BUTTON", false) ?: false
    }


    override fun initActions() {

        binding?.shareButton?.setOnClickListener(View.OnClickListener {
            val shareFileUri: Uri?
            shareFileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                        AppController.getInstance(),
                        "landatro.device.manager.pro.provider",
                        imageFiles[this.currentPosition!!])
            } else {
                Uri.fromFile(imageFiles[this.currentPosition!!])
            }
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareFileUri)
            shareIntent.type = "image/*"
            // Lets the receiving app read the content URI without holding storage permission
            // itself.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(shareIntent, "Share images..."))

        })
    }

    override fun initListeners() {
        binding!!.backButton.setOnClickListener {
            onBackPressed()
        }
        binding?.deleteButton?.setOnClickListener {
            // The name is taken from imagePaths while sharing uses imageFiles; the same index is
            // valid in both because imageFiles is built from imagePaths in order.
            val message = "Are you sure you want to delete " + File(this@Image_Viewer_Activity.imagePaths[this@Image_Viewer_Activity.currentPosition!!]).name + '?'
             showConfirmationDialog(message = message, positiveText = getString(R.string.yes), negativeText = getString(R.string.no), listener = object : DialogActionListener {
                override fun onNegativeClick(dialogFragment: DialogInterface) {
                    dialogFragment.dismiss()
                }

                override fun onPositiveClick(dialogFragment: DialogInterface) {
                    dialogFragment.dismiss()
                    // A file that no longer exists is not an error and its record is still marked.
                    // A failed delete throws IOException and reaches the error callback, which
                    // only prints the trace: the record stays unmarked and the screen stays open.
                    addDisposable(Observable.fromCallable {
                        val path  = imagePaths[currentPosition!!]
                        val file = File(path)
                        if (file.exists()) {
                            if (!file.delete()) {
                                throw IOException("Could not delete " + file.name)
                            }
                        }
                        // file.path equals the original path string here, because the File was
                        // built directly from it.
                        VaultDatabase.getInstance(this@Image_Viewer_Activity).vaultDao().markDeletedByDestPath(file.path)
                    }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe( { finish() },
                                    { it.printStackTrace() }))
                }
            })
        }
        binding?.imagePager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the index used by share and delete in step with the page the user swiped to.
            override fun onPageSelected(position: Int) {
                currentPosition = position

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.image_viewer)
        initScreen()
        context = this
        viewPager = findViewById<View>(R.id.Imagepager) as ViewPager


        if (intent != null) {
            // Defaults to 0 when the extra is missing.
            currentPosition = intent.getIntExtra(AppConstants.EXTRA_POSITION, 0)
            // An empty or null path list leaves imageFiles empty, so no adapter is set and the
            // pager stays blank.
            if (!this@Image_Viewer_Activity.imagePaths.isNullOrEmpty()) {
                for (imagefile in this@Image_Viewer_Activity.imagePaths) {
                    imageFiles.add(File(imagefile))
                }
            }

            if (!this@Image_Viewer_Activity.imageFiles.isNullOrEmpty()) {
                imageFiles.let { files ->
                    imageItems.clear()
                    files.forEach { file ->
                        try {
                            val images = ImageItem()
                            // Keeps the last non-empty segment after splitting on "/". For
                            // example, "/sdcard/DCIM/a.jpg" gives "a.jpg"; dropLastWhile strips
                            // trailing empty pieces, so "/sdcard/DCIM/" gives "DCIM".
                            images.name = file.toString().split("/".toRegex()).dropLastWhile { it.isEmpty() }.last()
                            images.path = file.toString()
                            // A null size is stored as 0.0. Any file that throws is logged and
                            // kept with its path only, so pages stay aligned with imageFiles.
                            images.size = FileSizeFormatter.getFileSize(file.toString()) ?: 0.0
                            images.dateModified = file.lastModified()
                            imageItems.add(images)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            imageItems.add(ImageItem().apply { path = file.toString() })
                        }
                    }
                }

                adapter = ImagePagerAdapter(context, imageItems, 2)
                viewPager?.adapter = adapter
                // ViewPager treats a limit below 1 as 1, so neighbouring pages are still kept
                // alive.
                viewPager?.offscreenPageLimit = 0
                // ViewPager clamps an out-of-range index into the adapter's bounds.
                viewPager?.currentItem = this.currentPosition!!
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)
        // Discards everything super saved, so a recreated screen rebuilds itself from the intent
        // and the shared path list. It therefore reopens at the launch index, not at the page last
        // viewed.
        outState.clear()

    }

    /**
     * The list returned on first access is kept for the activity's life.
     */
    val imagePaths: ArrayList<String> by lazy { FileSizeFormatter.imagePathList }

    companion object {

        /**
         * Callers must fill FileSizeFormatter.imagePathList before calling this, because index and
         * every page are resolved against that list.
         */
        fun show(context: Context, index: Int, showDelete: Boolean) {

            val intent = Intent(context, Image_Viewer_Activity::class.java).apply {
                putExtra(AppConstants.EXTRA_POSITION, index)
                putExtra("ARG_SHOW_DELETE_BUTTON", showDelete)
            }

            context.startActivity(intent)
        }


    }
}
