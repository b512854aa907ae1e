/*
 * Stores and reads AppInfo records in the SQLite table apps through Room. It offers one
 * insert-or-replace path, one batch update keyed by id, and one statement that sets the isDeleted
 * flag by package name. It also has two blocking list reads and two RxJava Flowables that query
 * again whenever the apps table changes. Every write runs inside a Room transaction on the
 * RoomDatabase held in __db, and every read copies cursor rows field by field into new AppInfo
 * objects. Permission lists cross the database boundary as text through the shared
 * StringListConverters instance and booleans as 0 or 1, and several fields use other column names,
 * such as appName in name and installDate in date.
 */
package app.apps.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.StringListConverters;
import app.files.model.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Implements the abstract AppDao operations with hand-written SQL and bindings. All of its state
 * is final and set once in the constructor, so one instance can serve every caller of the same
 * database.
 */
public final class AppDaoImpl extends AppDao {
  /**
   * Database used by every method here for transactions, statement compilation and queries. The
   * constructor stores the same object in database as well.
   */
  public final RoomDatabase __db;

  // The query callables and screens reach the database under this name.
  public final RoomDatabase database;

  /**
   * Holds the INSERT OR REPLACE statement that insertApp reuses. Each call binds one AppInfo into
   * its 30 placeholders and executes it.
   */
  public final EntityInsertionAdapter<AppInfo> __insertionAdapterOfAppInfo;

  /**
   * Holds the UPDATE OR ABORT statement that updateApps runs once per list element, matching rows
   * by id.
   */
  public final EntityDeletionOrUpdateAdapter<AppInfo> __updateAdapterOfAppInfo;

  /**
   * Reusable statement behind setAppDeleted. It must be taken with acquire and handed back with
   * release around each use, so two overlapping calls do not bind into the same statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetDeleted;

  /**
   * One converter instance shared by the insert and update binders and by all four read paths. It
   * turns the permissions and originalPermissions lists into text for storage and back into lists
   * on load.
   */
  public final StringListConverters converters = new StringListConverters();

  /**
   * Wires each adapter and the shared statement to the given database and supplies their SQL
   * through createQuery. No row is read or written here, so building the DAO costs no database
   * work.
   */
  public AppDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.database = __db;
    this.__insertionAdapterOfAppInfo = new EntityInsertionAdapter<AppInfo>(__db) {
      @Override
      public String createQuery() {
        // The 30 named columns and the 30 placeholders must stay in the same order as the
        // positions used in bind below. Adding a field means editing both places in step. OR
        // REPLACE makes SQLite delete any existing row that conflicts on a unique or primary key
        // before inserting, so re-inserting an app overwrites its old row instead of failing.
        return "INSERT OR REPLACE INTO `apps` (`id`,`name`,`packageName`,`filePath`,`versionName`,`versionCode`,`date`,`lastUpdateTime`,`isDeleted`,`uninstallTime`,`permissions`,`originalPermissions`,`isSystemApp`,`installationSource`,`codeSize`,`dataSize`,`cacheSize`,`size`,`totalAppSize`,`excodeSize`,`exdataSize`,`excacheSize`,`extotalSize`,`totalTimeSpend`,`isLauncherApp`,`isMore`,`isEnable`,`isSizeCalculated`,`appCategory`,`appCategoryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfo value) {
        // A null id is written as NULL rather than skipped, so the id column always receives a
        // value in this statement.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.appName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.appName);
        }
        if (value.packageName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.packageName);
        }
        if (value.filePath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.filePath);
        }
        if (value.versionName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.versionName);
        }
        if (value.versionCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.versionCode);
        }
        // installDate is written to the column named date, and lastUpdateTime keeps its own name.
        // Both are primitives, so they are never NULL here.
        stmt.bindLong(7, value.installDate);
        stmt.bindLong(8, value.lastUpdateTime);
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The readers turn
        // any nonzero value back into true.
        final int _tmp = value.isDeleted ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.uninstallTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.uninstallTime);
        }
        // The permission list is written as text produced by the converter. If the converter
        // returns null, the column is set to NULL instead of a string.
        final String _tmp_1 = converters.listToJson(value.permissions);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2 = converters.listToJson(value.originalPermissions);
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        // Uses the same 1/0 encoding for the system-app flag. Queries elsewhere compare flags such
        // as isLauncherApp == 1, so values must stay exactly 1 or 0.
        final int _tmp_3 = value.isSystemApp ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        // installationSource is a nullable string, so an app with no recorded source stores NULL
        // in column 14.
        if (value.installationSource == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.installationSource);
        }
        // The four local size values are primitive longs written to codeSize, dataSize, cacheSize
        // and size. Each one is stored even when it is 0.
        stmt.bindLong(15, value.codeSize);
        stmt.bindLong(16, value.dataSize);
        stmt.bindLong(17, value.cacheSize);
        stmt.bindLong(18, value.size);
        // Unlike the numeric size columns around it, totalAppSize is a String field. It is stored
        // as text and may be NULL.
        if (value.totalAppSize == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.totalAppSize);
        }
        // The external sizes are written to columns with shortened names: externalCodeSize goes to
        // excodeSize, externalDataSize to exdataSize, externalCacheSize to excacheSize and
        // externalTotalSize to extotalSize.
        stmt.bindLong(20, value.externalCodeSize);
        stmt.bindLong(21, value.externalDataSize);
        stmt.bindLong(22, value.externalCacheSize);
        stmt.bindLong(23, value.externalTotalSize);
        // totalTimeSpend is a primitive long and is bound at position 24 with no null check.
        stmt.bindLong(24, value.totalTimeSpend);
        final int _tmp_4 = value.isLauncherApp ? 1 : 0;
        stmt.bindLong(25, _tmp_4);
        final int _tmp_5 = value.isMore ? 1 : 0;
        stmt.bindLong(26, _tmp_5);
        final int _tmp_6 = value.isEnable ? 1 : 0;
        stmt.bindLong(27, _tmp_6);
        final int _tmp_7 = value.isSizeCalculated ? 1 : 0;
        stmt.bindLong(28, _tmp_7);
        if (value.appCategory == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.appCategory);
        }
        // appCategoryId is a nullable Integer bound through bindLong. Readers turn it back into an
        // Integer with getInt, so values must fit in an int.
        if (value.appCategoryId == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.appCategoryId);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<AppInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `apps` SET `id` = ?,`name` = ?,`packageName` = ?,`filePath` = ?,`versionName` = ?,`versionCode` = ?,`date` = ?,`lastUpdateTime` = ?,`isDeleted` = ?,`uninstallTime` = ?,`permissions` = ?,`originalPermissions` = ?,`isSystemApp` = ?,`installationSource` = ?,`codeSize` = ?,`dataSize` = ?,`cacheSize` = ?,`size` = ?,`totalAppSize` = ?,`excodeSize` = ?,`exdataSize` = ?,`excacheSize` = ?,`extotalSize` = ?,`totalTimeSpend` = ?,`isLauncherApp` = ?,`isMore` = ?,`isEnable` = ?,`isSizeCalculated` = ?,`appCategory` = ?,`appCategoryId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfo value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.appName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.appName);
        }
        if (value.packageName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.packageName);
        }
        if (value.filePath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.filePath);
        }
        if (value.versionName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.versionName);
        }
        if (value.versionCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.versionCode);
        }
        stmt.bindLong(7, value.installDate);
        stmt.bindLong(8, value.lastUpdateTime);
        final int _tmp = value.isDeleted ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.uninstallTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.uninstallTime);
        }
        final String _tmp_1 = converters.listToJson(value.permissions);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2 = converters.listToJson(value.originalPermissions);
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final int _tmp_3 = value.isSystemApp ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        if (value.installationSource == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.installationSource);
        }
        stmt.bindLong(15, value.codeSize);
        stmt.bindLong(16, value.dataSize);
        stmt.bindLong(17, value.cacheSize);
        stmt.bindLong(18, value.size);
        if (value.totalAppSize == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.totalAppSize);
        }
        stmt.bindLong(20, value.externalCodeSize);
        stmt.bindLong(21, value.externalDataSize);
        stmt.bindLong(22, value.externalCacheSize);
        stmt.bindLong(23, value.externalTotalSize);
        stmt.bindLong(24, value.totalTimeSpend);
        final int _tmp_4 = value.isLauncherApp ? 1 : 0;
        stmt.bindLong(25, _tmp_4);
        final int _tmp_5 = value.isMore ? 1 : 0;
        stmt.bindLong(26, _tmp_5);
        final int _tmp_6 = value.isEnable ? 1 : 0;
        stmt.bindLong(27, _tmp_6);
        final int _tmp_7 = value.isSizeCalculated ? 1 : 0;
        stmt.bindLong(28, _tmp_7);
        if (value.appCategory == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.appCategory);
        }
        if (value.appCategoryId == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.appCategoryId);
        }
        if (value.id == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.id);
        }
      }
    };
    // Update used by updateApps. OR ABORT makes a constraint violation undo the current statement
    // and throw, which then ends the surrounding transaction without marking it successful.
    this.__updateAdapterOfAppInfo = new EntityDeletionOrUpdateAdapter<AppInfo>(__db) {
      @Override
      public String createQuery() {
        // Sets all 30 columns, including id, to the AppInfo's values. It then picks the target row
        // with the extra 31st placeholder in the WHERE clause.
        return "UPDATE OR ABORT `apps` SET `id` = ?,`name` = ?,`packageName` = ?,`filePath` = ?,`versionName` = ?,`versionCode` = ?,`date` = ?,`lastUpdateTime` = ?,`isDeleted` = ?,`uninstallTime` = ?,`permissions` = ?,`originalPermissions` = ?,`isSystemApp` = ?,`installationSource` = ?,`codeSize` = ?,`dataSize` = ?,`cacheSize` = ?,`size` = ?,`totalAppSize` = ?,`excodeSize` = ?,`exdataSize` = ?,`excacheSize` = ?,`extotalSize` = ?,`totalTimeSpend` = ?,`isLauncherApp` = ?,`isMore` = ?,`isEnable` = ?,`isSizeCalculated` = ?,`appCategory` = ?,`appCategoryId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfo value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.appName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.appName);
        }
        if (value.packageName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.packageName);
        }
        if (value.filePath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.filePath);
        }
        if (value.versionName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.versionName);
        }
        if (value.versionCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.versionCode);
        }
        stmt.bindLong(7, value.installDate);
        stmt.bindLong(8, value.lastUpdateTime);
        final int _tmp = value.isDeleted ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.uninstallTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.uninstallTime);
        }
        final String _tmp_1 = converters.listToJson(value.permissions);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2 = converters.listToJson(value.originalPermissions);
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        // Writes the system-app flag as 1 or 0, the same encoding the insert binder uses, so a row
        // reads back the same however it was written.
        final int _tmp_3 = value.isSystemApp ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        if (value.installationSource == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.installationSource);
        }
        stmt.bindLong(15, value.codeSize);
        stmt.bindLong(16, value.dataSize);
        stmt.bindLong(17, value.cacheSize);
        stmt.bindLong(18, value.size);
        if (value.totalAppSize == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.totalAppSize);
        }
        stmt.bindLong(20, value.externalCodeSize);
        stmt.bindLong(21, value.externalDataSize);
        stmt.bindLong(22, value.externalCacheSize);
        stmt.bindLong(23, value.externalTotalSize);
        stmt.bindLong(24, value.totalTimeSpend);
        final int _tmp_4 = value.isLauncherApp ? 1 : 0;
        stmt.bindLong(25, _tmp_4);
        final int _tmp_5 = value.isMore ? 1 : 0;
        stmt.bindLong(26, _tmp_5);
        final int _tmp_6 = value.isEnable ? 1 : 0;
        stmt.bindLong(27, _tmp_6);
        final int _tmp_7 = value.isSizeCalculated ? 1 : 0;
        stmt.bindLong(28, _tmp_7);
        if (value.appCategory == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.appCategory);
        }
        if (value.appCategoryId == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.appCategoryId);
        }
        // Position 31 feeds WHERE id = ?. An AppInfo with a null id binds NULL there, and since
        // NULL = NULL is never true in SQL, that element updates no row.
        if (value.id == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.id);
        }
      }
    };
    // Statement for setAppDeleted with two placeholders: the new flag first and the package name
    // second.
    this.__preparedStmtOfSetDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite, == means the same as =. A NULL package name therefore matches no row, and
        // every row sharing the given package name is updated together.
        final String _query = "update apps set isDeleted = ? where packageName == ?";
        return _query;
      }
    };
  }

  // Maps the current cursor row to an AppInfo, skipping columns the cursor does not contain.
  public static AppInfo __entityCursorConverter_AppInfo(AppDaoImpl dao, Cursor cursor) {
    // Looks up each column by name. getColumnIndex returns -1 when the cursor lacks that column,
    // which is what lets this mapper accept a projection with only some of the apps columns.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfAppName = cursor.getColumnIndex("name");
    final int _cursorIndexOfPackageName = cursor.getColumnIndex("packageName");
    final int _cursorIndexOfFilePath = cursor.getColumnIndex("filePath");
    final int _cursorIndexOfVersionName = cursor.getColumnIndex("versionName");
    final int _cursorIndexOfVersionCode = cursor.getColumnIndex("versionCode");
    final int _cursorIndexOfInstallDate = cursor.getColumnIndex("date");
    final int _cursorIndexOfLastUpdateTime = cursor.getColumnIndex("lastUpdateTime");
    final int _cursorIndexOfIsDeleted = cursor.getColumnIndex("isDeleted");
    final int _cursorIndexOfUninstallTime = cursor.getColumnIndex("uninstallTime");
    final int _cursorIndexOfPermissions = cursor.getColumnIndex("permissions");
    final int _cursorIndexOfOriginalPermissions = cursor.getColumnIndex("originalPermissions");
    final int _cursorIndexOfSystemApp = cursor.getColumnIndex("isSystemApp");
    final int _cursorIndexOfInstallationSource = cursor.getColumnIndex("installationSource");
    final int _cursorIndexOfCodeSize = cursor.getColumnIndex("codeSize");
    final int _cursorIndexOfDataSize = cursor.getColumnIndex("dataSize");
    final int _cursorIndexOfCacheSize = cursor.getColumnIndex("cacheSize");
    final int _cursorIndexOfSize = cursor.getColumnIndex("size");
    final int _cursorIndexOfTotalAppSize = cursor.getColumnIndex("totalAppSize");
    final int _cursorIndexOfExternalCodeSize = cursor.getColumnIndex("excodeSize");
    final int _cursorIndexOfExternalDataSize = cursor.getColumnIndex("exdataSize");
    final int _cursorIndexOfExternalCacheSize = cursor.getColumnIndex("excacheSize");
    final int _cursorIndexOfExternalTotalSize = cursor.getColumnIndex("extotalSize");
    final int _cursorIndexOfTotalTimeSpend = cursor.getColumnIndex("totalTimeSpend");
    final int _cursorIndexOfIsLauncherApp = cursor.getColumnIndex("isLauncherApp");
    final int _cursorIndexOfIsMore = cursor.getColumnIndex("isMore");
    final int _cursorIndexOfIsEnable = cursor.getColumnIndex("isEnable");
    final int _cursorIndexOfIsSizeCalculated = cursor.getColumnIndex("isSizeCalculated");
    final int _cursorIndexOfAppCategory = cursor.getColumnIndex("appCategory");
    final int _cursorIndexOfAppCategoryId = cursor.getColumnIndex("appCategoryId");
    // Fields whose column is absent from the cursor keep whatever value the AppInfo constructor
    // gave them, since their assignments below are skipped.
    final AppInfo _entity = new AppInfo();
    // Every assignment is guarded by the -1 check, so a missing column is skipped instead of
    // making the cursor throw on an invalid index.
    if (_cursorIndexOfId != -1) {
      // A NULL id becomes a null Long. Otherwise the stored integer is boxed, for example 7
      // becomes Long 7.
      _entity.id = cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfId));
    }
    if (_cursorIndexOfAppName != -1) {
      _entity.appName = cursor.isNull(_cursorIndexOfAppName) ? null : cursor.getString(_cursorIndexOfAppName);
    }
    if (_cursorIndexOfPackageName != -1) {
      _entity.packageName = cursor.isNull(_cursorIndexOfPackageName) ? null : cursor.getString(_cursorIndexOfPackageName);
    }
    if (_cursorIndexOfFilePath != -1) {
      _entity.filePath = cursor.isNull(_cursorIndexOfFilePath) ? null : cursor.getString(_cursorIndexOfFilePath);
    }
    if (_cursorIndexOfVersionName != -1) {
      _entity.versionName = cursor.isNull(_cursorIndexOfVersionName) ? null : cursor.getString(_cursorIndexOfVersionName);
    }
    if (_cursorIndexOfVersionCode != -1) {
      _entity.versionCode = cursor.isNull(_cursorIndexOfVersionCode) ? null : cursor.getString(_cursorIndexOfVersionCode);
    }
    // Reads the date column into installDate, the reverse of the name mapping used when binding.
    if (_cursorIndexOfInstallDate != -1) {
      _entity.installDate = cursor.getLong(_cursorIndexOfInstallDate);
    }
    if (_cursorIndexOfLastUpdateTime != -1) {
      _entity.lastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
    }
    if (_cursorIndexOfIsDeleted != -1) {
      // Any nonzero integer counts as true: 1 and 2 both give true, and only 0 gives false.
      _entity.isDeleted = cursor.getInt(_cursorIndexOfIsDeleted) != 0;
    }
    if (_cursorIndexOfUninstallTime != -1) {
      _entity.uninstallTime = cursor.isNull(_cursorIndexOfUninstallTime) ? null : cursor.getString(_cursorIndexOfUninstallTime);
    }
    if (_cursorIndexOfPermissions != -1) {
      final String _tmp_1 = cursor.isNull(_cursorIndexOfPermissions) ? null : cursor.getString(_cursorIndexOfPermissions);
      // The stored text, or null when the column is NULL, is handed to the converter. Whatever the
      // converter returns for that input becomes the field value.
      _entity.permissions = dao.converters.jsonToList(_tmp_1);
    }
    if (_cursorIndexOfOriginalPermissions != -1) {
      final String _tmp_2 = cursor.isNull(_cursorIndexOfOriginalPermissions) ? null : cursor.getString(_cursorIndexOfOriginalPermissions);
      _entity.originalPermissions = dao.converters.jsonToList(_tmp_2);
    }
    if (_cursorIndexOfSystemApp != -1) {
      _entity.isSystemApp = cursor.getInt(_cursorIndexOfSystemApp) != 0;
    }
    if (_cursorIndexOfInstallationSource != -1) {
      // Assigned through the setter rather than the field, so any logic in setInstallationSource
      // also runs when a row is loaded.
      _entity.setInstallationSource(cursor.isNull(_cursorIndexOfInstallationSource) ? null : cursor.getString(_cursorIndexOfInstallationSource));
    }
    if (_cursorIndexOfCodeSize != -1) {
      _entity.codeSize = cursor.getLong(_cursorIndexOfCodeSize);
    }
    if (_cursorIndexOfDataSize != -1) {
      _entity.dataSize = cursor.getLong(_cursorIndexOfDataSize);
    }
    if (_cursorIndexOfCacheSize != -1) {
      _entity.cacheSize = cursor.getLong(_cursorIndexOfCacheSize);
    }
    if (_cursorIndexOfSize != -1) {
      _entity.size = cursor.getLong(_cursorIndexOfSize);
    }
    if (_cursorIndexOfTotalAppSize != -1) {
      // totalAppSize is also set through its setter, with null passed for a NULL column.
      _entity.setTotalAppSize(cursor.isNull(_cursorIndexOfTotalAppSize) ? null : cursor.getString(_cursorIndexOfTotalAppSize));
    }
    if (_cursorIndexOfExternalCodeSize != -1) {
      _entity.externalCodeSize = cursor.getLong(_cursorIndexOfExternalCodeSize);
    }
    if (_cursorIndexOfExternalDataSize != -1) {
      _entity.externalDataSize = cursor.getLong(_cursorIndexOfExternalDataSize);
    }
    if (_cursorIndexOfExternalCacheSize != -1) {
      _entity.externalCacheSize = cursor.getLong(_cursorIndexOfExternalCacheSize);
    }
    if (_cursorIndexOfExternalTotalSize != -1) {
      _entity.externalTotalSize = cursor.getLong(_cursorIndexOfExternalTotalSize);
    }
    if (_cursorIndexOfTotalTimeSpend != -1) {
      _entity.totalTimeSpend = cursor.getLong(_cursorIndexOfTotalTimeSpend);
    }
    if (_cursorIndexOfIsLauncherApp != -1) {
      _entity.isLauncherApp = cursor.getInt(_cursorIndexOfIsLauncherApp) != 0;
    }
    if (_cursorIndexOfIsMore != -1) {
      _entity.isMore = cursor.getInt(_cursorIndexOfIsMore) != 0;
    }
    if (_cursorIndexOfIsEnable != -1) {
      _entity.isEnable = cursor.getInt(_cursorIndexOfIsEnable) != 0;
    }
    if (_cursorIndexOfIsSizeCalculated != -1) {
      _entity.isSizeCalculated = cursor.getInt(_cursorIndexOfIsSizeCalculated) != 0;
    }
    if (_cursorIndexOfAppCategory != -1) {
      _entity.appCategory = cursor.isNull(_cursorIndexOfAppCategory) ? null : cursor.getString(_cursorIndexOfAppCategory);
    }
    if (_cursorIndexOfAppCategoryId != -1) {
      // A NULL category id stays null. Otherwise the stored value is read as an int and boxed.
      _entity.appCategoryId = cursor.isNull(_cursorIndexOfAppCategoryId) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfAppCategoryId));
    }
    // Returns a new AppInfo for each call. The cursor's position is not moved, so the caller
    // controls the row loop.
    return _entity;
  }

  /**
   * Writes one AppInfo with insert-or-replace semantics inside its own transaction, replacing any
   * conflicting row.
   */
  @Override
  public void insertApp(final AppInfo app) {
    // Throws if the calling thread is inside a Room suspending transaction. This blocking call
    // must not run there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the app into the shared insert statement and executes it once. A failure throws
      // before the transaction is marked successful.
      __insertionAdapterOfAppInfo.insert(app);
      // Marking success is what makes endTransaction commit. If this step is skipped because
      // insert threw, the insert is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path so the transaction is always closed, committing or rolling back
      // depending on whether success was marked.
      __db.endTransaction();
    }
  }

  /**
   * Updates every AppInfo in the list by id within a single transaction, so either all updates
   * commit or none do.
   */
  @Override
  public void updateApps(final List<AppInfo> apps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update statement once per element, in list order. The number of changed rows is
      // not returned to the caller. An empty list executes nothing and commits an empty
      // transaction.
      __updateAdapterOfAppInfo.handleMultiple(apps);
      // Reached only if no element caused an abort. One failing element therefore rolls back the
      // elements updated before it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets isDeleted on every row whose packageName equals the argument and returns how many rows
   * changed. The result is 0 when none match or the name is null.
   */
  @Override
  public int setAppDeleted(final String packageName, final boolean isDeleted) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement for exclusive use until the release call in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDeleted.acquire();
    int _argIndex = 1;
    // Encodes the flag as 1 or 0 in the first placeholder, matching how the adapters store
    // booleans.
    final int _tmp = isDeleted ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null package name binds NULL, which the == comparison never matches, so the update changes
    // no rows and returns 0.
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    // Binding happens before the transaction starts. Only the execution needs to be inside it.
    __db.beginTransaction();
    try {
      // Returns the count of affected rows. For example, two rows stored with the same package
      // name give 2, and an unknown name gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement is not handed to another caller
      // while this update may still roll back.
      __preparedStmtOfSetDeleted.release(_stmt);
    }
  }

  /**
   * Loads every row in apps, including ones marked deleted and ones excluded by the other queries'
   * package filter.
   */
  @Override
  public List<AppInfo> getAll() {
    // Takes a pooled query object with zero bound arguments. The release call in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from apps", 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously on the calling thread. No cancellation signal is passed, so the
    // query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presizes the list to the row count. An empty table yields an empty list, never null.
      final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Uses the lenient mapper above, so this path keeps working even if the cursor lacks some
        // columns, whereas getAllApps throws in that case.
        _result.add(__entityCursorConverter_AppInfo(this, _cursor));
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to the pool on every path, including when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows not marked deleted, minus those whose package name contains the fixed substring
   * in the query.
   */
  @Override
  public List<AppInfo> getAllApps() {
    // isDeleted = 0 keeps only rows stored with 0. The LIKE pattern, wrapped in % on both sides,
    // excludes any package containing that substring anywhere, and for ASCII letters SQLite
    // compares it without regard to case.
    final String _sql = "select * from apps where isDeleted = 0 and packageName not like '%acmesoft%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolves all 30 column positions once, before the row loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if any named column is absent, unlike the lenient mapper used by
      // getAll.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfUninstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uninstallTime");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfOriginalPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPermissions");
      final int _cursorIndexOfSystemApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystemApp");
      final int _cursorIndexOfInstallationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "installationSource");
      final int _cursorIndexOfCodeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "codeSize");
      final int _cursorIndexOfDataSize = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSize");
      final int _cursorIndexOfCacheSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheSize");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfTotalAppSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAppSize");
      final int _cursorIndexOfExternalCodeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "excodeSize");
      final int _cursorIndexOfExternalDataSize = CursorUtil.getColumnIndexOrThrow(_cursor, "exdataSize");
      final int _cursorIndexOfExternalCacheSize = CursorUtil.getColumnIndexOrThrow(_cursor, "excacheSize");
      final int _cursorIndexOfExternalTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "extotalSize");
      final int _cursorIndexOfTotalTimeSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeSpend");
      final int _cursorIndexOfIsLauncherApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isLauncherApp");
      final int _cursorIndexOfIsMore = CursorUtil.getColumnIndexOrThrow(_cursor, "isMore");
      final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
      final int _cursorIndexOfIsSizeCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "isSizeCalculated");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategory");
      final int _cursorIndexOfAppCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategoryId");
      // Presized like getAll. A result with no matching rows gives an empty list.
      final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppInfo _item;
        _item = new AppInfo();
        final Long _tmpId;
        // Checks for NULL before reading the id, so a missing key becomes null instead of being
        // read as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.appName = _tmpAppName;
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.packageName = _tmpPackageName;
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.filePath = _tmpFilePath;
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _item.versionName = _tmpVersionName;
        final String _tmpVersionCode;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _tmpVersionCode = null;
        } else {
          _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
        }
        _item.versionCode = _tmpVersionCode;
        final long _tmpInstallDate;
        // installDate and lastUpdateTime are primitive longs and are read without a NULL check.
        _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate);
        _item.installDate = _tmpInstallDate;
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _item.lastUpdateTime = _tmpLastUpdateTime;
        final boolean _tmpIsDeleted;
        final int _tmp;
        // Reads the stored integer, and the next step turns any nonzero value into true.
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        _item.isDeleted = _tmpIsDeleted;
        final String _tmpUninstallTime;
        if (_cursor.isNull(_cursorIndexOfUninstallTime)) {
          _tmpUninstallTime = null;
        } else {
          _tmpUninstallTime = _cursor.getString(_cursorIndexOfUninstallTime);
        }
        _item.uninstallTime = _tmpUninstallTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPermissions);
        }
        final List<String> _tmpPermissions;
        // The permission text, or null for a NULL column, is turned back into a list by the shared
        // converter, the reverse of the conversion used when binding.
        _tmpPermissions = converters.jsonToList(_tmp_1);
        _item.permissions = _tmpPermissions;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOriginalPermissions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOriginalPermissions);
        }
        final List<String> _tmpOriginalPermissions;
        _tmpOriginalPermissions = converters.jsonToList(_tmp_2);
        _item.originalPermissions = _tmpOriginalPermissions;
        final boolean _tmpIsSystemApp;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSystemApp);
        _tmpIsSystemApp = _tmp_3 != 0;
        _item.isSystemApp = _tmpIsSystemApp;
        final String _tmpInstallationSource;
        if (_cursor.isNull(_cursorIndexOfInstallationSource)) {
          _tmpInstallationSource = null;
        } else {
          _tmpInstallationSource = _cursor.getString(_cursorIndexOfInstallationSource);
        }
        // Uses the setter, matching the lenient mapper, so both read paths fill installationSource
        // the same way.
        _item.setInstallationSource(_tmpInstallationSource);
        final long _tmpCodeSize;
        _tmpCodeSize = _cursor.getLong(_cursorIndexOfCodeSize);
        _item.codeSize = _tmpCodeSize;
        final long _tmpDataSize;
        _tmpDataSize = _cursor.getLong(_cursorIndexOfDataSize);
        _item.dataSize = _tmpDataSize;
        final long _tmpCacheSize;
        _tmpCacheSize = _cursor.getLong(_cursorIndexOfCacheSize);
        _item.cacheSize = _tmpCacheSize;
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.size = _tmpSize;
        final String _tmpTotalAppSize;
        if (_cursor.isNull(_cursorIndexOfTotalAppSize)) {
          _tmpTotalAppSize = null;
        } else {
          _tmpTotalAppSize = _cursor.getString(_cursorIndexOfTotalAppSize);
        }
        // totalAppSize is loaded as text through its setter, keeping its string form from storage.
        _item.setTotalAppSize(_tmpTotalAppSize);
        final long _tmpExternalCodeSize;
        _tmpExternalCodeSize = _cursor.getLong(_cursorIndexOfExternalCodeSize);
        _item.externalCodeSize = _tmpExternalCodeSize;
        final long _tmpExternalDataSize;
        _tmpExternalDataSize = _cursor.getLong(_cursorIndexOfExternalDataSize);
        _item.externalDataSize = _tmpExternalDataSize;
        final long _tmpExternalCacheSize;
        _tmpExternalCacheSize = _cursor.getLong(_cursorIndexOfExternalCacheSize);
        _item.externalCacheSize = _tmpExternalCacheSize;
        final long _tmpExternalTotalSize;
        _tmpExternalTotalSize = _cursor.getLong(_cursorIndexOfExternalTotalSize);
        _item.externalTotalSize = _tmpExternalTotalSize;
        final long _tmpTotalTimeSpend;
        _tmpTotalTimeSpend = _cursor.getLong(_cursorIndexOfTotalTimeSpend);
        _item.totalTimeSpend = _tmpTotalTimeSpend;
        final boolean _tmpIsLauncherApp;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLauncherApp);
        _tmpIsLauncherApp = _tmp_4 != 0;
        _item.isLauncherApp = _tmpIsLauncherApp;
        final boolean _tmpIsMore;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsMore);
        _tmpIsMore = _tmp_5 != 0;
        _item.isMore = _tmpIsMore;
        final boolean _tmpIsEnable;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnable);
        _tmpIsEnable = _tmp_6 != 0;
        _item.isEnable = _tmpIsEnable;
        final boolean _tmpIsSizeCalculated;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSizeCalculated);
        _tmpIsSizeCalculated = _tmp_7 != 0;
        _item.isSizeCalculated = _tmpIsSizeCalculated;
        final String _tmpAppCategory;
        if (_cursor.isNull(_cursorIndexOfAppCategory)) {
          _tmpAppCategory = null;
        } else {
          _tmpAppCategory = _cursor.getString(_cursorIndexOfAppCategory);
        }
        _item.appCategory = _tmpAppCategory;
        final Integer _tmpAppCategoryId;
        if (_cursor.isNull(_cursorIndexOfAppCategoryId)) {
          _tmpAppCategoryId = null;
        } else {
          // The int is boxed into an Integer, so category 3 becomes Integer 3 and NULL stays null.
          _tmpAppCategoryId = _cursor.getInt(_cursorIndexOfAppCategoryId);
        }
        _item.appCategoryId = _tmpAppCategoryId;
        // Rows are added in cursor order. This query has no ORDER BY, so callers should not rely
        // on any particular order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the non-deleted apps outside the excluded packages sorted by name. It emits again every
   * time the apps table changes.
   */
  @Override
  public Flowable<List<AppInfo>> observeAppsByName() {
    // Same filter as getAllApps plus ORDER BY name. NULL names come first, and under SQLite's
    // default BINARY collation uppercase sorts before lowercase, so "Zoom" comes before "camera".
    final String _sql = "select * from apps where isDeleted = 0 and packageName not like '%acmesoft%' order by name";
    // The query object is acquired once here and shared by every re-run of the callable below. It
    // is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the apps table named here and runs the callable again after each change to it,
    // emitting the new list to subscribers.
    return RxRoom.createFlowable(__db, new String[]{"apps"}, new Callable<List<AppInfo>>() {
      @Override
      public List<AppInfo> call() throws Exception {
        // Runs a fresh query on each emission using the same statement, so every list reflects the
        // table at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUninstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uninstallTime");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfOriginalPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPermissions");
          final int _cursorIndexOfSystemApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystemApp");
          final int _cursorIndexOfInstallationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "installationSource");
          final int _cursorIndexOfCodeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "codeSize");
          final int _cursorIndexOfDataSize = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSize");
          final int _cursorIndexOfCacheSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheSize");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfTotalAppSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAppSize");
          final int _cursorIndexOfExternalCodeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "excodeSize");
          final int _cursorIndexOfExternalDataSize = CursorUtil.getColumnIndexOrThrow(_cursor, "exdataSize");
          final int _cursorIndexOfExternalCacheSize = CursorUtil.getColumnIndexOrThrow(_cursor, "excacheSize");
          final int _cursorIndexOfExternalTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "extotalSize");
          final int _cursorIndexOfTotalTimeSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeSpend");
          final int _cursorIndexOfIsLauncherApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isLauncherApp");
          final int _cursorIndexOfIsMore = CursorUtil.getColumnIndexOrThrow(_cursor, "isMore");
          final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
          final int _cursorIndexOfIsSizeCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "isSizeCalculated");
          final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategory");
          final int _cursorIndexOfAppCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategoryId");
          // Each emission builds a new list and new AppInfo objects, so objects from earlier
          // emissions are not changed by later ones.
          final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppInfo _item;
            _item = new AppInfo();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.id = _tmpId;
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            _item.appName = _tmpAppName;
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            _item.packageName = _tmpPackageName;
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.filePath = _tmpFilePath;
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            _item.versionName = _tmpVersionName;
            final String _tmpVersionCode;
            if (_cursor.isNull(_cursorIndexOfVersionCode)) {
              _tmpVersionCode = null;
            } else {
              _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
            }
            _item.versionCode = _tmpVersionCode;
            final long _tmpInstallDate;
            _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate);
            _item.installDate = _tmpInstallDate;
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.lastUpdateTime = _tmpLastUpdateTime;
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
            _item.isDeleted = _tmpIsDeleted;
            final String _tmpUninstallTime;
            if (_cursor.isNull(_cursorIndexOfUninstallTime)) {
              _tmpUninstallTime = null;
            } else {
              _tmpUninstallTime = _cursor.getString(_cursorIndexOfUninstallTime);
            }
            _item.uninstallTime = _tmpUninstallTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPermissions);
            }
            final List<String> _tmpPermissions;
            // Decodes the permission text with the same converter instance the writers use, so
            // encoding and decoding stay consistent.
            _tmpPermissions = converters.jsonToList(_tmp_1);
            _item.permissions = _tmpPermissions;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOriginalPermissions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfOriginalPermissions);
            }
            final List<String> _tmpOriginalPermissions;
            _tmpOriginalPermissions = converters.jsonToList(_tmp_2);
            _item.originalPermissions = _tmpOriginalPermissions;
            final boolean _tmpIsSystemApp;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSystemApp);
            _tmpIsSystemApp = _tmp_3 != 0;
            _item.isSystemApp = _tmpIsSystemApp;
            final String _tmpInstallationSource;
            if (_cursor.isNull(_cursorIndexOfInstallationSource)) {
              _tmpInstallationSource = null;
            } else {
              _tmpInstallationSource = _cursor.getString(_cursorIndexOfInstallationSource);
            }
            _item.setInstallationSource(_tmpInstallationSource);
            final long _tmpCodeSize;
            _tmpCodeSize = _cursor.getLong(_cursorIndexOfCodeSize);
            _item.codeSize = _tmpCodeSize;
            final long _tmpDataSize;
            _tmpDataSize = _cursor.getLong(_cursorIndexOfDataSize);
            _item.dataSize = _tmpDataSize;
            final long _tmpCacheSize;
            _tmpCacheSize = _cursor.getLong(_cursorIndexOfCacheSize);
            _item.cacheSize = _tmpCacheSize;
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.size = _tmpSize;
            final String _tmpTotalAppSize;
            if (_cursor.isNull(_cursorIndexOfTotalAppSize)) {
              _tmpTotalAppSize = null;
            } else {
              _tmpTotalAppSize = _cursor.getString(_cursorIndexOfTotalAppSize);
            }
            _item.setTotalAppSize(_tmpTotalAppSize);
            final long _tmpExternalCodeSize;
            _tmpExternalCodeSize = _cursor.getLong(_cursorIndexOfExternalCodeSize);
            _item.externalCodeSize = _tmpExternalCodeSize;
            final long _tmpExternalDataSize;
            _tmpExternalDataSize = _cursor.getLong(_cursorIndexOfExternalDataSize);
            _item.externalDataSize = _tmpExternalDataSize;
            final long _tmpExternalCacheSize;
            _tmpExternalCacheSize = _cursor.getLong(_cursorIndexOfExternalCacheSize);
            _item.externalCacheSize = _tmpExternalCacheSize;
            final long _tmpExternalTotalSize;
            _tmpExternalTotalSize = _cursor.getLong(_cursorIndexOfExternalTotalSize);
            _item.externalTotalSize = _tmpExternalTotalSize;
            final long _tmpTotalTimeSpend;
            _tmpTotalTimeSpend = _cursor.getLong(_cursorIndexOfTotalTimeSpend);
            _item.totalTimeSpend = _tmpTotalTimeSpend;
            final boolean _tmpIsLauncherApp;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsLauncherApp);
            _tmpIsLauncherApp = _tmp_4 != 0;
            _item.isLauncherApp = _tmpIsLauncherApp;
            final boolean _tmpIsMore;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMore);
            _tmpIsMore = _tmp_5 != 0;
            _item.isMore = _tmpIsMore;
            final boolean _tmpIsEnable;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnable);
            _tmpIsEnable = _tmp_6 != 0;
            _item.isEnable = _tmpIsEnable;
            final boolean _tmpIsSizeCalculated;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSizeCalculated);
            _tmpIsSizeCalculated = _tmp_7 != 0;
            _item.isSizeCalculated = _tmpIsSizeCalculated;
            final String _tmpAppCategory;
            if (_cursor.isNull(_cursorIndexOfAppCategory)) {
              _tmpAppCategory = null;
            } else {
              _tmpAppCategory = _cursor.getString(_cursorIndexOfAppCategory);
            }
            _item.appCategory = _tmpAppCategory;
            final Integer _tmpAppCategoryId;
            if (_cursor.isNull(_cursorIndexOfAppCategoryId)) {
              _tmpAppCategoryId = null;
            } else {
              _tmpAppCategoryId = _cursor.getInt(_cursorIndexOfAppCategoryId);
            }
            _item.appCategoryId = _tmpAppCategoryId;
            // Rows keep the name order from the query as they are added.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement must outlive it because the
          // next table change re-runs this callable with it.
          _cursor.close();
        }
      }

      // Returns the shared query object to the pool when this callable is reclaimed by the garbage
      // collector, since no other point marks the end of the stream's use of it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits enabled launcher apps whose name contains the filter text, sorted by name, and emits
   * again on each change to apps.
   */
  @Override
  public Flowable<List<AppInfo>> observeLauncherAppsByName(final String filter) {
    // The filter is wrapped in % on both sides, so "cam" matches "Camera" and "WebCam" (ASCII
    // matching ignores case). A % or _ inside the filter acts as a wildcard. Only rows with
    // isLauncherApp and isEnable exactly 1 pass.
    final String _sql = "select * from apps where name like '%'||?||'%' and isDeleted = 0 and isLauncherApp == 1 and isEnable == 1 and packageName not like '%acmesoft%' order by name ASC";
    // One argument slot is reserved for the filter. It is bound once below and kept for every
    // re-run of the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null filter binds NULL. In SQLite, '%' || NULL || '%' is NULL and LIKE NULL matches
    // nothing, so the stream emits empty lists.
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // The filter bound above stays fixed for the life of this Flowable. A different filter needs a
    // new call to this method.
    return RxRoom.createFlowable(__db, new String[]{"apps"}, new Callable<List<AppInfo>>() {
      @Override
      public List<AppInfo> call() throws Exception {
        // Re-executes the query with the same bound filter each time the apps table is
        // invalidated.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUninstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uninstallTime");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfOriginalPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPermissions");
          final int _cursorIndexOfSystemApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystemApp");
          final int _cursorIndexOfInstallationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "installationSource");
          final int _cursorIndexOfCodeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "codeSize");
          final int _cursorIndexOfDataSize = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSize");
          final int _cursorIndexOfCacheSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheSize");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfTotalAppSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAppSize");
          final int _cursorIndexOfExternalCodeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "excodeSize");
          final int _cursorIndexOfExternalDataSize = CursorUtil.getColumnIndexOrThrow(_cursor, "exdataSize");
          final int _cursorIndexOfExternalCacheSize = CursorUtil.getColumnIndexOrThrow(_cursor, "excacheSize");
          final int _cursorIndexOfExternalTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "extotalSize");
          final int _cursorIndexOfTotalTimeSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeSpend");
          final int _cursorIndexOfIsLauncherApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isLauncherApp");
          final int _cursorIndexOfIsMore = CursorUtil.getColumnIndexOrThrow(_cursor, "isMore");
          final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
          final int _cursorIndexOfIsSizeCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "isSizeCalculated");
          final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategory");
          final int _cursorIndexOfAppCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategoryId");
          // A filter that matches no name gives an empty list for that emission rather than no
          // emission.
          final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppInfo _item;
            _item = new AppInfo();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.id = _tmpId;
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            _item.appName = _tmpAppName;
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            _item.packageName = _tmpPackageName;
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.filePath = _tmpFilePath;
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            _item.versionName = _tmpVersionName;
            final String _tmpVersionCode;
            if (_cursor.isNull(_cursorIndexOfVersionCode)) {
              _tmpVersionCode = null;
            } else {
              _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
            }
            _item.versionCode = _tmpVersionCode;
            final long _tmpInstallDate;
            _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate);
            _item.installDate = _tmpInstallDate;
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.lastUpdateTime = _tmpLastUpdateTime;
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
            _item.isDeleted = _tmpIsDeleted;
            final String _tmpUninstallTime;
            if (_cursor.isNull(_cursorIndexOfUninstallTime)) {
              _tmpUninstallTime = null;
            } else {
              _tmpUninstallTime = _cursor.getString(_cursorIndexOfUninstallTime);
            }
            _item.uninstallTime = _tmpUninstallTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPermissions);
            }
            final List<String> _tmpPermissions;
            // Converts the stored permission text back into a list, as the other read paths do.
            _tmpPermissions = converters.jsonToList(_tmp_1);
            _item.permissions = _tmpPermissions;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOriginalPermissions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfOriginalPermissions);
            }
            final List<String> _tmpOriginalPermissions;
            _tmpOriginalPermissions = converters.jsonToList(_tmp_2);
            _item.originalPermissions = _tmpOriginalPermissions;
            final boolean _tmpIsSystemApp;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSystemApp);
            _tmpIsSystemApp = _tmp_3 != 0;
            _item.isSystemApp = _tmpIsSystemApp;
            final String _tmpInstallationSource;
            if (_cursor.isNull(_cursorIndexOfInstallationSource)) {
              _tmpInstallationSource = null;
            } else {
              _tmpInstallationSource = _cursor.getString(_cursorIndexOfInstallationSource);
            }
            _item.setInstallationSource(_tmpInstallationSource);
            final long _tmpCodeSize;
            _tmpCodeSize = _cursor.getLong(_cursorIndexOfCodeSize);
            _item.codeSize = _tmpCodeSize;
            final long _tmpDataSize;
            _tmpDataSize = _cursor.getLong(_cursorIndexOfDataSize);
            _item.dataSize = _tmpDataSize;
            final long _tmpCacheSize;
            _tmpCacheSize = _cursor.getLong(_cursorIndexOfCacheSize);
            _item.cacheSize = _tmpCacheSize;
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.size = _tmpSize;
            final String _tmpTotalAppSize;
            if (_cursor.isNull(_cursorIndexOfTotalAppSize)) {
              _tmpTotalAppSize = null;
            } else {
              _tmpTotalAppSize = _cursor.getString(_cursorIndexOfTotalAppSize);
            }
            _item.setTotalAppSize(_tmpTotalAppSize);
            final long _tmpExternalCodeSize;
            _tmpExternalCodeSize = _cursor.getLong(_cursorIndexOfExternalCodeSize);
            _item.externalCodeSize = _tmpExternalCodeSize;
            final long _tmpExternalDataSize;
            _tmpExternalDataSize = _cursor.getLong(_cursorIndexOfExternalDataSize);
            _item.externalDataSize = _tmpExternalDataSize;
            final long _tmpExternalCacheSize;
            _tmpExternalCacheSize = _cursor.getLong(_cursorIndexOfExternalCacheSize);
            _item.externalCacheSize = _tmpExternalCacheSize;
            final long _tmpExternalTotalSize;
            _tmpExternalTotalSize = _cursor.getLong(_cursorIndexOfExternalTotalSize);
            _item.externalTotalSize = _tmpExternalTotalSize;
            final long _tmpTotalTimeSpend;
            _tmpTotalTimeSpend = _cursor.getLong(_cursorIndexOfTotalTimeSpend);
            _item.totalTimeSpend = _tmpTotalTimeSpend;
            final boolean _tmpIsLauncherApp;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsLauncherApp);
            _tmpIsLauncherApp = _tmp_4 != 0;
            _item.isLauncherApp = _tmpIsLauncherApp;
            final boolean _tmpIsMore;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMore);
            _tmpIsMore = _tmp_5 != 0;
            _item.isMore = _tmpIsMore;
            final boolean _tmpIsEnable;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnable);
            _tmpIsEnable = _tmp_6 != 0;
            _item.isEnable = _tmpIsEnable;
            final boolean _tmpIsSizeCalculated;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSizeCalculated);
            _tmpIsSizeCalculated = _tmp_7 != 0;
            _item.isSizeCalculated = _tmpIsSizeCalculated;
            final String _tmpAppCategory;
            if (_cursor.isNull(_cursorIndexOfAppCategory)) {
              _tmpAppCategory = null;
            } else {
              _tmpAppCategory = _cursor.getString(_cursorIndexOfAppCategory);
            }
            _item.appCategory = _tmpAppCategory;
            final Integer _tmpAppCategoryId;
            if (_cursor.isNull(_cursorIndexOfAppCategoryId)) {
              _tmpAppCategoryId = null;
            } else {
              _tmpAppCategoryId = _cursor.getInt(_cursorIndexOfAppCategoryId);
            }
            _item.appCategoryId = _tmpAppCategoryId;
            // Rows are added in ascending name order as returned by the query.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes only this run's cursor. The bound statement stays available for the next
          // re-query.
          _cursor.close();
        }
      }

      // Releases the single query object, with its bound filter, when the callable is garbage
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
