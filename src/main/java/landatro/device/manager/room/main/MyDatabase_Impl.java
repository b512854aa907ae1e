package landatro.device.manager.room.main;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.apps.dao.AppDao;
import app.apps.dao.AppDaoImpl;
import app.apps.dao.HardwareTestDao;
import app.apps.dao.HardwareTestDaoImpl;
import app.apps.dao.MaliciousAppDao;
import app.apps.dao.MaliciousAppDaoImpl;
import app.apps.dao.NotificationDao;
import app.apps.dao.NotificationDaoImpl;
import app.data.unlock.dao.AppUnlockDao;
import app.data.unlock.dao.AppUnlockDaoImpl;
import app.lock.dao.AppLockGroupDao;
import app.lock.dao.AppLockGroupDaoImpl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of MyDatabase in room-compiler's shape: creates and checks the apps, notifications,
 * malicious_apps, Hardware_Tests, AppLockGroupModel and app_unlocks tables, and hands out one DAO of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  private volatile AppDao _appsDao;

  private volatile NotificationDao _notificationDao;

  private volatile MaliciousAppDao _recordDao;

  private volatile HardwareTestDao _hardwareTestDao;

  private volatile AppLockGroupDao _groupDao;

  private volatile AppUnlockDao _appUnlockDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `packageName` TEXT, `filePath` TEXT, `versionName` TEXT, `versionCode` TEXT, `date` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `uninstallTime` TEXT, `permissions` TEXT, `originalPermissions` TEXT, `isSystemApp` INTEGER NOT NULL, `installationSource` TEXT, `codeSize` INTEGER NOT NULL, `dataSize` INTEGER NOT NULL, `cacheSize` INTEGER NOT NULL, `size` INTEGER NOT NULL, `totalAppSize` TEXT, `excodeSize` INTEGER NOT NULL, `exdataSize` INTEGER NOT NULL, `excacheSize` INTEGER NOT NULL, `extotalSize` INTEGER NOT NULL, `totalTimeSpend` INTEGER NOT NULL, `isLauncherApp` INTEGER NOT NULL, `isMore` INTEGER NOT NULL, `isEnable` INTEGER NOT NULL, `isSizeCalculated` INTEGER NOT NULL, `appCategory` TEXT, `appCategoryId` INTEGER)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_apps_packageName` ON `apps` (`packageName`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`my_notification_id` INTEGER PRIMARY KEY AUTOINCREMENT, `packageName` TEXT, `notificationKey` TEXT, `customKey` TEXT, `time` INTEGER, `isRead` INTEGER NOT NULL, `title` TEXT, `text` TEXT, `subText` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notifications_customKey` ON `notifications` (`customKey`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `malicious_apps` (`id` TEXT PRIMARY KEY NOT NULL, `app_name` TEXT, `status` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Hardware_Tests` (`id` INTEGER PRIMARY KEY NOT NULL, `hardwareName` TEXT, `testResult` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppLockGroupModel` (`group_id` TEXT PRIMARY KEY NOT NULL, `group_name` TEXT, `category_id` INTEGER, `apps` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_unlocks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `time` INTEGER, `packageName` TEXT, `status` INTEGER, `totalUnlocks` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd85da6892e302517d5015c0472a70ab')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `apps`");
        db.execSQL("DROP TABLE IF EXISTS `notifications`");
        db.execSQL("DROP TABLE IF EXISTS `malicious_apps`");
        db.execSQL("DROP TABLE IF EXISTS `Hardware_Tests`");
        db.execSQL("DROP TABLE IF EXISTS `AppLockGroupModel`");
        db.execSQL("DROP TABLE IF EXISTS `app_unlocks`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsApps = new HashMap<String, TableInfo.Column>(30);
        _columnsApps.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("versionCode", new TableInfo.Column("versionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("uninstallTime", new TableInfo.Column("uninstallTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("originalPermissions", new TableInfo.Column("originalPermissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("isSystemApp", new TableInfo.Column("isSystemApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("installationSource", new TableInfo.Column("installationSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("codeSize", new TableInfo.Column("codeSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("dataSize", new TableInfo.Column("dataSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("cacheSize", new TableInfo.Column("cacheSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("totalAppSize", new TableInfo.Column("totalAppSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("excodeSize", new TableInfo.Column("excodeSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("exdataSize", new TableInfo.Column("exdataSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("excacheSize", new TableInfo.Column("excacheSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("extotalSize", new TableInfo.Column("extotalSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("totalTimeSpend", new TableInfo.Column("totalTimeSpend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("isLauncherApp", new TableInfo.Column("isLauncherApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("isMore", new TableInfo.Column("isMore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("isSizeCalculated", new TableInfo.Column("isSizeCalculated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("appCategory", new TableInfo.Column("appCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApps.put("appCategoryId", new TableInfo.Column("appCategoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApps = new HashSet<TableInfo.Index>(1);
        _indicesApps.add(new TableInfo.Index("index_apps_packageName", true, Arrays.asList("packageName"), Arrays.asList("ASC")));
        final TableInfo _infoApps = new TableInfo("apps", _columnsApps, _foreignKeysApps, _indicesApps);
        final TableInfo _existingApps = TableInfo.read(db, "apps");
        if (!_infoApps.equals(_existingApps)) {
          return new RoomOpenHelper.ValidationResult(false, "apps(app.files.model.AppInfo).\n"
                  + " Expected:\n" + _infoApps + "\n"
                  + " Found:\n" + _existingApps);
        }
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(9);
        _columnsNotifications.put("my_notification_id", new TableInfo.Column("my_notification_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notificationKey", new TableInfo.Column("notificationKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("customKey", new TableInfo.Column("customKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("subText", new TableInfo.Column("subText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(1);
        _indicesNotifications.add(new TableInfo.Index("index_notifications_customKey", true, Arrays.asList("customKey"), Arrays.asList("ASC")));
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(app.files.model.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        final HashMap<String, TableInfo.Column> _columnsMaliciousApps = new HashMap<String, TableInfo.Column>(3);
        _columnsMaliciousApps.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaliciousApps.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaliciousApps.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaliciousApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaliciousApps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaliciousApps = new TableInfo("malicious_apps", _columnsMaliciousApps, _foreignKeysMaliciousApps, _indicesMaliciousApps);
        final TableInfo _existingMaliciousApps = TableInfo.read(db, "malicious_apps");
        if (!_infoMaliciousApps.equals(_existingMaliciousApps)) {
          return new RoomOpenHelper.ValidationResult(false, "malicious_apps(app.files.model.MaliciousApp).\n"
                  + " Expected:\n" + _infoMaliciousApps + "\n"
                  + " Found:\n" + _existingMaliciousApps);
        }
        final HashMap<String, TableInfo.Column> _columnsHardwareTests = new HashMap<String, TableInfo.Column>(3);
        _columnsHardwareTests.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHardwareTests.put("hardwareName", new TableInfo.Column("hardwareName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHardwareTests.put("testResult", new TableInfo.Column("testResult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHardwareTests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHardwareTests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHardwareTests = new TableInfo("Hardware_Tests", _columnsHardwareTests, _foreignKeysHardwareTests, _indicesHardwareTests);
        final TableInfo _existingHardwareTests = TableInfo.read(db, "Hardware_Tests");
        if (!_infoHardwareTests.equals(_existingHardwareTests)) {
          return new RoomOpenHelper.ValidationResult(false, "Hardware_Tests(app.files.model.HardwareTest).\n"
                  + " Expected:\n" + _infoHardwareTests + "\n"
                  + " Found:\n" + _existingHardwareTests);
        }
        final HashMap<String, TableInfo.Column> _columnsAppLockGroupModel = new HashMap<String, TableInfo.Column>(4);
        _columnsAppLockGroupModel.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLockGroupModel.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLockGroupModel.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLockGroupModel.put("apps", new TableInfo.Column("apps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppLockGroupModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppLockGroupModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppLockGroupModel = new TableInfo("AppLockGroupModel", _columnsAppLockGroupModel, _foreignKeysAppLockGroupModel, _indicesAppLockGroupModel);
        final TableInfo _existingAppLockGroupModel = TableInfo.read(db, "AppLockGroupModel");
        if (!_infoAppLockGroupModel.equals(_existingAppLockGroupModel)) {
          return new RoomOpenHelper.ValidationResult(false, "AppLockGroupModel(app.lock.model.AppLockGroup).\n"
                  + " Expected:\n" + _infoAppLockGroupModel + "\n"
                  + " Found:\n" + _existingAppLockGroupModel);
        }
        final HashMap<String, TableInfo.Column> _columnsAppUnlocks = new HashMap<String, TableInfo.Column>(5);
        _columnsAppUnlocks.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUnlocks.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUnlocks.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUnlocks.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUnlocks.put("totalUnlocks", new TableInfo.Column("totalUnlocks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppUnlocks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppUnlocks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppUnlocks = new TableInfo("app_unlocks", _columnsAppUnlocks, _foreignKeysAppUnlocks, _indicesAppUnlocks);
        final TableInfo _existingAppUnlocks = TableInfo.read(db, "app_unlocks");
        if (!_infoAppUnlocks.equals(_existingAppUnlocks)) {
          return new RoomOpenHelper.ValidationResult(false, "app_unlocks(app.data.unlock.entity.AppUnlock).\n"
                  + " Expected:\n" + _infoAppUnlocks + "\n"
                  + " Found:\n" + _existingAppUnlocks);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fd85da6892e302517d5015c0472a70ab", "e3a29b3a376b06e475004c3388253554");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "apps", "notifications", "malicious_apps", "Hardware_Tests", "AppLockGroupModel", "app_unlocks");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `apps`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `malicious_apps`");
      _db.execSQL("DELETE FROM `Hardware_Tests`");
      _db.execSQL("DELETE FROM `AppLockGroupModel`");
      _db.execSQL("DELETE FROM `app_unlocks`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NotificationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MaliciousAppDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HardwareTestDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AppLockGroupDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AppUnlockDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AppDao appsDao() {
    if (_appsDao != null) {
      return _appsDao;
    } else {
      synchronized(this) {
        if(_appsDao == null) {
          _appsDao = new AppDaoImpl(this);
        }
        return _appsDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public MaliciousAppDao recordDao() {
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new MaliciousAppDaoImpl(this);
        }
        return _recordDao;
      }
    }
  }

  @Override
  public HardwareTestDao hardwareTestDao() {
    if (_hardwareTestDao != null) {
      return _hardwareTestDao;
    } else {
      synchronized(this) {
        if(_hardwareTestDao == null) {
          _hardwareTestDao = new HardwareTestDaoImpl(this);
        }
        return _hardwareTestDao;
      }
    }
  }

  @Override
  public AppLockGroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new AppLockGroupDaoImpl(this);
        }
        return _groupDao;
      }
    }
  }

  @Override
  public AppUnlockDao appUnlockDao() {
    if (_appUnlockDao != null) {
      return _appUnlockDao;
    } else {
      synchronized(this) {
        if(_appUnlockDao == null) {
          _appUnlockDao = new AppUnlockDaoImpl(this);
        }
        return _appUnlockDao;
      }
    }
  }
}
