package app.search.query;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import landatro.device.manager.filemanager.search.SearchResultsProvider;
import landatro.device.manager.filemanager.search.SearchSuggestionsProvider;
import landatro.device.manager.pro.R;

import java.io.File;
import java.io.FilenameFilter;

/**
 * File searcher helper class that based on {@link java.io.FilenameFilter}.
 *
 */
public class FileSearcher {

    public Context context;
    public File rootDirectory = Environment.getExternalStorageDirectory();
    public int resultCount = 0;
    public String query;
    public Uri uri;
    public int maxResults = -1; // Sets to <= 0 for infinite
    public long timeLimit = -1; // In nanoseconds. Sets to <= 0 for infinite
    /**
     * Compared against System.nanoTime(), so callers must set it from System.nanoTime() before
     * searching whenever timeLimit is positive.
     */
    public long startTime;

    public FileSearcher(Context context) {
        this.context = context;
    }

    public FilenameFilter nameFilter = new FilenameFilter() {
        @Override
        public boolean accept(File file, String s) {
            // A null query matches nothing. Otherwise the match is a case-insensitive substring,
            // so query "rep" matches "Report.pdf".
            if (query == null) return false;
            return s.toLowerCase().contains(query.toLowerCase());
        }
    };

    public void searchDirectory(File directory) {
        if (directory == null) return;
        // Compare each file name with the specified query
        File[] files = directory.listFiles(nameFilter);
        if (files != null) {
            for (File f : files) {
                resultCount++;

                // Inserts the match into the content provider at uri
                ContentValues values = new ContentValues();
                // Uris are compared by reference, so only these exact CONTENT_URI instances pick a
                // column set. Any other uri inserts empty values.
                if (uri == SearchResultsProvider.CONTENT_URI) {
                    values.put("NAME", f.getName());
                    values.put("PATH", f.getAbsolutePath());
                } else if (uri == SearchSuggestionsProvider.CONTENT_URI) {
                    values.put(SearchManager.SUGGEST_COLUMN_ICON_1, f.isDirectory() ? R.drawable.icn_folder : R.drawable.ic_launcher_file);
                    values.put(SearchManager.SUGGEST_COLUMN_TEXT_1, f.getName());
                    values.put(SearchManager.SUGGEST_COLUMN_TEXT_2, f.getAbsolutePath());
                    values.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA, f.getAbsolutePath());
                }

                context.getContentResolver().insert(uri, values);

                // The limits are checked after the insert, so the match that reaches maxResults is
                // still stored before returning.
                if ((maxResults <= 0 || resultCount < maxResults) && (timeLimit <= 0 || System.nanoTime() - startTime <= timeLimit)) {
                    // Continues. Do nothing
                } else {
                    return;
                }
            }
        }

        // Get all the directories under this directory.
        File[] listFile = directory.listFiles();

        // If this pathname does not denote a directory, then listFiles() returns null.
        if (listFile != null) {
            for (File file : listFile) {
                // Unreadable directories are skipped rather than descended into.
                if (file.isDirectory() && file.canRead()) {
                    // Skip the root directory itself and its ancestors.
                    if (!rootDirectory.getAbsolutePath().equals(file.getAbsolutePath()) && !rootDirectory.getAbsolutePath().startsWith(file.getAbsolutePath() + File.separator)) {
                        // For example, with root "/sdcard/Music" the directory "/sdcard" is not
                        // entered, because the root path starts with it.
                        searchDirectory(file);
                    }
                }
            }
        }

        // Also searches external storage when the root directory is elsewhere
        if (directory.equals(rootDirectory) && !rootDirectory.equals(Environment.getExternalStorageDirectory())) {
            // This runs only when the call is for the root itself, so external storage is added
            // once per top-level search.
            searchDirectory(Environment.getExternalStorageDirectory());
        }
    }
}
