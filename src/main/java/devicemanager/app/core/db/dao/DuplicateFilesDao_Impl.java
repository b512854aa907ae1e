package devicemanager.app.core.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.List;

import app.duplicate.model.DuplicateFile;
import app.duplicate.model.DuplicateTotal;
import app.duplicates.dao.DuplicateFileDaoImpl;
import io.reactivex.Flowable;

/**
 * Room implementation of DuplicateFilesDao. The statements are the ones DuplicateFileDaoImpl
 * already runs against duplicate_files; the screens' names map onto them.
 */
public final class DuplicateFilesDao_Impl implements DuplicateFilesDao {
    private final DuplicateFileDaoImpl rows;

    public DuplicateFilesDao_Impl(@NonNull final RoomDatabase __db) {
        this.rows = new DuplicateFileDaoImpl(__db);
    }

    @Override
    public Flowable<List<DuplicateFile>> getAll() {
        return rows.getAll();
    }

    @Override
    public List<Long> insertAll(List<DuplicateFile> files) {
        return rows.insertAll(files);
    }

    @Override
    public Flowable<List<DuplicateFile>> getDuplicatePairs() {
        return rows.getDuplicatePairs();
    }

    @Override
    public Flowable<List<DuplicateFile>> getGroupedDuplicates() {
        return rows.getGroupedDuplicates();
    }

    @Override
    public void deleteAll() {
        rows.deleteAll();
    }

    @Override
    public DuplicateTotal getCount() {
        return rows.getCount();
    }

    @Override
    public Flowable<List<DuplicateFile>> getAllFiles() {
        return rows.getAll();
    }

    @Override
    public Flowable<List<DuplicateFile>> getAllDuplicateFiles() {
        return rows.getAll();
    }

    @Override
    public Flowable<List<DuplicateFile>> listenModel() {
        return rows.getDuplicatePairs();
    }
}
