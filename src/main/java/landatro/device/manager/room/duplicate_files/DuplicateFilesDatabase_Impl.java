/*
 * Supplies the working Room database for the duplicate_files table. createOpenHelper wraps a
 * RoomOpenHelper whose delegate creates, drops and validates the schema and keeps Room's master
 * table with the identity hash. onOpen stores the connection and starts the invalidation tracker,
 * which watches duplicate_files. clearAllTables empties the table in a transaction and then
 * compacts the file, and duplicateFilesDao hands out a single DAO created on first request.
 */
package landatro.device.manager.room.duplicate_files;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import devicemanager.app.core.db.dao.DuplicateFilesDao;
import devicemanager.app.core.db.dao.DuplicateFilesDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class DuplicateFilesDatabase_Impl extends DuplicateFilesDatabase {
    /**
     * volatile lets the unlocked null check in duplicateFilesDao see a fully built DAO published
     * by another thread.
     */
    public volatile DuplicateFilesDao dao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 2 must match the @Database version. The first hash string must equal
        // the one written into room_master_table below, because RoomOpenHelper compares them when
        // opening and refuses a file whose stored hash differs.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types and NOT NULL flags here must match the map in onValidateSchema: id
                // is a nullable autoincrement key, type and fileSize may be null, and every other
                // column is NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `duplicate_files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `originalHashKey` TEXT NOT NULL, `type` INTEGER, `fileSize` REAL, `headerId` INTEGER NOT NULL, `createdOn` INTEGER NOT NULL, `uniqueHashKey` INTEGER NOT NULL, `size` INTEGER NOT NULL, `quad` INTEGER NOT NULL, `hourWithMin` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash that later opens compare against.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '10e49af78c3590a45f7e602164c8fbf0')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `duplicate_files`");
                // Called when the schema is dropped, for example on a version change with
                // destructive fallback; registered callbacks hear about it after the table is
                // gone.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before the invalidation tracker is set up, so the
                // tracker and later queries use this same database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // Expected schema of 13 columns: id is the only column with primary key position 1
                // and not-null false, and the flags mirror the CREATE statement above.
                final HashMap<String, TableInfo.Column> _columnsDuplicateFiles = new HashMap<String, TableInfo.Column>(13);
                _columnsDuplicateFiles.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDuplicateFiles.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDuplicateFiles.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDuplicateFiles.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDuplicateFiles.put("originalHashKey", new TableInfo.Column("originalHashKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDuplicateFiles.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDuplicateFiles.put("fileSize", new TableInfo.Column("fileSize", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDuplicateFiles.put("headerId", new TableInfo.Column("headerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDuplicateFiles.put("createdOn", new TableInfo.Column("createdOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDuplicateFiles.put("uniqueHashKey", new TableInfo.Column("uniqueHashKey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDuplicateFiles.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDuplicateFiles.put("quad", new TableInfo.Column("quad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDuplicateFiles.put("hourWithMin", new TableInfo.Column("hourWithMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDuplicateFiles = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDuplicateFiles = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDuplicateFiles = new TableInfo("duplicate_files", _columnsDuplicateFiles, _foreignKeysDuplicateFiles, _indicesDuplicateFiles);
                final TableInfo _existingDuplicateFiles = TableInfo.read(_db, "duplicate_files");
                // TableInfo.read takes the live schema. Any difference, such as a missing column
                // or changed nullability, returns a failed result whose message lists expected and
                // found, and RoomOpenHelper then throws.
                if (!_infoDuplicateFiles.equals(_existingDuplicateFiles)) {
                    return new RoomOpenHelper.ValidationResult(false, "duplicate_files(landatro.device.manager.model.DuplicateFilesModel).\n"
                            + " Expected:\n" + _infoDuplicateFiles + "\n"
                            + " Found:\n" + _existingDuplicateFiles);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "10e49af78c3590a45f7e602164c8fbf0", "0c56487f54f5ee4d7c3a41991b1055f0");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so only duplicate_files is tracked for change
        // notifications.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "duplicate_files");
    }

    @Override
    public void clearAllTables() {
        // The delete and VACUUM run on the calling thread, so a main-thread call is rejected.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `duplicate_files`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction in finally closes the transaction even if the delete throws; the full
            // WAL checkpoint then writes pending pages into the main file.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller already held an outer
            // transaction, the inner begin and end leave inTransaction true and the VACUUM is
            // skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DuplicateFilesDao duplicateFilesDao() {
        // This is a fast path without the lock once the DAO exists; the second null check under
        // the lock stops two racing first callers from each creating one.
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if(dao == null) {
                    dao = new DuplicateFilesDao_Impl(this);
                }
                return dao;
            }
        }
    }
}
