package app.data.dao;

import androidx.room.Dao;
import androidx.room.Update;

import app.focus.model.FocusSchedule;

@Dao
public abstract class FocusScheduleDao {
	/**
	 * Room finds the row by its primary key and rewrites every column.
	 */
	@Update
	public abstract void update(FocusSchedule schedule);
}
