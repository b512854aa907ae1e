package app.async.tasks;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/**
 * Content queries with sort column, limit and offset (see AppUtils.queryMediaStore).
 */
public final class CursorUtils {
    private CursorUtils() {
    }

    /** The last argument is the caller's default-argument mask; null arguments are left out. */
    public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, String selection,
                               String[] selectionArgs, String sortColumn, boolean ascending, Integer limit,
                               Integer offset, int mask) {
        return AppUtils.queryMediaStore(resolver, uri, projection, selection, selectionArgs, sortColumn, ascending, limit, offset);
    }
}
