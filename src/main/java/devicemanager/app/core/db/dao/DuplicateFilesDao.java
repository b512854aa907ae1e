package devicemanager.app.core.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import app.duplicate.model.DuplicateFile;
import app.duplicates.dao.DuplicateFileDao;
import io.reactivex.Flowable;

/**
 * The duplicate finder's results as its screens read them: the stored rows, and the pairs of rows
 * that share a headerId.
 */
@Dao
public interface DuplicateFilesDao extends DuplicateFileDao {

    @Query("select * from duplicate_files")
    Flowable<List<DuplicateFile>> getAllFiles();

    @Query("select * from duplicate_files")
    Flowable<List<DuplicateFile>> getAllDuplicateFiles();

    @Query("select * FROM duplicate_files n1, duplicate_files n2 WHERE n1.id > n2.id AND n1.headerId = n2.headerId")
    Flowable<List<DuplicateFile>> listenModel();
}
