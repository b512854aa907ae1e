package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import app.file.share.MimeTypeRegistry;
import app.files.model.MediaEntity;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thumbnails of a file grid, by file name: the most recent ones in hardCache (access order),
 * those pushed out of it in softCache, names whose thumbnail could not be made in skippedNames.
 * The adapter reposts purgeRunnable on each bind, so both caches empty after a quiet spell.
 * ThumbnailLoader makes one thumbnail on executor and shows it if the view still shows the item.
 */
public class ThumbnailCache {
    private static final int HARD_CACHE_CAPACITY = 40;
    private static final int THUMB_SIZE = 160;

    public final Context context;
    public final Set<String> skippedNames = Collections.synchronizedSet(new HashSet<>());
    public final ConcurrentHashMap<String, SoftReference<Bitmap>> softCache = new ConcurrentHashMap<>();
    public final LinkedHashMap<String, Bitmap> hardCache = new LinkedHashMap<String, Bitmap>(HARD_CACHE_CAPACITY / 2, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
            if (size() > HARD_CACHE_CAPACITY) {
                softCache.put(eldest.getKey(), new SoftReference<>(eldest.getValue()));
                return true;
            }
            return false;
        }
    };
    public final Handler purgeHandler = new Handler(Looper.getMainLooper());
    public final Runnable purgeRunnable = this::clearCache;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean preferFirstHandler = true;

    public ThumbnailCache(Context context) {
        this.context = context;
    }

    public void clearCache() {
        synchronized (hardCache) {
            hardCache.clear();
        }
        softCache.clear();
    }

    /** One view waiting for the thumbnail of one item. */
    public class ThumbnailRequest {
        public final ImageView imageView;
        public final MediaEntity item;

        public ThumbnailRequest(ImageView imageView, MediaEntity item) {
            this.imageView = imageView;
            this.item = item;
            imageView.setTag(item.filePath);
        }
    }

    /** Makes the thumbnail of a request's file, caches it and shows it on the main thread. */
    public class ThumbnailLoader implements Runnable {
        public final ThumbnailRequest request;

        public ThumbnailLoader(ThumbnailRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            MediaEntity item = request.item;
            Bitmap bitmap = null;
            try {
                String mime = MimeTypeRegistry.getInstance().getMimeType(item.fileName);
                if (mime.startsWith("image/")) {
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(item.filePath, bounds);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    while (bounds.outWidth / (options.inSampleSize * 2) >= THUMB_SIZE
                            && bounds.outHeight / (options.inSampleSize * 2) >= THUMB_SIZE) {
                        options.inSampleSize *= 2;
                    }
                    bitmap = BitmapFactory.decodeFile(item.filePath, options);
                } else if (mime.startsWith("video/")) {
                    bitmap = ThumbnailUtils.createVideoThumbnail(item.filePath, MediaStore.Images.Thumbnails.MINI_KIND);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bitmap == null) {
                // The placeholder the adapter set stays; the file is not tried again.
                skippedNames.add(item.fileName);
                return;
            }
            synchronized (hardCache) {
                hardCache.put(item.fileName, bitmap);
            }
            final Bitmap result = bitmap;
            purgeHandler.post(() -> {
                if (item.filePath.equals(request.imageView.getTag())) {
                    request.imageView.setImageBitmap(result);
                }
            });
        }
    }
}
