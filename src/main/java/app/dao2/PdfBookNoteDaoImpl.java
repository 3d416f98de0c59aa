/*
 * Inserts, updates, deletes and lists notes attached to pages of PDF books in the pdf_book_note
 * table, exposed as Kotlin suspend functions built on Room. The constructor prepares three
 * reusable statements: an INSERT OR REPLACE, an UPDATE keyed on the time column, and a DELETE by
 * page index. Each public method takes a Continuation and hands a Callable to
 * CoroutinesRoom.execute, which runs the database work away from the calling coroutine and resumes
 * it with the result. The three writes ask for a transaction. The read passes a cancellation
 * signal instead, so a cancelled coroutine can stop its query.
 */
package app.dao2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import club.miviria.app.database.tables.PdfBookNote;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PdfBookNoteDaoImpl implements PdfBookNoteDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PdfBookNote> __insertionAdapterOfPdfBookNote;

  public final EntityDeletionOrUpdateAdapter<PdfBookNote> __deletionAdapterOfPdfBookNote;

  // A compiled DELETE kept for reuse. acquire hands out the statement and release must return it,
  // which deleteByPageIndex does in its finally block.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByPageIndex;

  public PdfBookNoteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPdfBookNote = new EntityInsertionAdapter<PdfBookNote>(__db) {
      @Override
      public String createQuery() {
        // time is the column passed through nullif, and update also selects rows by it. A note
        // with time 0 is inserted with NULL there, while a non-zero time replaces any existing
        // note with the same value.
        return "INSERT OR REPLACE INTO `pdf_book_note` (`time`,`book_id`,`book_name`,`page_index`,`note_id`,`chapter_name`,`char_pos_start`,`char_pos_end`,`book_text`,`line_color`,`content`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PdfBookNote value) {
        // Page index, note id and both character positions are primitives and always bind as
        // numbers, never NULL, unlike the nullable strings.
        stmt.bindLong(1, value.getTime());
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
        stmt.bindLong(4, value.getPageIndex());
        stmt.bindLong(5, value.getNoteId());
        if (value.getChapterName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChapterName());
        }
        stmt.bindLong(7, value.getCharPosStart());
        stmt.bindLong(8, value.getCharPosEnd());
        if (value.getBookText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookText());
        }
        if (value.getLineColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLineColor());
        }
        if (value.getContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContent());
        }
      }
    };
    // Though named as a deletion adapter, this builds the UPDATE statement that update runs.
    this.__deletionAdapterOfPdfBookNote = new EntityDeletionOrUpdateAdapter<PdfBookNote>(__db) {
      @Override
      public String createQuery() {
        // Every column, time included, is overwritten from the note, and the row is picked by the
        // time value bound last.
        return "UPDATE OR ABORT `pdf_book_note` SET `time` = ?,`book_id` = ?,`book_name` = ?,`page_index` = ?,`note_id` = ?,`chapter_name` = ?,`char_pos_start` = ?,`char_pos_end` = ?,`book_text` = ?,`line_color` = ?,`content` = ? WHERE `time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PdfBookNote value) {
        stmt.bindLong(1, value.getTime());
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
        stmt.bindLong(4, value.getPageIndex());
        stmt.bindLong(5, value.getNoteId());
        if (value.getChapterName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChapterName());
        }
        stmt.bindLong(7, value.getCharPosStart());
        stmt.bindLong(8, value.getCharPosEnd());
        if (value.getBookText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookText());
        }
        if (value.getLineColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLineColor());
        }
        if (value.getContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContent());
        }
        // Slot 12 repeats getTime for the WHERE clause, so a note only ever updates the row whose
        // time equals its own.
        stmt.bindLong(12, value.getTime());
      }
    };
    this.__preparedStmtOfDeleteByPageIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pdf_book_note where page_index = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PdfBookNote note, final Continuation<? super Long> continuation) {
    // The true flag asks Room to run this callable on its transaction executor. The explicit begin
    // and end inside scope the single insert, and the row id resumes the continuation as a Long.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfPdfBookNote.insertAndReturnId(note);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final PdfBookNote note, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The changed-row count from handle is dropped. The coroutine resumes with Unit whether
          // or not a note matched.
          __deletionAdapterOfPdfBookNote.handle(note);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByPageIndex(final int pageIndex, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken and bound inside the callable, so it is bound and executed
        // by the same worker.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPageIndex.acquire();
        int _argIndex = 1;
        // Only the page index is bound, and the query has no book_id filter. Notes with that page
        // index are removed across every book.
        _stmt.bindLong(_argIndex, pageIndex);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement goes back to the shared pool after the transaction closes, even when the
          // delete throws.
          __preparedStmtOfDeleteByPageIndex.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object findByBookId(final String bookId, final Continuation<? super List<PdfBookNote>> continuation) {
    // The query is bound now, on the caller's thread. A null book id binds NULL, which book_id = ?
    // never matches, so the result is an empty list.
    final String _sql = "SELECT * FROM pdf_book_note where book_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    // The signal is passed to execute so Room can cancel the running query if the awaiting
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PdfBookNote>>() {
      @Override
      public List<PdfBookNote> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
          final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "page_index");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
          final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
          final int _cursorIndexOfCharPosStart = CursorUtil.getColumnIndexOrThrow(_cursor, "char_pos_start");
          final int _cursorIndexOfCharPosEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "char_pos_end");
          final int _cursorIndexOfBookText = CursorUtil.getColumnIndexOrThrow(_cursor, "book_text");
          final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          // The list is presized to the row count. An empty list, never null, comes back when no
          // note matches.
          final List<PdfBookNote> _result = new ArrayList<PdfBookNote>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PdfBookNote _item;
            final long _tmpTime;
            // time is read as a long, and the int columns are read without null checks, matching
            // the primitive fields of PdfBookNote. String columns keep NULL as null.
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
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
            final int _tmpPageIndex;
            _tmpPageIndex = _cursor.getInt(_cursorIndexOfPageIndex);
            final int _tmpNoteId;
            _tmpNoteId = _cursor.getInt(_cursorIndexOfNoteId);
            final String _tmpChapterName;
            if (_cursor.isNull(_cursorIndexOfChapterName)) {
              _tmpChapterName = null;
            } else {
              _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
            }
            final int _tmpCharPosStart;
            _tmpCharPosStart = _cursor.getInt(_cursorIndexOfCharPosStart);
            final int _tmpCharPosEnd;
            _tmpCharPosEnd = _cursor.getInt(_cursorIndexOfCharPosEnd);
            final String _tmpBookText;
            if (_cursor.isNull(_cursorIndexOfBookText)) {
              _tmpBookText = null;
            } else {
              _tmpBookText = _cursor.getString(_cursorIndexOfBookText);
            }
            final String _tmpLineColor;
            if (_cursor.isNull(_cursorIndexOfLineColor)) {
              _tmpLineColor = null;
            } else {
              _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item = new PdfBookNote(_tmpTime,_tmpBookId,_tmpBookName,_tmpPageIndex,_tmpNoteId,_tmpChapterName,_tmpCharPosStart,_tmpCharPosEnd,_tmpBookText,_tmpLineColor,_tmpContent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The pooled query is released inside the callable, after the cursor closes, so it stays
          // bound until the background query has finished.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are registered, since every column maps to a number or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
