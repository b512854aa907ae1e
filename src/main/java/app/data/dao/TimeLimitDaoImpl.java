/*
 * Implements TimeLimitDao with hand-built Room statements over one RoomDatabase. save binds an
 * AppTimeLimit into an INSERT OR REPLACE, and delete runs a shared prepared DELETE by package
 * name. getAll returns LiveData that re-reads the whole table whenever time_limits changes. Each
 * write runs in its own transaction, which commits only if the statement finishes without
 * throwing.
 */
package app.data.dao;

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

import app.focus.model.AppTimeLimit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class TimeLimitDaoImpl extends TimeLimitDao {
	public final RoomDatabase __db;
	public final EntityInsertionAdapter<AppTimeLimit> __insertionAdapterOfAppTimeLimit;
	public final SharedSQLiteStatement __preparedStmtOfDelete;

	public TimeLimitDaoImpl(RoomDatabase db) {
		this.__db = db;
		// Bind positions 1 to 3 match the column order package_name, app_name, limit in
		// createQuery.
		this.__insertionAdapterOfAppTimeLimit = new EntityInsertionAdapter<AppTimeLimit>(db) {
			@Override
			public void bind(SupportSQLiteStatement statement, AppTimeLimit timeLimit) {
				if (timeLimit.packageName == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, timeLimit.packageName);
				}

				if (timeLimit.appName == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, timeLimit.appName);
				}

				statement.bindLong(3, timeLimit.limit);
			}

			@Override
			public String createQuery() {
				// OR REPLACE: a row that violates a unique or primary key is deleted, and the new
				// one is inserted in its place.
				return "INSERT OR REPLACE INTO `time_limits` (`package_name`,`app_name`,`limit`) VALUES (?,?,?)";
			}
		};
		// The update adapter is built but not kept.
		new EntityDeletionOrUpdateAdapter<AppTimeLimit>(db) {
			@Override
			public void bind(SupportSQLiteStatement statement, AppTimeLimit timeLimit) {
				if (timeLimit.packageName == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, timeLimit.packageName);
				}

				if (timeLimit.appName == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, timeLimit.appName);
				}

				statement.bindLong(3, timeLimit.limit);
				if (timeLimit.packageName == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, timeLimit.packageName);
				}

			}

			@Override
			public String createQuery() {
				return "UPDATE OR ABORT `time_limits` SET `package_name` = ?,`app_name` = ?,`limit` = ? WHERE `package_name` = ?";
			}
		};
		this.__preparedStmtOfDelete = new SharedSQLiteStatement(db) {
			@Override
			public String createQuery() {
				return "DELETE from time_limits where package_name = ?";
			}
		};
	}

	@Override
	public LiveData<List<AppTimeLimit>> getAll() {
		// No arguments are bound; the query is released back to Room's pool in the callable's
		// finalize.
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from time_limits", 0);
		return this.__db.getInvalidationTracker().createLiveData(new String[]{"time_limits"}, false, new Callable<List<AppTimeLimit>>() {
			@Override
			public List<AppTimeLimit> call() throws Exception {
				Cursor cursor = DBUtil.query(TimeLimitDaoImpl.this.__db, statement, false, null);

				try {
					int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
					int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
					int limitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "limit");
					// getCount only sizes the list up front; an empty table gives an empty list,
					// not null.
					ArrayList<AppTimeLimit> result = new ArrayList<>(cursor.getCount());

					while(cursor.moveToNext()) {
						// The item is built with fixed constructor values, and then its package
						// name, app name and limit are overwritten from the row.
						AppTimeLimit item = new AppTimeLimit((String)null, (String)null, 0L, false, 15);
						String value;
						if (cursor.isNull(packageNameIndex)) {
							value = null;
						} else {
							value = cursor.getString(packageNameIndex);
						}

						// Both name columns must be non-null: a NULL package_name or app_name
						// makes this Kotlin check throw, and the whole read fails.
						Intrinsics.checkNotNullParameter(value, "<set-?>");
						item.packageName = value;
						if (cursor.isNull(appNameIndex)) {
							value = null;
						} else {
							value = cursor.getString(appNameIndex);
						}

						Intrinsics.checkNotNullParameter(value, "<set-?>");
						item.appName = value;
						item.limit = cursor.getLong(limitIndex);
						result.add(item);
					}

					return result;
				} finally {
					cursor.close();
				}
			}

			@Override
			public void finalize() {
				statement.release();
			}
		});
	}

	@Override
	public void save(AppTimeLimit limit) {
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();
		try {
			this.__insertionAdapterOfAppTimeLimit.insert(limit);
			this.__db.setTransactionSuccessful();
		} finally {
			this.__db.endTransaction();
		}
	}

	@Override
	public void delete(String packageName) {
		this.__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement statement = this.__preparedStmtOfDelete.acquire();
		// A null package name binds NULL, and package_name = NULL matches no row, so nothing is
		// deleted.
		if (packageName == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, packageName);
		}
		this.__db.beginTransaction();
		try {
			statement.executeUpdateDelete();
			this.__db.setTransactionSuccessful();
		} finally {
			this.__db.endTransaction();
			// The statement goes back to the shared pool only after the transaction ends, so the
			// next delete can reuse it; the row count from executeUpdateDelete is dropped.
			this.__preparedStmtOfDelete.release(statement);
		}
	}
}
