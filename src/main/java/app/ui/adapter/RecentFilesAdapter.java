/*
 * Lists FileGroup sections, each with a heading and a nested RecyclerView of FileThumbAdapter
 * thumbnails. ListAdapter compares submitted lists: items count as the same when their ids match,
 * and contents count as the same when their toString results are equal. All nested lists share one
 * RecycledViewPool, so thumbnail views are reused across sections. Each group's thumbnail limit is
 * stored in the group's position field once it has been measured. Tapping any thumbnail selects
 * the whole group through onItemSelected.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FileGroup;

import app.ui.binding.RecentFileGroupBinding;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecentFilesAdapter extends ListAdapter<FileGroup, RecyclerView.ViewHolder> {
    /**
     * Receives the group that contains the tapped thumbnail.
     */
    public final Function1<FileGroup, Unit> onItemSelected;

    /**
     * Created once per adapter and given to every nested RecyclerView, so thumbnail views move
     * between sections instead of each section keeping its own pool.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool;


    public RecentFilesAdapter(Function1<? super FileGroup, Unit> onItemSelected) {
        super((new AsyncDifferConfig.Builder(
                new DiffUtil.ItemCallback<FileGroup>() {
                    @Override
                    public boolean areItemsTheSame(FileGroup oldItem, FileGroup newItem) {
                        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                        Intrinsics.checkNotNullParameter(newItem, "newItem");
                        // Identity depends on the id field alone, so a group whose id stays the
                        // same is treated as the same row and updated in place.
                        return oldItem.id == newItem.id;
                    }

                    @Override
                    public boolean areContentsTheSame(FileGroup oldItem, FileGroup newItem) {
                        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                        Intrinsics.checkNotNullParameter(newItem, "newItem");
                        // Content equality depends only on toString, so a change that toString
                        // does not show will not rebind the row.
                        boolean result = oldItem.toString().equals(newItem.toString());
                        String message = "Result " + result + " OldItem " + oldItem + "; NewItem " + newItem;
                        String tag = "TestingFiles";
                        Intrinsics.checkNotNullParameter(tag, "tag");
                        return result;
                    }

                }).build()));
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        this.onItemSelected = (Function1<FileGroup, Unit>) onItemSelected;
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof RecentFileViewHolder) {

            FileGroup model = getCurrentList().get(position);
            // A null entry leaves the holder showing whatever it was last bound to.
            if (model == null) {
                return;
            }

            RecentFileViewHolder mHolder = (RecentFileViewHolder)holder;
            int fromFilterPosition = getItemCount() - 1;
            Intrinsics.checkNotNullParameter(model, "model");
            mHolder.binding.headerText.setText(model.heading);
            mHolder.binding.recyclerView.setRecycledViewPool(recycledViewPool);
            // Posting waits until the nested RecyclerView has been laid out, so getMeasuredWidth
            // returns its real width instead of 0.
            mHolder.binding.recyclerView.post(() -> RecentFileViewHolder.setupThumbnailGrid(model, mHolder));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecentFileGroupBinding binding = RecentFileGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new RecentFileViewHolder(binding);
    }

    public final class RecentFileViewHolder extends RecyclerView.ViewHolder implements FileThumbAdapter.FileClickListener {
        public final RecentFileGroupBinding binding;

        public FileThumbAdapter imageAdapter;

        public RecentFileViewHolder(RecentFileGroupBinding binding) {
            super(binding.getRoot());

            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }

        @Override
        public final void onFileClick(File model, boolean createFolder, int position) {
            Intrinsics.checkNotNullParameter(model, "model");
            // NO_POSITION means the holder is being removed or an update is pending, so the click
            // is dropped.
            int adapterPosition = getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            onItemSelected.invoke(getCurrentList().get(adapterPosition));
        }

        // Runs after layout: computes the span count once from the measured width, then attaches the thumbnail adapter.
        public static final void setupThumbnailGrid(FileGroup model, RecentFileViewHolder holder) {
            Intrinsics.checkNotNullParameter(model, "$model");
            Intrinsics.checkNotNullParameter(holder, "this$0");
            // -1 marks a group whose limit has not been computed yet. The result is written back
            // to the model, so later binds of the same object skip the measurement.
            if (model.position == -1) {
                int width = holder.binding.recyclerView.getMeasuredWidth();
                Context context = holder.binding.recyclerView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.recRecentFiles.context");

                int minFileSize = 86;
                Intrinsics.checkNotNullParameter(context, "context");
                // densityDpi / 160 is the dp-to-pixel factor. At 480 dpi the scale is 3, so 86 dp
                // becomes 258 px, and a width of 1080 px gives 1080 / 258 = 4 after integer
                // division.
                float scale = (float)context.getResources().getDisplayMetrics().densityDpi/ (float)160;
                int dpWidthInPx = (int)(scale * (float)minFileSize);
                int spanCount = width / dpWidthInPx;
                model.position = spanCount;
            }

            List<? extends File> list = model.files;

            // The computed count becomes maxVisible, with showBadge set to true. The holder is the
            // click listener, so thumbnail taps reach onFileClick. A new adapter is created on
            // every bind.
            holder.imageAdapter = new FileThumbAdapter(model.position, list, true, holder);
            holder.binding.recyclerView.setAdapter(holder.imageAdapter);
        }

    }

}
