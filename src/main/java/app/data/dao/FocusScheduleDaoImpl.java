/*
 * Implements FocusScheduleDao with hand-built Room statements over one RoomDatabase. Writes go
 * through two adapters that bind a FocusSchedule to positional parameters, storing each boolean as
 * 1 or 0 and the activated groups as Gson JSON text. Each write runs in its own transaction. Reads
 * return LiveData that runs FocusScheduleQuery, which parses the same column layout back, so the
 * column names and the JSON format here and there must stay in step.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.focus.model.FocusSchedule;

import landatro.device.manager.application.AppController;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class FocusScheduleDaoImpl extends FocusScheduleDao {
	public final RoomDatabase __db;
	public final EntityInsertionAdapter<FocusSchedule> __insertionAdapterOfFocusSchedule;
	public final EntityDeletionOrUpdateAdapter<FocusSchedule> __updateAdapterOfFocusSchedule;
	public final SharedSQLiteStatement __preparedStmtOfDelete;

	public FocusScheduleDaoImpl(RoomDatabase db) {
		this.__db = db;
		// Bind positions 1 to 15 follow the column list in createQuery exactly; reordering either
		// one without the other puts values in the wrong columns.
		this.__insertionAdapterOfFocusSchedule = new EntityInsertionAdapter<FocusSchedule>(db) {
			@Override
			public void bind(SupportSQLiteStatement statement, FocusSchedule schedule) {
				if (schedule.id == null) {
					statement.bindNull(1);
				} else {
					statement.bindLong(1, schedule.id);
				}

				if (schedule.name == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, schedule.name);
				}

				// SQLite has no boolean type, so each flag is written as 1 or 0, and
				// FocusScheduleQuery reads any nonzero value back as true.
				statement.bindLong(3, schedule.monday ? 1L : 0L);
				statement.bindLong(4, schedule.tuesday ? 1L : 0L);
				statement.bindLong(5, schedule.wednesday ? 1L : 0L);
				statement.bindLong(6, schedule.thursday ? 1L : 0L);
				statement.bindLong(7, schedule.friday ? 1L : 0L);
				statement.bindLong(8, schedule.saturday ? 1L : 0L);
				statement.bindLong(9, schedule.sunday ? 1L : 0L);
				statement.bindLong(10, schedule.allDay ? 1L : 0L);
				statement.bindLong(11, schedule.startTime);
				statement.bindLong(12, schedule.endTime);
				statement.bindLong(13, schedule.defaultFocusModeApps ? 1L : 0L);
				statement.bindLong(14, schedule.isActivated ? 1L : 0L);
				// The groups are written as JSON by the application's shared Gson; if that Gson is
				// not set, a Kotlin UninitializedPropertyAccessException is thrown and the insert
				// fails.
				Gson gson = AppController.getInstance().gson;
				if (gson == null) {
					Intrinsics.throwUninitializedPropertyAccessException("gson");
					throw null;
				} else {
					String json = gson.toJson(schedule.activatedGroups);
					Intrinsics.checkNotNullExpressionValue(json, "AppController.getInstance().gson.toJson(list)");
					statement.bindString(15, json);
				}
			}

			@Override
			public String createQuery() {
				// OR ABORT means a constraint violation aborts this statement and throws instead
				// of overwriting an existing row.
				return "INSERT OR ABORT INTO `focus_schedules` (`id`,`name`,`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`,`all_day`,`start_time`,`end_time`,`default_focus_mode_apps`,`is_activated`,`activated_groups`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}
		};
		// Binds the same 15 values as the insert adapter, then the id again at position 16 for the
		// WHERE clause, so the row is matched by the schedule's own id.
		this.__updateAdapterOfFocusSchedule = new EntityDeletionOrUpdateAdapter<FocusSchedule>(db) {
			@Override
			public void bind(SupportSQLiteStatement statement, FocusSchedule schedule) {
				if (schedule.id == null) {
					statement.bindNull(1);
				} else {
					statement.bindLong(1, schedule.id);
				}

				if (schedule.name == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, schedule.name);
				}

				statement.bindLong(3, schedule.monday ? 1L : 0L);
				statement.bindLong(4, schedule.tuesday ? 1L : 0L);
				statement.bindLong(5, schedule.wednesday ? 1L : 0L);
				statement.bindLong(6, schedule.thursday ? 1L : 0L);
				statement.bindLong(7, schedule.friday ? 1L : 0L);
				statement.bindLong(8, schedule.saturday ? 1L : 0L);
				statement.bindLong(9, schedule.sunday ? 1L : 0L);
				statement.bindLong(10, schedule.allDay ? 1L : 0L);
				statement.bindLong(11, schedule.startTime);
				statement.bindLong(12, schedule.endTime);
				statement.bindLong(13, schedule.defaultFocusModeApps ? 1L : 0L);
				statement.bindLong(14, schedule.isActivated ? 1L : 0L);
				Gson gson = AppController.getInstance().gson;
				if (gson == null) {
					Intrinsics.throwUninitializedPropertyAccessException("gson");
					throw null;
				} else {
					String json = gson.toJson(schedule.activatedGroups);
					Intrinsics.checkNotNullExpressionValue(json, "AppController.getInstance().gson.toJson(list)");
					statement.bindString(15, json);
					// A null id at position 16 makes the WHERE clause id = NULL, which matches no
					// row, so such an update changes nothing.
					if (schedule.id == null) {
						statement.bindNull(16);
					} else {
						statement.bindLong(16, schedule.id);
					}

				}
			}

			@Override
			public String createQuery() {
				return "UPDATE OR ABORT `focus_schedules` SET `id` = ?,`name` = ?,`monday` = ?,`tuesday` = ?,`wednesday` = ?,`thursday` = ?,`friday` = ?,`saturday` = ?,`sunday` = ?,`all_day` = ?,`start_time` = ?,`end_time` = ?,`default_focus_mode_apps` = ?,`is_activated` = ?,`activated_groups` = ? WHERE `id` = ?";
			}
		};
		this.__preparedStmtOfDelete = new SharedSQLiteStatement(db) {
			@Override
			public String createQuery() {
				return "DELETE FROM focus_schedules where id = ?";
			}
		};
	}

	@Override
	public void update(FocusSchedule schedule) {
		// The transaction is marked successful only after handle returns, so endTransaction in
		// finally commits on success and rolls back if binding or the update throws.
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();

		try {
			// The count of changed rows returned by handle is dropped, so a schedule whose id is
			// in no row is left unwritten without any error.
			this.__updateAdapterOfFocusSchedule.handle(schedule);
			this.__db.setTransactionSuccessful();
		} finally {
			this.__db.endTransaction();
		}

	}

	@Override
	public long insert(FocusSchedule schedule) {
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();
		try {
			// Yields the SQLite row id of the new row; a conflict throws before
			// setTransactionSuccessful, so the finally block rolls back.
			long id = this.__insertionAdapterOfFocusSchedule.insertAndReturnId(schedule);
			this.__db.setTransactionSuccessful();
			return id;
		} finally {
			this.__db.endTransaction();
		}
	}

	@Override
	public LiveData<FocusSchedule> getScheduleById(long id) {
		// Takes a pooled query with one argument slot; FocusScheduleQuery.finalize hands it back
		// to the pool.
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from focus_schedules where id = ?", 1);
		statement.bindLong(1, id);
		// The LiveData re-runs FocusScheduleQuery whenever focus_schedules changes, without
		// wrapping it in a transaction because of the false flag, and emits null when no row has
		// this id.
		return this.__db.getInvalidationTracker().createLiveData(new String[]{"focus_schedules"}, false, new FocusScheduleQuery(this, statement));
	}
}
