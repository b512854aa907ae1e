/*
 * Runs a pooled RoomSQLiteQuery on the DAO's database and maps every resulting row to an AppInfo
 * field by field, with the same column mapping as getLauncherAppsDefault in AppDao. call() can run
 * any number of times because each run opens and closes its own cursor. The query is released to
 * Room's pool only in finalize, so it must stay unreleased between calls.
 */
package app.apps.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.files.model.AppInfo;

public class AppQueryResultCallable implements Callable<List<AppInfo>> {

    /**
     * Supplies the database to query and the converters used for the permission columns.
     */
    public final AppDaoImpl dao;
    /**
     * Owned by this callable from construction on; it is bound and released here, not by the
     * caller.
     */
    public final RoomSQLiteQuery query;

    public AppQueryResultCallable(AppDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<AppInfo> call() {
        // Each call opens a new cursor over the same bound query, with no copy and no cancellation
        // signal.
        final Cursor cursor = DBUtil.query(dao.database,
                query,
                /* maybeCopy */ false,
                /* signal */ null);

        try {
            // Column indexes are resolved once per call by name. A missing column throws
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(cursor, "versionName");
            final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(cursor, "versionCode");
            // The table column "date" fills installDate. Likewise "name" fills appName, and
            // "excodeSize", "exdataSize", "excacheSize" and "extotalSize" fill the external size
            // fields.
            final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfUninstallTime = CursorUtil.getColumnIndexOrThrow(cursor, "uninstallTime");
            final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
            final int _cursorIndexOfOriginalPermissions = CursorUtil.getColumnIndexOrThrow(cursor, "originalPermissions");
            final int _cursorIndexOfIsSystemApp = CursorUtil.getColumnIndexOrThrow(cursor, "isSystemApp");
            final int _cursorIndexOfInstallationSource = CursorUtil.getColumnIndexOrThrow(cursor, "installationSource");
            final int _cursorIndexOfCodeSize = CursorUtil.getColumnIndexOrThrow(cursor, "codeSize");
            final int _cursorIndexOfDataSize = CursorUtil.getColumnIndexOrThrow(cursor, "dataSize");
            final int _cursorIndexOfCacheSize = CursorUtil.getColumnIndexOrThrow(cursor, "cacheSize");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            final int _cursorIndexOfTotalAppSize = CursorUtil.getColumnIndexOrThrow(cursor, "totalAppSize");
            final int _cursorIndexOfExcodeSize = CursorUtil.getColumnIndexOrThrow(cursor, "excodeSize");
            final int _cursorIndexOfExdataSize = CursorUtil.getColumnIndexOrThrow(cursor, "exdataSize");
            final int _cursorIndexOfExcacheSize = CursorUtil.getColumnIndexOrThrow(cursor, "excacheSize");
            final int _cursorIndexOfExtotalSize = CursorUtil.getColumnIndexOrThrow(cursor, "extotalSize");
            final int _cursorIndexOfTotalTimeSpend = CursorUtil.getColumnIndexOrThrow(cursor, "totalTimeSpend");
            final int _cursorIndexOfIsLauncherApp = CursorUtil.getColumnIndexOrThrow(cursor, "isLauncherApp");
            final int _cursorIndexOfIsMore = CursorUtil.getColumnIndexOrThrow(cursor, "isMore");
            final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(cursor, "isEnable");
            final int _cursorIndexOfIsSizeCalculated = CursorUtil.getColumnIndexOrThrow(cursor, "isSizeCalculated");
            final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(cursor, "appCategory");
            final int _cursorIndexOfAppCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "appCategoryId");

            // Sized to the row count up front. An empty cursor yields an empty list rather than
            // null.
            final List<AppInfo> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final AppInfo _item;
                _item = new AppInfo();
                final Long _tmpId;
                // id is nullable, so a NULL column stays null instead of becoming 0.
                if (cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = cursor.getLong(_cursorIndexOfId);
                }
                _item.id = _tmpId;
                final String _tmpAppName;
                if (cursor.isNull(_cursorIndexOfAppName)) {
                    _tmpAppName = null;
                } else {
                    _tmpAppName = cursor.getString(_cursorIndexOfAppName);
                }
                _item.appName = _tmpAppName;
                final String _tmpPackageName;
                if (cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = cursor.getString(_cursorIndexOfPackageName);
                }
                _item.packageName = _tmpPackageName;
                final String _tmpFilePath;
                if (cursor.isNull(_cursorIndexOfFilePath)) {
                    _tmpFilePath = null;
                } else {
                    _tmpFilePath = cursor.getString(_cursorIndexOfFilePath);
                }
                _item.filePath = _tmpFilePath;
                final String _tmpVersionName;
                if (cursor.isNull(_cursorIndexOfVersionName)) {
                    _tmpVersionName = null;
                } else {
                    _tmpVersionName = cursor.getString(_cursorIndexOfVersionName);
                }
                _item.versionName = _tmpVersionName;
                final String _tmpVersionCode;
                if (cursor.isNull(_cursorIndexOfVersionCode)) {
                    _tmpVersionCode = null;
                } else {
                    _tmpVersionCode = cursor.getString(_cursorIndexOfVersionCode);
                }
                _item.versionCode = _tmpVersionCode;
                // Plain long columns are read directly with no isNull check.
                _item.installDate = cursor.getLong(_cursorIndexOfInstallDate);
                _item.lastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
                final boolean _tmpIsDeleted;
                // Integer flag columns become booleans: 0 is false, and any other value such as 1
                // or 2 is true.
                _tmpIsDeleted = cursor.getInt(_cursorIndexOfIsDeleted) != 0;
                _item.isDeleted = _tmpIsDeleted;
                final String _tmpUninstallTime;
                if (cursor.isNull(_cursorIndexOfUninstallTime)) {
                    _tmpUninstallTime = null;
                } else {
                    _tmpUninstallTime = cursor.getString(_cursorIndexOfUninstallTime);
                }
                _item.uninstallTime = _tmpUninstallTime;
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfPermissions)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(_cursorIndexOfPermissions);
                }
                // Both permission columns hold JSON text that dao.converters turns into a list. A
                // NULL column is passed to the converter as null.
                _item.permissions = dao.converters.jsonToList(_tmp);
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfOriginalPermissions)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getString(_cursorIndexOfOriginalPermissions);
                }
                _item.originalPermissions = dao.converters.jsonToList(_tmp_1);
                final boolean _tmpIsSystemApp;
                _tmpIsSystemApp = cursor.getInt(_cursorIndexOfIsSystemApp) != 0;
                _item.isSystemApp = _tmpIsSystemApp;
                final String _tmpInstallationSource;
                if (cursor.isNull(_cursorIndexOfInstallationSource)) {
                    _tmpInstallationSource = null;
                } else {
                    _tmpInstallationSource = cursor.getString(_cursorIndexOfInstallationSource);
                }
                // Set through a setter, as is totalAppSize, rather than by direct field
                // assignment.
                _item.setInstallationSource(_tmpInstallationSource);
                _item.codeSize = cursor.getLong(_cursorIndexOfCodeSize);
                _item.dataSize = cursor.getLong(_cursorIndexOfDataSize);
                _item.cacheSize = cursor.getLong(_cursorIndexOfCacheSize);
                _item.size = cursor.getLong(_cursorIndexOfSize);
                final String _tmpTotalAppSize;
                if (cursor.isNull(_cursorIndexOfTotalAppSize)) {
                    _tmpTotalAppSize = null;
                } else {
                    _tmpTotalAppSize = cursor.getString(_cursorIndexOfTotalAppSize);
                }
                _item.setTotalAppSize(_tmpTotalAppSize);
                _item.externalCodeSize = cursor.getLong(_cursorIndexOfExcodeSize);
                _item.externalDataSize = cursor.getLong(_cursorIndexOfExdataSize);
                _item.externalCacheSize = cursor.getLong(_cursorIndexOfExcacheSize);
                _item.externalTotalSize = cursor.getLong(_cursorIndexOfExtotalSize);
                _item.totalTimeSpend = cursor.getLong(_cursorIndexOfTotalTimeSpend);
                final boolean _tmpIsLauncherApp;
                _tmpIsLauncherApp = cursor.getInt(_cursorIndexOfIsLauncherApp) != 0;
                _item.isLauncherApp = _tmpIsLauncherApp;
                final boolean _tmpIsMore;
                _tmpIsMore = cursor.getInt(_cursorIndexOfIsMore) != 0;
                _item.isMore = _tmpIsMore;
                final boolean _tmpIsEnable;
                _tmpIsEnable = cursor.getInt(_cursorIndexOfIsEnable) != 0;
                _item.isEnable = _tmpIsEnable;
                final boolean _tmpIsSizeCalculated;
                _tmpIsSizeCalculated = cursor.getInt(_cursorIndexOfIsSizeCalculated) != 0;
                _item.isSizeCalculated = _tmpIsSizeCalculated;
                final String _tmpAppCategory;
                if (cursor.isNull(_cursorIndexOfAppCategory)) {
                    _tmpAppCategory = null;
                } else {
                    _tmpAppCategory = cursor.getString(_cursorIndexOfAppCategory);
                }
                _item.appCategory = _tmpAppCategory;
                // appCategoryId is a nullable Integer, so NULL is kept as null and not read as 0.
                final Integer _tmpAppCategoryId;
                if (cursor.isNull(_cursorIndexOfAppCategoryId)) {
                    _tmpAppCategoryId = null;
                } else {
                    _tmpAppCategoryId = cursor.getInt(_cursorIndexOfAppCategoryId);
                }
                _item.appCategoryId = _tmpAppCategoryId;
                result.add(_item);
            }
            return result;
        } finally {
            // Closes the cursor even when mapping throws. The query itself is left bound for later
            // calls.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the query to Room's pool once this callable is collected, since no single call
        // can tell it is the last one.
        query.release();
    }

}
