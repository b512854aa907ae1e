package app.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import landatro.device.manager.pro.R

import app.model.DuplicateFileModel
import app.duplicate.model.DuplicateFile
import app.device.util.DeviceUtils
import app.ui.binding.RecyclerTextBinding2
import app.util.time.AppUtils

/**
 * Adapter for displaying a list of duplicate file groups.
 *
 * Each row represents one DuplicateFileModel and shows:
 * - item count and the total size of all files but the first
 * - nested list of duplicate files via DuplicateAdapter
 */
class DuplicateFileAdapter(
    var items: List<DuplicateFileModel>?,
    private val listener: DuplicateActionListener? // Nullable callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewPool = RecyclerView.RecycledViewPool()

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return if (items == null) 0 else items!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FileViewHolder).bind(items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AppUtils.inflateBinding(
            parent,
            "parent",
            R.layout.item_duplicate_file_main,
            parent,
            false
        ) as RecyclerTextBinding2
        return FileViewHolder(binding)
    }

    inner class FileViewHolder(var binding: RecyclerTextBinding2) :
        RecyclerView.ViewHolder(binding.root), DuplicateAdapter.DuplicateActionListener {
        fun bind(item: DuplicateFileModel) {
            val duplicateFiles = item.items

            //  Nested RecyclerView setup
            if (binding.recyclerView.adapter == null) {
                binding.recyclerView.adapter = DuplicateAdapter(duplicateFiles, this)
            } else if (binding.recyclerView.adapter is DuplicateAdapter) {
                val subAdapter = binding.recyclerView.adapter as DuplicateAdapter
                subAdapter.items = duplicateFiles
                subAdapter.notifyDataSetChanged()
            }

            //  Total size of the group
            var totalSize = 0.0
            for (file in duplicateFiles) {
                totalSize += file.fileSize!!
            }
            // The first file is excluded from the total. For example, three files of 100 bytes
            // each give 300 - 100 = 200. An empty group throws here, and so does a null fileSize.
            totalSize -= item.items[0].fileSize!!  // The first file is not counted

            // The double is truncated to Long before formatting, so any fraction is dropped.
            binding.subtitleText.text = DeviceUtils.formatFileSizeOneDecimal(totalSize.toLong())
            binding.titleText.text =
                binding.titleText.context.getString(R.string.value_items, item.items.size.toString() + "")
        }

        override fun onItemAction(type: String, item: DuplicateFile) {
            //  Pass the action on to the listener
            if (listener != null) {
                listener.onItemAction(type, item)
            }
        }

        override fun onItemLongClick(item: DuplicateFile): Boolean {
            //  Forward long-click event
            if (listener != null) {
                listener.onItemLongClick(item)
            }
            // Always reports the long click as handled, whether or not a listener is set.
            return true
        }
    }

    /**
     * Listener interface to handle duplicate file actions.
     */
    interface DuplicateActionListener {
        fun onItemAction(type: String?, item: DuplicateFile?)
        fun onItemLongClick(item: DuplicateFile?)
    }
}
