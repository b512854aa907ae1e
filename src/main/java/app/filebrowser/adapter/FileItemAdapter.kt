/*
 * Binds a list of FileItem objects to RecyclerView rows and draws every row in one of eleven
 * layouts. The layout name in viewType becomes an integer in getItemViewType. That integer picks a
 * binding class in onCreateViewHolder, and onBindViewHolder fills the matching holder from the
 * differ's current list. The list lives in an AsyncListDiffer that is seeded at construction and
 * compared with FileDiffCallback. All rows share one click listener and one long-click listener;
 * each looks up the tapped row's adapter position at click time and hands it to a caller callback.
 * loadFileIcon separately picks a fallback drawable for a file from its directory flag, MIME type
 * and installed apps.
 */
package app.filebrowser.adapter

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import landatro.device.manager.pro.R

import com.bumptech.glide.Glide

import app.files.listeners.OnIntCountListener
import app.files.listeners.OnStringIntegerListener
import app.device.util.DeviceUtils
import app.file.share.FileUtils
import app.file.share.MimeTypeRegistry
import app.util.time.AppUtils
import app.ui.binding.LargeDetailsItemBinding
import app.ui.binding.LargeIconItemBinding
import app.ui.binding.FmLargeListItemBinding
import app.ui.binding.MediumDetailsItemBinding
import app.ui.binding.MediumIconItemBinding
import app.ui.binding.FmMediumListItemBinding
import app.ui.binding.FileDetailsItemBinding
import app.ui.binding.SmallIconItemBinding
import app.ui.binding.FileManagerSmallListItemBinding
import app.ui.binding.FileListItemBinding2
import app.ui.binding.FileGridItemBinding2
import app.filemanager.model.FileItem

/**
 * Adapter that shows FileItem rows in one of eleven layouts chosen by the viewType string. Every
 * row uses the same layout. Clicks and long clicks are reported as the row's current adapter
 * position.
 */
class FileItemAdapter(
    context: Context,
    files: List<FileItem>,
    typeOfView: String,
    recyclerClickListener: OnIntCountListener,
    onGetItemPosition: OnStringIntegerListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Sole holder of the shown data: getItemCount, getItem and onBindViewHolder all read
     * differ.currentList, so new data must arrive through differ.submitList rather than by editing
     * the constructor's list. The differ computes diffs off the main thread and then sends the
     * change notifications to this adapter. It must be initialized before init runs, which Kotlin
     * guarantees because its declaration comes first in the class body.
     */
    val differ = AsyncListDiffer(this, FileDiffCallback())

    /**
     * One listener is shared by every row. It works because the row's position is looked up from
     * the RecyclerView when the click arrives.
     */
    val clickListener = View.OnClickListener { v: View -> onItemClick(recyclerClickListener, v) }

    /**
     * Shared like clickListener, it reports the same position under the key "longpress".
     */
    val longClickListener = View.OnLongClickListener { v: View -> onItemLongClick(onGetItemPosition, v) }

    /**
     * Read on every getItemViewType call. Rows that already exist keep their layout until the
     * RecyclerView asks for view types again, for example after a full data-set change
     * notification. Inside onCreateViewHolder this name is shadowed by the Int parameter of the
     * same name.
     */
    var viewType: String

    init {
        // toMutableList makes a new list, so later changes to the caller's list are not seen by
        // the differ. Because the differ has no list yet, this first submission is applied at once
        // without a diff.
        differ.submitList(files.toMutableList()) // Pass initial list
        viewType = typeOfView
    }

    /**
     * Ignores position, so every row in the list gets the same type. The match ignores case:
     * "Medium_List" gives 5 and "GRID" gives 10. Any name not listed, such as "list", gives 11,
     * which onCreateViewHolder turns into DefaultViewHolder. These numbers must stay in step with
     * the when in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            viewType.equals("large_icon", ignoreCase = true) -> 1
            viewType.equals("medium_icon", ignoreCase = true) -> 2
            viewType.equals("small_icon", ignoreCase = true) -> 3
            viewType.equals("large_list", ignoreCase = true) -> 4
            viewType.equals("medium_list", ignoreCase = true) -> 5
            viewType.equals("small_list", ignoreCase = true) -> 6
            viewType.equals("large_details", ignoreCase = true) -> 7
            viewType.equals("medium_details", ignoreCase = true) -> 8
            viewType.equals("small_details", ignoreCase = true) -> 9
            viewType.equals("Grid", ignoreCase = true) -> 10
            else -> 11
        }
    }

    /**
     * True only for the extensions ogg, mp3 and wav in any letter case, for example "Mp3".
     * onBindViewHolder uses it to choose embedded album art over the preloaded icon.
     */
    fun isAudioFile(fileItem: FileItem): Boolean {
        val extension = fileItem.extension
        return extension.equals("ogg", ignoreCase = true) ||
                extension.equals("OGG", ignoreCase = true) ||
                extension.equals("mp3", ignoreCase = true) ||
                extension.equals("MP3", ignoreCase = true) ||
                extension.equals("wav", ignoreCase = true) ||
                extension.equals("WAV", ignoreCase = true)
    }

    // Folder icon, APK icon, registered MIME icon, or the icon of the first app that can open the file.
    fun loadFileIcon(fileItem: FileItem, context: Context): Drawable? {
        var thumb: Drawable? = null
        val type: String?
        if (fileItem.file.isDirectory) {
            thumb = ContextCompat.getDrawable(context, R.drawable.icn_folder)
        } else {
            type = fileItem.mimeType
            if (type != null && ("*/*" != type)) {
                val packageManager = context.packageManager
                // The APK branch runs only for the exact package-archive MIME type.
                if ("application/vnd.android.package-archive" == type) {
                    val apkPath = fileItem.file.path
                    // getPackageArchiveInfo parses the file without installing it and returns null
                    // when it cannot be read.
                    val info = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES)
                    // When info is null, control falls through to the registry lookup as for any
                    // other type.
                    if (info != null) {
                        val appInfo = info.applicationInfo!!
                        // Both source paths are pointed at the archive so that loadIcon can read
                        // the icon from the uninstalled file's own resources.
                        appInfo.sourceDir = apkPath
                        appInfo.publicSourceDir = apkPath
                        return appInfo.loadIcon(packageManager)
                    }
                }
                // A value of zero or less is taken to mean that no icon is registered for the
                // type, and the step is skipped.
                val iconRes = MimeTypeRegistry.getInstance().getIconResId(type)
                if (iconRes > 0) {
                    // The resource is loaded through this app's own package resources. A missing
                    // resource or package is ignored, which leaves thumb null so the app-query
                    // fallback below runs.
                    try {
                        thumb = packageManager.
                        getResourcesForApplication(context.packageName).getDrawable(iconRes)
                    } catch (_: Resources.NotFoundException) {
                    } catch (_: PackageManager.NameNotFoundException) {
                    }
                }
                if (thumb == null) {
                    // The view intent carries the file's URI and MIME type. MATCH_DEFAULT_ONLY
                    // keeps only activities that accept the default category, the same set that
                    // startActivity would consider. The result is also limited by the package
                    // visibility rules of the running platform.
                    val uri = FileUtils.getFileUri(context, fileItem.file)
                    val viewIntent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                    val apps = packageManager.queryIntentActivities(viewIntent, PackageManager.MATCH_DEFAULT_ONLY)
                    thumb = if (apps.isNotEmpty()) {
                        // The first match is used, in the order PackageManager returns them. Its
                        // icon stands for the whole file type.
                        apps[0].loadIcon(packageManager)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.no_image)
                    }
                }
            } else {
                thumb = ContextCompat.getDrawable(context, R.drawable.no_image)
            }
        }
        // Null is possible only if a ContextCompat.getDrawable call returned null.
        return thumb
    }

    /**
     * v must be a row view attached directly to the RecyclerView; otherwise the cast throws.
     */
    fun onItemClick(onIntCountListener: OnIntCountListener, v: View) {
        // Uses the position from the RecyclerView instead of the view tag, so the value is correct
        // even after items have moved. getChildAdapterPosition returns NO_POSITION while a row is
        // being removed or before pending adapter changes are laid out, and such clicks are
        // dropped.
        val position = (v.parent as RecyclerView).getChildAdapterPosition(v)
        if (position == RecyclerView.NO_POSITION) return
        onIntCountListener.onCountChanged(position)
    }

    /**
     * Works like onItemClick but tags the position with "longpress". It returns true in both
     * cases, so the long press is always consumed and no ordinary click follows it.
     */
    fun onItemLongClick(onGetItemPosition: OnStringIntegerListener, v: View): Boolean {
        val position = (v.parent as RecyclerView).getChildAdapterPosition(v)
        if (position == RecyclerView.NO_POSITION) return true
        onGetItemPosition.onKeyValueChanged("longpress", position)
        return true
    }

    /**
     * Returns null instead of throwing when the index is out of range: on a five-item list,
     * getItem(5) gives null.
     */
    fun getItem(position: Int): FileItem? = differ.currentList.getOrNull(position)

    /**
     * Counts the differ's list, which can differ from the constructor list once submitList has
     * replaced it.
     */
    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Identity is the file path, so a renamed file counts as one removal plus one insertion.
     * Contents are compared by toString, so a change to any field that FileItem.toString leaves
     * out will not rebind the row.
     */
    class FileDiffCallback : DiffUtil.ItemCallback<FileItem>() {
        override fun areItemsTheSame(oldItem: FileItem, newItem: FileItem): Boolean {
            return oldItem.file.path == newItem.file.path
        }

        override fun areContentsTheSame(oldItem: FileItem, newItem: FileItem): Boolean {
            return oldItem.toString() == newItem.toString()
        }
    }

    /**
     * Each holder only keeps its generated binding. onBindViewHolder chooses what to fill by
     * checking the holder's class, so each class must pair with exactly one view-type number in
     * onCreateViewHolder.
     */
    inner class LargeIconViewHolder(val binding: LargeIconItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class MediumIconViewHolder(val binding: MediumIconItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class SmallIconViewHolder(val binding: SmallIconItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class LargeListViewHolder(val binding: FmLargeListItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class MediumListViewHolder(val binding: FmMediumListItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class SmallListViewHolder(val binding: FileManagerSmallListItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class LargeDetailsViewHolder(val binding: LargeDetailsItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class MediumDetailsViewHolder(val binding: MediumDetailsItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class SmallDetailsViewHolder(val binding: FileDetailsItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class DefaultViewHolder(val binding: FileListItemBinding2) : RecyclerView.ViewHolder(binding.root)
    inner class GridViewHolder(val binding: FileGridItemBinding2) : RecyclerView.ViewHolder(binding.root)

    /**
     * Here viewType is the Int from getItemViewType and not the String property. Passing false for
     * attach lets the RecyclerView add the row itself, while the parent's layout params still
     * apply. Numbers 1 to 10 map one to one, and everything else, including 11, becomes the
     * default list row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> LargeIconViewHolder(LargeIconItemBinding.inflate(layoutInflater, parent, false))
            2 -> MediumIconViewHolder(MediumIconItemBinding.inflate(layoutInflater, parent, false))
            3 -> SmallIconViewHolder(SmallIconItemBinding.inflate(layoutInflater, parent, false))
            4 -> LargeListViewHolder(FmLargeListItemBinding.inflate(layoutInflater, parent, false))
            5 -> MediumListViewHolder(FmMediumListItemBinding.inflate(layoutInflater, parent, false))
            6 -> SmallListViewHolder(FileManagerSmallListItemBinding.inflate(layoutInflater, parent, false))
            7 -> LargeDetailsViewHolder(LargeDetailsItemBinding.inflate(layoutInflater, parent, false))
            8 -> MediumDetailsViewHolder(MediumDetailsItemBinding.inflate(layoutInflater, parent, false))
            9 -> SmallDetailsViewHolder(FileDetailsItemBinding.inflate(layoutInflater, parent, false))
            10 -> GridViewHolder(FileGridItemBinding2.inflate(layoutInflater, parent, false))
            else -> DefaultViewHolder(FileListItemBinding2.inflate(layoutInflater, parent, false))
        }
    }

    /**
     * Looks up the item by position in the differ's list. Each branch follows the same order:
     * image, name, optional size and date, Glide request, selection background, hidden-file
     * marker, position tag and listeners. Holders are recycled, so each branch sets both states of
     * every toggled view, or a reused row would keep the previous file's look.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val fileItem = differ.currentList[position]

        when (holder) {
            is SmallIconViewHolder -> {
                // For audio files, the album-art path found in the file is passed to
                // loadImageWithPlaceholder. Any other file shows the drawable already stored on
                // the FileItem.
                if (isAudioFile(fileItem)) {
                    val path = DeviceUtils.getEmbeddedAlbumArtFromFile(holder.binding.avatarImage.context, fileItem.file)
                    DeviceUtils.loadImageWithPlaceholder(holder.binding.avatarImage.context, path, holder.binding.avatarImage)
                } else {
                    holder.binding.avatarImage.setImageDrawable(fileItem.icon) // Use preloaded icon
                }
                holder.binding.nameText.text = fileItem.displayName()
                // The Glide request loads the File itself and goes through
                // AppUtils.buildImageRequest along with this adapter and the item, then targets
                // the same view. Glide's into on a view replaces any earlier request for that
                // view, so a recycled row does not receive the previous file's image.
                AppUtils.buildImageRequest(holder.binding.avatarImage, "binding.icon.context", this, fileItem,
                    Glide.with(holder.binding.avatarImage).load(fileItem.file)).into(holder.binding.avatarImage)
                // Selected rows get the lightest_gray color and all others are reset to
                // transparent.
                if (fileItem.isSelected) {
                    holder.binding.root.setBackgroundColor(ContextCompat.getColor(holder.binding.root.context, R.color.lightest_gray))
                } else {
                    holder.binding.root.setBackgroundColor(Color.TRANSPARENT)
                }

                // The marker is shown only for hidden files and is explicitly hidden otherwise
                // because the holder may be reused.
                if(fileItem.file.isHidden){
                    holder.binding.dividerView.visibility = View.VISIBLE
                }else {
                    holder.binding.dividerView.visibility = View.GONE
                }

                // Stores the position as of this bind. The shared listeners ask the RecyclerView
                // for the row's current position instead, so the tag may lag after a move.
                holder.binding.root.tag = holder.layoutPosition
                // The same two listener instances are attached to every row. Setting them again on
                // each bind costs nothing, because they locate the position at click time.
                holder.binding.root.setOnClickListener(clickListener)
                holder.binding.root.setOnLongClickListener(longClickListener)
            }

            is MediumIconViewHolder -> {
                // Same steps as the small-icon branch. Here the image view is icon, the name goes
                // to primaryInfo and the hidden marker is hiddenOverLay.
                if (isAudioFile(fileItem)) {
                    val path = DeviceUtils.getEmbeddedAlbumArtFromFile(holder.binding.icon.context, fileItem.file)
                    DeviceUtils.loadImageWithPlaceholder(holder.binding.icon.context, path, holder.binding.icon)
                } else {
                    holder.binding.icon.setImageDrawable(fileItem.icon) // Use preloaded icon
                }

                holder.binding.primaryInfo.text = fileItem.displayName()
                AppUtils.buildImageRequest(holder.binding.icon, "binding.icon.context", this, fileItem,
                    Glide.with(holder.binding.icon).load(fileItem.file)).into(holder.binding.icon)
                if (fileItem.isSelected) {
                    holder.binding.root.setBackgroundColor(ContextCompat.getColor(holder.binding.root.context, R.color.lightest_gray))
                } else {
                    holder.binding.root.setBackgroundColor(Color.TRANSPARENT)
                }

                if(fileItem.file.isHidden){
                    holder.binding.hiddenOverLay.visibility= View.VISIBLE
                }else {
                    holder.binding.hiddenOverLay.visibility = View.GONE
                }

                holder.binding.root.tag = holder.layoutPosition
                holder.binding.root.setOnClickListener(clickListener)
                holder.binding.root.setOnLongClickListener(longClickListener)
            }

            is LargeIconViewHolder -> {
                // Same steps as the small-icon branch, using iconView, labelText and divider.
                if (isAudioFile(fileItem)) {
                    val path = DeviceUtils.getEmbeddedAlbumArtFromFile(holder.binding.iconView.context, fileItem.file)
                    DeviceUtils.loadImageWithPlaceholder(holder.binding.iconView.context, path, holder.binding.iconView)
                } else {
                    holder.binding.iconView.setImageDrawable(fileItem.icon) // Use preloaded icon
                }

                holder.binding.labelText.text = fileItem.displayName()
                AppUtils.buildImageRequest(holder.binding.iconView, "binding.icon.context", this, fileItem,
                    Glide.with(holder.binding.iconView).load(fileItem.file)).into(holder.binding.iconView)
                if (fileItem.isSelected) {
                    holder.binding.root.setBackgroundColor(ContextCompat.getColor(holder.binding.root.context, R.color.lightest_gray))
                } else {
                    holder.binding.root.setBackgroundColor(Color.TRANSPARENT)
                }

                if(fileItem.file.isHidden){
                    holder.binding.divider.visibility = View.VISIBLE
                }else {
                    holder.binding.divider.visibility = View.GONE
                }

                holder.binding.root.tag = holder.layoutPosition
                holder.binding.root.setOnClickListener(clickListener)
                holder.binding.root.setOnLongClickListener(longClickListener)
            }

            is LargeListViewHolder -> {
                // Same steps as the medium-icon branch: icon, primaryInfo and hiddenOverLay.
                if (isAudioFile(fileItem)) {
                    val path = DeviceUtils.getEmbeddedAlbumArtFromFile(holder.binding.icon.context, fileItem.file)
                    DeviceUtils.loadImageWithPlaceholder(holder.binding.icon.context, path, holder.binding.icon)
                } else {
                    holder.binding.icon.setImageDrawable(fileItem.icon) // Use preloaded icon
                }

                holder.binding.primaryInfo.text = fileItem.displayName()
                AppUtils.buildImageRequest(holder.binding.icon, "binding.icon.context", this, fileItem,
                    Glide.with(holder.binding.icon).load(fileItem.file)).into(holder.binding.icon)
                if (fileItem.isSelected) {
                    holder.binding.root.setBackgroundColor(ContextCompat.getColor(holder.binding.root.context, R.color.lightest_gray))
                } else {
                    holder.binding.root.setBackgroundColor(Color.TRANSPARENT)
                }

                if(fileItem.file.isHidden){
                    holder.binding.hiddenOverLay.visibility = View.VISIBLE
                }else {
                    holder.binding.hiddenOverLay.visibility = View.GONE
                }

                holder.binding.root.tag = holder.layoutPosition
                holder.binding.root.setOnClickListener(clickListener)
                holder.binding.root.setOnLongClickListener(longClickListener)
            }

            is MediumListViewHolder -> {
                // Same steps using iconImage, titleText and divider.
                if (isAudioFile(fileItem)) {
                    val path = DeviceUtils.getEmbeddedAlbumArtFromFile(holder.binding.iconImage.context, fileItem.file)
                    DeviceUtils.loadImageWithPlaceholder(holder.binding.iconImage.context, path, holder.binding.iconImage)
                } else {
                    holder.binding.iconImage.setImageDrawable(fileItem.icon) // Use preloaded icon
                }

                holder.binding.titleText.text = fileItem.displayName()
                AppUtils.buildImageRequest(holder.binding.iconImage, "binding.icon.context", this, fileItem,
                    Glide.with(holder.binding.iconImage).load(fileItem.file)).into(holder.binding.iconImage)
                if (fileItem.isSelected) {
                    holder.binding.root.setBackgroundColor(ContextCompat.getColor(holder.binding.root.context, R.color.lightest_gray))
                } else {
                    holder.binding.root.setBackgroundColor(Color.TRANSPARENT)
                }

                if(fileItem.file.isHidden){
                    holder.binding.divider.visibility = View.VISIBLE
                }else {
                    holder.binding.divider.visibility = View.GONE
                }

                holder.binding.root.tag = holder.layoutPosition
                holder.binding.root.setOnClickListener(clickListener)
                holder.binding.root.setOnLongClickListener(longClickListener)
            }

            is SmallListViewHolder -> {
                // Same steps using iconView, labelText and divider.
                if (isAudioFile(fileItem)) {
                    val path = DeviceUtils.getEmbeddedAlbumArtFromFile(holder.binding.iconView.context, fileItem.file)
                    DeviceUtils.loadImageWithPlaceholder(holder.binding.iconView.context, path, holder.binding.iconView)
                } else {
                    holder.binding.iconView.setImageDrawable(fileItem.icon) // Use preloaded icon
                }

                holder.binding.labelText.text = fileItem.displayName()
                AppUtils.buildImageRequest(holder.binding.iconView, "binding.icon.context", this, fileItem,
                    Glide.with(holder.binding.iconView).load(fileItem.file)).into(holder.binding.iconView)
                if (fileItem.isSelected) {
                    holder.binding.root.setBackgroundColor(ContextCompat.getColor(holder.binding.root.context, R.color.lightest_gray))
                } else {
                    holder.binding.root.setBackgroundColor(Color.TRANSPARENT)
                }

                if(fileItem.file.isHidden){
                    holder.binding.divider.visibility = View.VISIBLE
                }else {
                    holder.binding.divider.visibility = View.GONE
                }

                holder.binding.root.tag = holder.layoutPosition
                holder.binding.root.setOnClickListener(clickListener)
                holder.binding.root.setOnLongClickListener(longClickListener)
            }

            is LargeDetailsViewHolder -> {
                // The details layouts also show a size and a second line. For a folder, that line
                // shows the item count followed by the items string, for example 12 and the
                // localized word. For a file it shows the date from formatDate, with false as its
                // flag.
                if (isAudioFile(fileItem)) {
                    val path = DeviceUtils.getEmbeddedAlbumArtFromFile(holder.binding.iconView.context, fileItem.file)
                    DeviceUtils.loadImageWithPlaceholder(holder.binding.iconView.context, path, holder.binding.iconView)
                } else {
                    holder.binding.iconView.setImageDrawable(fileItem.icon) // Use preloaded icon
                }

                holder.binding.nameText.text = fileItem.displayName()
                // formatSize receives a context, so its text can depend on the device's locale and
                // resources.
                holder.binding.sizeText.text = fileItem.formatSize(holder.binding.sizeText.context)
                holder.binding.dateText.text = if (fileItem.file.isDirectory) {
                    "${fileItem.itemCount} ${holder.binding.dateText.context.getString(R.string.items)}"
                } else {
                    fileItem.formatDate(holder.binding.dateText.context, false)
                }
                AppUtils.buildImageRequest(holder.binding.iconView, "binding.icon.context", this, fileItem,
                    Glide.with(holder.binding.iconView).load(fileItem.file)).into(holder.binding.iconView)
                if (fileItem.isSelected) {
                    holder.binding.root.setBackgroundColor(ContextCompat.getColor(holder.binding.root.context, R.color.lightest_gray))
                } else {
                    holder.binding.root.setBackgroundColor(Color.TRANSPARENT)
                }

                if(fileItem.file.isHidden){
                    holder.binding.divider.visibility = View.VISIBLE
                }else {
                    holder.binding.divider.visibility = View.GONE
                }

                holder.binding.root.tag = holder.layoutPosition
                holder.binding.root.setOnClickListener(clickListener)
                holder.binding.root.setOnLongClickListener(longClickListener)
            }

            is MediumDetailsViewHolder -> {
                // Same details steps as the large-details branch, with the same view names.
                if (isAudioFile(fileItem)) {
                    val path = DeviceUtils.getEmbeddedAlbumArtFromFile(holder.binding.iconView.context, fileItem.file)
                    DeviceUtils.loadImageWithPlaceholder(holder.binding.iconView.context, path, holder.binding.iconView)
                } else {
                    holder.binding.iconView.setImageDrawable(fileItem.icon) // Use preloaded icon
                }

                holder.binding.nameText.text = fileItem.displayName()
                holder.binding.sizeText.text = fileItem.formatSize(holder.binding.sizeText.context)
                holder.binding.dateText.text = if (fileItem.file.isDirectory) {
                    "${fileItem.itemCount} ${holder.binding.dateText.context.getString(R.string.items)}"
                } else {
                    fileItem.formatDate(holder.binding.dateText.context, false)
                }
                AppUtils.buildImageRequest(holder.binding.iconView, "binding.icon.context", this, fileItem,
                    Glide.with(holder.binding.iconView).load(fileItem.file)).into(holder.binding.iconView)
                if (fileItem.isSelected) {
                    holder.binding.root.setBackgroundColor(ContextCompat.getColor(holder.binding.root.context, R.color.lightest_gray))
                } else {
                    holder.binding.root.setBackgroundColor(Color.TRANSPARENT)
                }

                if(fileItem.file.isHidden){
                    holder.binding.divider.visibility = View.VISIBLE
                }else {
                    holder.binding.divider.visibility = View.GONE
                }

                holder.binding.root.tag = holder.layoutPosition
                holder.binding.root.setOnClickListener(clickListener)
                holder.binding.root.setOnLongClickListener(longClickListener)
            }

            is SmallDetailsViewHolder -> {
                // Same details steps, but the name goes to titleText.
                if (isAudioFile(fileItem)) {
                    val path = DeviceUtils.getEmbeddedAlbumArtFromFile(holder.binding.iconView.context, fileItem.file)
                    DeviceUtils.loadImageWithPlaceholder(holder.binding.iconView.context, path, holder.binding.iconView)
                } else {
                    holder.binding.iconView.setImageDrawable(fileItem.icon) // Use preloaded icon
                }

                holder.binding.titleText.text = fileItem.displayName()
                holder.binding.sizeText.text = fileItem.formatSize(holder.binding.sizeText.context)
                holder.binding.dateText.text = if (fileItem.file.isDirectory) {
                    "${fileItem.itemCount} ${holder.binding.dateText.context.getString(R.string.items)}"
                } else {
                    fileItem.formatDate(holder.binding.dateText.context, false)
                }
                AppUtils.buildImageRequest(holder.binding.iconView, "binding.icon.context", this, fileItem,
                    Glide.with(holder.binding.iconView).load(fileItem.file)).into(holder.binding.iconView)
                if (fileItem.isSelected) {
                    holder.binding.root.setBackgroundColor(ContextCompat.getColor(holder.binding.root.context, R.color.lightest_gray))
                } else {
                    holder.binding.root.setBackgroundColor(Color.TRANSPARENT)
                }

                if(fileItem.file.isHidden){
                    holder.binding.divider.visibility = View.VISIBLE
                }else {
                    holder.binding.divider.visibility = View.GONE
                }

                holder.binding.root.tag = holder.layoutPosition
                holder.binding.root.setOnClickListener(clickListener)
                holder.binding.root.setOnLongClickListener(longClickListener)
            }

            is GridViewHolder -> {
                // Grid cells use imgThumbnail and txtName, and a dot view marks hidden files.
                if (isAudioFile(fileItem)) {
                    val path = DeviceUtils.getEmbeddedAlbumArtFromFile(holder.binding.imgThumbnail.context, fileItem.file)
                    DeviceUtils.loadImageWithPlaceholder(holder.binding.imgThumbnail.context, path, holder.binding.imgThumbnail)
                } else {
                    holder.binding.imgThumbnail.setImageDrawable(fileItem.icon)
                }

                holder.binding.txtName.text = fileItem.displayName()
                AppUtils.buildImageRequest(holder.binding.imgThumbnail, "binding.icon.context", this, fileItem,
                    Glide.with(holder.binding.imgThumbnail).load(fileItem.file)).into(holder.binding.imgThumbnail)
                if (fileItem.isSelected) {
                    holder.binding.root.setBackgroundColor(ContextCompat.getColor(holder.binding.root.context, R.color.lightest_gray))
                } else {
                    holder.binding.root.setBackgroundColor(Color.TRANSPARENT)
                }

                if(fileItem.file.isHidden){
                    holder.binding.dot.visibility = View.VISIBLE
                }else {
                    holder.binding.dot.visibility = View.GONE
                }

                holder.binding.root.tag = holder.layoutPosition
                holder.binding.root.setOnClickListener(clickListener)
                holder.binding.root.setOnLongClickListener(longClickListener)
            }

            is DefaultViewHolder -> {
                // The default row also shows a size. Its time line is blank for folders rather
                // than showing an item count.
                if (isAudioFile(fileItem)) {
                    val path = DeviceUtils.getEmbeddedAlbumArtFromFile(holder.binding.icImg.context, fileItem.file)
                    DeviceUtils.loadImageWithPlaceholder(holder.binding.icImg.context, path, holder.binding.icImg)
                } else {
                    holder.binding.icImg.setImageDrawable(fileItem.icon) // Use preloaded icon
                }

                holder.binding.txtFileName.text = fileItem.displayName()
                holder.binding.txtSize.text = fileItem.formatSize(holder.binding.txtSize.context)
                // Folders get an empty string so that a recycled row never keeps an earlier file's
                // date.
                holder.binding.txtTime.text = if (fileItem.file.isDirectory) {
                    ""
                } else {
                    fileItem.formatDate(holder.binding.txtTime.context, false)
                }

                // Like the other branches, the Glide request targets the same icImg view that was
                // just given the preloaded icon or album art.
                AppUtils.buildImageRequest(holder.binding.icImg, "binding.icon.context", this, fileItem,
                    Glide.with(holder.binding.icImg).load(fileItem.file)).into(holder.binding.icImg)

                if (fileItem.isSelected) {
                    holder.binding.root.setBackgroundColor(ContextCompat.getColor(holder.binding.root.context, R.color.lightest_gray))
                } else {
                    holder.binding.root.setBackgroundColor(Color.TRANSPARENT)
                }

                // Here the hidden-file marker is bottomLine.
                if(fileItem.file.isHidden){
                    holder.binding.bottomLine.visibility = View.VISIBLE
                }else {
                    holder.binding.bottomLine.visibility = View.GONE
                }

                // The tag gets the bind-time position, as in every other branch.
                holder.binding.root.tag = holder.layoutPosition
                holder.binding.root.setOnClickListener(clickListener)
                holder.binding.root.setOnLongClickListener(longClickListener)
            }
        }
    }
}
