package landatro.device.manager.filemanager.search;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Rows kept in memory: FileSearcher inserts one per match, query returns them all in insert
 * order under the given columns (the first is the row's _id), delete clears them before a new search.
 */
abstract class InMemoryRowsProvider extends ContentProvider {
    private final String[] columns;
    private final Uri contentUri;

    InMemoryRowsProvider(String[] columns, Uri contentUri) {
        this.columns = columns;
        this.contentUri = contentUri;
    }

    private final ArrayList<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(columns);
        int id = 0;
        for (ContentValues row : rows) {
            Object[] values = new Object[columns.length];
            values[0] = id++;
            for (int i = 1; i < columns.length; i++) values[i] = row.get(columns[i]);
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
        return Uri.withAppendedPath(contentUri, String.valueOf(rows.size() - 1));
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
