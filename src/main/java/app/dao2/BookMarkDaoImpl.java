/*
 * Saves, updates and queries bookmarks in the book_mark table through Room. The constructor
 * prepares two reusable statements, both filled from a BookMark by identical binding code. One is
 * an INSERT OR REPLACE used by insert, and the other is an UPDATE keyed on sid used by update.
 * findByBookAndChapter reads every bookmark for one book and chapter into a list. Each write opens
 * its own transaction on the shared RoomDatabase, and all three methods refuse to run inside a
 * suspending transaction.
 */
package app.dao2;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.BookMark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookMarkDaoImpl implements BookMarkDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BookMark> __insertionAdapterOfBookMark;

  public final EntityDeletionOrUpdateAdapter<BookMark> __deletionAdapterOfBookMark;

  public BookMarkDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookMark = new EntityInsertionAdapter<BookMark>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound through nullif as NULL, so a new bookmark made with id 0 gets a key
        // from SQLite. A non-zero id replaces any existing row with that sid.
        return "INSERT OR REPLACE INTO `book_mark` (`sid`,`book_id`,`chapter_index`,`in_chapter`,`created_date`,`page_position_in_book`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMark value) {
        // Nullable Integer and Double fields bind as SQL NULL when absent. Book id and chapter
        // index go in as longs, the two positions as doubles and the created date as text.
        stmt.bindLong(1, value.getBookmarkId());
        if (value.getBookId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBookId());
        }
        if (value.getChapterIndex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getChapterIndex());
        }
        if (value.getInChapter() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getInChapter());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedDate());
        }
        if (value.getPagePositionInBook() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getPagePositionInBook());
        }
      }
    };
    // Despite its field name, this adapter runs an UPDATE statement, and it is the one update
    // uses.
    this.__deletionAdapterOfBookMark = new EntityDeletionOrUpdateAdapter<BookMark>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw. A bookmark whose
        // sid matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `book_mark` SET `sid` = ?,`book_id` = ?,`chapter_index` = ?,`in_chapter` = ?,`created_date` = ?,`page_position_in_book` = ? WHERE `sid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMark value) {
        // sid is bound twice, so both copies must come from getBookmarkId. Slot 1 rewrites the key
        // to the same value, and slot 7 selects the row.
        stmt.bindLong(1, value.getBookmarkId());
        if (value.getBookId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBookId());
        }
        if (value.getChapterIndex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getChapterIndex());
        }
        if (value.getInChapter() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getInChapter());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedDate());
        }
        if (value.getPagePositionInBook() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getPagePositionInBook());
        }
        stmt.bindLong(7, value.getBookmarkId());
      }
    };
  }

  @Override
  public long insert(final BookMark book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBookMark.insertAndReturnId(book);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BookMark bookMark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bookmark and executes the update. Its changed-row count is dropped here,
      // so the caller cannot tell whether a row matched.
      __deletionAdapterOfBookMark.handle(bookMark);
      // If handle throws, this step is skipped and endTransaction rolls the update back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BookMark> findByBookAndChapter(final int bookId, final int chapterIndex) {
    // Both filters must match. A bookmark stored with a NULL book id or chapter index can never be
    // returned by this query.
    final String _sql = "SELECT * FROM book_mark where book_id = ? and chapter_index = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapterIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_index");
      final int _cursorIndexOfInChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "in_chapter");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfPagePositionInBook = CursorUtil.getColumnIndexOrThrow(_cursor, "page_position_in_book");
      // The list is presized to the row count and comes back empty, not null, when nothing
      // matches.
      final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookMark _item;
        final int _tmpBookmarkId;
        // sid is read as a plain int. The other columns keep NULL as a null Integer, Double or
        // String in the BookMark.
        _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
        final Integer _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        }
        final Integer _tmpChapterIndex;
        if (_cursor.isNull(_cursorIndexOfChapterIndex)) {
          _tmpChapterIndex = null;
        } else {
          _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        }
        final Double _tmpInChapter;
        if (_cursor.isNull(_cursorIndexOfInChapter)) {
          _tmpInChapter = null;
        } else {
          _tmpInChapter = _cursor.getDouble(_cursorIndexOfInChapter);
        }
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final Double _tmpPagePositionInBook;
        if (_cursor.isNull(_cursorIndexOfPagePositionInBook)) {
          _tmpPagePositionInBook = null;
        } else {
          _tmpPagePositionInBook = _cursor.getDouble(_cursorIndexOfPagePositionInBook);
        }
        _item = new BookMark(_tmpBookmarkId,_tmpBookId,_tmpChapterIndex,_tmpInChapter,_tmpCreatedDate,_tmpPagePositionInBook);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen in finally, so an exception while
      // mapping still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to a number or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
