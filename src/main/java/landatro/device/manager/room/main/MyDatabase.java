/*
 * Declares the main Room database over six entities: app info, notifications, malicious apps,
 * hardware tests, app lock groups and app unlocks. getInstance builds one shared instance under
 * the class lock. Callers then reach the tables through the six abstract DAO accessors or through
 * the alias methods that forward to them.
 */
package landatro.device.manager.room.main;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.apps.dao.AppDao;
import app.apps.dao.HardwareTestDao;
import app.apps.dao.MaliciousAppDao;
import app.apps.dao.NotificationDao;
import app.data.unlock.dao.AppUnlockDao;
import app.data.unlock.entity.AppUnlock;
import app.files.model.AppInfo;
import app.files.model.HardwareTest;
import app.files.model.MaliciousApp;
import app.files.model.NotificationEntity;
import app.lock.dao.AppLockGroupDao;
import app.lock.model.AppLockGroup;

/**
 * Version 8 with destructive fallback: a version change without a migration drops all six tables,
 * including the locked app and vault records.
 */
@Database(entities = { AppInfo.class, NotificationEntity.class, MaliciousApp.class, HardwareTest.class, AppLockGroup.class, AppUnlock.class },
        version = 8)
abstract public class MyDatabase extends RoomDatabase {
    // Null until the first getInstance call, and written only inside that synchronized method.
    public static MyDatabase instance;

    // Builds the Room database named "MyDatabase" on the first call and returns that same instance
    // afterwards.
    public static synchronized MyDatabase getInstance(Context c) {
        if (instance == null) {
            // Only the Context from the first call is used. Later calls ignore their argument and
            // return the stored instance.
            instance = Room.databaseBuilder(c, MyDatabase.class, "MyDatabase")
                    .fallbackToDestructiveMigration()
                    .build();
        }

        return instance;
    }

    public abstract AppDao appsDao();
    public abstract NotificationDao notificationDao();
    public abstract MaliciousAppDao recordDao();
    public abstract HardwareTestDao hardwareTestDao();
    public abstract AppLockGroupDao groupDao();
    public abstract AppUnlockDao appUnlockDao();

    // The callers reach the same DAOs under these names.
    public AppDao fileDao() { return appsDao(); }
    public AppDao getStorageDao() { return appsDao(); }
    public AppDao storageDao() { return appsDao(); }
    public AppDao appDao() { return appsDao(); }
    // getAppDao returns the NotificationDao, not the AppDao. The AppDao comes from appsDao() or
    // its four aliases above.
    public NotificationDao getAppDao() { return notificationDao(); }
    // Both log aliases return the AppLockGroupDao from groupDao().
    public AppLockGroupDao logDao() { return groupDao(); }
    public AppLockGroupDao getLogDao() { return groupDao(); }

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
