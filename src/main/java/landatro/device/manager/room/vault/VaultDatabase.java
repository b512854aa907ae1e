package landatro.device.manager.room.vault;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.media.dao.MediaDao;
import app.data.media.entity.Media;
import app.migration.MediaSyncMigration;
import app.migration.MediaTypeMigration;

/**
 * The vault's index of hidden files: one medias row per file moved into the vault, with its
 * original and encrypted paths and its Drive sync state.
 */
@Database(entities = { Media.class }, version = 3)
public abstract class VaultDatabase extends RoomDatabase {
    public static VaultDatabase instance;

    // Builds the Room database named "VaultDatabase" on the first call and returns that same
    // instance afterwards.
    public static synchronized VaultDatabase getInstance(Context c) {
        if (instance == null) {
            instance = Room.databaseBuilder(c, VaultDatabase.class, "VaultDatabase")
                    .addMigrations(new MediaTypeMigration(), new MediaSyncMigration())
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public abstract MediaDao vaultDao();

    // Java callers reach the same DAO under this name.
    public MediaDao getVaultDao() { return vaultDao(); }
}
