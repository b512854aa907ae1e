package landatro.device.manager.room.digital_wellbeing;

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
import app.data.dao.FocusScheduleDao;
import app.data.dao.FocusScheduleDaoImpl;
import app.data.dao.TimeLimitDao;
import app.data.dao.TimeLimitDaoImpl;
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
 * Room's implementation of DigitalWellbeingDatabase in room-compiler's shape: creates and checks the
 * focus_schedules, time_limits and AppLockGroupModel tables and hands out their DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DigitalWellbeingDatabase_Impl extends DigitalWellbeingDatabase {
  private volatile FocusScheduleDao _focusScheduleDao;

  private volatile TimeLimitDao _timeLimitDao;

  private volatile AppLockGroupDao _appLockGroupDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `focus_schedules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, `all_day` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `default_focus_mode_apps` INTEGER NOT NULL, `is_activated` INTEGER NOT NULL, `activated_groups` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `time_limits` (`package_name` TEXT PRIMARY KEY NOT NULL, `app_name` TEXT, `limit` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppLockGroupModel` (`group_id` TEXT PRIMARY KEY NOT NULL, `group_name` TEXT, `category_id` INTEGER, `apps` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '119d8e71f5ddccade292659ef3002b6e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `focus_schedules`");
        db.execSQL("DROP TABLE IF EXISTS `time_limits`");
        db.execSQL("DROP TABLE IF EXISTS `AppLockGroupModel`");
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
        final HashMap<String, TableInfo.Column> _columnsFocusSchedules = new HashMap<String, TableInfo.Column>(15);
        _columnsFocusSchedules.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusSchedules.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusSchedules.put("monday", new TableInfo.Column("monday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusSchedules.put("tuesday", new TableInfo.Column("tuesday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusSchedules.put("wednesday", new TableInfo.Column("wednesday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusSchedules.put("thursday", new TableInfo.Column("thursday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusSchedules.put("friday", new TableInfo.Column("friday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusSchedules.put("saturday", new TableInfo.Column("saturday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusSchedules.put("sunday", new TableInfo.Column("sunday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusSchedules.put("all_day", new TableInfo.Column("all_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusSchedules.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusSchedules.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusSchedules.put("default_focus_mode_apps", new TableInfo.Column("default_focus_mode_apps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusSchedules.put("is_activated", new TableInfo.Column("is_activated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusSchedules.put("activated_groups", new TableInfo.Column("activated_groups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFocusSchedules = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFocusSchedules = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFocusSchedules = new TableInfo("focus_schedules", _columnsFocusSchedules, _foreignKeysFocusSchedules, _indicesFocusSchedules);
        final TableInfo _existingFocusSchedules = TableInfo.read(db, "focus_schedules");
        if (!_infoFocusSchedules.equals(_existingFocusSchedules)) {
          return new RoomOpenHelper.ValidationResult(false, "focus_schedules(app.focus.model.FocusSchedule).\n"
                  + " Expected:\n" + _infoFocusSchedules + "\n"
                  + " Found:\n" + _existingFocusSchedules);
        }
        final HashMap<String, TableInfo.Column> _columnsTimeLimits = new HashMap<String, TableInfo.Column>(3);
        _columnsTimeLimits.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLimits.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLimits.put("limit", new TableInfo.Column("limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeLimits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeLimits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeLimits = new TableInfo("time_limits", _columnsTimeLimits, _foreignKeysTimeLimits, _indicesTimeLimits);
        final TableInfo _existingTimeLimits = TableInfo.read(db, "time_limits");
        if (!_infoTimeLimits.equals(_existingTimeLimits)) {
          return new RoomOpenHelper.ValidationResult(false, "time_limits(app.focus.model.AppTimeLimit).\n"
                  + " Expected:\n" + _infoTimeLimits + "\n"
                  + " Found:\n" + _existingTimeLimits);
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
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "119d8e71f5ddccade292659ef3002b6e", "e196184c161a0b7915158cd392a03eb3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "focus_schedules", "time_limits", "AppLockGroupModel");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `focus_schedules`");
      _db.execSQL("DELETE FROM `time_limits`");
      _db.execSQL("DELETE FROM `AppLockGroupModel`");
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
    _typeConvertersMap.put(FocusScheduleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TimeLimitDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AppLockGroupDao.class, Collections.<Class<?>>emptyList());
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
  public FocusScheduleDao focusScheduleDao() {
    if (_focusScheduleDao != null) {
      return _focusScheduleDao;
    } else {
      synchronized(this) {
        if(_focusScheduleDao == null) {
          _focusScheduleDao = new FocusScheduleDaoImpl(this);
        }
        return _focusScheduleDao;
      }
    }
  }

  @Override
  public TimeLimitDao timeLimitDao() {
    if (_timeLimitDao != null) {
      return _timeLimitDao;
    } else {
      synchronized(this) {
        if(_timeLimitDao == null) {
          _timeLimitDao = new TimeLimitDaoImpl(this);
        }
        return _timeLimitDao;
      }
    }
  }

  @Override
  public AppLockGroupDao appLockGroupDao() {
    if (_appLockGroupDao != null) {
      return _appLockGroupDao;
    } else {
      synchronized(this) {
        if(_appLockGroupDao == null) {
          _appLockGroupDao = new AppLockGroupDaoImpl(this);
        }
        return _appLockGroupDao;
      }
    }
  }
}
