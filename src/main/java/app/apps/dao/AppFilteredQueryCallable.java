/*
 * Runs a prepared query on the DAO's database and turns each row into an AppInfo through
 * AppDaoImpl's shared row converter. observeFilteredApps hands it to RxRoom.createFlowable, which
 * may call it many times.
 */
package app.apps.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.files.model.AppInfo;

public class AppFilteredQueryCallable implements Callable<List<AppInfo>> {

    public final AppDaoImpl dao;
    public final SupportSQLiteQuery query;

    public AppFilteredQueryCallable(AppDaoImpl dao, SupportSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<AppInfo> call() {
        final Cursor cursor = DBUtil.query(dao.database,
                query,
                /* maybeCopy */ false,
                /* signal */ null);

        try {
            List<AppInfo> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final AppInfo _item = AppDaoImpl.__entityCursorConverter_AppInfo(dao, cursor);
                result.add(_item);
            }
            return result;
        } finally {
            // Only the cursor is closed here; the query stays usable for the next call.
            cursor.close();
        }
    }

}
