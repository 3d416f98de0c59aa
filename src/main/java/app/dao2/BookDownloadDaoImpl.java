/*
 * Stores and looks up book download records in the book_download table through Room. The
 * constructor builds one insertion adapter whose statement and binding rules every insert call
 * reuses. insert wraps it in a transaction and returns the row id, while findByUrl runs a
 * one-argument query and maps at most one row back into a BookDownload.
 */
package app.dao2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.BookDownload;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDownloadDaoImpl implements BookDownloadDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BookDownload> __insertionAdapterOfBookDownload;

  public BookDownloadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookDownload = new EntityInsertionAdapter<BookDownload>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row whose key already exists. nullif turns a download id
        // of 0 into NULL, which for an integer primary key lets SQLite choose a new row id.
        return "INSERT OR REPLACE INTO `book_download` (`sid`,`book_id`,`book_name`,`book_url`,`file_path`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookDownload value) {
        // Placeholder 1 is the id fed through nullif. The nullable strings in slots 2 to 5 bind
        // SQL NULL when absent.
        stmt.bindLong(1, value.getDownloadId());
        if (value.getBookId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookId());
        }
        if (value.getBookName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookName());
        }
        if (value.getBookUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookUrl());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
      }
    };
  }

  @Override
  public long insert(final BookDownload book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row. The transaction commits only
      // if this returns normally; otherwise endTransaction in finally rolls it back.
      long _result = __insertionAdapterOfBookDownload.insertAndReturnId(book);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BookDownload findByUrl(final String bookUrl) {
    final String _sql = "SELECT * FROM book_download where book_url = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null URL binds NULL, and book_url = NULL is never true in SQL, so the method then returns
    // null.
    if (bookUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "book_url");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final BookDownload _result;
      // Only the first matching row is mapped and any further rows with the same URL are ignored.
      // No match gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpDownloadId;
        _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpBookUrl;
        if (_cursor.isNull(_cursorIndexOfBookUrl)) {
          _tmpBookUrl = null;
        } else {
          _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result = new BookDownload(_tmpDownloadId,_tmpBookId,_tmpBookName,_tmpBookUrl,_tmpFilePath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query object goes back to Room, whether mapping
      // succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to an int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
