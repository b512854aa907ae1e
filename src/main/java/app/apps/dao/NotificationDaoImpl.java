/*
 * Reads and writes rows of the notifications table as NotificationEntity objects, through a Room
 * database passed to the constructor. The constructor builds two reusable statements: an
 * insert-or-replace adapter and a read-status update. insert and updateReadStatus run each of
 * these inside its own transaction. Two queries return unread rows: one is wrapped in an RxJava
 * Maybe and runs when subscribed, and the other runs at once and groups by package. Both queries
 * map each cursor row to a new entity column by column, turning SQL NULL into null and isRead from
 * an integer into a boolean.
 */
package app.apps.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.files.model.NotificationEntity;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NotificationDaoImpl implements NotificationDao {
  /**
   * Every statement and query here is created against this database, and each write opens its own
   * transaction on it.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it holds the INSERT text and fills
   * its nine placeholders from one entity.
   */
  public final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;

  /**
   * Shared compiled UPDATE: a caller acquires it, binds both arguments and releases it afterwards,
   * as updateReadStatus does, so later calls can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateReadStatus;

  public NotificationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing row on a primary or unique key
        // removes that row first, so the table ends up holding the latest values. Placeholder
        // order must match the column list and the indices used in bind.
        return "INSERT OR REPLACE INTO `notifications` (`my_notification_id`,`packageName`,`notificationKey`,`customKey`,`time`,`isRead`,`title`,`text`,`subText`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
        // Each nullable field is bound as SQL NULL when null, because passing a null Integer, Long
        // or String to the typed bind calls would fail (unboxing a null Integer throws).
        if (value.notificationId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.notificationId);
        }
        if (value.packageName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.packageName);
        }
        if (value.notificationKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.notificationKey);
        }
        if (value.customKey == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.customKey);
        }
        if (value.time == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.time);
        }
        // The boolean is stored as an integer, 1 for true and 0 for false; both readers below turn
        // any non-zero value back into true.
        final int _tmp = value.read ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.title == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.title);
        }
        if (value.text == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.text);
        }
        if (value.subText == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.subText);
        }
      }
    };
    // The SQL text is fixed and both values arrive as bound arguments, so a key containing quotes
    // needs no escaping.
    this.__preparedStmtOfUpdateReadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notifications SET isRead=? WHERE notificationKey=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final NotificationEntity notificationEntity) {
    // Room check that this blocking work is not being run from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful before endTransaction the work is rolled back, so an
    // exception from the adapter leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationEntity.insert(notificationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets isRead on every row whose notificationKey equals key; if no row matches, nothing changes
   * and no error is raised. For example, state true binds 1 as the first argument and key as the
   * second.
   */
  @Override
  public void updateReadStatus(final String key, final boolean state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadStatus.acquire();
    int _argIndex = 1;
    final int _tmp = state ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // key goes through bindString with no null branch, so callers must pass a non-null key.
    _stmt.bindString(_argIndex, key);
    // Arguments are bound before the transaction opens; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction and inside finally, so the shared statement is handed
      // back even when the update throws.
      __preparedStmtOfUpdateReadStatus.release(_stmt);
    }
  }

  /**
   * The query object is built now, but the SQL runs only inside the callable, once per
   * subscription and on whatever scheduler the subscriber uses. The callable never returns null,
   * so the Maybe succeeds with a list that is simply empty when no row has isRead 0.
   */
  @Override
  public Maybe<List<NotificationEntity>> observeUnreadNotifications() {
    final String _sql = "SELECT * FROM notifications WHERE isRead = 0";
    // Zero bound arguments, because the filter value is written into the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<NotificationEntity>>() {
      @Override
      public List<NotificationEntity> call() throws Exception {
        // The cursor is read directly, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if the result lacks a column, so renaming a column means changing these names
          // too.
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "my_notification_id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
          final int _cursorIndexOfCustomKey = CursorUtil.getColumnIndexOrThrow(_cursor, "customKey");
          final int _cursorIndexOfTimeMills = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfSubText = CursorUtil.getColumnIndexOrThrow(_cursor, "subText");
          // getCount sizes the list to the number of rows up front.
          final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationEntity _item;
            final Integer _tmpNotificationId;
            // getInt and getLong cannot signal NULL, so isNull is checked first to keep a missing
            // value as null rather than a number.
            if (_cursor.isNull(_cursorIndexOfNotificationId)) {
              _tmpNotificationId = null;
            } else {
              _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            }
            _item = new NotificationEntity();
            _item.notificationId = _tmpNotificationId;
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            _item.packageName = _tmpPackageName;
            final String _tmpNotificationKey;
            if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
              _tmpNotificationKey = null;
            } else {
              _tmpNotificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
            }
            _item.notificationKey = _tmpNotificationKey;
            final String _tmpCustomKey;
            if (_cursor.isNull(_cursorIndexOfCustomKey)) {
              _tmpCustomKey = null;
            } else {
              _tmpCustomKey = _cursor.getString(_cursorIndexOfCustomKey);
            }
            _item.customKey = _tmpCustomKey;
            final Long _tmpTimeMills;
            if (_cursor.isNull(_cursorIndexOfTimeMills)) {
              _tmpTimeMills = null;
            } else {
              _tmpTimeMills = _cursor.getLong(_cursorIndexOfTimeMills);
            }
            _item.time = _tmpTimeMills;
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            // Any non-zero stored value counts as read.
            _tmpRead = _tmp != 0;
            _item.read = _tmpRead;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.title = _tmpTitle;
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item.text = _tmpText;
            final String _tmpSubText;
            if (_cursor.isNull(_cursorIndexOfSubText)) {
              _tmpSubText = null;
            } else {
              _tmpSubText = _cursor.getString(_cursorIndexOfSubText);
            }
            _item.subText = _tmpSubText;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes on every path, including a mapping exception; the query object is
          // released in finalize below, not here.
          _cursor.close();
        }
      }

      // The query object lives as long as the callable and is released only when the callable is
      // garbage-collected, so repeated subscriptions reuse the same statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs at once on the caller's thread. GROUP BY packageName gives one row per package: three
   * unread rows from one package and one from another give a list of two. All rows with a null
   * packageName form one group. For the other columns SQLite takes values from one row of each
   * group, and the query does not say which.
   */
  @Override
  public List<NotificationEntity> getUnreadNotificationsByPackage() {
    final String _sql = "SELECT * FROM notifications WHERE isRead = 0 GROUP BY packageName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "my_notification_id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
      final int _cursorIndexOfCustomKey = CursorUtil.getColumnIndexOrThrow(_cursor, "customKey");
      final int _cursorIndexOfTimeMills = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfSubText = CursorUtil.getColumnIndexOrThrow(_cursor, "subText");
      final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificationEntity _item;
        final Integer _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        }
        _item = new NotificationEntity();
        _item.notificationId = _tmpNotificationId;
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.packageName = _tmpPackageName;
        final String _tmpNotificationKey;
        if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
          _tmpNotificationKey = null;
        } else {
          _tmpNotificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
        }
        _item.notificationKey = _tmpNotificationKey;
        final String _tmpCustomKey;
        if (_cursor.isNull(_cursorIndexOfCustomKey)) {
          _tmpCustomKey = null;
        } else {
          _tmpCustomKey = _cursor.getString(_cursorIndexOfCustomKey);
        }
        _item.customKey = _tmpCustomKey;
        final Long _tmpTimeMills;
        if (_cursor.isNull(_cursorIndexOfTimeMills)) {
          _tmpTimeMills = null;
        } else {
          _tmpTimeMills = _cursor.getLong(_cursorIndexOfTimeMills);
        }
        _item.time = _tmpTimeMills;
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        _item.read = _tmpRead;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.title = _tmpTitle;
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.text = _tmpText;
        final String _tmpSubText;
        if (_cursor.isNull(_cursorIndexOfSubText)) {
          _tmpSubText = null;
        } else {
          _tmpSubText = _cursor.getString(_cursorIndexOfSubText);
        }
        _item.subText = _tmpSubText;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Maybe query, the statement is released right after the cursor closes, since the
      // list is already built.
      _statement.release();
    }
  }
}
