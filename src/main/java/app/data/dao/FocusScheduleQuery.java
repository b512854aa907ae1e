/*
 * Loads at most one FocusSchedule from a prepared query, as the callable behind
 * FocusScheduleDaoImpl's LiveData. call opens a cursor on the DAO's database and looks up every
 * column index by name. It builds the schedule from the first row, then fills its activated groups
 * from JSON. The query object goes back to Room's pool only in finalize, when this object is
 * garbage collected.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.converter.StringSetTypeToken;
import app.focus.model.FocusSchedule;

import landatro.device.manager.application.AppController;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public class FocusScheduleQuery implements Callable<FocusSchedule> {
	public final FocusScheduleDaoImpl dao;
	public final RoomSQLiteQuery statement;

	public FocusScheduleQuery(FocusScheduleDaoImpl dao, RoomSQLiteQuery statement) {
		this.dao = dao;
		this.statement = statement;
	}

	@Override
	public FocusSchedule call() throws Exception {
		Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);

		FocusSchedule schedule;
		try {
			// getColumnIndexOrThrow throws if a column is absent from the result, so a table
			// lacking any of these fifteen columns fails here before any row is read.
			int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
			int mondayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monday");
			int tuesdayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tuesday");
			int wednesdayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wednesday");
			int thursdayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thursday");
			int fridayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friday");
			int saturdayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saturday");
			int sundayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sunday");
			int allDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "all_day");
			int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
			int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
			int defaultFocusModeAppsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_focus_mode_apps");
			int isActivatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_activated");
			int activatedGroupsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activated_groups");
			// No matching row yields null, which the LiveData emits as is.
			if (!cursor.moveToFirst()) {
				schedule = null;
			} else {
				// id and name may be SQL NULL and then stay null; the flag columns become true for
				// any nonzero integer, so a stored 1 reads as true and 0 as false.
				Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
				String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
				boolean monday = cursor.getInt(mondayIndex) != 0;
				boolean tuesday = cursor.getInt(tuesdayIndex) != 0;
				boolean wednesday = cursor.getInt(wednesdayIndex) != 0;
				boolean thursday = cursor.getInt(thursdayIndex) != 0;
				boolean friday = cursor.getInt(fridayIndex) != 0;
				boolean saturday = cursor.getInt(saturdayIndex) != 0;
				boolean sunday = cursor.getInt(sundayIndex) != 0;
				boolean allDay = cursor.getInt(allDayIndex) != 0;
				long startTime = cursor.getLong(startTimeIndex);
				long endTime = cursor.getLong(endTimeIndex);
				boolean defaultFocusModeApps = cursor.getInt(defaultFocusModeAppsIndex) != 0;
				boolean isActivated = cursor.getInt(isActivatedIndex) != 0;
				schedule = new FocusSchedule(id, name, monday, tuesday, wednesday, thursday, friday, saturday, sunday, allDay, startTime, endTime, defaultFocusModeApps, isActivated);
				// activated_groups is not a constructor argument; it is parsed after construction
				// and set through setActivatedGroups.
				String activatedGroupsJson = cursor.isNull(activatedGroupsIndex) ? null : cursor.getString(activatedGroupsIndex);

				Type type = (new StringSetTypeToken()).getType();
				Gson gson = AppController.getInstance().gson;
				if (gson == null) {
					Intrinsics.throwUninitializedPropertyAccessException("gson");
					throw null;
				}

				// Gson returns null for a null string or the JSON text null, so either case ends
				// up as a new empty HashSet rather than null.
				HashSet<String> groups = gson.fromJson(activatedGroupsJson, type);
				schedule.setActivatedGroups(groups == null ? new HashSet<String>() : groups);
			}
		} finally {
			// Closed in finally so the cursor is freed even when a column lookup or the JSON parse
			// throws.
			cursor.close();
		}

		return schedule;
	}

	@Override
	public void finalize() {
		this.statement.release();
	}
}
