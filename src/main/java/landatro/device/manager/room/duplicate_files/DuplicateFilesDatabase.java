/*
 * Declares a Room database holding the DuplicateFile entity at schema version 2 and hands out one
 * shared instance. getInstance builds it lazily under a class lock. fallbackToDestructiveMigration
 * makes a version change without a migration drop and recreate the tables instead of failing.
 */
package landatro.device.manager.room.duplicate_files;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import devicemanager.app.core.db.dao.DuplicateFilesDao;
import app.duplicate.model.DuplicateFile;

@Database(entities = DuplicateFile.class, version = 2)
abstract public class DuplicateFilesDatabase extends RoomDatabase {
    public static DuplicateFilesDatabase instance;

    public static synchronized DuplicateFilesDatabase getInstance(Context c) {
        if (instance == null) {
            instance = Room
                    .databaseBuilder(c, DuplicateFilesDatabase.class, "DuplicateFilesDatabase")
                    .fallbackToDestructiveMigration()
                    .build();
        }

        return instance;
    }


    public abstract DuplicateFilesDao duplicateFilesDao();

    // Java callers reach the same DAO under this name.
    public DuplicateFilesDao getDuplicateFilesDao() { return duplicateFilesDao(); }

    /**
     * Room's builder instantiates DuplicateFilesDatabase_Impl, which overrides these three methods
     * with working bodies.
     */
    @Override
    public void clearAllTables() {}

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        return null;
    }

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return null;
    }
}
