/*
 * Shows at most maxVisible file thumbnails. When there are more files, the last visible cell also
 * shows how many files it stands for. The thumbnail depends on the category from getFileType:
 * categories 1, 2, 6 and 9 load the file path as an image, 0, 3, 4 and 5 get fixed drawables, and
 * anything else, including null, gets the folder icon. Clicks pass the file, the showBadge flag
 * and the holder's adapter position to FileClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;
import app.ui.binding.RoundedImageBinding;

import app.util.time.AppUtils;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FileThumbAdapter extends RecyclerView.Adapter {
    /**
     * Caps the number of rows and sets where the overflow count appears.
     */
    public final int maxVisible;
    public final FileClickListener listener;
    /**
     * Not used for drawing; it is passed back unchanged as the second argument of every click.
     */
    public final boolean showBadge;

    public List<? extends File> files;

    public FileThumbAdapter( int maxVisible,
            List<? extends File> files,
             boolean showBadge,
             FileClickListener mListener) {
        super();
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        this.maxVisible = maxVisible;
        this.files = files;
        this.showBadge = showBadge;
        this.listener = mListener;
    }

    public int getItemCount() {
        // With maxVisible 4, a list of 10 files gives 4 rows, 3 files give 3 rows, and a null list
        // gives 0.
        int count;
        if (this.files == null) {
            count = 0;
        } else if (this.files.size() > this.maxVisible) {
            count = this.maxVisible;
        } else {
            count = this.files.size();
        }

        return count;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FileThumbViewHolder fileThumbViewHolder = (FileThumbViewHolder)holder;
        List<? extends File> files = this.files;
        Intrinsics.checkNotNull(files);
        File item = files.get(position);
        // The last visible thumbnail shows how many files are left over
        if (position >= this.maxVisible - 1 && files.size() > this.maxVisible) {
            fileThumbViewHolder.bindFile(item, true);
        } else {
            fileThumbViewHolder.bindFile(item, false);
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RoundedImageBinding binding = (RoundedImageBinding)AppUtils.inflateBinding(parent, "parent", R.layout.item_file_thumb, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new FileThumbViewHolder(binding);
    }

    public interface FileClickListener {
        void onFileClick(File model, boolean isShadedAvailable, int mPosition);
    }

    public final class FileThumbViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageBinding binding;

        public FileThumbViewHolder(RoundedImageBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public static final void onThumbClick(FileThumbAdapter adapter, File item, FileThumbViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            // The position is read at click time, so it reflects any moves since the bind.
            adapter.listener.onFileClick(item, adapter.showBadge, holder.getBindingAdapterPosition());
        }

        public final void bindFile(File item, boolean showMore) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Replaced on every bind so the click reports the file bound now, not one from a
            // recycled bind.
            this.binding.container.setOnClickListener(view -> onThumbClick(FileThumbAdapter.this, item, this, view));
            View mView = this.binding.image;
            Intrinsics.checkNotNullExpressionValue(mView, "binding.img");
            // May return null, which falls through to the folder icon below.
            Integer fileCategory = app.async.tasks.AppUtils.getFileType(item);
            ImageView imageView = this.binding.image;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.img");
            String filePath = item.getPath();
            Intrinsics.checkNotNullParameter(mView, "mView");
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            Context mContext = mView.getContext();
            Intrinsics.checkNotNullExpressionValue(mContext, "mView.context");
            Intrinsics.checkNotNullParameter(mContext, "mContext");
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            // Categories 2 and 9 go through the same image loader as 1 and 6.
            if (fileCategory != null && fileCategory == 2 || fileCategory != null && fileCategory == 9) {
                DeviceUtils.INSTANCE.loadImageWithPlaceholder(mContext, filePath, imageView);
            } else if (fileCategory != null && fileCategory == 0) {
                imageView.setImageResource(R.drawable.file_audio);
            } else if (fileCategory != null && fileCategory == 1) {
                DeviceUtils.INSTANCE.loadImageWithPlaceholder(mContext, filePath, imageView);
            } else if (fileCategory != null && fileCategory == 4) {
                imageView.setImageResource(R.drawable.thumb_doc);
            } else if (fileCategory != null && fileCategory == 3) {
                imageView.setImageResource(R.drawable.file_apks);
            } else if (fileCategory != null && fileCategory == 5) {
                imageView.setImageResource(R.drawable.file_archive);
            } else if (fileCategory != null && fileCategory == 6) {
                DeviceUtils.INSTANCE.loadImageWithPlaceholder(mContext, filePath, imageView);
            } else {
                // Used for null and for any category not matched above.
                imageView.setImageResource(R.drawable.icn_folder);
            }

            this.binding.title.setText(item.getName());
            if (showMore) {
                this.binding.subtitle.setVisibility(View.VISIBLE);
                TextView subtitle = this.binding.subtitle;
                List<? extends File> files = FileThumbAdapter.this.files;
                Intrinsics.checkNotNull(files);
                // Counts the files from this cell's index to the end; for example, 10 files with
                // maxVisible 4 give 10 - 4 + 1 = 7.
                subtitle.setText(String.valueOf(files.size() - FileThumbAdapter.this.maxVisible + 1));
            } else {
                // Hidden explicitly so that a recycled cell does not keep an old overflow count.
                this.binding.subtitle.setVisibility(View.GONE);
            }

        }

    }

}
