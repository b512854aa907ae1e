/*
 * Runs a Room query on the schedule DAO's database and turns each result row into a FocusSchedule,
 * returning them as a List. call opens the cursor and looks up every expected column by name once.
 * It then walks the rows, building each schedule from plain columns and decoding the
 * activated_groups text as JSON into a string set through the application-wide Gson instance. The
 * cursor is closed whatever happens, while the RoomSQLiteQuery is kept until this object is
 * finalized, so repeated calls reuse the same bound query.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import landatro.device.manager.application.AppController;

import app.data.converter.StringSetTypeToken;
import app.focus.model.FocusSchedule;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public class FocusScheduleListQuery implements Callable {
    /**
     * Bound query that selects the rows; it is released in finalize, not after each call.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only its __db field is read, as the database the query runs against.
     */
    public final FocusScheduleDaoImpl database;

    public FocusScheduleListQuery(FocusScheduleDaoImpl focusDatabase, RoomSQLiteQuery roomSQLiteQuery) {
        database = focusDatabase;
        query = roomSQLiteQuery;

    }

    /**
     * Each call issues a fresh query and returns a new list, empty when no rows match; a column
     * lookup or decode failure propagates after the cursor is closed.
     */
    @Override
    public Object call() throws Exception {
        Cursor cursor = DBUtil.query(database.__db, query, false, null);
        try {
            // getColumnIndexOrThrow throws when a column is absent, so the query must select all
            // fifteen of these names.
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
            // getCount only sizes the list up front; rows are added as moveToNext advances.
            List<FocusSchedule> focusSchedules = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long id = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                // A NULL name is read as null, and the FocusSchedule constructor throws on a null
                // name.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                // Booleans are stored as integers; any non-zero value reads as true.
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
                FocusSchedule focusSchedule = new FocusSchedule(id, name, monday, tuesday, wednesday, thursday, friday, saturday, sunday, allDay, startTime, endTime, defaultFocusModeApps, isActivated);
                // The set is kept as JSON text; a NULL column gives a null string, which Gson
                // decodes to null, and the fallback below turns that into an empty set.
                String activatedGroups = cursor.isNull(activatedGroupsIndex) ? null : cursor.getString(activatedGroupsIndex);
                Type hashSetType = new StringSetTypeToken().getType();

                AppController.Companion companion = AppController.Companion;
                Gson gson = AppController.getInstance().gson;
                // gson is a late-initialized property of the application object; reading it before
                // it is set throws instead of decoding.
                if (gson == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gson");
                    throw null;
                }

                HashSet<String> activatedGroupsSet = gson.fromJson(activatedGroups, hashSetType);
                if (activatedGroupsSet == null) {
                    activatedGroupsSet = new HashSet<>();
                }
                focusSchedule.setActivatedGroups(activatedGroupsSet);
                focusSchedules.add(focusSchedule);
            }
            return focusSchedules;
        } finally {
            cursor.close();
        }
    }

    /**
     * Releasing on finalization ties the query's lifetime to this object, so it stays usable for
     * every call made before collection.
     */
    @Override
    public void finalize() {
        query.release();
    }
}
