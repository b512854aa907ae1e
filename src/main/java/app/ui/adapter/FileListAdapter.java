/*
 * Lists MediaItem3 entries with a thumbnail chosen by the item's artist category, a title taken
 * from path, a details line built from type, title and rating, a progress bar and an optional
 * selection checkbox. A long press turns on selection mode: it marks every item isFavorite so that
 * all checkboxes appear, and it selects the pressed row. In selection mode each tap toggles
 * isSelected, and the mode ends once no item is selected. Three listeners are told of changes:
 * fileSelectionListener on each tap, itemActionListener on a long press and checkedChangeListener
 * on checkbox changes. Audio art is loaded in the background by ThumbnailLoader, cached on the
 * item, and shown only if the view still displays that item.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;
import app.files.listeners.OnBooleanIntegerListener;
import app.files.listeners.OnIntBooleanListener;
import app.files.listeners.OnStringIntegerListener;
import app.model.MediaItem3;
import app.util.time.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Device File Listing Adapter class
 *
 */

public class FileListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final OnIntBooleanListener fileSelectionListener;
    public final OnStringIntegerListener itemActionListener;
    public final OnBooleanIntegerListener checkedChangeListener;
    /**
     * Built once in the constructor; it holds the hyphen string colourised with colorPrimaryDark,
     * the colour int being passed as a decimal string by appending "".
     */
    public final String separatorText;
    /**
     * Shared state between the long-press listener, which sets it, and FileViewHolder.onClick,
     * which toggles rows only while it is true and recomputes it from the items.
     */
    public boolean isSelectionMode = false;
    /**
     * getItemCount does not check for null, so this must never be set to null, including through
     * the constructor or updateItems.
     */
    public List<MediaItem3> items = new ArrayList<>();

    /**
     * @param items         items to show
     * @param context       context
     * @param listener      click listener
     * @param actionListener    actionListener
     * @param checkListener checked listener
     */
    public FileListAdapter(Context context, List<MediaItem3> items, OnIntBooleanListener listener, OnStringIntegerListener actionListener, OnBooleanIntegerListener checkListener) {
        this.items = items;
        this.context = context;
        this.fileSelectionListener = listener;
        this.itemActionListener = actionListener;
        this.checkedChangeListener = checkListener;
        // separatorText is later placed inside text given to Html.fromHtml, so any markup it
        // carries is rendered rather than shown.
        separatorText = DeviceUtils.INSTANCE.colorizeText(context.getResources().getString(R.string.hyphen),
                ContextCompat.getColor(context, R.color.colorPrimaryDark) + "");
    }

    /**
     * Update adapter with fresh items
     *
     * @param items items
     */
    public void updateItems(List<MediaItem3> items) {
        // An empty list is applied too, so removed or filtered-out rows are cleared from the screen.
        this.items = items;
        // Rebinds every row with no diffing, which also resets the checkbox, divider and thumbnail
        // state of each visible holder.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FileViewHolder viewHolder = (FileViewHolder) holder;
        // Guards against an empty list before indexing by position.
        if (!items.isEmpty()) {
            MediaItem3 item = items.get(position);
            // Records which item this thumbnail currently shows, so a late art load can tell.
            viewHolder.thumbnail.setTag(R.id.img, item);

            // The artist field is compared, ignoring case, with localized category names; the
            // first match wins. Images load item.name through DeviceUtils, apks use album as a
            // package name for the app icon, and anything unmatched gets a folder icon when
            // isHidden is set and the text icon otherwise.
            if (AppUtils.equalsResourceIgnoreCase(context, R.string.images, item.artist)) {
                DeviceUtils.INSTANCE.loadImageFromUrl(context, item.name, viewHolder.thumbnail);
            } else if (AppUtils.equalsResourceIgnoreCase(context, R.string.apks, item.artist)) {
                viewHolder.thumbnail.setImageBitmap(app.util.AppUtils.getAppIcon(context, items.get(position).album));
            } else if (AppUtils.equalsResourceIgnoreCase(context, R.string.audios, item.artist)) {
                // A bitmap cached by an earlier ThumbnailLoader is reused, so the loader is not
                // run again on every rebind.
                if (items.get(position).thumbnail != null) {
                    viewHolder.thumbnail.setImageBitmap(items.get(position).thumbnail);
                } else {
                    // A new task starts on each bind without a cached bitmap; the tag set above
                    // lets it skip a view that has since been rebound.
                    new ThumbnailLoader(context, items.get(position),
                            viewHolder.thumbnail).execute();
                }
            } else if (AppUtils.equalsResourceIgnoreCase(context, R.string.videos, item.artist)) {
                viewHolder.thumbnail.setImageResource(R.drawable.file_videos);
            } else if (AppUtils.equalsResourceIgnoreCase(context, R.string.document, item.artist)) {
                viewHolder.thumbnail.setImageResource(R.drawable.file_documents);
            } else if (AppUtils.equalsResourceIgnoreCase(context, R.string.zip, item.artist)) {
                viewHolder.thumbnail.setImageResource(R.drawable.file_archive);
            } else if (AppUtils.equalsResourceIgnoreCase(context, R.string.gifs, item.artist)) {
                viewHolder.thumbnail.setImageResource(R.drawable.file_gif);
            } else {
                if (items.get(position).isHidden) {
                    viewHolder.thumbnail.setImageResource(R.drawable.icn_folder);
                } else {
                    viewHolder.thumbnail.setImageResource(R.drawable.ic_launcher_text_plain);
                }
            }

            // A type of -1 drops the item count. For example, type 12, title T and rating 45.678
            // give "12 item(s)", separator, T, separator, "45.68%". String.format uses the default
            // locale, so the decimal mark may be a comma. The two-argument fromHtml is used from
            // API 24 (N) on, and the one-argument form below that.
            if (item.type != -1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewHolder.detailsText.setText(Html.fromHtml(
                            item.type + " item(s) " + separatorText + " " + item.title + " " + separatorText + " " +
                                    String.format("%.2f", item.rating) + "%", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    viewHolder.detailsText.setText(Html.fromHtml(
                            item.type + " item(s) " + separatorText + " " + item.title + " " + separatorText + " " +
                                    String.format("%.2f", item.rating) + "%"));
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewHolder.detailsText.setText(Html.fromHtml(
                            item.title + " " + separatorText + " " +
                                    String.format("%.2f", item.rating) + "%", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    viewHolder.detailsText.setText(Html.fromHtml(
                            item.title + " " + separatorText + " " +
                                    String.format("%.2f", item.rating) + "%"));
                }
            }

            viewHolder.titleText.setText(item.path);
            // The cast truncates the rating, so 45.678 sets the progress to 45.
            viewHolder.progressBar.setProgress((int) item.rating);
            // Only the last row hides its divider; the else branch restores it on recycled
            // holders.
            if (position == items.size() - 1) {
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }

            if (item.isFavorite) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the checkbox's space, so rows don't shift when
                // selection mode shows the boxes.
                viewHolder.checkBox.setVisibility(View.INVISIBLE);
            }

            // The listener is detached before restoring the checked state, so binding a recycled
            // holder does not run checkChangeListener and write one row's state onto another item.
            // It is re-attached afterwards, and the holder is put in the tag so the shared
            // listener can find the position.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(item.isSelected);
            viewHolder.checkBox.setTag(viewHolder);
            viewHolder.checkBox.setOnCheckedChangeListener(checkChangeListener);

            // The bound position is kept on the holder; the click and long-click handlers use it
            // rather than asking RecyclerView, so it holds until the row is bound again.
            viewHolder.position = position;
            // The holder is stored in the root view's tag because both FileViewHolder.onClick and
            // longClickListener read it from the clicked view.
            viewHolder.itemRoot.setTag(viewHolder);
            viewHolder.itemRoot.setOnLongClickListener(longClickListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppUtils.inflateView(parent, R.layout.device_storage_analyze_item_cell, parent, false);
        return new FileViewHolder(view);
    }

    /**
     * One listener is shared by all rows. It finds the row through the holder stored in the
     * checkbox tag, writes the new state to the item and reports (isChecked, pos). Calling
     * setChecked with the current value does not fire the listener again, because CompoundButton
     * only notifies on a change.
     */
    public final CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int pos = 0;
            try {
                FileViewHolder viewHolder = (FileViewHolder) buttonView.getTag();
                pos = viewHolder.position;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            buttonView.setChecked(isChecked);
            items.get(pos).isSelected = isChecked;
            checkedChangeListener.onToggleChanged(isChecked, pos);
        }
    };

    /**
     * Turns on selection mode, shows every checkbox through setFavorite and a full rebind, then
     * selects the pressed item and reports "itemselected" with its position. If the box was
     * unchecked, checking it here also runs checkChangeListener, because that listener is still
     * attached. Returning true consumes the long press, so no click follows it.
     */
    public final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            isSelectionMode = true;
            setFavorite(items);
            notifyDataSetChanged();
            int pos = 0;
            FileViewHolder viewHolder = null;
            try {
                viewHolder = (FileViewHolder) v.getTag();
                pos = viewHolder.position;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            items.get(pos).isSelected = true;
            itemActionListener.onKeyValueChanged("itemselected", pos);
            if (viewHolder != null) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                viewHolder.checkBox.setChecked(true);
            }
            return true;
        }
    };

    /**
     * Sets isFavorite on every item. Nothing in this adapter sets it back to false, so the
     * checkboxes stay visible after selection mode ends.
     */
    private void setFavorite(List<MediaItem3> items) {
        for (MediaItem3 item : items) {
            item.isFavorite = true;
        }
    }

    /**
     * Views are looked up once per holder and reused across binds; position is the value written
     * at the last bind.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView thumbnail;
        public TextView titleText;
        public TextView detailsText;
        public ProgressBar progressBar;
        public View divider;
        public CheckBox checkBox;
        public int position;
        public View itemRoot;

        public FileViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.img);
            titleText = (TextView) view.findViewById(R.id.fileTitleTxt);
            detailsText = (TextView) view.findViewById(R.id.detailsTxt);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            divider = view.findViewById(R.id.viewLine);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            itemRoot = view;
            itemRoot.setOnClickListener(this);
        }


        /**
         * In selection mode the tap flips the item and its checkbox, which also runs
         * checkChangeListener. The loop then sets isSelectionMode to true only while at least one
         * item is still selected. For example, with two selected, deselecting one keeps the mode
         * on, and deselecting the last turns it off. The tapped position and the resulting mode
         * are passed to fileSelectionListener on every tap.
         */
        @Override
        public void onClick(View v) {
            int pos = 0;
            FileViewHolder viewHolder = null;
            try {
                viewHolder = (FileViewHolder) v.getTag();
                pos = viewHolder.position;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            MediaItem3 item = items.get(pos);

            //toggle selection only in selection mode
            if (isSelectionMode) {
                if (item.isSelected) {
                    item.isSelected = false;
                    viewHolder.checkBox.setChecked(false);
                } else {
                    item.isSelected = true;
                    viewHolder.checkBox.setChecked(true);
                }
            }

            OnIntBooleanListener listener = FileListAdapter.this.fileSelectionListener;
            boolean isSelectedItem = false;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected) {
                    isSelectedItem = true;
                }
            }
            isSelectionMode = isSelectedItem;
            listener.onIntBooleanChanged(pos, isSelectionMode);
        }
    }

    /**
     * Loads embedded album art for one audio item. onPreExecute shows the audio placeholder on the
     * UI thread, doInBackground builds a Uri for item.name and extracts the art, and onPostExecute
     * caches and shows it.
     */
    @SuppressLint("StaticFieldLeak")
    public class ThumbnailLoader extends AsyncTask<Void, Void, Void> {
        public Context context;
        public MediaItem3 fileItem;
        public Bitmap bitmap = null;
        public ImageView imageView;
        public Uri fileUri;

        public ThumbnailLoader(Context context, MediaItem3 item, ImageView imageView) {
            this.context = context;
            this.fileItem = item;
            this.imageView = imageView;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.file_audio));
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From API 24 (N) on, a FileProvider content Uri is built with this authority.
                    // getUriForFile throws if no provider with that authority covers the path, and
                    // the catch below then leaves bitmap null.
                    fileUri = FileProvider.getUriForFile(context,
                            "landatro.device.manager.pro.com.vansuita.pickimage.provider",
                            new File(fileItem.name));
                } else {
                    fileUri = Uri.fromFile(new File(fileItem.name));
                }

                if (fileUri != null) {
                    bitmap = DeviceUtils.INSTANCE.getEmbeddedAlbumArt(context, fileUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * The bitmap is cached on the item even if the view has moved on, but it is drawn only
         * when the view's tag is still this exact item (an identity check). When no art is found,
         * the placeholder is reapplied under the same condition.
         */
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (bitmap != null) {
                fileItem.thumbnail = bitmap;
                if (imageView.getTag(R.id.img) == fileItem) {
                    imageView.setImageBitmap(bitmap);
                }
            } else if (imageView.getTag(R.id.img) == fileItem) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.file_audio));
            }
        }
    }
}
