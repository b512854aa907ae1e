/*
 * Shows a list of CounterItem rows in a RecyclerView, one item_gallery_folder binding per row.
 * Each bind chooses what to draw from the adapter-wide mode rather than from the item: Glide loads
 * an image into either the thumbnail view or the logo view, a video badge and a syncing badge are
 * toggled, and the label combines subtitle and count. Tapping a row hands the item at its current
 * position to the onClick callback.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconRowBinding2
import app.device.util.DeviceUtils
import app.model.CounterItem
import app.util.InputUtils
import landatro.device.manager.pro.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File

/**
 * mode is fixed for the whole list; when it is null or outside 0 to 3 no image branch runs, so a
 * recycled row keeps its image views as its last bind left them.
 */
class MediaFolderAdapter(private val mode: Int?, private val folders: ArrayList<CounterItem>, private val onClick: (CounterItem) -> Unit) : RecyclerView.Adapter<MediaFolderAdapter.FolderViewHolder>() {

    override fun getItemCount(): Int {
        return folders.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<IconRowBinding2>(inflater, R.layout.item_gallery_folder, parent, false)
        return FolderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        with(holder) {
            val folder = folders[position]
            binding.run {
                val img = iconOne
                val imgLogo = iconTwo
                val imgSyncing = iconThree
                val videoCam = iconFour
                // The video badge depends only on mode, so in mode 1 every row shows it.
                videoCam.visibility = if (mode == 1) View.VISIBLE else View.GONE
                // The syncing badge shows for an item that is not selected and whose url is blank
                // by InputUtils.isBlankText.
                imgSyncing.visibility = if (!folder.selected && InputUtils.isBlankText(folder.url)) View.VISIBLE else View.GONE
                // Modes 0 and 1 show the file itself, 2 the embedded audio art, 3 a document icon
                when (mode) {
                    0, 1 -> {
                        img.visibility = View.VISIBLE
                        imgLogo.visibility = View.GONE
                        // description is passed to Glide as the source; with disk and memory
                        // caching both off, each bind loads it again.
                        Glide.with(img.context).load(folder.description).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_placeholder).skipMemoryCache(true).into(img)
                    }
                    2 -> {
                        // Here description is taken as a file path and searched for embedded album
                        // art.
                        val file = File(folder.description)
                        val cover = DeviceUtils.getEmbeddedAlbumArtFromFile(
                            img.context,
                            file
                        )
                        // With art found it goes into img; without it, file_audio goes into
                        // imgLogo, and only the view that gets the image is visible.
                        img.visibility = if (cover != null) View.VISIBLE else View.GONE
                        imgLogo.visibility = if (cover == null) View.VISIBLE else View.GONE
                        val iconImageView =
                            if (cover != null) {
                                cover
                            } else {
                                R.drawable.file_audio
                            }
                        val imageView =
                            if (cover != null) {
                                img
                            } else {
                                imgLogo
                            }
                        Glide.with(img.context).load(cover ?: iconImageView).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_placeholder).skipMemoryCache(true).into(imageView)
                    }
                    3 -> {
                        img.visibility = View.GONE
                        imgLogo.visibility = View.VISIBLE
                        Glide.with(img.context).load(R.drawable.file_documents).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_placeholder).skipMemoryCache(true).into(imgLogo)

                    }
                }

                // For subtitle Camera and count 12 the label reads Camera (12).
                labelView.text = "${folder.subtitle} (${folder.count})"
                // The listener reads bindingAdapterPosition when tapped, not the position bound
                // here, so it reports the item the row shows at tap time.
                root.setOnClickListener { onClick(folders[bindingAdapterPosition]) }
            }
        }
    }

    inner class FolderViewHolder(val binding: IconRowBinding2) : RecyclerView.ViewHolder(binding.root)

}
