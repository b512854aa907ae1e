package app.apps.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.files.model.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given Room query to an AppInfo. The query object is kept and reused, so
 * each call re-runs it against the current data.
 */
public class AppInfoQuery implements Callable<List<AppInfo>> {
    public final RoomSQLiteQuery query;
    public final AppDaoImpl dao;

    public AppInfoQuery(AppDaoImpl appDaoImpl, RoomSQLiteQuery query) {
        this.dao = appDaoImpl;
        this.query = query;
    }

    @Override
    public List<AppInfo> call() throws Exception {
        // The cursor is closed in the finally block even when a column lookup or a row mapping
        // throws.
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws if
            // the result lacks a column, so the query must select all thirty of these.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "packageName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "versionName");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "versionCode");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "date");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "lastUpdateTime");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "uninstallTime");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "permissions");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "originalPermissions");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "isSystemApp");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "installationSource");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "codeSize");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "dataSize");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "cacheSize");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "size");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "totalAppSize");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "excodeSize");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "exdataSize");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "excacheSize");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "extotalSize");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "totalTimeSpend");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "isLauncherApp");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "isMore");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "isEnable");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "isSizeCalculated");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "appCategory");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "appCategoryId");
            // Sized to the row count. An empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                AppInfo appInfo = new AppInfo();
                // id stays null when the column is NULL instead of turning into 0.
                Long id = null;
                if (!query.isNull(columnIndexOrThrow)) {
                    id = Long.valueOf(query.getLong(columnIndexOrThrow));
                }
                appInfo.id = id;
                appInfo.appName = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                appInfo.packageName = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                appInfo.filePath = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                appInfo.versionName = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                appInfo.versionCode = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                // Primitive fields are read without a NULL check, so a NULL value here reads as 0.
                appInfo.installDate = query.getLong(columnIndexOrThrow7);
                appInfo.lastUpdateTime = query.getLong(columnIndexOrThrow8);
                // Booleans are stored as integers, and any non-zero value means true.
                appInfo.isDeleted = query.getInt(columnIndexOrThrow9) != 0;
                appInfo.uninstallTime = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                // Permission columns are stored as strings and converted by the DAO's type converters
                appInfo.permissions = this.dao.converters.jsonToList(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                appInfo.originalPermissions = this.dao.converters.jsonToList(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                appInfo.isSystemApp = query.getInt(columnIndexOrThrow13) != 0;
                appInfo.setInstallationSource(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                appInfo.codeSize = query.getLong(columnIndexOrThrow15);
                appInfo.dataSize = query.getLong(columnIndexOrThrow16);
                appInfo.cacheSize = query.getLong(columnIndexOrThrow17);
                appInfo.size = query.getLong(columnIndexOrThrow18);
                appInfo.setTotalAppSize(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                appInfo.externalCodeSize = query.getLong(columnIndexOrThrow20);
                appInfo.externalDataSize = query.getLong(columnIndexOrThrow21);
                appInfo.externalCacheSize = query.getLong(columnIndexOrThrow22);
                appInfo.externalTotalSize = query.getLong(columnIndexOrThrow23);
                appInfo.totalTimeSpend = query.getLong(columnIndexOrThrow24);
                appInfo.isLauncherApp = query.getInt(columnIndexOrThrow25) != 0;
                appInfo.isMore = query.getInt(columnIndexOrThrow26) != 0;
                appInfo.isEnable = query.getInt(columnIndexOrThrow27) != 0;
                appInfo.isSizeCalculated = query.getInt(columnIndexOrThrow28) != 0;
                appInfo.appCategory = query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29);
                // This uses the same null-preserving read as id, so a missing category stays null
                // rather than 0.
                Integer categoryId = null;
                if (!query.isNull(columnIndexOrThrow30)) {
                    categoryId = Integer.valueOf(query.getInt(columnIndexOrThrow30));
                }
                appInfo.appCategoryId = categoryId;
                arrayList.add(appInfo);
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * The query is shared across calls. It goes back to Room's pool only when this callable is
     * collected, not after each call.
     */
    @Override
    public void finalize() {
        this.query.release();
    }
}
