/*
 * Runs a prepared Room query against the DAO's database and turns every returned row into an
 * AppInfo, giving a list in cursor order. Column positions are looked up once by name, then each
 * row is copied field by field: text and boxed number columns keep SQL NULL as null, while plain
 * numeric and flag columns are read directly and flags become true for any nonzero value. The two
 * permission columns pass through the DAO's converters. The cursor is closed after each call, but
 * the query object is released only when this callable is finalized, so one instance can be called
 * many times.
 */
package app.apps.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.files.model.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AppInfoQuery implements Callable<List<AppInfo>> {
    /**
     * The prepared statement with its bound arguments; this object keeps it until finalize hands
     * it back to Room.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies both the database the query runs on and the converters used for the permission
     * columns.
     */
    public final AppDaoImpl dao;

    public AppInfoQuery(AppDaoImpl appDaoImpl, RoomSQLiteQuery query) {
        this.dao = appDaoImpl;
        this.query = query;
    }

    @Override
    public List<AppInfo> call() throws Exception {
        // The false flag asks Room not to copy the cursor into memory and null passes no
        // cancellation signal; the finally block below must close the cursor.
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws if the result lacks that column, so the query must select every
            // AppInfo column; one missing column fails the whole call before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(query, "packageName");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(query, "filePath");
            int versionNameIndex = CursorUtil.getColumnIndexOrThrow(query, "versionName");
            int versionCodeIndex = CursorUtil.getColumnIndexOrThrow(query, "versionCode");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(query, "date");
            int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "lastUpdateTime");
            int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
            int uninstallTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "uninstallTime");
            int permissionsIndex = CursorUtil.getColumnIndexOrThrow(query, "permissions");
            int originalPermissionsIndex = CursorUtil.getColumnIndexOrThrow(query, "originalPermissions");
            int isSystemAppIndex = CursorUtil.getColumnIndexOrThrow(query, "isSystemApp");
            int installationSourceIndex = CursorUtil.getColumnIndexOrThrow(query, "installationSource");
            int codeSizeIndex = CursorUtil.getColumnIndexOrThrow(query, "codeSize");
            int dataSizeIndex = CursorUtil.getColumnIndexOrThrow(query, "dataSize");
            int cacheSizeIndex = CursorUtil.getColumnIndexOrThrow(query, "cacheSize");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(query, "size");
            int totalAppSizeIndex = CursorUtil.getColumnIndexOrThrow(query, "totalAppSize");
            int excodeSizeIndex = CursorUtil.getColumnIndexOrThrow(query, "excodeSize");
            int exdataSizeIndex = CursorUtil.getColumnIndexOrThrow(query, "exdataSize");
            int excacheSizeIndex = CursorUtil.getColumnIndexOrThrow(query, "excacheSize");
            int extotalSizeIndex = CursorUtil.getColumnIndexOrThrow(query, "extotalSize");
            int totalTimeSpendIndex = CursorUtil.getColumnIndexOrThrow(query, "totalTimeSpend");
            int isLauncherAppIndex = CursorUtil.getColumnIndexOrThrow(query, "isLauncherApp");
            int isMoreIndex = CursorUtil.getColumnIndexOrThrow(query, "isMore");
            int isEnableIndex = CursorUtil.getColumnIndexOrThrow(query, "isEnable");
            int isSizeCalculatedIndex = CursorUtil.getColumnIndexOrThrow(query, "isSizeCalculated");
            int appCategoryIndex = CursorUtil.getColumnIndexOrThrow(query, "appCategory");
            int appCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(query, "appCategoryId");
            // Presized to the row count; an empty result gives an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                AppInfo appInfo = new AppInfo();
                // Boxed so that a NULL id stays null instead of becoming 0.
                Long id = null;
                if (!query.isNull(idIndex)) {
                    id = Long.valueOf(query.getLong(idIndex));
                }
                appInfo.id = id;
                // The column is named name but fills appName.
                appInfo.appName = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                appInfo.packageName = query.isNull(packageNameIndex) ? null : query.getString(packageNameIndex);
                appInfo.filePath = query.isNull(filePathIndex) ? null : query.getString(filePathIndex);
                appInfo.versionName = query.isNull(versionNameIndex) ? null : query.getString(versionNameIndex);
                appInfo.versionCode = query.isNull(versionCodeIndex) ? null : query.getString(versionCodeIndex);
                // The date column fills installDate; this and the other primitive reads below have
                // no null check, so a NULL there is not turned into null.
                appInfo.installDate = query.getLong(dateIndex);
                appInfo.lastUpdateTime = query.getLong(lastUpdateTimeIndex);
                // Flags are stored as integers: 0 gives false, and any other value, for example 1
                // or 2, gives true.
                appInfo.isDeleted = query.getInt(isDeletedIndex) != 0;
                // uninstallTime is read as text, unlike the two numeric timestamps above.
                appInfo.uninstallTime = query.isNull(uninstallTimeIndex) ? null : query.getString(uninstallTimeIndex);
                // Permission columns are stored as strings and converted by the DAO's type converters
                appInfo.permissions = this.dao.converters.jsonToList(query.isNull(permissionsIndex) ? null : query.getString(permissionsIndex));
                appInfo.originalPermissions = this.dao.converters.jsonToList(query.isNull(originalPermissionsIndex) ? null : query.getString(originalPermissionsIndex));
                appInfo.isSystemApp = query.getInt(isSystemAppIndex) != 0;
                appInfo.setInstallationSource(query.isNull(installationSourceIndex) ? null : query.getString(installationSourceIndex));
                appInfo.codeSize = query.getLong(codeSizeIndex);
                appInfo.dataSize = query.getLong(dataSizeIndex);
                appInfo.cacheSize = query.getLong(cacheSizeIndex);
                appInfo.size = query.getLong(sizeIndex);
                // The total size arrives as text and goes through the setter, while the separate
                // size parts are read as longs.
                appInfo.setTotalAppSize(query.isNull(totalAppSizeIndex) ? null : query.getString(totalAppSizeIndex));
                // The ex-prefixed columns fill the external size fields.
                appInfo.externalCodeSize = query.getLong(excodeSizeIndex);
                appInfo.externalDataSize = query.getLong(exdataSizeIndex);
                appInfo.externalCacheSize = query.getLong(excacheSizeIndex);
                appInfo.externalTotalSize = query.getLong(extotalSizeIndex);
                appInfo.totalTimeSpend = query.getLong(totalTimeSpendIndex);
                appInfo.isLauncherApp = query.getInt(isLauncherAppIndex) != 0;
                appInfo.isMore = query.getInt(isMoreIndex) != 0;
                appInfo.isEnable = query.getInt(isEnableIndex) != 0;
                appInfo.isSizeCalculated = query.getInt(isSizeCalculatedIndex) != 0;
                appInfo.appCategory = query.isNull(appCategoryIndex) ? null : query.getString(appCategoryIndex);
                // Same boxing as id: a NULL category id stays null instead of 0.
                Integer categoryId = null;
                if (!query.isNull(appCategoryIdIndex)) {
                    categoryId = Integer.valueOf(query.getInt(appCategoryIdIndex));
                }
                appInfo.appCategoryId = categoryId;
                arrayList.add(appInfo);
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public void finalize() {
        this.query.release();
    }
}
