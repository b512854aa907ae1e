/*
 * Moves rows of the medias table to and from Media and MediaAlbumSummary objects through Room's
 * RoomDatabase, its statement pools and RxRoom. Writes go through one insertion adapter and four
 * shared statements, all built in the constructor. Each write runs in its own transaction, which
 * commits only if the statement finishes without throwing. Reads come in two kinds: Flowable
 * queries that RxRoom re-runs whenever a change to medias is committed, and blocking queries that
 * run once on the calling thread. Rows are soft-deleted by setting is_deleted to 1; most reads
 * filter on is_deleted = 0, getDeletedSyncedMedia asks for 1, getIdByUniqueId ignores the flag,
 * and deleteById removes the row outright.
 */
package app.data.media.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.media.entity.Media;
import app.data.media.entity.MediaAlbumSummary;
import io.reactivex.Flowable;

/**
 * Room-backed MediaDao. It holds the database together with the reusable write statements; every
 * call on this instance shares them.
 */
public final class MediaRoomDao implements MediaDao {
    /**
     * Used by every method for transactions, blocking queries and RxRoom's change tracking. The
     * anonymous callables reach it through MediaRoomDao.this because they outlive the method call
     * that created them.
     */
    public final RoomDatabase database;
    /**
     * Holds the INSERT OR REPLACE and binds one Media into its 16 placeholders. Only insert uses
     * it.
     */
    public final EntityInsertionAdapter<Media> insertionAdapter;
    /**
     * Hard delete by id. Unlike the two soft-delete statements, the row is gone afterwards, so no
     * later query can see it, getDeletedSyncedMedia included.
     */
    public final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Soft delete by id. Only is_deleted changes, so the row stays visible to
     * getDeletedSyncedMedia and getIdByUniqueId but drops out of every live query.
     */
    public final SharedSQLiteStatement markDeletedByIdStatement;
    /**
     * Soft delete keyed on dest_path rather than the row key, so every row that shares that path
     * is flagged in one statement.
     */
    public final SharedSQLiteStatement markDeletedByDestPathStatement;
    /**
     * Writes both Drive ids of one row in a single statement. This is what moves a row between the
     * unsynced and synced result sets.
     */
    public final SharedSQLiteStatement updateDriveIdsStatement;

    /**
     * Only wires the adapter and statements to the given database. Room asks each of them for its
     * SQL through createQuery only when the statement is first acquired, so the constructor runs
     * no SQL.
     */
    public MediaRoomDao(final RoomDatabase room) {
        this.database = room;
        this.insertionAdapter = new EntityInsertionAdapter<Media>(room) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts with an existing key replaces it instead
                // of failing the insert. The column order in this list fixes placeholder positions
                // 1 to 16, and bind below must follow it exactly.
                return "INSERT OR REPLACE INTO `medias` (`id`,`album`,`from_path`,`dest_path`,`file_unique_id`,`drive_thumb_id`,`drive_file_id`,`is_synced`,`is_deleted`,`thumb_path`,`file_type`,`file_ext`,`mediaType`,`timestamp`,`lastModified`,`file_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds fields by position in the column order above. Shifting one index would store
            // values in the wrong columns without any error, because most of them are text.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final Media value) {
                // A null id is bound as SQL NULL rather than left out, so assigning the key is
                // left to how the table defines id.
                if (value.mediaId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, (long) value.mediaId);
                }
                // Every nullable text field follows the same pattern: null becomes SQL NULL,
                // anything else goes through bindString. An empty string therefore stays distinct
                // from NULL, which matters to the drive_file_id filters further down.
                if (value.album == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.album);
                }
                if (value.fromPath == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.fromPath);
                }
                if (value.destPath == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.destPath);
                }
                if (value.fileUniqueId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.fileUniqueId);
                }
                if (value.driveThumbId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.driveThumbId);
                }
                // drive_file_id is the column that the synced and unsynced queries split on.
                // Inserting a Media with a non-empty driveFileId puts the row straight into
                // getSyncedMedia's result.
                if (value.driveFileId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.driveFileId);
                }
                // Booleans are stored as 1 or 0. The readers below turn any nonzero value back
                // into true, so true goes in as 1 and comes back as true.
                final int _tmp = value.synced ? 1 : 0;
                stmt.bindLong(8, (long) _tmp);
                final int _tmp_1 = value.deleted ? 1 : 0;
                stmt.bindLong(9, (long) _tmp_1);
                if (value.thumbPath == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.thumbPath);
                }
                if (value.fileType == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.fileType);
                }
                if (value.fileExt == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.fileExt);
                }
                // mediaType is a primitive, so it has no null branch and is always written. The
                // by-album queries and getAlbumSummaries filter on this stored value.
                stmt.bindLong(13, (long) value.mediaType);
                // timestamp and lastModified are nullable longs. SQLite orders NULL below every
                // number, so a null timestamp puts the row last in the by-album queries, which
                // sort DESC.
                if (value.timestamp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.timestamp);
                }
                if (value.lastModified == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.lastModified);
                }
                if (value.fileName == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.fileName);
                }
            }
        };
        // Each SharedSQLiteStatement below only supplies its SQL. The matching DAO method acquires
        // it, binds it, runs it and releases it.
        this.deleteByIdStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                // Binding id 5 removes at most the row whose id is 5. Binding NULL removes
                // nothing, because id = NULL is never true in SQL.
                final String _query = "DELETE FROM medias WHERE id = ?";
                return _query;
            }
        };
        this.markDeletedByIdStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                // Sets only the flag and leaves drive_file_id untouched. That is what lets a row
                // that was already synced show up later in getDeletedSyncedMedia.
                final String _query = "UPDATE medias SET is_deleted = 1 WHERE id = ?";
                return _query;
            }
        };
        this.markDeletedByDestPathStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                // Matches on dest_path, not on the key. For example, two rows that share one
                // dest_path are both flagged by a single call.
                final String _query = "UPDATE medias SET is_deleted = 1 WHERE dest_path = ?";
                return _query;
            }
        };
        this.updateDriveIdsStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                // Placeholders run file id, thumb id, then row id. updateDriveIds binds them as
                // positions 1, 2 and 3 in that order.
                final String _query = "UPDATE medias SET drive_file_id = ?, drive_thumb_id = ? WHERE id = ?";
                return _query;
            }
        };
    }

    /**
     * Wraps the single insert in its own transaction. If the adapter throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the insert back.
     */
    @Override
    public void insert(final Media media) {
        // Room check that throws if the current thread is inside a suspending transaction, where
        // this blocking call may not run. Every blocking method in this class starts with it.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter acquires its compiled statement, fills it through bind, executes it and
            // releases it again, all inside this transaction.
            this.insertionAdapter.insert(media);
            this.database.setTransactionSuccessful();
        } finally {
            // Runs whether or not the insert succeeded. Without it the transaction would stay open
            // on this connection, and later writes would wait on it.
            this.database.endTransaction();
        }
    }

    /**
     * Binds before opening the transaction, so a failure while binding never leaves a transaction
     * open.
     */
    @Override
    public void deleteById(final Integer id) {
        this.database.assertNotSuspendingTransaction();
        // acquire returns the cached compiled statement when no other caller holds it, and a
        // freshly compiled one otherwise. Concurrent callers therefore never overwrite each
        // other's bindings.
        final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, (long) id);
        }
        this.database.beginTransaction();
        try {
            // executeUpdateDelete reports how many rows were removed, but the count is not
            // returned. A caller cannot tell whether the id existed.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Sits in finally so the statement goes back to the pool even when the delete or the
            // commit throws. If it were skipped, the cache would stay marked as in use and every
            // later call would compile a new statement.
            this.deleteByIdStatement.release(_stmt);
        }
    }

    /**
     * Emits the first live row whose from_path equals the argument, and emits again after each
     * committed change to medias. The query is built and bound once, outside the callable, so
     * every re-run reuses the same binding.
     */
    @Override
    public Flowable<Media> getByFromPath(final String fromPath) {
        final String _sql = "SELECT * FROM medias WHERE from_path = ? AND is_deleted = 0";
        // Taken from Room's shared query pool with room for one argument. It goes back to the pool
        // only in finalize below, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, fromPath);
        // The table array tells RxRoom which invalidations should trigger another call. A write to
        // any other table does not re-run this query.
        return RxRoom.createFlowable(this.database, new String[]{"medias"}, new Callable<Media>() {
            // RxRoom calls this once on subscription and again after each change. Each call opens
            // its own cursor and builds a new Media.
            public Media call() throws Exception {
                // false leaves the cursor uncopied, and null passes no cancellation signal, so the
                // read runs to completion once it starts.
                final Cursor _cursor = DBUtil.query(MediaRoomDao.this.database, _statement, false, null);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter.
                    // A missing column throws IllegalArgumentException before any row is read.
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
                    final int _cursorIndexOfFromPath = CursorUtil.getColumnIndexOrThrow(_cursor, "from_path");
                    final int _cursorIndexOfDestPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_path");
                    final int _cursorIndexOfFileUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_unique_id");
                    final int _cursorIndexOfDriveThumbId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_thumb_id");
                    final int _cursorIndexOfDriveFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_file_id");
                    final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
                    final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_ext");
                    final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    final Media _result;
                    // Only the first row is read. The query has no ORDER BY, so when several live
                    // rows share this from_path, SQLite's row order decides which one is returned.
                    if (_cursor.moveToFirst()) {
                        // The nine full-row readers in this class copy columns into fields the
                        // same way. A new column therefore needs an index lookup and a copy step
                        // in each of them, plus a placeholder in the insert.
                        _result = new Media();
                        // Nullable columns are tested with isNull first, because the primitive
                        // getters cannot return null for the boxed fields.
                        if (_cursor.isNull(_cursorIndexOfMediaId)) {
                            _result.mediaId = null;
                        } else {
                            _result.mediaId = _cursor.getInt(_cursorIndexOfMediaId);
                        }
                        if (_cursor.isNull(_cursorIndexOfAlbum)) {
                            _result.album = null;
                        } else {
                            _result.album = _cursor.getString(_cursorIndexOfAlbum);
                        }
                        if (_cursor.isNull(_cursorIndexOfFromPath)) {
                            _result.fromPath = null;
                        } else {
                            _result.fromPath = _cursor.getString(_cursorIndexOfFromPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfDestPath)) {
                            _result.destPath = null;
                        } else {
                            _result.destPath = _cursor.getString(_cursorIndexOfDestPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileUniqueId)) {
                            _result.fileUniqueId = null;
                        } else {
                            _result.fileUniqueId = _cursor.getString(_cursorIndexOfFileUniqueId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDriveThumbId)) {
                            _result.driveThumbId = null;
                        } else {
                            _result.driveThumbId = _cursor.getString(_cursorIndexOfDriveThumbId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDriveFileId)) {
                            _result.driveFileId = null;
                        } else {
                            _result.driveFileId = _cursor.getString(_cursorIndexOfDriveFileId);
                        }
                        // is_synced and is_deleted are read with no null check. A stored 1 reads
                        // as true and 0 as false.
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSynced);
                        _result.synced = _tmp != 0;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                        _result.deleted = _tmp_1 != 0;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _result.thumbPath = null;
                        } else {
                            _result.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileType)) {
                            _result.fileType = null;
                        } else {
                            _result.fileType = _cursor.getString(_cursorIndexOfFileType);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileExt)) {
                            _result.fileExt = null;
                        } else {
                            _result.fileExt = _cursor.getString(_cursorIndexOfFileExt);
                        }
                        // mediaType is read straight into the primitive field, matching the way
                        // insert always writes it.
                        _result.mediaType = _cursor.getInt(_cursorIndexOfMediaType);
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _result.timestamp = null;
                        } else {
                            // getLong keeps the full 64-bit value. Reading with getInt instead
                            // would truncate large timestamps.
                            _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        }
                        if (_cursor.isNull(_cursorIndexOfLastModified)) {
                            _result.lastModified = null;
                        } else {
                            _result.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _result.fileName = null;
                        } else {
                            _result.fileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                    } else {
                        // When no row matches, the result is null rather than an empty Media.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed on every path, including a failed column lookup, so each re-run
                    // releases its cursor before the next one opens.
                    _cursor.close();
                }
            }

            // The bound query is reused on every re-run, so it can only be returned to the pool
            // once nothing references this callable and the garbage collector finalizes it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the live rows of one album whose mediaType is 0, larger timestamps first, and emits
     * the whole list again after each change to medias. getVideosByAlbum, getAudioByAlbum and
     * getDocumentsByAlbum have the same shape and differ only in the mediaType constant.
     */
    @Override
    public Flowable<List<Media>> getPhotosByAlbum(final String album) {
        // With NULL bound, album = ? is never true in SQL. A null album therefore yields an empty
        // list, not the rows that have no album.
        final String _sql = "SELECT * FROM medias WHERE album = ? AND mediaType = 0 AND is_deleted = 0 ORDER BY timestamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null album is bound as NULL here instead of failing, which leads to the empty result
        // described above.
        if (album == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, album);
        }
        // Every emission carries a freshly built list for the same bound album. Subscribers get a
        // new list after any commit to medias, even one that touched other albums.
        return RxRoom.createFlowable(this.database, new String[]{"medias"}, new Callable<List<Media>>() {
            public List<Media> call() throws Exception {
                final Cursor _cursor = DBUtil.query(MediaRoomDao.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
                    final int _cursorIndexOfFromPath = CursorUtil.getColumnIndexOrThrow(_cursor, "from_path");
                    final int _cursorIndexOfDestPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_path");
                    final int _cursorIndexOfFileUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_unique_id");
                    final int _cursorIndexOfDriveThumbId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_thumb_id");
                    final int _cursorIndexOfDriveFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_file_id");
                    final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
                    final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_ext");
                    final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    // Presized to the cursor's row count. An album with no matching rows gives an
                    // empty list, never null.
                    final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once. A new Media per row keeps the list items independent of each
                    // other.
                    while (_cursor.moveToNext()) {
                        final Media _item;
                        _item = new Media();
                        if (_cursor.isNull(_cursorIndexOfMediaId)) {
                            _item.mediaId = null;
                        } else {
                            _item.mediaId = _cursor.getInt(_cursorIndexOfMediaId);
                        }
                        if (_cursor.isNull(_cursorIndexOfAlbum)) {
                            _item.album = null;
                        } else {
                            _item.album = _cursor.getString(_cursorIndexOfAlbum);
                        }
                        if (_cursor.isNull(_cursorIndexOfFromPath)) {
                            _item.fromPath = null;
                        } else {
                            _item.fromPath = _cursor.getString(_cursorIndexOfFromPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfDestPath)) {
                            _item.destPath = null;
                        } else {
                            _item.destPath = _cursor.getString(_cursorIndexOfDestPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileUniqueId)) {
                            _item.fileUniqueId = null;
                        } else {
                            _item.fileUniqueId = _cursor.getString(_cursorIndexOfFileUniqueId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDriveThumbId)) {
                            _item.driveThumbId = null;
                        } else {
                            _item.driveThumbId = _cursor.getString(_cursorIndexOfDriveThumbId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDriveFileId)) {
                            _item.driveFileId = null;
                        } else {
                            _item.driveFileId = _cursor.getString(_cursorIndexOfDriveFileId);
                        }
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSynced);
                        _item.synced = _tmp != 0;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                        _item.deleted = _tmp_1 != 0;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _item.thumbPath = null;
                        } else {
                            _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileType)) {
                            _item.fileType = null;
                        } else {
                            _item.fileType = _cursor.getString(_cursorIndexOfFileType);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileExt)) {
                            _item.fileExt = null;
                        } else {
                            _item.fileExt = _cursor.getString(_cursorIndexOfFileExt);
                        }
                        _item.mediaType = _cursor.getInt(_cursorIndexOfMediaType);
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _item.timestamp = null;
                        } else {
                            _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        }
                        if (_cursor.isNull(_cursorIndexOfLastModified)) {
                            _item.lastModified = null;
                        } else {
                            _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _item.fileName = null;
                        } else {
                            _item.fileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        // Items are added in cursor order, so the list keeps the ORDER BY
                        // timestamp DESC from the SQL.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // As with getByFromPath, the pooled query lives as long as this callable and is
            // released only on finalization.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same as getPhotosByAlbum but limited to mediaType 1. For example, an album holding two live
     * rows of type 1 and one of type 0 emits a two-item list.
     */
    @Override
    public Flowable<List<Media>> getVideosByAlbum(final String album) {
        // Rows with equal timestamps have no second sort key, so SQLite decides their relative
        // order.
        final String _sql = "SELECT * FROM medias WHERE album = ? AND mediaType = 1 AND is_deleted = 0 ORDER BY timestamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (album == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, album);
        }
        // Subscribes to the same medias table as the other Flowables, so one write re-runs all of
        // them.
        return RxRoom.createFlowable(this.database, new String[]{"medias"}, new Callable<List<Media>>() {
            public List<Media> call() throws Exception {
                final Cursor _cursor = DBUtil.query(MediaRoomDao.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
                    final int _cursorIndexOfFromPath = CursorUtil.getColumnIndexOrThrow(_cursor, "from_path");
                    final int _cursorIndexOfDestPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_path");
                    final int _cursorIndexOfFileUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_unique_id");
                    final int _cursorIndexOfDriveThumbId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_thumb_id");
                    final int _cursorIndexOfDriveFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_file_id");
                    final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
                    final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_ext");
                    final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    // An album whose rows are all soft-deleted emits an empty list on the next
                    // change, rather than nothing.
                    final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Media _item;
                        _item = new Media();
                        if (_cursor.isNull(_cursorIndexOfMediaId)) {
                            _item.mediaId = null;
                        } else {
                            _item.mediaId = _cursor.getInt(_cursorIndexOfMediaId);
                        }
                        if (_cursor.isNull(_cursorIndexOfAlbum)) {
                            _item.album = null;
                        } else {
                            _item.album = _cursor.getString(_cursorIndexOfAlbum);
                        }
                        if (_cursor.isNull(_cursorIndexOfFromPath)) {
                            _item.fromPath = null;
                        } else {
                            _item.fromPath = _cursor.getString(_cursorIndexOfFromPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfDestPath)) {
                            _item.destPath = null;
                        } else {
                            _item.destPath = _cursor.getString(_cursorIndexOfDestPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileUniqueId)) {
                            _item.fileUniqueId = null;
                        } else {
                            _item.fileUniqueId = _cursor.getString(_cursorIndexOfFileUniqueId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDriveThumbId)) {
                            _item.driveThumbId = null;
                        } else {
                            _item.driveThumbId = _cursor.getString(_cursorIndexOfDriveThumbId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDriveFileId)) {
                            _item.driveFileId = null;
                        } else {
                            _item.driveFileId = _cursor.getString(_cursorIndexOfDriveFileId);
                        }
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSynced);
                        _item.synced = _tmp != 0;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                        _item.deleted = _tmp_1 != 0;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _item.thumbPath = null;
                        } else {
                            _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileType)) {
                            _item.fileType = null;
                        } else {
                            _item.fileType = _cursor.getString(_cursorIndexOfFileType);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileExt)) {
                            _item.fileExt = null;
                        } else {
                            _item.fileExt = _cursor.getString(_cursorIndexOfFileExt);
                        }
                        _item.mediaType = _cursor.getInt(_cursorIndexOfMediaType);
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _item.timestamp = null;
                        } else {
                            _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        }
                        if (_cursor.isNull(_cursorIndexOfLastModified)) {
                            _item.lastModified = null;
                        } else {
                            _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _item.fileName = null;
                        } else {
                            _item.fileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same pattern restricted to mediaType 2. Rows of other types in the same album never appear
     * in this list.
     */
    @Override
    public Flowable<List<Media>> getAudioByAlbum(final String album) {
        // Soft-deleted rows drop out of the next emission once markDeletedById or
        // markDeletedByDestPath commits, because is_deleted = 0 is part of this filter.
        final String _sql = "SELECT * FROM medias WHERE album = ? AND mediaType = 2 AND is_deleted = 0 ORDER BY timestamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (album == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, album);
        }
        return RxRoom.createFlowable(this.database, new String[]{"medias"}, new Callable<List<Media>>() {
            public List<Media> call() throws Exception {
                final Cursor _cursor = DBUtil.query(MediaRoomDao.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
                    final int _cursorIndexOfFromPath = CursorUtil.getColumnIndexOrThrow(_cursor, "from_path");
                    final int _cursorIndexOfDestPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_path");
                    final int _cursorIndexOfFileUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_unique_id");
                    final int _cursorIndexOfDriveThumbId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_thumb_id");
                    final int _cursorIndexOfDriveFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_file_id");
                    final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
                    final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_ext");
                    final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    // Built anew on each run, so a list that a subscriber already received is
                    // never changed afterwards.
                    final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Media _item;
                        _item = new Media();
                        if (_cursor.isNull(_cursorIndexOfMediaId)) {
                            _item.mediaId = null;
                        } else {
                            _item.mediaId = _cursor.getInt(_cursorIndexOfMediaId);
                        }
                        if (_cursor.isNull(_cursorIndexOfAlbum)) {
                            _item.album = null;
                        } else {
                            _item.album = _cursor.getString(_cursorIndexOfAlbum);
                        }
                        if (_cursor.isNull(_cursorIndexOfFromPath)) {
                            _item.fromPath = null;
                        } else {
                            _item.fromPath = _cursor.getString(_cursorIndexOfFromPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfDestPath)) {
                            _item.destPath = null;
                        } else {
                            _item.destPath = _cursor.getString(_cursorIndexOfDestPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileUniqueId)) {
                            _item.fileUniqueId = null;
                        } else {
                            _item.fileUniqueId = _cursor.getString(_cursorIndexOfFileUniqueId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDriveThumbId)) {
                            _item.driveThumbId = null;
                        } else {
                            _item.driveThumbId = _cursor.getString(_cursorIndexOfDriveThumbId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDriveFileId)) {
                            _item.driveFileId = null;
                        } else {
                            _item.driveFileId = _cursor.getString(_cursorIndexOfDriveFileId);
                        }
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSynced);
                        _item.synced = _tmp != 0;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                        _item.deleted = _tmp_1 != 0;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _item.thumbPath = null;
                        } else {
                            _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileType)) {
                            _item.fileType = null;
                        } else {
                            _item.fileType = _cursor.getString(_cursorIndexOfFileType);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileExt)) {
                            _item.fileExt = null;
                        } else {
                            _item.fileExt = _cursor.getString(_cursorIndexOfFileExt);
                        }
                        _item.mediaType = _cursor.getInt(_cursorIndexOfMediaType);
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _item.timestamp = null;
                        } else {
                            _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        }
                        if (_cursor.isNull(_cursorIndexOfLastModified)) {
                            _item.lastModified = null;
                        } else {
                            _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _item.fileName = null;
                        } else {
                            _item.fileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same pattern restricted to mediaType 3, sorted by timestamp in descending order.
     */
    @Override
    public Flowable<List<Media>> getDocumentsByAlbum(final String album) {
        // A NULL album, just like a NULL timestamp, is handled by SQL here: the first matches
        // nothing, the second sorts last.
        final String _sql = "SELECT * FROM medias WHERE album = ? AND mediaType = 3 AND is_deleted = 0 ORDER BY timestamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (album == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, album);
        }
        return RxRoom.createFlowable(this.database, new String[]{"medias"}, new Callable<List<Media>>() {
            public List<Media> call() throws Exception {
                final Cursor _cursor = DBUtil.query(MediaRoomDao.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
                    final int _cursorIndexOfFromPath = CursorUtil.getColumnIndexOrThrow(_cursor, "from_path");
                    final int _cursorIndexOfDestPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_path");
                    final int _cursorIndexOfFileUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_unique_id");
                    final int _cursorIndexOfDriveThumbId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_thumb_id");
                    final int _cursorIndexOfDriveFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_file_id");
                    final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
                    final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_ext");
                    final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    // Presized from getCount, which walks the whole result before the loop starts.
                    final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Media _item;
                        _item = new Media();
                        if (_cursor.isNull(_cursorIndexOfMediaId)) {
                            _item.mediaId = null;
                        } else {
                            _item.mediaId = _cursor.getInt(_cursorIndexOfMediaId);
                        }
                        if (_cursor.isNull(_cursorIndexOfAlbum)) {
                            _item.album = null;
                        } else {
                            _item.album = _cursor.getString(_cursorIndexOfAlbum);
                        }
                        if (_cursor.isNull(_cursorIndexOfFromPath)) {
                            _item.fromPath = null;
                        } else {
                            _item.fromPath = _cursor.getString(_cursorIndexOfFromPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfDestPath)) {
                            _item.destPath = null;
                        } else {
                            _item.destPath = _cursor.getString(_cursorIndexOfDestPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileUniqueId)) {
                            _item.fileUniqueId = null;
                        } else {
                            _item.fileUniqueId = _cursor.getString(_cursorIndexOfFileUniqueId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDriveThumbId)) {
                            _item.driveThumbId = null;
                        } else {
                            _item.driveThumbId = _cursor.getString(_cursorIndexOfDriveThumbId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDriveFileId)) {
                            _item.driveFileId = null;
                        } else {
                            _item.driveFileId = _cursor.getString(_cursorIndexOfDriveFileId);
                        }
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSynced);
                        _item.synced = _tmp != 0;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                        _item.deleted = _tmp_1 != 0;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _item.thumbPath = null;
                        } else {
                            _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileType)) {
                            _item.fileType = null;
                        } else {
                            _item.fileType = _cursor.getString(_cursorIndexOfFileType);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileExt)) {
                            _item.fileExt = null;
                        } else {
                            _item.fileExt = _cursor.getString(_cursorIndexOfFileExt);
                        }
                        _item.mediaType = _cursor.getInt(_cursorIndexOfMediaType);
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _item.timestamp = null;
                        } else {
                            _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        }
                        if (_cursor.isNull(_cursorIndexOfLastModified)) {
                            _item.lastModified = null;
                        } else {
                            _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _item.fileName = null;
                        } else {
                            _item.fileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits one MediaAlbumSummary per album among the live rows of the given mediaType. Each
     * summary carries that album's live row count and how many of those rows lack a Drive file id.
     */
    @Override
    public Flowable<List<MediaAlbumSummary>> getAlbumSummaries(final Integer type) {
        // The outer query groups the live rows of this type by album and counts them as
        // filesCount. The correlated subquery counts rows of the same album, again live and of
        // this type, whose drive_file_id is NULL or empty; its unqualified columns resolve to
        // alias a. For example, 3 live photos with 1 synced give filesCount 3 and unSyncedFiles 2.
        // The other SELECT * columns come from one row of each group, picked by SQLite.
        final String _sql = "SELECT *, COUNT(id) AS filesCount ,(SELECT COUNT(id) FROM medias a" +
                " WHERE  mediaType = ? AND is_deleted = 0 AND a.album = main.album " +
                "AND (drive_file_id IS" +
                " NULL OR drive_file_id == '')) AS unSyncedFiles FROM medias main WHERE mediaType" +
                " " +
                "=" +
                " ? AND " +
                "is_deleted = 0 GROUP BY album ";
        // Two placeholders, one in the subquery and one in the outer WHERE, and both receive the
        // same type below. Rows with a NULL album form one group, but its unSyncedFiles is 0,
        // because a.album = main.album is never true for NULL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // A null type is bound as NULL in both places. mediaType = NULL matches nothing, so the
        // emitted list is empty.
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, type);
        }
        if (type == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindLong(2, type);
        }
        // Re-runs on any change to medias, so the counts follow every insert, soft delete and
        // updateDriveIds call.
        return RxRoom.createFlowable(this.database, new String[]{"medias"}, new Callable<List<MediaAlbumSummary>>() {
            public List<MediaAlbumSummary> call() throws Exception {
                final Cursor _cursor = DBUtil.query(MediaRoomDao.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
                    final int _cursorIndexOfFromPath = CursorUtil.getColumnIndexOrThrow(_cursor, "from_path");
                    final int _cursorIndexOfDestPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_path");
                    final int _cursorIndexOfFileUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_unique_id");
                    final int _cursorIndexOfDriveThumbId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_thumb_id");
                    final int _cursorIndexOfDriveFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_file_id");
                    final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
                    final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_ext");
                    final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    // filesCount and unSyncedFiles exist only as aliases in the SQL above.
                    // Renaming an alias there breaks this lookup at run time, not at compile time.
                    final int _cursorIndexOfFilesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "filesCount");
                    final int _cursorIndexOfUnSyncedFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "unSyncedFiles");
                    // One element per group. If no live rows of this type exist, the list is
                    // empty.
                    final List<MediaAlbumSummary> _result = new ArrayList<MediaAlbumSummary>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MediaAlbumSummary _item;
                        _item = new MediaAlbumSummary();
                        if (_cursor.isNull(_cursorIndexOfMediaId)) {
                            _item.mediaId = null;
                        } else {
                            _item.mediaId = _cursor.getInt(_cursorIndexOfMediaId);
                        }
                        if (_cursor.isNull(_cursorIndexOfAlbum)) {
                            _item.album = null;
                        } else {
                            _item.album = _cursor.getString(_cursorIndexOfAlbum);
                        }
                        if (_cursor.isNull(_cursorIndexOfFromPath)) {
                            _item.fromPath = null;
                        } else {
                            _item.fromPath = _cursor.getString(_cursorIndexOfFromPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfDestPath)) {
                            _item.destPath = null;
                        } else {
                            _item.destPath = _cursor.getString(_cursorIndexOfDestPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileUniqueId)) {
                            _item.fileUniqueId = null;
                        } else {
                            _item.fileUniqueId = _cursor.getString(_cursorIndexOfFileUniqueId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDriveThumbId)) {
                            _item.driveThumbId = null;
                        } else {
                            _item.driveThumbId = _cursor.getString(_cursorIndexOfDriveThumbId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDriveFileId)) {
                            _item.driveFileId = null;
                        } else {
                            _item.driveFileId = _cursor.getString(_cursorIndexOfDriveFileId);
                        }
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSynced);
                        _item.synced = _tmp != 0;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                        _item.deleted = _tmp_1 != 0;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _item.thumbPath = null;
                        } else {
                            _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileType)) {
                            _item.fileType = null;
                        } else {
                            _item.fileType = _cursor.getString(_cursorIndexOfFileType);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileExt)) {
                            _item.fileExt = null;
                        } else {
                            _item.fileExt = _cursor.getString(_cursorIndexOfFileExt);
                        }
                        _item.mediaType = _cursor.getInt(_cursorIndexOfMediaType);
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _item.timestamp = null;
                        } else {
                            _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        }
                        if (_cursor.isNull(_cursorIndexOfLastModified)) {
                            _item.lastModified = null;
                        } else {
                            _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
                        }
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _item.fileName = null;
                        } else {
                            _item.fileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        // COUNT always yields an integer, zero included, so both counts are read
                        // without a null check.
                        _item.filesCount = _cursor.getInt(_cursorIndexOfFilesCount);
                        _item.unSyncedFiles = _cursor.getInt(_cursorIndexOfUnSyncedFiles);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking lookup of a row id by file_unique_id. It does not filter on is_deleted, so
     * soft-deleted rows are found too. It returns null when nothing matches.
     */
    @Override
    public Integer getIdByUniqueId(final String uniqueId) {
        final String _sql = "SELECT id FROM medias WHERE file_unique_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null uniqueId is bound as NULL. file_unique_id = NULL never matches, so the result is
        // null.
        if (uniqueId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uniqueId);
        }
        this.database.assertNotSuspendingTransaction();
        // Runs on the calling thread. The pooled query is acquired and released within this one
        // call, unlike in the Flowable readers.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final Integer _result;
            // Column 0 is the only selected column, id. If several rows share a unique id, the
            // first row SQLite returns decides the answer.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getInt(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released after the cursor closes, in finally, so the pooled query is returned even
            // if reading throws.
            _statement.release();
        }
    }

    /**
     * Blocking read of every live row without a Drive file id; NULL and the empty string count
     * alike. There is no ORDER BY, so rows come in SQLite's order.
     */
    @Override
    public List<Media> getUnsyncedMedia() {
        final String _sql = "SELECT * FROM medias WHERE (drive_file_id IS NULL OR " +
                "drive_file_id = '') AND is_deleted = 0";
        // Zero arguments, because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
            final int _cursorIndexOfFromPath = CursorUtil.getColumnIndexOrThrow(_cursor, "from_path");
            final int _cursorIndexOfDestPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_path");
            final int _cursorIndexOfFileUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_unique_id");
            final int _cursorIndexOfDriveThumbId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_thumb_id");
            final int _cursorIndexOfDriveFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_file_id");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
            final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_ext");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            // An empty table, or one where every live row is synced, yields an empty list, never
            // null.
            final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Media _item;
                _item = new Media();
                if (_cursor.isNull(_cursorIndexOfMediaId)) {
                    _item.mediaId = null;
                } else {
                    _item.mediaId = _cursor.getInt(_cursorIndexOfMediaId);
                }
                if (_cursor.isNull(_cursorIndexOfAlbum)) {
                    _item.album = null;
                } else {
                    _item.album = _cursor.getString(_cursorIndexOfAlbum);
                }
                if (_cursor.isNull(_cursorIndexOfFromPath)) {
                    _item.fromPath = null;
                } else {
                    _item.fromPath = _cursor.getString(_cursorIndexOfFromPath);
                }
                if (_cursor.isNull(_cursorIndexOfDestPath)) {
                    _item.destPath = null;
                } else {
                    _item.destPath = _cursor.getString(_cursorIndexOfDestPath);
                }
                if (_cursor.isNull(_cursorIndexOfFileUniqueId)) {
                    _item.fileUniqueId = null;
                } else {
                    _item.fileUniqueId = _cursor.getString(_cursorIndexOfFileUniqueId);
                }
                if (_cursor.isNull(_cursorIndexOfDriveThumbId)) {
                    _item.driveThumbId = null;
                } else {
                    _item.driveThumbId = _cursor.getString(_cursorIndexOfDriveThumbId);
                }
                if (_cursor.isNull(_cursorIndexOfDriveFileId)) {
                    _item.driveFileId = null;
                } else {
                    _item.driveFileId = _cursor.getString(_cursorIndexOfDriveFileId);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynced);
                _item.synced = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                _item.deleted = _tmp_1 != 0;
                if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                    _item.thumbPath = null;
                } else {
                    _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                }
                if (_cursor.isNull(_cursorIndexOfFileType)) {
                    _item.fileType = null;
                } else {
                    _item.fileType = _cursor.getString(_cursorIndexOfFileType);
                }
                if (_cursor.isNull(_cursorIndexOfFileExt)) {
                    _item.fileExt = null;
                } else {
                    _item.fileExt = _cursor.getString(_cursorIndexOfFileExt);
                }
                _item.mediaType = _cursor.getInt(_cursorIndexOfMediaType);
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _item.timestamp = null;
                } else {
                    _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _item.lastModified = null;
                } else {
                    _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
                }
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _item.fileName = null;
                } else {
                    _item.fileName = _cursor.getString(_cursorIndexOfFileName);
                }
                _result.add(_item);
            }
            // The caller owns the returned list, and later writes do not change it.
            return _result;
        } finally {
            _cursor.close();
            // Released here rather than in a finalizer, because this query runs only once.
            _statement.release();
        }
    }

    /**
     * Soft delete by id. Live queries drop the row, while getDeletedSyncedMedia can still find it
     * if it has a Drive file id. A null id matches no row and changes nothing.
     */
    @Override
    public void markDeletedById(final Integer id) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.markDeletedByIdStatement.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, (long) id);
        }
        // Binding happens before the transaction opens, the same order as in deleteById.
        this.database.beginTransaction();
        try {
            // After the commit, Room's change tracking on medias re-runs the open Flowable
            // queries, so the row is missing from their next emission.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // In finally so the shared statement is always handed back. Skipping it would make
            // every later call compile a new statement.
            this.markDeletedByIdStatement.release(_stmt);
        }
    }

    /**
     * Soft delete keyed on dest_path. Every row with that exact path is flagged in one statement,
     * and zero matches is not an error.
     */
    @Override
    public void markDeletedByDestPath(final String destPath) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.markDeletedByDestPathStatement.acquire();
        _stmt.bindString(1, destPath);
        this.database.beginTransaction();
        try {
            // The number of rows affected is not returned, so callers cannot tell whether the path
            // matched.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.markDeletedByDestPathStatement.release(_stmt);
        }
    }

    /**
     * Complement of getUnsyncedMedia among live rows. A live row has either a non-empty
     * drive_file_id and appears here, or has none and appears there; together the two cover every
     * row with is_deleted = 0.
     */
    @Override
    public List<Media> getSyncedMedia() {
        // Because a comparison with NULL is never true, drive_file_id != '' alone would already
        // exclude NULL. The explicit IS NOT NULL states the rule openly.
        final String _sql = "SELECT * FROM medias WHERE drive_file_id IS NOT NULL AND drive_file_id" +
                " != '' AND is_deleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
            final int _cursorIndexOfFromPath = CursorUtil.getColumnIndexOrThrow(_cursor, "from_path");
            final int _cursorIndexOfDestPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_path");
            final int _cursorIndexOfFileUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_unique_id");
            final int _cursorIndexOfDriveThumbId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_thumb_id");
            final int _cursorIndexOfDriveFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_file_id");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
            final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_ext");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            // Rows come in SQLite's order, since no ORDER BY is given.
            final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Media _item;
                _item = new Media();
                if (_cursor.isNull(_cursorIndexOfMediaId)) {
                    _item.mediaId = null;
                } else {
                    _item.mediaId = _cursor.getInt(_cursorIndexOfMediaId);
                }
                if (_cursor.isNull(_cursorIndexOfAlbum)) {
                    _item.album = null;
                } else {
                    _item.album = _cursor.getString(_cursorIndexOfAlbum);
                }
                if (_cursor.isNull(_cursorIndexOfFromPath)) {
                    _item.fromPath = null;
                } else {
                    _item.fromPath = _cursor.getString(_cursorIndexOfFromPath);
                }
                if (_cursor.isNull(_cursorIndexOfDestPath)) {
                    _item.destPath = null;
                } else {
                    _item.destPath = _cursor.getString(_cursorIndexOfDestPath);
                }
                if (_cursor.isNull(_cursorIndexOfFileUniqueId)) {
                    _item.fileUniqueId = null;
                } else {
                    _item.fileUniqueId = _cursor.getString(_cursorIndexOfFileUniqueId);
                }
                if (_cursor.isNull(_cursorIndexOfDriveThumbId)) {
                    _item.driveThumbId = null;
                } else {
                    _item.driveThumbId = _cursor.getString(_cursorIndexOfDriveThumbId);
                }
                if (_cursor.isNull(_cursorIndexOfDriveFileId)) {
                    _item.driveFileId = null;
                } else {
                    _item.driveFileId = _cursor.getString(_cursorIndexOfDriveFileId);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynced);
                _item.synced = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                _item.deleted = _tmp_1 != 0;
                if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                    _item.thumbPath = null;
                } else {
                    _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                }
                if (_cursor.isNull(_cursorIndexOfFileType)) {
                    _item.fileType = null;
                } else {
                    _item.fileType = _cursor.getString(_cursorIndexOfFileType);
                }
                if (_cursor.isNull(_cursorIndexOfFileExt)) {
                    _item.fileExt = null;
                } else {
                    _item.fileExt = _cursor.getString(_cursorIndexOfFileExt);
                }
                _item.mediaType = _cursor.getInt(_cursorIndexOfMediaType);
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _item.timestamp = null;
                } else {
                    _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _item.lastModified = null;
                } else {
                    _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
                }
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _item.fileName = null;
                } else {
                    _item.fileName = _cursor.getString(_cursorIndexOfFileName);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Rows that were soft-deleted after receiving a Drive file id. Rows removed by deleteById no
     * longer exist, and soft-deleted rows without a Drive id are left out as well.
     */
    @Override
    public List<Media> getDeletedSyncedMedia() {
        // The only reader that asks for is_deleted = 1. It returns the rows the live queries hide.
        final String _sql = "SELECT * FROM medias WHERE drive_file_id IS NOT NULL AND" +
                " drive_file_id != '' AND is_deleted = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
            final int _cursorIndexOfFromPath = CursorUtil.getColumnIndexOrThrow(_cursor, "from_path");
            final int _cursorIndexOfDestPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_path");
            final int _cursorIndexOfFileUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_unique_id");
            final int _cursorIndexOfDriveThumbId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_thumb_id");
            final int _cursorIndexOfDriveFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "drive_file_id");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
            final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_ext");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            // An empty list means no soft-deleted row carries a Drive file id.
            final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Media _item;
                _item = new Media();
                if (_cursor.isNull(_cursorIndexOfMediaId)) {
                    _item.mediaId = null;
                } else {
                    _item.mediaId = _cursor.getInt(_cursorIndexOfMediaId);
                }
                if (_cursor.isNull(_cursorIndexOfAlbum)) {
                    _item.album = null;
                } else {
                    _item.album = _cursor.getString(_cursorIndexOfAlbum);
                }
                if (_cursor.isNull(_cursorIndexOfFromPath)) {
                    _item.fromPath = null;
                } else {
                    _item.fromPath = _cursor.getString(_cursorIndexOfFromPath);
                }
                if (_cursor.isNull(_cursorIndexOfDestPath)) {
                    _item.destPath = null;
                } else {
                    _item.destPath = _cursor.getString(_cursorIndexOfDestPath);
                }
                if (_cursor.isNull(_cursorIndexOfFileUniqueId)) {
                    _item.fileUniqueId = null;
                } else {
                    _item.fileUniqueId = _cursor.getString(_cursorIndexOfFileUniqueId);
                }
                if (_cursor.isNull(_cursorIndexOfDriveThumbId)) {
                    _item.driveThumbId = null;
                } else {
                    _item.driveThumbId = _cursor.getString(_cursorIndexOfDriveThumbId);
                }
                if (_cursor.isNull(_cursorIndexOfDriveFileId)) {
                    _item.driveFileId = null;
                } else {
                    _item.driveFileId = _cursor.getString(_cursorIndexOfDriveFileId);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynced);
                _item.synced = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                _item.deleted = _tmp_1 != 0;
                if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                    _item.thumbPath = null;
                } else {
                    _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                }
                if (_cursor.isNull(_cursorIndexOfFileType)) {
                    _item.fileType = null;
                } else {
                    _item.fileType = _cursor.getString(_cursorIndexOfFileType);
                }
                if (_cursor.isNull(_cursorIndexOfFileExt)) {
                    _item.fileExt = null;
                } else {
                    _item.fileExt = _cursor.getString(_cursorIndexOfFileExt);
                }
                _item.mediaType = _cursor.getInt(_cursorIndexOfMediaType);
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _item.timestamp = null;
                } else {
                    _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _item.lastModified = null;
                } else {
                    _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
                }
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _item.fileName = null;
                } else {
                    _item.fileName = _cursor.getString(_cursorIndexOfFileName);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Stores both Drive ids for one row in a single statement. After the commit, a non-empty
     * driveFileId moves the row from getUnsyncedMedia to getSyncedMedia, while an empty string
     * leaves it unsynced.
     */
    @Override
    public void updateDriveIds(final Integer id, final String driveFileId,
                               final String driveThumbId) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction opens and released in finally, the
        // same pattern as the other writes.
        final SupportSQLiteStatement _stmt = this.updateDriveIdsStatement.acquire();
        _stmt.bindString(1, driveFileId);
        _stmt.bindString(2, driveThumbId);
        // A null id binds NULL, and id = NULL matches nothing, so the update changes zero rows and
        // raises no error.
        if (id == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindLong(3, (long) id);
        }
        this.database.beginTransaction();
        try {
            // If no row has this id, zero rows change and no error is reported. The open Flowables
            // on medias still re-run after the commit.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Returned to the pool even if the update or the commit throws, so the next call can
            // reuse the compiled statement.
            this.updateDriveIdsStatement.release(_stmt);
        }
    }
}
