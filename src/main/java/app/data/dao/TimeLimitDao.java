package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import app.focus.model.AppTimeLimit;

import java.util.List;

@Dao
public abstract class TimeLimitDao {
	/**
	 * The result is LiveData, so Room reruns this query whenever time_limits changes.
	 */
	@Query("SELECT * from time_limits")
	public abstract LiveData<List<AppTimeLimit>> getAll();
}
