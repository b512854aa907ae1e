/*
 * Collapses a flat file list into one grid cell per parent folder, each holding that folder's
 * first file and how many listed files share the folder. updateData rebuilds arrData from scratch
 * and needs arrData to exist already, which is why the constructor creates it before calling it.
 * Binding captions the cell with the folder name and picks a thumbnail by the adapter-wide type; a
 * click hands the folder's first file to mediaListener.
 */
package app.filebrowser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.ui.binding.ImageGridCellBinding;
import app.files.listeners.OnFileActionListener;
import app.device.util.DeviceUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;

public final class FolderAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final int type;
    public final OnFileActionListener mediaListener;
    /**
     * The last list given to the constructor or updateData; binding and clicks read only arrData.
     */
    public List<? extends File> files;
    /**
     * One (first file, file count) pair per parent folder, in the order each folder first appears.
     */
    public ArrayList<Pair<File, Integer>> arrData;

    public FolderAdapter(
            Context context,
            @NonNull List<? extends File> arrayList,
            int type,
            @NonNull OnFileActionListener mediaListener) {
        this.context = context;
        this.files = arrayList;
        this.type = type;
        this.mediaListener = mediaListener;
        this.arrData = new ArrayList<>();
        updateData(arrayList);
    }

    public final void updateData(@NonNull List<? extends File> arrayList) {
        this.files = arrayList;

        // Clearing first makes repeated calls replace the groups instead of appending to them.
        arrData.clear();
        // Group the files by parent folder; each entry keeps the first file and the folder's file count
        Map<String, List<File>> groupMap = new LinkedHashMap<>();
        // getParent is null for a bare name like a.txt and LinkedHashMap accepts that null key, so
        // such files share one group; insertion order keeps folders first-seen. Example: /a/x,
        // /b/y, /a/z give [(/a/x, 2), (/b/y, 1)].
        for (File file : arrayList) {
            String groupName = file.getParent();
            List<File> groupList = groupMap.get(groupName);

            if (groupList == null) {
                groupList = new ArrayList<>();
                groupMap.put(groupName, groupList);
            }
            groupList.add(file);
        }

        // Every group was created with a file in it, so get(0) cannot fail.
        for (Map.Entry<String, List<File>> mapEntry : groupMap.entrySet()) {
             arrData.add(
                 new Pair<>(
                     mapEntry.getValue().get(0),
                     mapEntry.getValue().size()
                 )
             );
        }
    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
        Pair<File, Integer> focus = arrData.get(position);
        File file = focus.getFirst();

        int count = focus.getSecond();

        // The caption comes from the first file's parent, so a group shows one folder name; a file
        // with no parent gets an empty caption.
        File parentFile = file.getParentFile();
        String name;
        if (parentFile == null || (name = parentFile.getName()) == null) {
            name = "";
        }
        folderViewHolder.binding.captionText.setText(name);

        // The thumbnail depends only on the adapter's type, except types 6, 2 and 9, which load
        // from the group's first file.
        switch (type) {
            case 0:
                folderViewHolder.binding.thumbnailImage.setImageResource(R.drawable.file_audio);
                break;
            case 1:
                folderViewHolder.binding.thumbnailImage.setImageResource(R.drawable.file_videos);
                break;

            case 4:
                folderViewHolder.binding.thumbnailImage.setImageResource(R.drawable.file_documents);
                break;

            case 3:
                folderViewHolder.binding.thumbnailImage.setImageResource(R.drawable.file_apks);
                break;

            case 5:
                folderViewHolder.binding.thumbnailImage.setImageResource(R.drawable.file_archive);
                break;

            case 6:
                DeviceUtils.INSTANCE.loadFullImage(
                        context,
                        file.getPath(),
                        folderViewHolder.binding.thumbnailImage);
                break;

            // Glide decodes the first file as a bitmap, showing ic_placeholder both while loading
            // and on error.
            case 2:
            case 9:
                ((RequestBuilder) ((RequestBuilder) Glide.with(folderViewHolder.binding.thumbnailImage)
                        .asBitmap().load(file)
                        .error(R.drawable.ic_placeholder))
                        .placeholder(R.drawable.ic_placeholder))
                        .into(folderViewHolder.binding.thumbnailImage);
                break;
            // Any unmatched type, such as 7 or 8, shows the plain folder icon.
            default:
                folderViewHolder.binding.thumbnailImage.setImageResource(R.drawable.icn_folder);
                break;
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ImageGridCellBinding binding = ImageGridCellBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        );

        return new FolderViewHolder(binding);
    }

    public final class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageGridCellBinding binding;

        /**
         * The listener is attached once per holder, so onClick must resolve the row from the
         * position at click time.
         */
        public FolderViewHolder(ImageGridCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Opens the folder's first file, looked up by adapter position at click time.
            int position = getAdapterPosition();
            // NO_POSITION comes back when the holder no longer maps to an item, as during removal;
            // the size check covers arrData rebuilt smaller by updateData.
            if (position == RecyclerView.NO_POSITION || position >= arrData.size()) {
                return;
            }
            mediaListener.onFileOpened(
                arrData.get(
                        position
                    ).getFirst()
            );
        }
    }
}
