/*
 * Implements the app-lock group DAO against the AppLockGroupModel table using Room's adapter,
 * pooled query and shared statement classes. The constructor builds the statement adapters once.
 * Each bind fills positional parameters from an AppLockGroup, turning its apps list into one text
 * column through the shared converter; reads turn that text back with jsonToList. Writes run in a
 * transaction that commits only when setTransactionSuccessful is reached, and reads borrow a
 * pooled RoomSQLiteQuery that they return in a finally block. findAll hands its query to the
 * invalidation tracker, so its LiveData re-runs whenever the table changes.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.converter.StringListConverters;
import app.lock.model.AppLockGroup;

public final class AppLockGroupDaoImpl implements AppLockGroupDao {

    /**
     * One converter serves every adapter and every read, so the text written for apps and the
     * parsing in findGroup and findAll use the same format.
     */
    public final StringListConverters converter = new StringListConverters();
    /**
     * Supplies the transactions, the pooled queries and the invalidation tracker used by findAll.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<AppLockGroup> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<AppLockGroup> deleteAdapter;

    public final EntityDeletionOrUpdateAdapter<AppLockGroup> updateAdapter;

    /**
     * Compiled once and reused by delete(String); each acquire is paired with a release in a
     * finally block so the next call can take the statement again.
     */
    public final SharedSQLiteStatement deleteStatement;

    public AppLockGroupDaoImpl(RoomDatabase database) {
        this.database = database;
        // Used by insert. INSERT OR REPLACE removes any stored row that conflicts with the new one
        // before inserting, so re-inserting a group overwrites its name, category and apps.
        this.insertAdapter = new EntityInsertionAdapter<AppLockGroup>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AppLockGroupModel` (`group_id`,`group_name`,`category_id`,`apps`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AppLockGroup entity) {
                // Parameters are 1-based and follow the column list order; each nullable field is
                // bound either as SQL NULL or as its value.
                if (entity.groupId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.groupId);
                }
                if (entity.groupName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.groupName);
                }
                if (entity.categoryId == null) {
                    statement.bindNull(3);
                } else {
                    // The Integer category is unboxed and widened to long, the only integer
                    // binding the statement offers.
                    statement.bindLong(3, entity.categoryId);
                }

                // The whole apps list goes into one text column, and a null result from the
                // converter is stored as SQL NULL rather than as a string.
                final String _tmp = converter.listToJson(entity.apps);
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
            }
        };
        new EntityInsertionAdapter<AppLockGroup>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `AppLockGroupModel` (`group_id`,`group_name`,`category_id`,`apps`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AppLockGroup entity) {
                if (entity.groupId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.groupId);
                }
                if (entity.groupName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.groupName);
                }
                if (entity.categoryId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.categoryId);
                }

                final String _tmp = converter.listToJson(entity.apps);
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
            }
        };
        // Binds only the key, so deleting needs only groupId on each passed object; its other
        // fields play no part.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AppLockGroup>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `AppLockGroupModel` WHERE `group_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AppLockGroup entity) {
                if (entity.groupId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.groupId);
                }
            }
        };
        // The first four parameters are the new column values and the fifth is the WHERE key. Both
        // come from groupId, so an update rewrites the row with the same id and cannot change that
        // id. OR ABORT undoes that statement's changes on a constraint violation and raises an
        // error.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppLockGroup>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `AppLockGroupModel` SET `group_id` = ?,`group_name` = ?,`category_id` = ?,`apps` = ? WHERE `group_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AppLockGroup entity) {
                if (entity.groupId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.groupId);
                }
                if (entity.groupName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.groupName);
                }
                if (entity.categoryId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.categoryId);
                }

                final String _tmp = converter.listToJson(entity.apps);
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }

                // A null groupId binds NULL here, which matches no row, because group_id = NULL is
                // never true in SQL.
                if (entity.groupId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.groupId);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM AppLockGroupModel where group_id = ?";
            }
        };
    }

    @Override
    public void update(final AppLockGroup... retroApp) {
        // Room's check that this blocking call is not made from within a suspending transaction's
        // context; it throws otherwise.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Updates every given group in one transaction. The count of changed rows is dropped,
            // so a group with no matching row is skipped without an error.
            this.updateAdapter.handleMultiple(retroApp);
            // Reached only if every statement succeeded. If an exception skips it, endTransaction
            // in the finally block rolls back all changes made by this call.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteGroups(final AppLockGroup... retroApp) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same all-or-nothing pattern as update, with one DELETE per group by its key; an
            // empty array commits an empty transaction.
            this.deleteAdapter.handleMultiple(retroApp);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public AppLockGroup findGroup(final String groupId) {
        final String _sql = "select * from AppLockGroupModel where group_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (groupId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, groupId);
        }
        this.database.assertNotSuspendingTransaction();
        AppLockGroup _result = null;
        final Cursor _cursor =
                DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indexes are looked up by name and throw if a column is missing, so a renamed
            // column fails here instead of reading the wrong data.
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfApps = CursorUtil.getColumnIndexOrThrow(_cursor, "apps");
            if (_cursor.moveToFirst()) {

                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                final Integer _tmpCategoryId;
                // The isNull check keeps a NULL category as null, because getInt would return 0
                // and make a group with no category look like category 0.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                }

                // The constructor takes only id, name and category, so apps is filled in
                // afterwards from the stored text.
                _result = new AppLockGroup(_tmpGroupId, _tmpGroupName, _tmpCategoryId);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfApps)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfApps);
                }
                _result.apps = converter.jsonToList(_tmp);
            }
        } finally {
            // Closing the cursor and releasing the pooled query in finally keeps both from leaking
            // even when mapping throws.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public void insert(final AppLockGroup... retroApp) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Inserts every group through the REPLACE adapter in one transaction, so a failure
            // partway leaves none of them written.
            this.insertAdapter.insert(retroApp);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final String groupId) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction opens and handed back only in the
        // finally block, after the transaction has ended.
        final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        if (groupId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, groupId);
        }
        this.database.beginTransaction();
        try {
            // The count of deleted rows is ignored, so deleting an unknown or null id is not an
            // error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public int count() {
        final String _sql = "select count(group_id) from AppLockGroupModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor =
                DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<AppLockGroup>> findAll() {
        final String _sql = "select * from AppLockGroupModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"AppLockGroupModel"},false, new Callable<List<AppLockGroup>>() {
            @Override
            public List<AppLockGroup> call() throws Exception {
                final Cursor _cursor =
                        DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
                    final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfApps = CursorUtil.getColumnIndexOrThrow(_cursor, "apps");
                    // Sized to the row count; an empty table yields an empty list, not null.
                    final List<AppLockGroup> _result = new ArrayList<AppLockGroup>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row in
                    // order without a separate moveToFirst.
                    while (_cursor.moveToNext()) {
                        final AppLockGroup _group;
                        final String _tmpGroupId;
                        if (_cursor.isNull(_cursorIndexOfGroupId)) {
                            _tmpGroupId = null;
                        } else {
                            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                        }
                        final String _tmpGroupName;
                        if (_cursor.isNull(_cursorIndexOfGroupName)) {
                            _tmpGroupName = null;
                        } else {
                            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                        }
                        final Integer _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        }
                        _group = new AppLockGroup(_tmpGroupId, _tmpGroupName, _tmpCategoryId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfApps)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfApps);
                        }
                        _group.apps = converter.jsonToList(_tmp);
                        _result.add(_group);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each run; the statement has to stay open for
                    // later re-runs.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
