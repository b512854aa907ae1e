/*
 * Lets DiffUtil match media entries. Two entries count as the same item when their file paths are
 * equal, and two null paths also count as equal. Their contents count as the same when their
 * toString results match, so a field change shows as a change only if it alters toString.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.files.model.MediaEntity;

import java.util.Objects;

public final class MediaDiffCallback extends DiffUtil.ItemCallback<MediaEntity> {
    @Override
    public boolean areItemsTheSame(MediaEntity oldItem, MediaEntity newItem) {
        return Objects.equals(oldItem.filePath, newItem.filePath);
    }

    @Override
    public boolean areContentsTheSame(MediaEntity oldItem, MediaEntity newItem) {
        return oldItem.toString().equals(newItem.toString());
    }
}
