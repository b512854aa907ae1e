/*
 * Writes AppUnlock rows into app_unlocks with an INSERT OR REPLACE statement prepared by one
 * EntityInsertionAdapter. insert wraps each write in a transaction on the given RoomDatabase.
 */
package app.data.unlock.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.unlock.entity.AppUnlock;

/**
 * Room implementation of {@link AppUnlockDao}.
 */
public final class AppUnlockDaoImpl implements AppUnlockDao {

    public final RoomDatabase database;

    public AppUnlockDaoImpl(RoomDatabase database) {
        this.database = database;
        // The adapter supplies the SQL and binds each entity's fields to its five placeholders, in
        // the column order the query lists.
        this.insertionAdapter = new EntityInsertionAdapter<AppUnlock>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `app_unlocks` " +
                        "(`id`,`time`,`packageName`,`status`,`totalUnlocks`)"
                        + " VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppUnlock value) {
                if (value == null) {
                    // throw null raises NullPointerException, so a null entity aborts the insert
                    // and the transaction ends without being marked successful.
                    throw null;
                }

                // The id column is always bound as NULL.
                stmt.bindNull(1);
                // Boxed fields may be null and then bind SQL NULL; totalUnlocks is a primitive and
                // always binds its number.
                if (value.time == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.time);
                }
                if (value.packageName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.packageName);
                }
                if (value.status == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.status);
                }

                stmt.bindLong(5, value.totalUnlocks);
            }
        };
    }

    public final EntityInsertionAdapter<AppUnlock> insertionAdapter;

    @Override
    public void insert(AppUnlock value) {
        // The write commits only if setTransactionSuccessful runs before endTransaction, so an
        // exception from the adapter rolls it back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(value);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

}
