/*
 * Shows a list of media entities as grid cells in a RecyclerView, choosing how each cell's
 * thumbnail is produced from the fixed viewMode passed at construction. Thumbnails come from one
 * of four sources: a two-level ThumbnailCache with a background executor, fields already cached on
 * the MediaEntity, short AsyncTasks that fill those fields, or static drawables. Each bound cell
 * stores its holder as the item view's tag and its entity as the thumbnail's tag. Click handlers
 * read the first tag to find the position, and the tasks compare the second before drawing into a
 * recycled view. Selection lives in each entity's selected flag and in the shared selectionMode
 * flag, and is reported through the two listeners.
 */
package app.filebrowser.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.async.tasks.AppUtils;
import app.common.GraphicsUtils;
import app.device.util.DeviceUtils;
import app.file.share.FileUtils;
import app.file.share.MimeTypeRegistry;
import app.files.listeners.OnIntBooleanListener;
import app.files.listeners.OnStringIntegerListener;
import app.files.model.MediaEntity;
import app.util.ThumbnailCache;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holders report selection changes through selectionListener with the recomputed mode, while a
 * long press sends "itemselected" through actionListener.
 */
public class MediaFolderFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * The constructor replaces this empty default with the caller's list, which clicks and binds
     * then index and mutate in place.
     */
    public List<MediaEntity> items = new ArrayList<>();
    /**
     * Picks the thumbnail strategy in onBindViewHolder: 2 and 9 use the thumbnail cache, 6 a full
     * image, 3 an app icon, 0 audio art, 1 video frames, 4 document icons, 5 an archive icon, any
     * other value no_image.
     */
    public final int viewMode;
    public final OnIntBooleanListener selectionListener;
    public final OnStringIntegerListener actionListener;
    /**
     * True while any item is selected. The long-press listener sets it, and refreshSelectionState
     * recomputes it after each click.
     */
    public boolean selectionMode = false;
    /**
     * Created once per adapter and shared by every bind in the cached modes, including its LRU
     * map, soft map, purge timer and executor.
     */
    public final ThumbnailCache thumbnailCache;

    public MediaFolderFileAdapter(Context context, List<MediaEntity> items, int i, String str, OnIntBooleanListener onIntBooleanListener, OnStringIntegerListener onStringIntegerListener) {
        this.items = items;
        this.context = context;
        this.viewMode = i;
        this.selectionListener = onIntBooleanListener;
        this.actionListener = onStringIntegerListener;
        thumbnailCache = new ThumbnailCache(context);//Initilize it first time;
    }

    /**
     * Only holder type created, because getItemViewType always returns 1. onBindViewHolder casts
     * every holder to this class.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public ImageView thumbView;
        public ImageView checkedImage;
        public ImageView playImage;
        /**
         * Written by onBindViewHolder on each bind, so after recycling it names the row the view
         * currently shows.
         */
        public int position;
        public ConstraintLayout rootLayout;
        public View itemView;

        public GridViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.fileNameTxt);
            this.thumbView = (ImageView) view.findViewById(R.id.img);
            this.checkedImage = (ImageView) view.findViewById(R.id.showCheckedImg);
            this.playImage = (ImageView) view.findViewById(R.id.playImg);
            this.rootLayout = (ConstraintLayout) view.findViewById(R.id.mainRel);
            this.itemView = view;
            view.setOnClickListener(this);
        }

        /**
         * The holder is recovered from the view tag set at the end of onBindViewHolder. With no
         * tag the cast gives null, which fails on the field read.
         */
        @Override
        public void onClick(View view) {
            GridViewHolder grid = null;
            MediaEntity item;
            int pos = 0;
            try {
                grid = (GridViewHolder) view.getTag();
                pos = grid.position;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            item = items.get(pos);
            // Selection toggles only in selection mode. Outside it, the listener below is still
            // called with the position and the recomputed flag.
            if (selectionMode) {
                boolean status = item.selected;
                if (status) {
                    item.selected = false;
                    // Deselecting clears the highlight that selecting sets, keeping background and
                    // check mark in step with item.selected.
                    grid.rootLayout.setBackgroundColor(Color.TRANSPARENT);
                    grid.checkedImage.setVisibility(View.GONE);
                } else {
                    item.selected = true;
                    grid.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.lightest_gray));
                    grid.checkedImage.setVisibility(View.VISIBLE);
                }
            }
            // Recomputing after the toggle lets the mode switch off when the last selected item is
            // unticked, for example items [T,F] with the first clicked gives false.
            selectionListener.onIntBooleanChanged(pos, refreshSelectionState(MediaFolderFileAdapter.this, items));
        }
    }

    /**
     * Never created while getItemViewType returns 1. It only toggles a check mark, with no
     * background highlight.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView checkedImage;
        public int position;

        public ListViewHolder(View view) {
            super(view);
            TextView fileNameTxt = (TextView) view.findViewById(R.id.fileNameTxt);
            TextView dateTxt = (TextView) view.findViewById(R.id.dateTxt);
            TextView sizeTxt = (TextView) view.findViewById(R.id.sizeTxt);
            ImageView imageView = (ImageView) view.findViewById(R.id.img);
            this.checkedImage = (ImageView) view.findViewById(R.id.showCheckedImg);
            RelativeLayout mainRel = (RelativeLayout) view.findViewById(R.id.mainLin);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            MediaEntity item;
            ListViewHolder listViewHolder = null;
            int i = 0;
            try {
                listViewHolder = (ListViewHolder) view.getTag();
                i = listViewHolder.position;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            item = items.get(i);
            if (selectionMode) {
                boolean status = item.selected;
                if (status) {
                    item.selected = false;
                    listViewHolder.checkedImage.setVisibility(View.GONE);
                } else {
                    item.selected = true;
                    listViewHolder.checkedImage.setVisibility(View.VISIBLE);
                }
            }
            // Same reporting as the grid holder: the clicked index plus whether any item stays
            // selected.
            selectionListener.onIntBooleanChanged(i, refreshSelectionState(MediaFolderFileAdapter.this, items));
        }
    }

    /**
     * Scans the whole list and returns true if at least one entity is selected, so an empty list
     * gives false. It also writes the result back into the adapter's selectionMode.
     */
    public static boolean refreshSelectionState(MediaFolderFileAdapter fileListAdapter3, List<MediaEntity> list) {
        boolean z = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).selected) {
                z = true;
            }
        }
        fileListAdapter3.selectionMode = z;
        return z;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A long press enters selection mode even when nothing was selected, and consumes the event so
     * no click follows.
     */
    public final View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            selectionMode = true;
            GridViewHolder grid = null;
            MediaEntity item;
            int pos = 0;
            try {
                grid = (GridViewHolder) v.getTag();
                pos = grid.position;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            item = items.get(pos);
            item.selected = true;
            // The key string is what the action listener receives to tell this event apart; pos is
            // the entity index from the holder.
            actionListener.onKeyValueChanged("itemselected", pos);
            // Unlike a click, a long press shows only the check mark and leaves the background
            // unhighlighted.
            if (grid != null)
                grid.checkedImage.setVisibility(View.VISIBLE);
            return true;
        }

    };

    /**
     * Resets every visual a recycled holder may carry, such as play icon, thumbnail, check mark
     * and background, then stores position and tag for the click handlers.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MediaEntity item = items.get(position);
        GridViewHolder grid = (GridViewHolder) viewHolder;
        // Tags the thumbnail view with its entity so async work can check, by identity, that the
        // view was not rebound before it draws.
        grid.thumbView.setTag(R.id.img, item);
        if (viewMode == 1) {
            grid.playImage.setVisibility(View.VISIBLE);
        } else {
            grid.playImage.setVisibility(View.GONE);
        }
        // The image is cleared first so a recycled view never shows the previous item's picture
        // while the new one loads.
        if (viewMode == 2 || viewMode == 9) {
            Drawable drawable = null;
            grid.thumbView.setImageBitmap(null);
            String mime = MimeTypeRegistry.getInstance().getMimeType(item.fileName);
            File file = new File(item.filePath);
            // Cached loading is skipped for non-regular files and for names whose registered MIME
            // is video/mpeg, leaving the view empty.
            if (file.isFile() && !mime.equals("video/mpeg")) {
                if (thumbnailCache != null) {
                    ImageView thumbView = grid.thumbView;
                    // Names in skippedNames get no cache lookup and no load.
                    if (!thumbnailCache.skippedNames.contains(item.fileName)) {
                        // restart the timer that purges the cache
                        thumbnailCache.purgeHandler.removeCallbacks(thumbnailCache.purgeRunnable);
                        thumbnailCache.purgeHandler.postDelayed(thumbnailCache.purgeRunnable, 40000L);
                        String name = item.fileName;
                        LinkedHashMap<String, Bitmap> hardCache = thumbnailCache.hardCache;
                        Bitmap cached;
                        lookup:
                        {
                            // The LRU map is read under its own lock because the executor may
                            // touch it at the same time. The soft map is read outside that lock.
                            synchronized (hardCache) {
                                cached = thumbnailCache.hardCache.get(name);
                                if (cached != null) {
                                    // re-insert to mark the entry as most recently used
                                    thumbnailCache.hardCache.remove(name);
                                    thumbnailCache.hardCache.put(name, cached);
                                    break lookup;
                                }
                            }
                            // Falls back to the soft map. A cleared reference is removed so the
                            // next miss does not look it up again.
                            SoftReference<Bitmap> reference = thumbnailCache.softCache.get(name);
                            if (reference != null) {
                                cached = reference.get();
                                if (cached == null) {
                                    thumbnailCache.softCache.remove(name);
                                    cached = null;
                                }
                            } else {
                                cached = null;
                            }
                        }
                        // A hit draws immediately and also keeps the bitmap as the entity's icon.
                        // A miss builds a placeholder icon and queues a background load.
                        if (cached != null) {
                            thumbView.setImageBitmap(cached);
                            item.mIcon = new BitmapDrawable(cached);
                        } else {
                            if (new File(item.filePath).isFile()) {
                                Context cacheContext = thumbnailCache.context;
                                String fileMime = MimeTypeRegistry.getInstance().getMimeType(item.fileName);
                                PackageManager packageManager = cacheContext.getPackageManager();
                                iconLookup:
                                {
                                    // APK files get their own app icon. Pointing sourceDir and
                                    // publicSourceDir at the archive lets loadIcon read resources
                                    // from that file rather than from an installed package.
                                    if (fileMime.equals("application/vnd.android.package-archive")) {
                                        String path = new File(item.filePath).getPath();
                                        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
                                        if (packageArchiveInfo != null) {
                                            ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                                            applicationInfo.sourceDir = path;
                                            applicationInfo.publicSourceDir = path;
                                            drawable = applicationInfo.loadIcon(packageManager);
                                            break iconLookup;
                                        }
                                    }
                                    // Otherwise the registry's icon for the MIME type is tried. A
                                    // missing resource is ignored and leaves drawable null for the
                                    // next fallback.
                                    int iconResId = MimeTypeRegistry.getInstance().getIconResId(fileMime);
                                    if (iconResId > 0) {
                                        try {
                                            drawable = packageManager.getResourcesForApplication(cacheContext.getPackageName())
                                                    .getDrawable(iconResId);
                                        } catch (Resources.NotFoundException | PackageManager.NameNotFoundException ignored) {
                                        }
                                    }
                                    if (drawable == null && !"*/*".equals(fileMime)) {
                                        // fall back to the icon of an app that opens this type
                                        Uri uri = FileUtils.getFileUri(cacheContext, new File(item.filePath));
                                        Intent intent = new Intent("android.intent.action.VIEW");
                                        intent.setDataAndType(uri, fileMime);
                                        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                                        if (list != null && !list.isEmpty()) {
                                            // preferFirstHandler picks between the first and last
                                            // resolved activity. For example, with three handlers
                                            // false selects index 2.
                                            drawable = list.get(thumbnailCache.preferFirstHandler ? 0 : list.size() - 1)
                                                    .loadIcon(packageManager);
                                        }
                                    }
                                }
                                Drawable icon;
                                // No drawable found falls back to the decoded no_image resource. A
                                // found one is scaled to a square of dim_70 pixels.
                                if (drawable == null) {
                                    icon = new BitmapDrawable(cacheContext.getResources(),
                                            BitmapFactory.decodeResource(cacheContext.getResources(), R.drawable.no_image));
                                } else {
                                    int size = thumbnailCache.context.getResources().getDimensionPixelOffset(R.dimen.dim_70);
                                    icon = GraphicsUtils.resizeDrawable(drawable, size, size);
                                }
                                item.mIcon = icon;
                            }
                            // The placeholder only goes into item.mIcon and is not drawn here. The
                            // loader gets both the view and the entity and runs on the cache's
                            // executor.
                            ThumbnailCache.ThumbnailRequest request = thumbnailCache.new ThumbnailRequest(thumbView, item);
                            ThumbnailCache.ThumbnailLoader loader = thumbnailCache.new ThumbnailLoader(request);
                            thumbnailCache.executor.submit(loader);
                        }
                    }
                }
            }
        } else if (viewMode == 6) {
            // Full-image mode hands the path and view to DeviceUtils and skips the cache.
            DeviceUtils.INSTANCE.loadFullImage(context, item.filePath, grid.thumbView);
        } else {
            if (viewMode == 3) {
                // App mode looks up the icon by the entity's package name on each bind.
                Bitmap bitmap = app.util.AppUtils.getAppIcon(context, items.get(position).packageName);
                grid.thumbView.setImageBitmap(bitmap);
            } else if (viewMode == 0) {
                // Album art cached on the entity is drawn at once. Otherwise an ImageLoadTask
                // fetches it and caches it for later binds.
                if (items.get(position).audioAlbumArt != null) {
                    grid.thumbView.setImageBitmap(items.get(position).audioAlbumArt);
                } else {
                    new ImageLoadTask(context, items.get(position), grid.thumbView).execute();
                }
            } else if (viewMode == 1) {
                // A stored frame is reused. A null frame, including one that failed before, starts
                // a new VideoThumbnailTask.
                if (items.get(position).videoThumb != null)
                    grid.thumbView.setImageBitmap(items.get(position).videoThumb);
                else new VideoThumbnailTask(items.get(position).filePath, grid.thumbView, position).execute();
            } else if (viewMode == 4) {
                // ".docx" must be tested before ".doc", because contains(".doc") also matches
                // "report.docx". A name with no listed extension shows the txt icon.
                if (item.fileName.contains(".docx"))
                    grid.thumbView.setImageResource(R.drawable.thumb_docx);
                else if (item.fileName.contains(".doc"))
                    grid.thumbView.setImageResource(R.drawable.thumb_doc);
                else if (item.fileName.contains(".txt"))
                    grid.thumbView.setImageResource(R.drawable.thumb_txt);
                else if (item.fileName.contains(".pdf"))
                    grid.thumbView.setImageResource(R.drawable.thumb_pdf);
                else if (item.fileName.contains(".ppt"))
                    grid.thumbView.setImageResource(R.drawable.thumb_ppt);
                else if (item.fileName.contains(".xls"))
                    grid.thumbView.setImageResource(R.drawable.thumb_xls);
                else
                    grid.thumbView.setImageResource(R.drawable.thumb_txt);
            } else if (viewMode == 5) {
                grid.thumbView.setImageResource(R.drawable.file_archive);
            } else {
                grid.thumbView.setImageResource(R.drawable.no_image);
            }
        }
        grid.nameText.setText(item.fileName);
        // The background is reset only on the unselected path. A selected row keeps whatever
        // background the recycled view had.
        if (item.selected)
            grid.checkedImage.setVisibility(View.VISIBLE);
        else {
            grid.checkedImage.setVisibility(View.GONE);
            grid.rootLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        // Position is stored before the tag so click handlers read the current index through the
        // tag.
        grid.position = position;
        grid.itemView.setTag(grid);
        grid.itemView.setOnLongClickListener(onLongClickListener);
    }

    /**
     * Returns null for view types other than 1 and 2. getItemViewType only produces 1.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            viewHolder = new GridViewHolder(AppUtils.inflateView(viewGroup, R.layout.fm_image_grid_cell_2, viewGroup, false));
        } else if (viewType == 2) {
            viewHolder = new ListViewHolder(AppUtils.inflateView(viewGroup, R.layout.fm_list_item_cell, viewGroup, false));
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Loads embedded audio album art off the main thread. Only the bitmap result matters, so the
     * task's own result type is Void.
     */
    public class ImageLoadTask extends AsyncTask<Void, Void, Void> {

        public Bitmap bitmap = null;
        public Context context;
        public MediaEntity item;
        public ImageView imageView;
        public Uri uri;

        public ImageLoadTask(Context context, MediaEntity item, ImageView imageView) {
            this.context = context;
            this.item = item;
            this.imageView = imageView;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shows the generic audio icon while the art loads, replacing any image left from a
            // recycled row.
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.file_audio));
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            // From API 24 a FileProvider content URI under the fixed authority is used, and below
            // that a plain file URI. A FileProvider failure leaves uri null, so no art is read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    uri = FileProvider.getUriForFile(context, "landatro.device.manager.pro.com.vansuita.pickimage.provider", new File(item.filePath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                uri = Uri.fromFile(new File(item.filePath));
            }
            if (!(uri == null)) {
                bitmap = DeviceUtils.INSTANCE.getEmbeddedAlbumArt(context, uri);
            }
            return null;
        }

        /**
         * The art is cached on the entity even if the view was rebound, so the next bind of that
         * entity draws it without a task.
         */
        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            if (bitmap != null) {
                item.audioAlbumArt = bitmap;
                // Draws only if the view's tag is still this entity. A miss falls back to the
                // audio icon under the same check, so a recycled row showing another item is never
                // overwritten.
                if (imageView.getTag(R.id.img) == item)
                    imageView.setImageBitmap(bitmap);
            } else if (imageView.getTag(R.id.img) == item)
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.file_audio));
        }
    }

    /**
     * Extracts a mini-size video frame on a background thread and keeps it on the entity for
     * reuse.
     */
    public class VideoThumbnailTask extends AsyncTask<Void, Void, Void> {


        public Bitmap thumbnail = null;
        public final String path;
        public final ImageView imageView;
        public final Integer position;
        private final MediaEntity item;

        public VideoThumbnailTask(String path, ImageView iv, Integer position) {
            this.path = path;
            this.imageView = iv;
            this.position = position;
            // The entity is captured at construction, so the result goes to the item that was
            // bound even if positions shift before the task ends.
            this.item = items.get(position);
        }

        @Override
        public Void doInBackground(Void... params) {
            // createVideoThumbnail may return null for unreadable video. Null is stored as is,
            // which makes the next bind retry.
            thumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Identity check against the tag set in onBindViewHolder keeps a late frame out of a
            // view since rebound to another item.
            if (imageView.getTag(R.id.img) == item)
                imageView.setImageBitmap(thumbnail);
            item.videoThumb = thumbnail;
        }
    }
}
