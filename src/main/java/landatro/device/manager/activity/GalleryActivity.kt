/*
 * Shows either a list of media folders or one folder's media, and moves selected media into the
 * vault. The same activity is relaunched through start for each folder, so the extras decide the
 * mode: a blank folder id means folder mode, anything else means media mode. onResume calls
 * loadData each time, which rebinds a new adapter over the shared folderList or mediaItems lists.
 * selectedItems mirrors the selected flags of the media, and the select-all and move actions in
 * setupViewModel read and change it.
 */
package landatro.device.manager.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.async.tasks.GalleryFoldersLoader
import app.async.tasks.GalleryMediaLoader
import app.async.tasks.BaseActivity
import app.async.tasks.GalleryActivityBase
import app.ui.adapter.MediaFolderAdapter
import app.ui.adapter.SelectFolderAdapter
import app.data.media.entity.Media
import app.ui.binding.ToolbarImagesBinding
import app.model.CounterItem
import app.util.InputUtils
import app.util.VaultHelper
import landatro.device.manager.pro.R
import kotlinx.coroutines.launch

class GalleryActivity : GalleryActivityBase() {

    companion object {

        /**
         * A null context means no activity is started; the intent built here is the only source of
         * the three lazy properties below.
         */
        fun start(context: Context?, mediaType: Int?, folderName: String?, folderId: String?) {
            val intent = Intent(context, GalleryActivity::class.java)
            intent.putExtra("ARG_FOLDER_NAME", folderName)
            intent.putExtra("ARG_FOLDER_ID", folderId)
            intent.putExtra("ARG_MEDIA_TYPE", mediaType)
            context?.startActivity(intent)
        }

    }

    /**
     * Holds each selected Media once; the adapter callback checks contains before adding, so
     * repeated taps do not duplicate entries.
     */
    val selectedItems: ArrayList<Media> by lazy { arrayListOf() }

    lateinit var binding: ToolbarImagesBinding
    lateinit var vaultHelperNew: VaultHelper

    private val folderName by lazy {
        intent?.extras?.getString("ARG_FOLDER_NAME")
    }

    val folderId by lazy {
        intent?.extras?.getString("ARG_FOLDER_ID")
    }

    /**
     * Bundle.getInt returns 0 when the extra is absent, so this is 0 rather than null for an
     * intent without a media type.
     */
    val mediaType by lazy {
        intent?.extras?.getInt("ARG_MEDIA_TYPE")
    }

    /**
     * Both lists are shared with the adapters by reference, so changes show after loadData
     * rebinds.
     */
    var folderList = arrayListOf<CounterItem>()
    var mediaItems = java.util.ArrayList<Media>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery)
        init()
    }

    override fun onDestroy() {
        mediaItems.clear()
        folderList.clear()
        selectedItems.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs before loadData so the rebuilt adapter starts from reset cache state.
        prefsCache.resetAll()
        loadData()
    }

    override fun initDependencies() {
    }

    override fun bindViews() {
    }

    override fun setupListeners() {
        Log.d("GalleryActivity", "initViews: ")
        val screenTitle: String?
        // Without a folder id the folder overview is shown, otherwise the folder's media
        if (InputUtils.isBlankText(folderId)) {
            screenTitle = "Gallery"
            lifecycleScope.launch {
                GalleryFoldersLoader(this@GalleryActivity).loadFolders()
            }
        } else {
            screenTitle = folderName
            lifecycleScope.launch {
                GalleryMediaLoader(this@GalleryActivity).loadMediaFiles()
            }
        }

        setupToolbar(
            screenTitle,
            object : BaseActivity.NavCallback {
                override fun onNavigate() {
                    onBackPressed()
                }
            })
    }

    override fun loadData() {
        if (InputUtils.isBlankText(folderId)) {
            binding.headerLayout.visibility = View.GONE
            // Tapping a folder opens a new GalleryActivity whose name is the folder's subtitle and
            // whose id is its url, which switches that screen to media mode.
            binding.itemsList.let { rView ->
                rView.adapter =
                    MediaFolderAdapter(mediaType, folderList) { folder ->
                        start(context, mediaType, folder.subtitle, folder.url)
                    }
            }
        } else {
            binding.headerLayout.visibility = View.VISIBLE
            // The callback runs after a media item's selected flag changes and brings
            // selectedItems in line with it, then updates the menu icon.
            binding.itemsList.let { rView ->
                rView.adapter = SelectFolderAdapter(mediaItems, true) { media ->
                    if (media.selected && !selectedItems.contains(media)) {
                        selectedItems.add(media)
                    } else if (!media.selected && selectedItems.contains(media)) {
                        selectedItems.remove(media)
                    }
                    refreshSelectState(this)
                }
            }
        }
    }

    private fun refreshSelectState(activity: GalleryActivity) {
        // The icon's selected state is true whenever at least one item is selected and doubles as
        // the select-all toggle.
        activity.binding.menuIcon.isSelected = activity.selectedItems.isNotEmpty()
    }

    override fun setupViewModel() {
        binding.menuIcon.setOnClickListener {
            this.onSelectAllClicked(it)
        }

        binding.backIcon.setOnClickListener {
            onMoveToVaultClicked(it)
        }
    }

    /**
     * With 3 unselected items, a tap marks all 3 and fills selectedItems; a second tap clears both
     * flags and list.
     */
    private fun onSelectAllClicked(view: View) {
        if (view.isSelected) {
            selectedItems.clear()
            mediaItems.map {
                it.selected = false
            }
        } else {
            selectedItems.clear()
            mediaItems.map {
                it.selected = true
            }

            selectedItems.addAll(mediaItems)
        }
        // A new adapter is bound so the changed selected flags are redrawn.
        loadData()
        binding.menuIcon.isSelected = selectedItems.isNotEmpty()
    }

    private fun onMoveToVaultClicked(view: View) {
        showWaitDialogWithMessage(getString(R.string.moving_files_to_vault))
        lifecycleScope.launch {
            vaultHelperNew.lockMediaFiles(selectedItems)
            dismissWaitDialog()
            // Must run before selectedItems is cleared, since it removes exactly the locked items
            // from the visible list.
            mediaItems.removeAll(selectedItems)
            selectedItems.clear()
            loadData()
        }
    }

}
