package landatro.device.manager.room.vault;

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
import app.data.media.dao.MediaDao;
import app.data.media.dao.MediaRoomDao;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of VaultDatabase in room-compiler's shape: creates and checks the medias table
 * and hands out its DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VaultDatabase_Impl extends VaultDatabase {
  private volatile MediaDao _vaultDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `medias` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `album` TEXT, `from_path` TEXT, `dest_path` TEXT, `file_unique_id` TEXT, `drive_thumb_id` TEXT, `drive_file_id` TEXT, `is_synced` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `thumb_path` TEXT, `file_type` TEXT, `file_ext` TEXT, `mediaType` INTEGER NOT NULL, `timestamp` INTEGER, `lastModified` INTEGER, `file_name` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_medias_id` ON `medias` (`id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c199a3e29b13a0fd583a2d53cc22f86a')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `medias`");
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
        final HashMap<String, TableInfo.Column> _columnsMedias = new HashMap<String, TableInfo.Column>(16);
        _columnsMedias.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("album", new TableInfo.Column("album", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("from_path", new TableInfo.Column("from_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("dest_path", new TableInfo.Column("dest_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("file_unique_id", new TableInfo.Column("file_unique_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("drive_thumb_id", new TableInfo.Column("drive_thumb_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("drive_file_id", new TableInfo.Column("drive_file_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("file_type", new TableInfo.Column("file_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("file_ext", new TableInfo.Column("file_ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("mediaType", new TableInfo.Column("mediaType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedias = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedias = new HashSet<TableInfo.Index>(1);
        _indicesMedias.add(new TableInfo.Index("index_medias_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoMedias = new TableInfo("medias", _columnsMedias, _foreignKeysMedias, _indicesMedias);
        final TableInfo _existingMedias = TableInfo.read(db, "medias");
        if (!_infoMedias.equals(_existingMedias)) {
          return new RoomOpenHelper.ValidationResult(false, "medias(app.data.media.entity.Media).\n"
                  + " Expected:\n" + _infoMedias + "\n"
                  + " Found:\n" + _existingMedias);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c199a3e29b13a0fd583a2d53cc22f86a", "cca6a9f1cb2f439dc7887b5d630afff5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "medias");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `medias`");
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
    _typeConvertersMap.put(MediaDao.class, Collections.<Class<?>>emptyList());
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
  public MediaDao vaultDao() {
    if (_vaultDao != null) {
      return _vaultDao;
    } else {
      synchronized(this) {
        if(_vaultDao == null) {
          _vaultDao = new MediaRoomDao(this);
        }
        return _vaultDao;
      }
    }
  }
}
