/*
 * Declares the Room queries over the duplicate_files table. The list reads return Flowables that
 * emit again when the table changes. insertAll replaces rows whose key already exists. deleteAll
 * clears the table, and getCount runs once to return a row total.
 */
package app.duplicates.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.duplicate.model.DuplicateFile;
import app.duplicate.model.DuplicateTotal;
import io.reactivex.Flowable;

@Dao
public interface DuplicateFileDao {

    @Query("select * from duplicate_files")
    Flowable<List<DuplicateFile>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<DuplicateFile> files);

    /**
     * Each pair of distinct rows sharing a headerId matches once, because n1.id > n2.id drops
     * self-matches and mirrored pairs.
     */
    @Query("select * FROM duplicate_files n1, duplicate_files n2 WHERE n1.id > n2.id AND n1.headerId = n2.headerId")
    Flowable<List<DuplicateFile>> getDuplicatePairs();

    @Query("Select * from duplicate_files group by headerId  having count(headerId)  > 1")
    Flowable<List<DuplicateFile>> getGroupedDuplicates();

    @Query("delete from duplicate_files")
    void deleteAll();

    @Query("Select COUNT(*) as total FROM duplicate_files")
    DuplicateTotal getCount();
}
