/*
 * Shows AdvanceSearchDataModel rows whose list is owned by an AsyncListDiffer: the constructor
 * submits the initial list, and getItemCount and onBindViewHolder both read the differ's current
 * list, not the list passed in. ItemViewHolder.bind fills the title, a dd/MM/yyyy date, a
 * formatted size, the checkbox state and an icon chosen by the item's numeric type. Row clicks and
 * checkbox toggles reach the two listeners as the holder's layout position, not as the item
 * itself. ItemDiffCallback judges identity by label and equality by toString text.
 */
package app.filebrowser.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.ui.binding.AdvanceSearchItemBinding;
import app.search.model.AdvanceSearchDataModel;
import app.files.listeners.OnBooleanIntegerListener;
import app.files.listeners.OnIntCountListener;
import app.device.util.DeviceUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Adapter for displaying a list of advanced search results (files, images,
 * audio, etc.) in a RecyclerView. Each item can show metadata and handles
 * both click and selection callbacks.
 */


public final class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ItemViewHolder> {

    /**
     * Receives the row's layout position when the row is clicked.
     */
    public final OnIntCountListener listener;
    /**
     * Receives the new checked state and the row's layout position for any checkbox change made
     * after bind has restored the saved state.
     */
    public final OnBooleanIntegerListener onItemSelected;
    /**
     * Holds the displayed list and diffs later submissions against it off the main thread, using
     * ItemDiffCallback.
     */
    public final AsyncListDiffer<AdvanceSearchDataModel> asyncDiffUtl;


    public FileListAdapter(
            @NonNull ArrayList<AdvanceSearchDataModel> dataList,
            @NonNull OnIntCountListener listener,
            @NonNull OnBooleanIntegerListener onItemSelected) {

        this.listener = listener;
        this.onItemSelected = onItemSelected;
        this.asyncDiffUtl = new AsyncListDiffer<>(this, new ItemDiffCallback());
        // The differ starts with no list, so this first submission is applied at once rather than
        // diffed.
        asyncDiffUtl.submitList(dataList);
    }

    @Override
    public @NotNull ItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        AdvanceSearchItemBinding binding = AdvanceSearchItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);

        return new ItemViewHolder(binding);
    }

    public void onBindViewHolder(
          @NotNull ItemViewHolder holder,
          int position
    ) {
        AdvanceSearchDataModel advanceSearchDataModel = asyncDiffUtl.getCurrentList().get(position);
        holder.bind(advanceSearchDataModel);
    }

    @Override
    public int getItemCount() {
        return asyncDiffUtl.getCurrentList().size();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final AdvanceSearchItemBinding binding;

        public ItemViewHolder(AdvanceSearchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Runs on every bind, recycled holders included, so each view is rewritten here; types not
         * matched below fall back to the no_image drawable.
         */
        public void bind(AdvanceSearchDataModel advanceSearchDataModel) {
            // The position is read when the click happens, not at bind time, so a row that moved
            // since binding reports where it sits now.
            binding.getRoot().setOnClickListener(v ->
                listener.onCountChanged(getLayoutPosition())
            );

            binding.titleView.setText(
                advanceSearchDataModel.title
            );

            binding.subtitleView.setText(
                formatFileCreationDate(advanceSearchDataModel.fileCreationDate));

            // Detach the listener so that restoring the checked state does not report a toggle
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.checkBox.setChecked(advanceSearchDataModel.selected);
            // The position is again read at toggle time; the model's selected field is not changed
            // here, so unless the receiver updates it, a rebind restores the earlier state.
            binding.checkBox.setOnCheckedChangeListener(
                (buttonView, isChecked) -> onItemSelected
                    .onToggleChanged(
                        isChecked,
                        getLayoutPosition()
                    ));

            binding.detailView.setText(
                    DeviceUtils.INSTANCE.formatFileSizeOneDecimal(
                        (long) advanceSearchDataModel.size));

            // Types 2 and 1 pass the file path straight to loadImageWithPlaceholder, while type 0
            // first extracts embedded album art from the file and passes that.
            if (advanceSearchDataModel.type == 2) {
                DeviceUtils.INSTANCE.loadImageWithPlaceholder(
                        binding.appIconImg.getContext(),
                        advanceSearchDataModel.filePath,
                        binding.appIconImg);
            } else if (advanceSearchDataModel.type == 0) { // audio
                // new File throws NullPointerException for a null filePath, before any loading
                // starts.
                DeviceUtils.INSTANCE.loadImageWithPlaceholder(
                        binding.appIconImg.getContext(),
                        DeviceUtils.INSTANCE.getEmbeddedAlbumArtFromFile(
                                binding.appIconImg.getContext(),
                                new File(advanceSearchDataModel.filePath)),
                        binding.appIconImg);
            } else if (advanceSearchDataModel.type == 1) { // video
                DeviceUtils.INSTANCE.loadImageWithPlaceholder(
                        binding.appIconImg.getContext(),
                        advanceSearchDataModel.filePath,
                        binding.appIconImg);
            } else if (advanceSearchDataModel.type == 8) { // docs
                // The generic document icon is set first and then replaced by a title match; the
                // checks are case-sensitive substring tests, and .docx is tested before .doc
                // because report.docx also contains .doc.
                binding.appIconImg.setImageResource(R.drawable.file_documents);
                String filename = advanceSearchDataModel.title;
                // A null title throws NullPointerException here instead of reaching the default
                // thumbnail.
                Objects.requireNonNull(filename);
                if (StringsKt.contains(filename, ".docx", false)) {
                    binding.appIconImg.setImageResource(R.drawable.thumb_docx);

                } else if (StringsKt.contains(filename, ".doc", false)) {
                    binding.appIconImg.setImageResource(R.drawable.thumb_doc);

                } else if (StringsKt.contains(filename, ".txt", false)) {
                    binding.appIconImg.setImageResource(R.drawable.thumb_txt);

                } else if (StringsKt.contains(filename, ".pdf", false)) {
                    binding.appIconImg.setImageResource(R.drawable.thumb_pdf);

                } else if (StringsKt.contains(filename, ".ppt", false)) {
                    binding.appIconImg.setImageResource(R.drawable.thumb_ppt);

                } else if (StringsKt.contains(filename, ".xls", false)) {
                    binding.appIconImg.setImageResource(R.drawable.thumb_xls);

                } else {
                    // Any other name, such as one ending in .PDF in capitals, gets the text
                    // thumbnail.
                    binding.appIconImg.setImageResource(R.drawable.thumb_txt);
                }
            } else if (advanceSearchDataModel.type == 3) { // apk
                // getApplicationIcon returns null for a null packageName, and that null is passed
                // on unchanged.
                DeviceUtils.INSTANCE.loadImageWithPlaceholder(
                        binding.appIconImg.getContext(),
                        getApplicationIcon(
                            binding.appIconImg.getContext(),
                            advanceSearchDataModel.packageName),
                        binding.appIconImg);
            } else if (advanceSearchDataModel.type == 5) { // archive
                binding.appIconImg.setImageResource(R.drawable.file_archive);
            } else if (advanceSearchDataModel.type == 6) {
                DeviceUtils.INSTANCE.loadFullImage(
                        binding.appIconImg.getContext(),
                        advanceSearchDataModel.filePath,
                        binding.appIconImg);
            } else {
                binding.appIconImg.setImageResource(R.drawable.no_image);
            }

        }

        /**
         * Yields null when the context, package name or PackageManager is null, and the
         * ic_not_found drawable when no installed package has that name.
         */
        private Drawable getApplicationIcon(Context context, String packageName) {
            Drawable appIcon = null;
            if (context != null && packageName != null) {
                try {
                    PackageManager pm = context.getPackageManager();
                    if (pm != null) {
                        appIcon = pm.getApplicationIcon(packageName);
                    }
                } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                    nameNotFoundException.printStackTrace();
                    appIcon = ContextCompat.getDrawable(context, R.drawable.ic_not_found);
                }
            }
            return appIcon;
        }

        /**
         * A new SimpleDateFormat is built per call, so no formatter is shared between binds.
         */
        private String formatFileCreationDate(long fileCreationDate) {
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            Date date = app.util.time.AppUtils.newDateFromMillis(
                "dd/MM/yyyy",
                "format",
                fileCreationDate
            );

            return df.format(date);
        }
    }


    /**
     * Equal labels, including two null labels, count as the same item, so files with duplicate
     * labels are treated by the differ as one item.
     */
    public static final class ItemDiffCallback extends DiffUtil.ItemCallback<AdvanceSearchDataModel> {
        public boolean areItemsTheSame(AdvanceSearchDataModel oldItem, AdvanceSearchDataModel newItem) {
            return Intrinsics.areEqual(oldItem.getLabel(), newItem.getLabel());
        }

        @SuppressLint("DiffUtilEquals")
        public boolean areContentsTheSame(AdvanceSearchDataModel oldItem, AdvanceSearchDataModel newItem) {
            // Contents match when toString output matches, so a field left out of toString can
            // change without the differ reporting the row as changed.
            return Intrinsics.areEqual(oldItem.toString(), newItem.toString());
        }
    }
}
