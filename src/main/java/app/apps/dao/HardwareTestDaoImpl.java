/*
 * Implements the hardware test DAO on a Room database, building its statement adapters and one
 * shared update statement once in the constructor. updateTestResult reuses the shared statement
 * inside a transaction. getHardwareTests wraps a HardwareTestQuery in LiveData that Room's
 * invalidation tracker re-runs when the Hardware_Tests table changes.
 */
package app.apps.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.files.model.HardwareTest;

import java.util.List;

public final class HardwareTestDaoImpl extends HardwareTestDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<HardwareTest> insertAdapter;
    /**
     * One compiled UPDATE that each updateTestResult call acquires and releases instead of
     * recompiling.
     */
    public final SharedSQLiteStatement updateTestResultStatement;

    public HardwareTestDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE means inserting a test whose id already exists overwrites that row
        // instead of failing.
        this.insertAdapter = new EntityInsertionAdapter<HardwareTest>(database) { // androidx.room.EntityInsertionAdapter
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Hardware_Tests` (`id`,`hardwareName`,`testResult`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HardwareTest hardwarTest) {
                // Placeholders are bound by position in the column list: 1 id, 2 hardwareName, 3
                // testResult; null strings are bound as SQL NULL.
                statement.bindLong(1, hardwarTest.id);
                if (hardwarTest.hardwareName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, hardwarTest.hardwareName);
                }
                if (hardwarTest.testResult == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, hardwarTest.testResult);
                }
            }
        };
        // OR REPLACE resolves a constraint conflict caused by the new values by replacing the
        // clashing row.
        new EntityDeletionOrUpdateAdapter<HardwareTest>(database) { // androidx.room.EntityDeletionOrUpdateAdapter
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE OR REPLACE `Hardware_Tests` SET `id` = ?,`hardwareName` = ?,`testResult` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HardwareTest hardwarTest) {
                statement.bindLong(1, hardwarTest.id);
                if (hardwarTest.hardwareName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, hardwarTest.hardwareName);
                }
                if (hardwarTest.testResult == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, hardwarTest.testResult);
                }
                // The id is bound twice, so the SET writes back the same id that the WHERE clause
                // matched.
                statement.bindLong(4, hardwarTest.id);
            }
        };
        // Differs from the adapter above only in OR ABORT, under which a conflicting update fails
        // and that statement is rolled back.
        new EntityDeletionOrUpdateAdapter<HardwareTest>(database) { // androidx.room.EntityDeletionOrUpdateAdapter
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE OR ABORT `Hardware_Tests` SET `id` = ?,`hardwareName` = ?,`testResult` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HardwareTest hardwarTest) {
                statement.bindLong(1, hardwarTest.id);
                if (hardwarTest.hardwareName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, hardwarTest.hardwareName);
                }
                if (hardwarTest.testResult == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, hardwarTest.testResult);
                }
                statement.bindLong(4, hardwarTest.id);
            }
        };
        this.updateTestResultStatement = new SharedSQLiteStatement(database) { // androidx.room.SharedSQLiteStatement
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE hardware_tests SET testResult=? WHERE id=?";
            }
        };
    }

    @Override // app.apps.dao.HardwareTestDao
    public void updateTestResult(int id, String status) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.updateTestResultStatement.acquire();
        // Positions follow the SQL: 1 is testResult and 2 is id; status is bound with no null
        // branch, unlike in the adapters.
        acquire.bindString(1, status);
        acquire.bindLong(2, (long) id);
        this.database.beginTransaction();
        try {
            // An id that matches no row updates nothing and raises no error, since the
            // affected-row count is ignored.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // Ending without setTransactionSuccessful rolls the update back; either way the
            // statement goes back to the shared statement afterwards.
            this.database.endTransaction();
            this.updateTestResultStatement.release(acquire);
        }
    }

    @Override // app.apps.dao.HardwareTestDao
    public LiveData<List<HardwareTest>> getHardwareTests() {
        // The SQL has no placeholders, so the query is acquired with zero bind slots;
        // HardwareTestQuery releases it when finalized.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Hardware_Tests ORDER BY id", 0);
        // Watching Hardware_Tests makes the LiveData re-run the query after writes to that table;
        // false means the query is not run inside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Hardware_Tests"}, false, new HardwareTestQuery(this, query));
    }
}
