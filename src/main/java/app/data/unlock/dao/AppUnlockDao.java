/*
 * Room DAO for the app_unlocks table; an insert replaces an existing row on conflict.
 */
package app.data.unlock.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import app.data.unlock.entity.AppUnlock;

@Dao
public interface AppUnlockDao {

    /*used for insert AppUnlock instances*/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AppUnlock value);

}
