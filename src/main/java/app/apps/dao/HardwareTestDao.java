package app.apps.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import app.files.model.HardwareTest;

import java.util.List;

/**
 * If no row matches the id, the update changes nothing and raises no error.
 */
@Dao
public abstract class HardwareTestDao {

    /**
     * Updates the test result for a specific hardware test by its ID.
     *
     * @param id The ID of the hardware test to update.
     * @param status The new test result status.
     */
    @Query("UPDATE hardware_tests SET testResult=:status WHERE id=:id")
    public abstract void updateTestResult(int id, String status);

    /** Every hardware test with its stored result, in id order; re-emitted on each change. */
    @Query("SELECT * FROM Hardware_Tests ORDER BY id")
    public abstract LiveData<List<HardwareTest>> getHardwareTests();
}
