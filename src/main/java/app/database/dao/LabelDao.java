package app.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.autofill.entity.LabelEntity;
import app.data.entity.NoteEntity;

/**
 * Password labels. A label is stored as a NoteEntity row (id, title, date).
 */
@Dao
public interface LabelDao {

    @Query("SELECT * FROM NoteEntity")
    List<NoteEntity> getAllLabels();

    @Query("SELECT * FROM NoteEntity")
    LiveData<List<NoteEntity>> observeAllLabels();

    /**
     * The first label created, or null while there is none.
     */
    @Query("SELECT id FROM NoteEntity ORDER BY id LIMIT 1")
    LabelEntity getLabel();

    @Query("SELECT * FROM NoteEntity WHERE id = :id")
    NoteEntity findLabelById(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertLabels(NoteEntity... labels);
}
