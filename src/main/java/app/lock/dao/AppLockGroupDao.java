/*
 * Declares the Room operations on the AppLockGroupModel table: varargs writes, lookup and delete
 * by group_id, a row count and an observable list of all groups.
 */
package app.lock.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import app.lock.model.AppLockGroup;

@Dao
public interface AppLockGroupDao {
    @Update
    void update(AppLockGroup... retroApp);

    @Delete
    void deleteGroups(AppLockGroup... retroApp);

    @Query("select * from AppLockGroupModel where group_id = :groupId")
    AppLockGroup findGroup(String groupId);

    /**
     * REPLACE means a group that conflicts with a stored row overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AppLockGroup... retroApp);

    @Query("DELETE FROM AppLockGroupModel where group_id = :groupId")
    void delete(String groupId);

    @Query("select count(group_id) from AppLockGroupModel")
    int count();

    @Query("select * from AppLockGroupModel")
    LiveData<List<AppLockGroup>> findAll();
}
