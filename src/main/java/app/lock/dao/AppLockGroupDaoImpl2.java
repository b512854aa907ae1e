/*
 * Persists AppLockGroup rows in the AppLockGroupModel table through Room, storing the id, name and
 * category in their own columns and the apps list as one string produced by StringListConverters.
 * The constructor builds every statement adapter against a single RoomDatabase. The write methods
 * then run those adapters, or the shared delete statement, inside a transaction that commits only
 * if no exception escapes. The readers map cursor columns back into AppLockGroup objects by column
 * name. findAll gives Room a query that it re-runs whenever the table changes; findGroup and count
 * query once on the calling thread.
 */
package app.lock.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.StringListConverters;
import app.lock.model.AppLockGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppLockGroupDaoImpl2 implements AppLockGroupDao {
    /**
     * Every adapter and reader uses this one converter, so the apps column is always written with
     * listToJson and read back with jsonToList; changing its format changes how rows already
     * stored are decoded.
     */
    private final StringListConverters listConverter = new StringListConverters();
    private final RoomDatabase database;
    private final EntityInsertionAdapter<AppLockGroup> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<AppLockGroup> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<AppLockGroup> updateAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public AppLockGroupDaoImpl2(RoomDatabase __db) {
        this.database = __db;
        // INSERT OR REPLACE means inserting a group whose group_id already exists replaces that
        // row instead of failing.
        this.insertAdapter = new EntityInsertionAdapter<AppLockGroup>(__db) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AppLockGroupModel` (`group_id`,`group_name`,`category_id`,`apps`) VALUES (?,?,?,?)";
            }

            // Each nullable field is bound as SQL NULL when it is null; positions 1 to 4 follow
            // the column order in the query above.
            public void bind(SupportSQLiteStatement stmt, AppLockGroup group) {
                if (group.groupId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, group.groupId);
                }

                if (group.groupName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, group.groupName);
                }

                if (group.categoryId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, (long) group.categoryId);
                }

                // The apps list is flattened to a single string, and a null result from the
                // converter stores NULL in the apps column.
                String tmp = AppLockGroupDaoImpl2.this.listConverter.listToJson(group.apps);
                if (tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, tmp);
                }

            }
        };
        // Created but never stored or used.
        new EntityInsertionAdapter<AppLockGroup>(__db) {
            public String createQuery() {
                return "INSERT OR IGNORE INTO `AppLockGroupModel` (`group_id`,`group_name`,`category_id`,`apps`) VALUES (?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, AppLockGroup group) {
                if (group.groupId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, group.groupId);
                }

                if (group.groupName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, group.groupName);
                }

                if (group.categoryId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, (long) group.categoryId);
                }

                String tmp = AppLockGroupDaoImpl2.this.listConverter.listToJson(group.apps);
                if (tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, tmp);
                }

            }
        };
        // Deletes match on the primary key only, so the other fields of the passed group play no
        // part.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AppLockGroup>(__db) {
            public String createQuery() {
                return "DELETE FROM `AppLockGroupModel` WHERE `group_id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, AppLockGroup group) {
                if (group.groupId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, group.groupId);
                }

            }
        };
        // Position 5 feeds the WHERE clause with the same groupId bound at position 1, so an
        // update rewrites the row in place and cannot move it to another key; a group with no
        // matching row changes nothing, and OR ABORT stops the statement on a constraint
        // violation.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppLockGroup>(__db) {
            public String createQuery() {
                return "UPDATE OR ABORT `AppLockGroupModel` SET `group_id` = ?,`group_name` = ?,`category_id` = ?,`apps` = ? WHERE `group_id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, AppLockGroup group) {
                if (group.groupId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, group.groupId);
                }

                if (group.groupName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, group.groupName);
                }

                if (group.categoryId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, (long) group.categoryId);
                }

                String tmp = AppLockGroupDaoImpl2.this.listConverter.listToJson(group.apps);
                if (tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, tmp);
                }

                if (group.groupId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, group.groupId);
                }

            }
        };
        // Serves delete(String), which has only an id and no entity; every acquire must be paired
        // with a release so the compiled statement can be handed out again.
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM AppLockGroupModel where group_id = ?";
            }
        };
    }

    @Override
    public void insert(AppLockGroup... groups) {
        // Room rejects this blocking call while a suspending transaction is open on the thread.
        // The whole array goes in one transaction, so an exception partway through skips
        // setTransactionSuccessful and rolls back every row of the call.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.insertAdapter.insert(groups);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void update(AppLockGroup... groups) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            // handleMultiple runs the update statement once per group in the array, and all of
            // those runs share the surrounding transaction.
            this.updateAdapter.handleMultiple(groups);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void deleteGroups(AppLockGroup... groups) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            // Same all-or-nothing transaction as insert: a failure on any group undoes the deletes
            // already done in this call.
            this.deleteAdapter.handleMultiple(groups);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void delete(String id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        // A null id binds SQL NULL, and because `group_id = NULL` is never true in SQL, the delete
        // then removes no rows.
        if (id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, id);
        }

        this.database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing in finally returns the shared statement even when the delete throws, so
            // the next call can acquire it.
            this.deleteStatement.release(stmt);
        }

    }

    @Override
    public LiveData<List<AppLockGroup>> findAll() {
        // The query object is acquired once and reused on every re-run of the callable, so it is
        // released only in finalize and not after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from AppLockGroupModel", 0);
        // Room watches the AppLockGroupModel table and re-runs call() when the table is
        // invalidated while the LiveData is observed; false means the query runs outside a
        // transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"AppLockGroupModel"}, false, new Callable<List<AppLockGroup>>() {
            public void finalize() {
                _statement.release();
            }

            public List<AppLockGroup> call() throws Exception {
                Cursor _cursor = DBUtil.query(AppLockGroupDaoImpl2.this.database, _statement, false, null);

                try {
                    // Columns are located by name, so the select * order does not matter; a
                    // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
                    int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
                    int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
                    int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    int _cursorIndexOfApps = CursorUtil.getColumnIndexOrThrow(_cursor, "apps");
                    // Sized to the row count up front, so adding the rows never grows the list.
                    List<AppLockGroup> _result = new ArrayList(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        String _tmpGroupId;
                        if (_cursor.isNull(_cursorIndexOfGroupId)) {
                            _tmpGroupId = null;
                        } else {
                            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                        }

                        String _tmpGroupName;
                        if (_cursor.isNull(_cursorIndexOfGroupName)) {
                            _tmpGroupName = null;
                        } else {
                            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                        }

                        Integer _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        }

                        // The three-argument constructor gives apps an empty list, which is then
                        // replaced by whatever jsonToList returns for the stored string or null;
                        // selected stays false because it is not a column.
                        AppLockGroup _item = new AppLockGroup(_tmpGroupId, _tmpGroupName, _tmpCategoryId);
                        String tmp;
                        if (_cursor.isNull(_cursorIndexOfApps)) {
                            tmp = null;
                        } else {
                            tmp = _cursor.getString(_cursorIndexOfApps);
                        }

                        _item.apps = AppLockGroupDaoImpl2.this.listConverter.jsonToList(tmp);
                        _result.add(_item);
                    }

                    return _result;
                } finally {
                    _cursor.close();
                }

            }
        });
    }

    @Override
    public AppLockGroup findGroup(String id) {
        // The statement is bound before the query runs and released in the finally block after the
        // cursor closes.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from AppLockGroupModel where group_id = ?", 1);
        // A null id binds NULL, which matches no row, so the method then returns null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }

        this.database.assertNotSuspendingTransaction();
        AppLockGroup _item = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        try {
            int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
            int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            int _cursorIndexOfApps = CursorUtil.getColumnIndexOrThrow(_cursor, "apps");
            // Only the first row is read; group_id is the primary key, so at most one row matches,
            // and with none the method returns null.
            if (_cursor.moveToFirst()) {
                String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }

                String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }

                Integer _tmpCategoryId = null;
                if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                }

                _item = new AppLockGroup(_tmpGroupId, _tmpGroupName, _tmpCategoryId);

                String tmp;
                if (_cursor.isNull(_cursorIndexOfApps)) {
                    tmp = null;
                } else {
                    tmp = _cursor.getString(_cursorIndexOfApps);
                }

                _item.apps = this.listConverter.jsonToList(tmp);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _item;
    }

    @Override
    public int count() {
        // count(group_id) counts only rows whose group_id is not NULL.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(group_id) from AppLockGroupModel", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        try {
            int _tmp;
            // An aggregate query returns one row, but an empty cursor still falls back to 0
            // instead of failing.
            if (_cursor.moveToFirst()) {
                _tmp = _cursor.getInt(0);
            } else {
                _tmp = 0;
            }
            return _tmp;
        } finally {
            _cursor.close();
            _statement.release();
        }

    }
}
