/*
 * Pages through media entries. Each page shows the entry's file path and loads the file into
 * either the zoomable PhotoView or the plain image view. The items live in an AsyncListDiffer that
 * uses MediaDiffCallback. Count and bind both read the differ's current list, so later updates
 * must go through the differ.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

import app.async.tasks.AppUtils;
import app.files.model.MediaEntity;
import app.ui.binding.ImagePagerItemBinding;

import java.util.ArrayList;

public final class MediaPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int viewType;

    /**
     * The differ is built with this adapter as its target, so its diff results are dispatched
     * straight to this adapter's notify methods.
     */
    public final AsyncListDiffer<MediaEntity> differ =
            new AsyncListDiffer<>(this, new MediaDiffCallback());

    public MediaPreviewAdapter(ArrayList<MediaEntity> imageInfosList, int viewType) {
        // The list is copied so later changes to the caller's list do not reach the differ. On
        // this first submit there is no earlier list, so AsyncListDiffer stores the list at once
        // and reports it as inserted.
        differ.submitList(new ArrayList(imageInfosList));
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder mHolder = (MediaViewHolder) holder;
        MediaEntity mediaModel = differ.getCurrentList().get(position);
        mHolder.binding.pageText.setText(mediaModel.filePath);
        // The first match wins. With viewType 6 and an entry type of 9, the PhotoView branch runs,
        // not the closeIcon branch.
        if (viewType == 2 || mediaModel.type == 9) {
            mHolder.binding.photoView.setVisibility(View.VISIBLE);
            mHolder.binding.closeIcon.setVisibility(View.GONE);
            PhotoView photoView = mHolder.binding.photoView;
            AppUtils.loadImage(photoView, mediaModel.filePath, null, null, 6);
        } else if (viewType == 6) {
            mHolder.binding.closeIcon.setVisibility(View.VISIBLE);
            mHolder.binding.photoView.setVisibility(View.GONE);
            // In this branch closeIcon is the view that receives the loaded image.
            AppCompatImageView gifView = mHolder.binding.closeIcon;
            AppUtils.loadImage(gifView, mediaModel.filePath, null, null, 6);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImagePagerItemBinding binding = ImagePagerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(binding);
    }

    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        public final ImagePagerItemBinding binding;
        public MediaViewHolder(ImagePagerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
