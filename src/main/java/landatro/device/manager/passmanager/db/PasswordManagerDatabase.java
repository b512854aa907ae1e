package landatro.device.manager.passmanager.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.entity.AccountEntity;
import app.data.entity.LinkEntity;
import app.data.entity.NoteEntity;
import app.data.entity.PasswordEntity;
import app.database.dao.CredentialDao;
import app.database.dao.LabelDao;
import landatro.device.manager.pro.R;

/**
 * The password manager's store: passwords (with their notes), the usernames and URLs saved under
 * each password, and the labels passwords are filed under. The autofill service reads and writes
 * the same tables.
 */
@Database(entities = { PasswordEntity.class, AccountEntity.class, LinkEntity.class, NoteEntity.class }, version = 1)
public abstract class PasswordManagerDatabase extends RoomDatabase {
    public static volatile PasswordManagerDatabase INSTANCE;

    public Context appContext;

    // Builds the Room database named "PasswordManagerDatabase" on the first call and returns that
    // same instance afterwards.
    public static PasswordManagerDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (PasswordManagerDatabase.class) {
                if (INSTANCE == null) {
                    PasswordManagerDatabase database = Room.databaseBuilder(context.getApplicationContext(),
                                    PasswordManagerDatabase.class, "PasswordManagerDatabase")
                            .fallbackToDestructiveMigration()
                            .build();
                    database.appContext = context.getApplicationContext();
                    INSTANCE = database;
                }
            }
        }
        return INSTANCE;
    }

    public abstract CredentialDao credentialDao();
    public abstract LabelDao labelDao();

    // The autofill screen reaches the credential DAO under this name.
    public CredentialDao accountDao() { return credentialDao(); }

    /**
     * Opens the store off the main thread and, while it holds no label yet, adds the catch-all
     * label the password list shows first.
     */
    public void prepare() {
        getQueryExecutor().execute(() -> {
            LabelDao labels = labelDao();
            if (labels.getAllLabels().isEmpty()) {
                labels.insertLabels(new NoteEntity(0L, appContext.getString(R.string.all), System.currentTimeMillis()));
            }
        });
    }
}
