/*
 * Declares the Room operations on the focus_schedules table: inserting a schedule, updating one,
 * and an observable lookup of a single schedule by id.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.focus.model.FocusSchedule;

@Dao
public abstract class FocusScheduleDao {
	@Update
	public abstract void update(FocusSchedule schedule);

	@Insert
	public abstract long insert(FocusSchedule schedule);

	@Query("select * from focus_schedules where id = :id")
	public abstract LiveData<FocusSchedule> getScheduleById(long id);
}
