/*
 * Room data access for the apps table: the abstract methods are implemented by Room, and the
 * concrete helpers run their own SQL. Each read query skips rows flagged isDeleted and any
 * packageName containing the substring landatro. Deletion is a flag set by setAppDeleted, so the
 * row stays in the table and only drops out of the filtered reads. The Flowable-returning methods
 * emit a fresh list whenever the apps table changes. The helpers cast this DAO to AppDaoImpl to
 * reach its database and converters, so they only work on that implementation.
 */
package app.apps.dao;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.Update;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import app.files.model.AppInfo;
import io.reactivex.Flowable;
import kotlin.jvm.internal.Intrinsics;

@Dao
public abstract class AppDao {

    /**
     * One-shot read of the live rows. There is no order by, so row order is whatever SQLite
     * returns.
     */
    @Query("select * from apps where isDeleted = 0 and packageName not like '%landatro%'")
    public abstract List<AppInfo> getAllApps();

    /**
     * Every stored row, soft-deleted ones included.
     */
    @Query("select * from apps")
    public abstract List<AppInfo> getAll();

    /**
     * With REPLACE, a row that conflicts on a key is removed and the new one written. Re-inserting
     * an app therefore overwrites every column rather than merging.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertApp(AppInfo appFile);

    /**
     * Returns the number of rows changed, which is 0 when no row has that packageName. Passing
     * false clears the flag and makes the row visible to the filtered queries again.
     */
    @Query("update apps set isDeleted = :isDeleted where packageName == :packageName")
    public abstract int setAppDeleted(String packageName, boolean isDeleted);

    /**
     * Same rows as getAllApps, sorted by name. A new list is emitted after each change to apps.
     */
    @Query("select * from apps where isDeleted = 0 and packageName not like '%landatro%' order by name")
    public abstract Flowable<List<AppInfo>> observeAppsByName();

    /**
     * The filter is wrapped in % on both ends, so "cam" matches any name containing cam and ""
     * matches every non-null name. SQLite LIKE ignores case for ASCII letters by default. Only
     * rows with both isLauncherApp and isEnable set are returned.
     */
    @Query("select * from apps where name like '%'||:filter||'%' and isDeleted = 0 and isLauncherApp == 1 and isEnable == 1 and packageName not like '%landatro%' order by name ASC")
    public abstract Flowable<List<AppInfo>> observeLauncherAppsByName(String filter);

    /**
     * Rows are matched by primary key; a list item whose key is not in the table updates nothing.
     */
    @Update
    public abstract void updateApps(List<AppInfo> apps);

    /**
     * The SQL is built at run time because a sort column and direction cannot be bound as
     * parameters. isSystemApp is compared as an integer, so pass 1 or 0. For example, (1, "cl",
     * "name", "ASC") yields "... isSystemApp == 1 and ... name like '%' || ? || '%' order by name
     * ASC", with "cl" bound to the ?.
     */
    public final Flowable<List<AppInfo>> observeFilteredApps(int isSystemApp, String filter, String by, String sort) {
        // These checks throw a NullPointerException naming the parameter before any SQL is built.
        Intrinsics.checkNotNullParameter(filter, "filterText");
        Intrinsics.checkNotNullParameter(by, "sortBy");
        Intrinsics.checkNotNullParameter(sort, "sortOrder");

        // the filter text is bound as an argument; sort column and order are inserted as given
        String sql = "select * from apps where isDeleted = 0 and isSystemApp == " + isSystemApp
                + " and packageName not like '%landatro%' AND name like '%' || ? || '%' order by " + by + " "
                + sort;
        // The filter becomes the only bound argument, the single ? in the string.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, new Object[]{filter});
        // Throws ClassCastException if this DAO is any other subclass.
        AppDaoImpl dao = (AppDaoImpl) this;
        // RxRoom runs the callable on subscription and again each time apps is invalidated,
        // reusing this same query object on every run.
        return RxRoom.createFlowable(dao.__db, new String[]{"apps"}, new AppFilteredQueryCallable(dao, query));
    }

    // Default-argument variant: an empty filter when bit 0 of mask is set, otherwise null.
    public static Flowable<List<AppInfo>> observeLauncherAppsByNameDefault(AppDao appDao, String filter, int mask, Object marker) {
        // The filter and marker arguments are not read here; only bit 0 of mask decides the value
        // passed on.
        return appDao.observeLauncherAppsByName((mask & 1) != 0 ? "" : null);
    }

    // Default-argument variant of the unordered launcher app lookup: an empty filter when bit 0 of mask is set, otherwise null.
    public static List<AppInfo> getLauncherAppsDefault(AppDao appDao, String filter, int mask, Object marker) {
        final String filterArg;
        if ((mask & 1) != 0) {
            filterArg = "";
        } else {
            filterArg = null;
        }
        AppDaoImpl dao = (AppDaoImpl) appDao;
        // acquire hands out a pooled query with one argument slot. It is returned to the pool in
        // the finally block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from apps where name like '%'||?||'%' and isDeleted = 0 and isLauncherApp == 1 and isEnable == 1 and packageName not like '%landatro%'",
                1);
        // A null binding makes '%'||NULL||'%' evaluate to NULL, so the LIKE never matches and the
        // list comes back empty. An empty string gives '%%', which matches every non-null name.
        if (filterArg == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, filterArg);
        }
        // Room's guard against running this blocking read from inside a suspending transaction.
        dao.__db.assertNotSuspendingTransaction();
        // The cursor is read directly, with no copy and no cancellation signal.
        final Cursor cursor = DBUtil.query(dao.__db,
                query,
                /* maybeCopy */ false,
                /* signal */ null);

        try {
            // Each column index is looked up once by name before the loop. The lookup throws
            // IllegalArgumentException if the column is missing, so renaming a column means
            // changing these strings too.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(cursor, "versionName");
            final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(cursor, "versionCode");
            // Table column names differ from AppInfo fields in places: "date" fills installDate,
            // "name" fills appName, and the "ex..." columns fill the external size fields.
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

            // Pre-sized to the row count. No matching rows gives an empty list, never null.
            final List<AppInfo> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final AppInfo _item;
                _item = new AppInfo();
                final Long _tmpId;
                // Nullable columns are checked with isNull first, so SQL NULL becomes Java null
                // for boxed and String fields.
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
                // Primitive fields are read without a null check.
                _item.installDate = cursor.getLong(_cursorIndexOfInstallDate);
                _item.lastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
                // Booleans are stored as integers, and any nonzero value maps to true.
                _item.isDeleted = cursor.getInt(_cursorIndexOfIsDeleted) != 0;
                final String _tmpUninstallTime;
                if (cursor.isNull(_cursorIndexOfUninstallTime)) {
                    _tmpUninstallTime = null;
                } else {
                    _tmpUninstallTime = cursor.getString(_cursorIndexOfUninstallTime);
                }
                _item.uninstallTime = _tmpUninstallTime;
                final String _tmpPermissions;
                if (cursor.isNull(_cursorIndexOfPermissions)) {
                    _tmpPermissions = null;
                } else {
                    _tmpPermissions = cursor.getString(_cursorIndexOfPermissions);
                }
                // The permission columns hold JSON text that the DAO's shared converters turn into
                // a list. A NULL column reaches the converter as null.
                _item.permissions = dao.converters.jsonToList(_tmpPermissions);
                final String _tmpOriginalPermissions;
                if (cursor.isNull(_cursorIndexOfOriginalPermissions)) {
                    _tmpOriginalPermissions = null;
                } else {
                    _tmpOriginalPermissions = cursor.getString(_cursorIndexOfOriginalPermissions);
                }
                _item.originalPermissions = dao.converters.jsonToList(_tmpOriginalPermissions);
                _item.isSystemApp = cursor.getInt(_cursorIndexOfIsSystemApp) != 0;
                final String _tmpInstallationSource;
                if (cursor.isNull(_cursorIndexOfInstallationSource)) {
                    _tmpInstallationSource = null;
                } else {
                    _tmpInstallationSource = cursor.getString(_cursorIndexOfInstallationSource);
                }
                // This field and totalAppSize are set through setters rather than direct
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
                _item.isLauncherApp = cursor.getInt(_cursorIndexOfIsLauncherApp) != 0;
                _item.isMore = cursor.getInt(_cursorIndexOfIsMore) != 0;
                _item.isEnable = cursor.getInt(_cursorIndexOfIsEnable) != 0;
                _item.isSizeCalculated = cursor.getInt(_cursorIndexOfIsSizeCalculated) != 0;
                final String _tmpAppCategory;
                if (cursor.isNull(_cursorIndexOfAppCategory)) {
                    _tmpAppCategory = null;
                } else {
                    _tmpAppCategory = cursor.getString(_cursorIndexOfAppCategory);
                }
                _item.appCategory = _tmpAppCategory;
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
            // Runs even if mapping throws. The cursor is closed first, then the query goes back to
            // the pool and must not be touched again.
            cursor.close();
            query.release();
        }
    }

}
