/*
 * Implements the malicious app DAO on a Room database. Inserts go through one adapter built in the
 * constructor and run in a single transaction, so a list is written entirely or not at all. Reads
 * return an RxJava Flowable that Room re-queries whenever malicious_apps changes, mapping each row
 * with status 1 to a MaliciousApp.
 */
package app.apps.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.files.model.MaliciousApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MaliciousAppDaoImpl implements MaliciousAppDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<MaliciousApp> insertAdapter;

    public MaliciousAppDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE: an item whose id already exists overwrites the stored row.
        this.insertAdapter = new EntityInsertionAdapter<MaliciousApp>(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `malicious_apps` (`id`,`app_name`,`status`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MaliciousApp maliciousApp) {
                // Positions follow the column list: 1 id, 2 app_name, 3 status; any null field is
                // bound as SQL NULL.
                if (maliciousApp.appId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, maliciousApp.appId);
                }
                if (maliciousApp.appName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, maliciousApp.appName);
                }
                if (maliciousApp.status == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, maliciousApp.status);
                }
            }
        };
    }

    @Override // app.apps.dao.MaliciousAppDao
    public void insertMaliciousApps(List<MaliciousApp> maliciousApps) {
        // Room's check against calling this blocking method inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Every item is inserted under the one transaction opened above; if any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the whole list. An
            // empty list writes no rows.
            this.insertAdapter.insert(maliciousApps);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.apps.dao.MaliciousAppDao
    public io.reactivex.Flowable<List<MaliciousApp>> getMaliciousApps() {
        // This one query object serves every emission of the Flowable and is released only when
        // the callable below is finalized.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from malicious_apps where status = 1", 0);
        // Room runs the callable on subscription and again after each change to malicious_apps.
        return RxRoom.createFlowable(this.database, new String[]{"malicious_apps"}, new Callable<List<MaliciousApp>>() {
            @Override // java.util.concurrent.Callable
            public List<MaliciousApp> call() throws Exception {
                Cursor query = DBUtil.query(MaliciousAppDaoImpl.this.database, acquire, false, null);
                try {
                    // Each lookup throws if the result lacks that column.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int appNameIndex = CursorUtil.getColumnIndexOrThrow(query, "app_name");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(query, "status");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // All three columns are read as text, and SQL NULL stays null.
                        arrayList.add(new MaliciousApp(query.isNull(idIndex) ? null : query.getString(idIndex), query.isNull(appNameIndex) ? null : query.getString(appNameIndex), query.isNull(statusIndex) ? null : query.getString(statusIndex)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }
}
