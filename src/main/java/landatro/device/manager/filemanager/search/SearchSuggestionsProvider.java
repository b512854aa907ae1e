package landatro.device.manager.filemanager.search;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Holds the search-box suggestions (icon, name, path, intent data) for matched files.
 * Rows live in memory: FileSearcher inserts one per match, query returns them all in insert
 * order, delete clears them before a new search.
 */
public class SearchSuggestionsProvider extends ContentProvider {
    public static final String AUTHORITY = "landatro.device.manager.pro.searchsuggestions";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/searchsuggestions");
    public static final String[] COLUMNS = {"_id", android.app.SearchManager.SUGGEST_COLUMN_ICON_1, android.app.SearchManager.SUGGEST_COLUMN_TEXT_1, android.app.SearchManager.SUGGEST_COLUMN_TEXT_2, android.app.SearchManager.SUGGEST_COLUMN_INTENT_DATA};

    private final ArrayList<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        int id = 0;
        for (ContentValues row : rows) {
            Object[] values = new Object[COLUMNS.length];
            values[0] = id++;
            for (int i = 1; i < COLUMNS.length; i++) values[i] = row.get(COLUMNS[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        rows.add(new ContentValues(values));
        return Uri.withAppendedPath(CONTENT_URI, String.valueOf(rows.size() - 1));
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = rows.size();
        rows.clear();
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
