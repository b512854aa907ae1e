package landatro.device.manager.filemanager.activity

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.filebrowser.adapter.MediaFolderFileAdapter
import app.filemanager.DeleteFileTask
import app.filemanager.InitFilesLoader
import app.filemanager.MediaFolderBaseActivity
import app.filemanager.MediaFolderPageListener
import app.filemanager.PlayAudioTask
import app.files.listeners.OnIntBooleanListener
import app.files.listeners.OnStringIntegerListener
import app.files.model.MediaEntity
import app.ui.adapter.MediaPreviewAdapter
import app.ui.binding.MediaActivityBinding
import kotlinx.coroutines.launch
import landatro.device.manager.pro.R
import java.io.File
import java.util.Locale

/**
 * Files of one media type inside one folder, opened from MediaActivity with the string list
 * R.string.values = [folder path, folder name, code, media type]. Shows them as a list, or one at
 * a time in full view; selected files can be deleted, and copied or cut into savedFolderPath.
 */
class MediaFolderActivity : MediaFolderBaseActivity(), OnIntBooleanListener, OnStringIntegerListener {

    companion object {
        /** True when the clipboard paths are copied on paste, false when they are moved. */
        @JvmField
        var isCopyMode = true

        @JvmStatic
        fun getFileSize(path: String): Double = File(path).length().toDouble()

        @JvmStatic
        fun formatFileSize(size: Double): String {
            if (size < 1024) return "${size.toLong()} B"
            val units = arrayOf("KB", "MB", "GB", "TB")
            var value = size / 1024
            var unit = 0
            while (value >= 1024 && unit < units.size - 1) {
                value /= 1024
                unit++
            }
            return String.format(Locale.US, "%.2f %s", value, units[unit])
        }

        /** Deletes every path of a separator-joined path list (the sources of a move). */
        @JvmStatic
        fun deleteFiles(activity: MediaFolderActivity, paths: String) {
            for (path in paths.split(activity.separator)) {
                if (path.isNotEmpty()) File(path).delete()
            }
        }

        /** Shows the files of one type in [file], which becomes the saved folder. */
        @JvmStatic
        suspend fun moveFileAsync(activity: MediaFolderActivity, file: File, type: Int) {
            activity.savedFolderPath = file.path
            activity.viewType = type
            app.filemanager.CategoryFilesLoader(activity, file, type).execute()
        }

        @JvmStatic
        fun showFileExistsError(activity: MediaFolderActivity) {
            Toast.makeText(activity, activity.getString(R.string.file_already_exists), Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun showFileMissingError(activity: MediaFolderActivity) {
            Toast.makeText(activity, activity.getString(R.string.file_does_no_exists), Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun getClipboardOf(activity: MediaFolderActivity): ClipboardManager = activity.clipboardManager
    }

    lateinit var binding: MediaActivityBinding
    @JvmField
    var mediaItems: MutableList<MediaEntity> = ArrayList()
    @JvmField
    var currentPosition = 0
    var currentViewMode = ""
    var viewType = 0
    var savedFolderPath = ""
    var clipboardPath = ""
    val separator = ",%"
    var listAdapter: MediaFolderFileAdapter? = null
    val clipboardManager: ClipboardManager by lazy {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.media_activity)
        val values = intent.getStringArrayListExtra(getString(R.string.values))
        savedFolderPath = values?.getOrNull(0) ?: ""
        viewType = values?.getOrNull(3)?.toIntOrNull() ?: 0
        title = values?.getOrNull(1) ?: ""
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.imagepager.registerOnPageChangeCallback(MediaFolderPageListener(this))
        lifecycleScope.launch { InitFilesLoader(this@MediaFolderActivity, File(savedFolderPath)).execute() }
    }

    /** Reloads the saved folder, e.g. after a paste into it. */
    suspend fun loadFiles() {
        moveFileAsync(this, File(savedFolderPath), viewType)
    }

    /** Shows mediaItems as a list, or in full view one page per file at currentPosition. */
    fun applyViewMode(type: Int, viewMode: String) {
        currentViewMode = viewMode
        val empty = mediaItems.isEmpty()
        binding.emptyContainer.visibility = if (empty) View.VISIBLE else View.GONE
        if (viewMode.equals(getString(R.string.full_view), true) && !empty) {
            binding.rv.visibility = View.GONE
            binding.imagepager.visibility = View.VISIBLE
            binding.imagepager.adapter = MediaPreviewAdapter(ArrayList(mediaItems), type)
            binding.imagepager.setCurrentItem(currentPosition.coerceIn(0, mediaItems.size - 1), false)
        } else {
            binding.imagepager.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
            listAdapter = MediaFolderFileAdapter(this, mediaItems, type, viewMode, this, this)
            binding.rv.adapter = listAdapter
        }
    }

    /** Copies one file into the SD-card folder [target], keeping its name. */
    fun copyFileToSdCard(source: File, target: DocumentFile, context: Context) {
        val created = target.createFile("application/octet-stream", source.name)
            ?: throw java.io.IOException("Cannot create " + source.name)
        source.inputStream().use { input ->
            context.contentResolver.openOutputStream(created.uri)?.use { input.copyTo(it) }
        }
    }

    /** Puts the selected files on the clipboard; [copy] false means they move on paste. */
    fun copySelected(copy: Boolean) {
        isCopyMode = copy
        clipboardPath = mediaItems.filter { it.selected }.joinToString(separator) { it.filePath }
    }

    fun deleteSelected() {
        lifecycleScope.launch { DeleteFileTask(this@MediaFolderActivity).perform() }
    }

    override fun onIntBooleanChanged(position: Int, value: Boolean) {
        // A click outside selection mode opens the file: audio plays, anything else in full view.
        if (listAdapter?.selectionMode == true || value) return
        if (viewType == 4) {
            lifecycleScope.launch { PlayAudioTask(this@MediaFolderActivity, position).execute() }
        } else {
            currentPosition = position
            applyViewMode(viewType, getString(R.string.full_view))
        }
    }

    override fun onKeyValueChanged(key: String, value: Int) {}

    override fun onBackPressed() {
        if (currentViewMode.equals(getString(R.string.full_view), true)) {
            applyViewMode(viewType, "")
        } else {
            super.onBackPressed()
        }
    }

    override fun bindViews() {}
    override fun loadData() {}
    override fun setupViewModel() {}
    override fun setupListeners() {}
    override fun initDependencies() {}
}
