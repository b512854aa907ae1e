package landatro.device.manager.room;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import devicemanager.app.core.db.dao.AppDao;
import devicemanager.app.core.db.dao.MediaDao;
import devicemanager.app.core.db.dao.NotificationDao;
import devicemanager.app.core.db.entity.NotificationEntity;
import devicemanager.app.core.model.FileItem;
import devicemanager.app.core.model.LockedApp;
import devicemanager.app.core.model.VaultItem;

/**
 * Version 8 with destructive fallback: a version change without a migration drops all four tables,
 * including the locked app and vault records.
 */
@Database(entities = { NotificationEntity.class, LockedApp.class, VaultItem.class, FileItem.class },
        version = 8)
abstract public class MyDatabase extends RoomDatabase {
    public static MyDatabase instance;

    // Builds the Room database named "MyDatabase" on the first call and returns that same instance
    // afterwards.
    public static MyDatabase getInstance(Context c) {
        if (instance == null) {
            instance = Room.databaseBuilder(c, MyDatabase.class, "MyDatabase")
                    .fallbackToDestructiveMigration()
                    .build();
        }

        return instance;
    }

    public abstract NotificationDao fileDao();
    public abstract MediaDao lockDao();
    public abstract AppDao vaultDao();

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
