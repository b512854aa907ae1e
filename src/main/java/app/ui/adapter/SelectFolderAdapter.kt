/*
 * Shows Media items in a RecyclerView, each row with a caption, video and syncing badges, and
 * either a picture in the full image view or an icon in the logo view. selectionMode, fixed at
 * construction, adds a check mark to each row and makes a tap flip the item's selected flag before
 * the onClick callback runs. The flag is set on the Media objects in the list passed in, so any
 * other holder of that list sees the changes.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.media.entity.Media
import app.ui.binding.GalleryMediaItemBinding
import app.device.util.DeviceUtils
import app.util.InputUtils
import landatro.device.manager.pro.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File

class SelectFolderAdapter(private val folders: ArrayList<Media>,
                          private val selectionMode: Boolean,
                          private val onClick: (Media) -> Unit) : RecyclerView.Adapter<SelectFolderAdapter.SelectFolderViewHolder>() {

    override fun getItemCount(): Int = folders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectFolderViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = GalleryMediaItemBinding.inflate(inflater, parent, false)
        return SelectFolderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectFolderViewHolder, position: Int) {
        with(holder) {
            val folder = folders[position]
            binding.run {
                val icVideo = secondImage
                val img = thirdImage
                val imgLogo = fourthImage
                val imgSyncing = fifthImage
                icVideo.visibility = if (folder.mediaType == 1) View.VISIBLE else View.GONE
                // The syncing badge needs both a blank driveFileId and a non-null mediaId.
                imgSyncing.visibility = if (InputUtils.isBlankText(folder.driveFileId) && folder.mediaId != null) View.VISIBLE else View.GONE
                // The caption prefers the local file's name and falls back to fileName.
                captionText.text = folder.localFile?.name ?: folder.fileName
                val context = img.context
                // first: whether the image goes into the full image view, second: what to load
                val imageDataPair = if (!InputUtils.isBlankText(folder.thumbPath)) {
                    Pair(true, folder.thumbPath)
                } else when (folder.mediaType) {
                    0 -> {
                        Pair(true, folder.localFile ?: folder.destPath)
                    }
                    2 -> {
                        // Audio art is looked up in localFile, else in a File built from destPath,
                        // and falls back to file_audio; either way it goes to the logo view.
                        Pair(false, DeviceUtils.getEmbeddedAlbumArtFromFile(context, folder.localFile
                            ?: File(folder.destPath)) ?: R.drawable.file_audio)
                    }
                    1 -> {
                        Pair(true, folder.localFile ?: folder.destPath)
                    }
                    3 -> {
                        Pair(false, R.drawable.file_documents)
                    }
                    else -> {
                        Pair(false, "")
                    }
                }
                img.visibility = if (imageDataPair.first) View.VISIBLE else View.GONE
                imgLogo.visibility = if (!imageDataPair.first) View.VISIBLE else View.GONE
                // Only disk caching is turned off here; unlike MediaFolderAdapter, the memory
                // cache stays in use.
                Glide.with(img.context).load(imageDataPair.second).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder).into(if (imageDataPair.first) img else imgLogo)
                // The check mark shows only in selection mode, and its selected state mirrors the
                // item's flag.
                if (selectionMode) firstImage.visibility = View.VISIBLE else firstImage.visibility = View.GONE
                firstImage.isSelected = folder.selected
                root.setOnClickListener {
                    val folderx = folders[bindingAdapterPosition]
                    // In selection mode the flag is flipped on the list's own item and the row
                    // rebound, so the check mark updates and onClick sees the new value.
                    if (selectionMode) {
                        folderx.selected = !folderx.selected
                        notifyItemChanged(bindingAdapterPosition)
                    }
                    onClick(folderx)
                }
            }
        }
    }

    inner class SelectFolderViewHolder(val binding: GalleryMediaItemBinding) : RecyclerView.ViewHolder(binding.root)

}
