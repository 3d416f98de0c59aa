/*
 * Implements SearchHistoryDao over search_history. The constructor builds the insert adapter and
 * two reusable delete statements once. insert and both deletes each run in their own transaction.
 * query and findByUserAndKey bind a pooled RoomSQLiteQuery and hand it to read, which maps rows to
 * SearchHistory and then releases the query. addKeyItem forwards to the interface's default body.
 */
package app.dao2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.SearchHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByUserAndKey;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByUser;

  public SearchHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a search id of 0 into NULL, and any other id is inserted as given. OR
        // IGNORE skips a row that clashes on a unique key.
        return "INSERT OR IGNORE INTO `search_history` (`sid`,`user_id`,`key_name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindLong(1, value.getSearchId());
        // A null user id or key name is bound as SQL NULL.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getKeyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyName());
        }
      }
    };
    this.__preparedStmtOfDeleteByUserAndKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM search_history where user_id=? and key_name = ?";
      }
    };
    this.__preparedStmtOfDeleteByUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM search_history where user_id=?";
      }
    };
  }

  @Override
  public long insert(final SearchHistory history) {
    // Room's check runs before any blocking work and fails when the call comes from within a
    // suspending transaction's context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id the insert produced.
      long _result = __insertionAdapterOfSearchHistory.insertAndReturnId(history);
      // Without this, endTransaction in finally rolls the insert back, which is what happens when
      // insertAndReturnId throws.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUserAndKey(final String userId, final String key) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and handed back in finally, after the transaction
    // ends, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserAndKey.acquire();
    _stmt.bindString(1, userId);
    _stmt.bindString(2, key);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUserAndKey.release(_stmt);
    }
  }

  @Override
  public int deleteByUser(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUser.acquire();
    _stmt.bindString(1, userId);
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUser.release(_stmt);
    }
  }

  @Override
  public List<SearchHistory> query(final String userId) {
    // Lists the entries with the highest sid first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search_history where user_id=? order by sid desc", 1);
    _statement.bindString(1, userId);
    return read(_statement);
  }

  @Override
  public SearchHistory findByUserAndKey(final String userId, final String key) {
    // Several rows can match. Only the first one read is returned, or null when there is none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search_history where user_id=? and key_name = ? ", 2);
    _statement.bindString(1, userId);
    _statement.bindString(2, key);
    final List<SearchHistory> _list = read(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  // The Kotlin interface body of addKeyItem is reached through its DefaultImpls class.
  @Override
  public long addKeyItem(final String userId, final String keyItem) {
    return SearchHistoryDao.DefaultImpls.addKeyItem(this, userId, keyItem);
  }

  private List<SearchHistory> read(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the row loop.
      final int _cursorIndexOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfKeyName = CursorUtil.getColumnIndexOrThrow(_cursor, "key_name");
      // The list is sized to the row count up front.
      final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
        final String _tmpKeyName = _cursor.isNull(_cursorIndexOfKeyName) ? null : _cursor.getString(_cursorIndexOfKeyName);
        // sid is read as an int.
        _result.add(new SearchHistory(_cursor.getInt(_cursorIndexOfSearchId), _tmpUserId, _tmpKeyName));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws, and the query
      // must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
