/*
 * Implements the duplicate-file DAO on a Room database. Writes go through a shared insertion
 * adapter or a shared delete statement, each wrapped in a transaction on the database given to the
 * constructor. The three list queries return Flowables that rerun their query and rebuild
 * DuplicateFile objects from the cursor whenever duplicate_files changes, while getCount queries
 * once on the calling thread. Each list query maps the same thirteen columns to fields by name,
 * including quad into lastModified and hourWithMin into lastAccessed, mirroring how the insert
 * binds them.
 */
package app.duplicates.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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

import app.duplicate.model.DuplicateFile;
import app.duplicate.model.DuplicateTotal;
import io.reactivex.Flowable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DuplicateFileDaoImpl implements DuplicateFileDao {
  // Database that every statement and query here runs against; it also provides the transaction
  // calls used by the write methods.
  public final RoomDatabase database;

  // Built once in the constructor and reused by every insertAll call; its SQL is INSERT OR
  // REPLACE, so a row whose key already exists is replaced instead of making the insert fail.
  public final EntityInsertionAdapter<DuplicateFile> __insertionAdapterOfDuplicateFile;

  // Shared delete-all statement, acquired and released around each deleteAll call so one compiled
  // statement can be reused.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the adapters and the shared statement once; the given database must hold a
  // duplicate_files table with the thirteen columns named in the SQL below.
  public DuplicateFileDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // Anonymous adapter that supplies the insert SQL and binds one entity; insertAll runs it once
    // for each item in the list.
    this.__insertionAdapterOfDuplicateFile = new EntityInsertionAdapter<DuplicateFile>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions used in bind: position 1 is id, 12
        // is quad and 13 is hourWithMin.
        return "INSERT OR REPLACE INTO `duplicate_files` (`id`,`filePath`,`fileName`,`packageName`,`originalHashKey`,`type`,`fileSize`,`headerId`,`createdOn`,`uniqueHashKey`,`size`,`quad`,`hourWithMin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DuplicateFile value) {
        // A null fileId binds NULL to id, leaving the stored value to the table's column rules.
        if (value.fileId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.fileId);
        }
        if (value.filePath == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.filePath);
        }
        if (value.fileName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fileName);
        }
        if (value.packageName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.packageName);
        }
        if (value.originalHashKey == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.originalHashKey);
        }
        if (value.fileType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.fileType);
        }
        if (value.fileSize == null) {
          stmt.bindNull(7);
        } else {
          // fileSize is a Double and is bound as a real value, not as an integer.
          stmt.bindDouble(7, value.fileSize);
        }
        // From here on the fields are primitives, so there is no null check and placeholders 8 to
        // 13 always receive a number.
        stmt.bindLong(8, value.headerId);
        stmt.bindLong(9, value.createdOn);
        stmt.bindLong(10, value.uniqueHashKey);
        stmt.bindLong(11, value.size);
        // lastModified is written to the quad column and lastAccessed to hourWithMin; the read
        // methods map them back the same way, so a round trip keeps both values.
        stmt.bindLong(12, value.lastModified);
        stmt.bindLong(13, value.lastAccessed);
      }
    };
    // Update adapter is created but never kept or used.
    new EntityDeletionOrUpdateAdapter<DuplicateFile>(__db) {
      @Override
      public String createQuery() {
        // Same thirteen SET columns as the insert, plus a fourteenth placeholder for the WHERE id
        // match.
        return "UPDATE OR REPLACE `duplicate_files` SET `id` = ?,`filePath` = ?,`fileName` = ?,`packageName` = ?,`originalHashKey` = ?,`type` = ?,`fileSize` = ?,`headerId` = ?,`createdOn` = ?,`uniqueHashKey` = ?,`size` = ?,`quad` = ?,`hourWithMin` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DuplicateFile value) {
        // Placeholders 1 to 13 are bound exactly as the insert adapter binds them.
        if (value.fileId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.fileId);
        }
        if (value.filePath == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.filePath);
        }
        if (value.fileName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fileName);
        }
        if (value.packageName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.packageName);
        }
        if (value.originalHashKey == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.originalHashKey);
        }
        if (value.fileType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.fileType);
        }
        if (value.fileSize == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.fileSize);
        }
        stmt.bindLong(8, value.headerId);
        stmt.bindLong(9, value.createdOn);
        stmt.bindLong(10, value.uniqueHashKey);
        stmt.bindLong(11, value.size);
        stmt.bindLong(12, value.lastModified);
        stmt.bindLong(13, value.lastAccessed);
        // Placeholder 14 repeats the id so that the WHERE clause picks the row; a null id binds
        // NULL, and in SQL id = NULL matches no row.
        if (value.fileId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.fileId);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement takes no arguments, so one compiled copy can serve every deleteAll call.
        final String _query = "delete from duplicate_files";
        return _query;
      }
    };
  }

  // Stores the given files and returns their row ids, all within one transaction.
  @Override
  public List<Long> insertAll(final List<DuplicateFile> files) {
    // Room rejects the call here, before any work starts, if it comes from inside a suspending
    // transaction on this thread.
    database.assertNotSuspendingTransaction();
    // One transaction covers the whole list: either every row is stored or, if any insert throws,
    // none is.
    database.beginTransaction();
    try {
      // Returns one row id per input item, in list order; an empty list inserts nothing and yields
      // an empty list.
      List<Long> _result = __insertionAdapterOfDuplicateFile.insertAndReturnIdsList(files);
      // This must run before endTransaction; without it, the finally block rolls the inserts back.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits if the transaction was marked successful and rolls back otherwise. It runs even
      // when an insert throws, and that exception then reaches the caller.
      database.endTransaction();
    }
  }

  // Empties duplicate_files in one transaction, using the shared statement.
  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // acquire hands out the shared statement and must be paired with the release in the finally
    // block.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    database.beginTransaction();
    try {
      // Removes every row; on an empty table it succeeds and changes nothing.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is released after the transaction ends, even on failure, so the next
      // deleteAll can use it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Streams every row as DuplicateFile objects, with a fresh list after each change to the table.
  @Override
  public Flowable<List<DuplicateFile>> getAll() {
    final String _sql = "select * from duplicate_files";
    // Zero bind arguments. The statement is acquired once here and reused on every rerun of the
    // query below, so it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the list when subscribed and again each time Room reports a change to duplicate_files;
    // the callable below runs once for each emission.
    return RxRoom.createFlowable(database, new String[]{"duplicate_files"}, new Callable<List<DuplicateFile>>() {
      @Override
      public List<DuplicateFile> call() throws Exception {
        // A plain cursor with no copy and no cancellation signal; it is closed in the finally
        // block once the rows are read.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // IllegalArgumentException rather than reading the wrong column.
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfOriginalHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHashKey");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "headerId");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final int _cursorIndexOfUniqueHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueHashKey");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          // The quad column fills lastModified and hourWithMin fills lastAccessed, matching the
          // insert mapping.
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "quad");
          final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "hourWithMin");
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<DuplicateFile> _result = new ArrayList<DuplicateFile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DuplicateFile _item;
            _item = new DuplicateFile();
            final Long _tmpFileId;
            // Boxed fields check isNull first, so SQL NULL becomes a Java null instead of a
            // default number.
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            }
            _item.fileId = _tmpFileId;
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.setFilePath(_tmpFilePath);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            _item.setPackageName(_tmpPackageName);
            final String _tmpOriginalHashKey;
            if (_cursor.isNull(_cursorIndexOfOriginalHashKey)) {
              _tmpOriginalHashKey = null;
            } else {
              _tmpOriginalHashKey = _cursor.getString(_cursorIndexOfOriginalHashKey);
            }
            _item.setOriginalHashKey(_tmpOriginalHashKey);
            final Integer _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
            }
            _item.fileType = _tmpFileType;
            final Double _tmpFileSize;
            if (_cursor.isNull(_cursorIndexOfFileSize)) {
              _tmpFileSize = null;
            } else {
              _tmpFileSize = _cursor.getDouble(_cursorIndexOfFileSize);
            }
            _item.fileSize = _tmpFileSize;
            // Primitive fields are read without a null check.
            _item.headerId = _cursor.getLong(_cursorIndexOfHeaderId);
            _item.createdOn = _cursor.getLong(_cursorIndexOfCreatedOn);
            _item.uniqueHashKey = _cursor.getLong(_cursorIndexOfUniqueHashKey);
            _item.size = _cursor.getLong(_cursorIndexOfSize);
            _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
            _item.lastAccessed = _cursor.getLong(_cursorIndexOfLastAccessed);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees each emission's cursor even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Streams one DuplicateFile for each matching pair of rows that share a headerId.
  @Override
  public Flowable<List<DuplicateFile>> getDuplicatePairs() {
    // Three rows with ids 1, 2 and 3 sharing a headerId give the pairs (2,1), (3,1) and (3,2), so
    // three result rows.
    final String _sql = "select * FROM duplicate_files n1, duplicate_files n2 WHERE n1.id > n2.id AND n1.headerId = n2.headerId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, new String[]{"duplicate_files"}, new Callable<List<DuplicateFile>>() {
      @Override
      public List<DuplicateFile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfOriginalHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHashKey");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "headerId");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final int _cursorIndexOfUniqueHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueHashKey");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "quad");
          final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "hourWithMin");
          // The join returns both tables' columns under the same names; the second lookups repeat them.
          final int _cursorIndexOfFileId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFilePath_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfFileName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfPackageName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfOriginalHashKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHashKey");
          final int _cursorIndexOfFileType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFileSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfHeaderId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "headerId");
          final int _cursorIndexOfCreatedOn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final int _cursorIndexOfUniqueHashKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueHashKey");
          final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfLastModified_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "quad");
          final int _cursorIndexOfLastAccessed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hourWithMin");
          // Sized to the number of joined rows, which is one per pair; no shared headerId gives an
          // empty list.
          final List<DuplicateFile> _result = new ArrayList<DuplicateFile>(_cursor.getCount());
          // Each joined row becomes exactly one DuplicateFile.
          while(_cursor.moveToNext()) {
            final DuplicateFile _item;
            _item = new DuplicateFile();
            final Long _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            }
            _item.fileId = _tmpFileId;
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.setFilePath(_tmpFilePath);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            _item.setPackageName(_tmpPackageName);
            final String _tmpOriginalHashKey;
            if (_cursor.isNull(_cursorIndexOfOriginalHashKey)) {
              _tmpOriginalHashKey = null;
            } else {
              _tmpOriginalHashKey = _cursor.getString(_cursorIndexOfOriginalHashKey);
            }
            _item.setOriginalHashKey(_tmpOriginalHashKey);
            final Integer _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
            }
            _item.fileType = _tmpFileType;
            final Double _tmpFileSize;
            if (_cursor.isNull(_cursorIndexOfFileSize)) {
              _tmpFileSize = null;
            } else {
              _tmpFileSize = _cursor.getDouble(_cursorIndexOfFileSize);
            }
            _item.fileSize = _tmpFileSize;
            _item.headerId = _cursor.getLong(_cursorIndexOfHeaderId);
            _item.createdOn = _cursor.getLong(_cursorIndexOfCreatedOn);
            _item.uniqueHashKey = _cursor.getLong(_cursorIndexOfUniqueHashKey);
            _item.size = _cursor.getLong(_cursorIndexOfSize);
            _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
            _item.lastAccessed = _cursor.getLong(_cursorIndexOfLastAccessed);
            // A second pass over the fields using the _1 indexes; it assigns every field of the
            // same item again.
            final Long _tmpFileId_1;
            if (_cursor.isNull(_cursorIndexOfFileId_1)) {
              _tmpFileId_1 = null;
            } else {
              _tmpFileId_1 = _cursor.getLong(_cursorIndexOfFileId_1);
            }
            _item.fileId = _tmpFileId_1;
            final String _tmpFilePath_1;
            if (_cursor.isNull(_cursorIndexOfFilePath_1)) {
              _tmpFilePath_1 = null;
            } else {
              _tmpFilePath_1 = _cursor.getString(_cursorIndexOfFilePath_1);
            }
            _item.setFilePath(_tmpFilePath_1);
            final String _tmpFileName_1;
            if (_cursor.isNull(_cursorIndexOfFileName_1)) {
              _tmpFileName_1 = null;
            } else {
              _tmpFileName_1 = _cursor.getString(_cursorIndexOfFileName_1);
            }
            _item.setFileName(_tmpFileName_1);
            final String _tmpPackageName_1;
            if (_cursor.isNull(_cursorIndexOfPackageName_1)) {
              _tmpPackageName_1 = null;
            } else {
              _tmpPackageName_1 = _cursor.getString(_cursorIndexOfPackageName_1);
            }
            _item.setPackageName(_tmpPackageName_1);
            final String _tmpOriginalHashKey_1;
            if (_cursor.isNull(_cursorIndexOfOriginalHashKey_1)) {
              _tmpOriginalHashKey_1 = null;
            } else {
              _tmpOriginalHashKey_1 = _cursor.getString(_cursorIndexOfOriginalHashKey_1);
            }
            _item.setOriginalHashKey(_tmpOriginalHashKey_1);
            final Integer _tmpFileType_1;
            if (_cursor.isNull(_cursorIndexOfFileType_1)) {
              _tmpFileType_1 = null;
            } else {
              _tmpFileType_1 = _cursor.getInt(_cursorIndexOfFileType_1);
            }
            _item.fileType = _tmpFileType_1;
            final Double _tmpFileSize_1;
            if (_cursor.isNull(_cursorIndexOfFileSize_1)) {
              _tmpFileSize_1 = null;
            } else {
              _tmpFileSize_1 = _cursor.getDouble(_cursorIndexOfFileSize_1);
            }
            _item.fileSize = _tmpFileSize_1;
            _item.headerId = _cursor.getLong(_cursorIndexOfHeaderId_1);
            _item.createdOn = _cursor.getLong(_cursorIndexOfCreatedOn_1);
            _item.uniqueHashKey = _cursor.getLong(_cursorIndexOfUniqueHashKey_1);
            _item.size = _cursor.getLong(_cursorIndexOfSize_1);
            _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified_1);
            _item.lastAccessed = _cursor.getLong(_cursorIndexOfLastAccessed_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Same release-on-collection rule as in getAll.
        _statement.release();
      }
    });
  }

  // Streams one row for each headerId that occurs more than once.
  @Override
  public Flowable<List<DuplicateFile>> getGroupedDuplicates() {
    // Rows are grouped by headerId. A group passes the HAVING clause when more than one row shares
    // its headerId.
    final String _sql = "Select * from duplicate_files group by headerId  having count(headerId)  > 1";
    // SQLite allows select * alongside group by, taking the non-grouped columns from one row of
    // each group, so the list holds one item per repeated headerId. Rows with headerIds 5, 5, 5
    // and 7 give one item with headerId 5 and none for 7.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, new String[]{"duplicate_files"}, new Callable<List<DuplicateFile>>() {
      @Override
      public List<DuplicateFile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfOriginalHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHashKey");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "headerId");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final int _cursorIndexOfUniqueHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueHashKey");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "quad");
          final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "hourWithMin");
          // An empty table, or one where no headerId repeats, gives an empty list.
          final List<DuplicateFile> _result = new ArrayList<DuplicateFile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DuplicateFile _item;
            _item = new DuplicateFile();
            final Long _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            }
            _item.fileId = _tmpFileId;
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.setFilePath(_tmpFilePath);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            _item.setPackageName(_tmpPackageName);
            final String _tmpOriginalHashKey;
            if (_cursor.isNull(_cursorIndexOfOriginalHashKey)) {
              _tmpOriginalHashKey = null;
            } else {
              _tmpOriginalHashKey = _cursor.getString(_cursorIndexOfOriginalHashKey);
            }
            _item.setOriginalHashKey(_tmpOriginalHashKey);
            final Integer _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
            }
            _item.fileType = _tmpFileType;
            final Double _tmpFileSize;
            if (_cursor.isNull(_cursorIndexOfFileSize)) {
              _tmpFileSize = null;
            } else {
              _tmpFileSize = _cursor.getDouble(_cursorIndexOfFileSize);
            }
            _item.fileSize = _tmpFileSize;
            _item.headerId = _cursor.getLong(_cursorIndexOfHeaderId);
            _item.createdOn = _cursor.getLong(_cursorIndexOfCreatedOn);
            _item.uniqueHashKey = _cursor.getLong(_cursorIndexOfUniqueHashKey);
            _item.size = _cursor.getLong(_cursorIndexOfSize);
            _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
            _item.lastAccessed = _cursor.getLong(_cursorIndexOfLastAccessed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Same release-on-collection rule as in getAll.
        _statement.release();
      }
    });
  }

  // Returns the number of rows in duplicate_files, wrapped in a DuplicateTotal.
  @Override
  public DuplicateTotal getCount() {
    // Runs once and blocks the calling thread, unlike the Flowable queries above.
    final String _sql = "Select COUNT(*) as total FROM duplicate_files";
    // This statement is not reused after the call, so it is released in the finally block instead
    // of in a finalize hook.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final DuplicateTotal _result;
      // COUNT(*) without GROUP BY returns exactly one row, even for an empty table, so this branch
      // normally builds the result.
      if(_cursor.moveToFirst()) {
        _result = new DuplicateTotal();
        final double _tmpTotal;
        // The integer count is read as a double: 12 rows give 12.0, and an empty table gives 0.0.
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _result.total = _tmpTotal;
      } else {
        // Reached only if the cursor has no row; the caller then gets null, not a zero total.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the statement are both freed whether or not reading succeeds.
      _cursor.close();
      _statement.release();
    }
  }
}
