package app.common.core.filemanager.model;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.Comparator;

import app.file.share.MimeTypeRegistry;
import app.filemanager.model.FileItem;

/**
 * Reads one directory on its own thread and posts a FileLoadResult to the handler as message 500,
 * unless cancelled first. A non-empty file type filter keeps files with that extension; a non-empty
 * MIME filter (a trailing "*" matches any subtype) keeps files of that type; writeableOnly drops
 * read-only entries and directoriesOnly drops files.
 */
public class FileLoader extends Thread {
    public final File directory;
    public final Context context;
    public final Handler handler;
    public final MimeTypeRegistry mimeTypes;
    public final String fileTypeFilter;
    public final String mimeTypeFilter;
    public final boolean writeableOnly;
    public final boolean directoriesOnly;
    public volatile boolean cancelled;
    /** Listings come from plain folders, never from inside an archive. */
    public boolean isInArchive;
    /** A folder holding ".nomedia" is hidden from media scans, so the menu offers to include it. */
    public final boolean shouldShowMediaScanInclude;

    public FileLoader(File directory, Context context, Handler handler, MimeTypeRegistry mimeTypes, String fileTypeFilter,
                      String mimeTypeFilter, boolean writeableOnly, boolean directoriesOnly) {
        this.directory = directory;
        this.context = context;
        this.handler = handler;
        this.mimeTypes = mimeTypes;
        this.fileTypeFilter = fileTypeFilter;
        this.mimeTypeFilter = mimeTypeFilter;
        this.writeableOnly = writeableOnly;
        this.directoriesOnly = directoriesOnly;
        this.shouldShowMediaScanInclude = new File(directory, ".nomedia").exists();
    }

    @Override
    public void run() {
        FileLoadResult result = new FileLoadResult();
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (cancelled) return;
                if (writeableOnly && !file.canWrite()) continue;
                if (file.isDirectory()) {
                    result.leadingItems.add(new FileItem(file, context));
                } else if (file.isFile()) {
                    if (directoriesOnly || !matches(file)) continue;
                    result.middleItems.add(new FileItem(file, context));
                } else {
                    result.trailingItems.add(new FileItem(file, context));
                }
            }
        }
        Comparator<FileItem> byName = (a, b) -> a.file.getName().compareToIgnoreCase(b.file.getName());
        result.leadingItems.sort(byName);
        result.middleItems.sort(byName);
        result.trailingItems.sort(byName);
        if (!cancelled) {
            handler.obtainMessage(500, result).sendToTarget();
        }
    }

    private boolean matches(File file) {
        String name = file.getName();
        if (!fileTypeFilter.isEmpty() && !name.toLowerCase().endsWith("." + fileTypeFilter.toLowerCase())) {
            return false;
        }
        if (!mimeTypeFilter.isEmpty()) {
            String mime = mimeTypes.getMimeType(name);
            if (mime == null) return false;
            if (mimeTypeFilter.endsWith("*")) {
                return mime.startsWith(mimeTypeFilter.substring(0, mimeTypeFilter.length() - 1));
            }
            return mime.equals(mimeTypeFilter);
        }
        return true;
    }
}
