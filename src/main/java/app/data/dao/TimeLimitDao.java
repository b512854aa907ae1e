/*
 * Declares the Room operations on the time_limits table: an observable list of all rows, an insert
 * that replaces a conflicting row, and a delete keyed by package name.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.focus.model.AppTimeLimit;

import java.util.List;

@Dao
public abstract class TimeLimitDao {
	@Query("SELECT * from time_limits")
	public abstract LiveData<List<AppTimeLimit>> getAll();

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	public abstract void save(AppTimeLimit limit);

	@Query("DELETE from time_limits where package_name = :packageName")
	public abstract void delete(String packageName);
}
