/*
 * Declares Room access to the malicious_apps table: a reactive stream of the rows whose status
 * equals 1, and a bulk insert that replaces rows on key conflict.
 */
package app.apps.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.files.model.MaliciousApp;

import java.util.List;

@Dao
public interface MaliciousAppDao {
    @Query("select * from malicious_apps where status = 1")
    io.reactivex.Flowable<List<MaliciousApp>> getMaliciousApps();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMaliciousApps(List<MaliciousApp> list);
}
