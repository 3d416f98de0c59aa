/*
 * Maps Bookmark objects to and from the bookmarks table of a Room database. The constructor builds
 * three statement adapters that bind a bookmark's fields to INSERT, DELETE and UPDATE statements,
 * and the write methods run those adapters inside a transaction. Reads come in two forms. Blocking
 * methods run a query once and turn each cursor row into a new Bookmark. Flow-returning methods
 * hand a bound query to CoroutinesRoom, which re-runs it whenever the bookmarks table changes. All
 * paths share the one RoomDatabase passed in, and the delete and update statements find rows by
 * the time column alone.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalratec.epic.epub.reflow.db.Bookmark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class BookmarkDaoImpl implements BookmarkDao {
    /**
     * The single database that every adapter, blocking query and flow works on. CoroutinesRoom
     * also watches it for table changes, so writes made through this class wake the flows built on
     * the same instance.
     */
    public final RoomDatabase database;
    /**
     * Writes all ten columns with INSERT OR REPLACE, so a row that collides with an existing one
     * on a uniqueness constraint replaces that row instead of failing.
     */
    public final EntityInsertionAdapter<Bookmark> insertAdapter;
    /**
     * Binds only time, so a delete matches rows by time and ignores every other field of the
     * bookmark passed in.
     */
    public final EntityDeletionOrUpdateAdapter<Bookmark> deleteAdapter;
    /**
     * Rewrites all ten columns of the row whose time matches. The same time is bound both as the
     * new value and as the lookup key.
     */
    public final EntityDeletionOrUpdateAdapter<Bookmark> updateAdapter;

    /**
     * The adapters are built once here and reuse their statement across calls. Each bind must fill
     * parameters in exactly the column order of its createQuery, because binding is by position
     * starting at 1.
     */
    public BookmarkDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Bookmark>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Bookmark bookmark) {
                // Primitive fields (time, chapterIndex, chapterPos, chapterPosEnd) bind directly.
                // Each String field is checked first because bindString rejects null, so a null
                // name or text is stored as SQL NULL.
                statement.bindLong(1, bookmark.getTime());
                if (bookmark.getBookName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, bookmark.getBookName());
                }
                if (bookmark.getBookAuthor() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, bookmark.getBookAuthor());
                }
                // bindLong is the only integer binding, so the int fields at positions 4, 6 and 7
                // are widened to long.
                statement.bindLong(4, bookmark.getChapterIndex());
                if (bookmark.getChapterUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, bookmark.getChapterUrl());
                }
                statement.bindLong(6, bookmark.getChapterPos());
                statement.bindLong(7, bookmark.getChapterPosEnd());
                if (bookmark.getChapterName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, bookmark.getChapterName());
                }
                if (bookmark.getBookText() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, bookmark.getBookText());
                }
                if (bookmark.getContent() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, bookmark.getContent());
                }
            }

            @Override
            public String createQuery() {
                // The ten placeholders follow the column order bound above: time is 1, bookName is
                // 2, and so on through content at 10.
                return "INSERT OR REPLACE INTO `bookmarks` (`time`,`bookName`,`bookAuthor`,`chapterIndex`,`chapterUrl`,`chapterPos`,`chapterPosEnd`,`chapterName`,`bookText`,`content`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Bookmark>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Bookmark bookmark) {
                // Example: a bookmark with time 1700 deletes the row whose time is 1700, whatever
                // its book or chapter fields hold.
                statement.bindLong(1, bookmark.getTime());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `bookmarks` WHERE `time` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Bookmark>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Bookmark bookmark) {
                // Parameters 1 to 10 are the SET values, in the same order as the insert adapter.
                statement.bindLong(1, bookmark.getTime());
                if (bookmark.getBookName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, bookmark.getBookName());
                }
                if (bookmark.getBookAuthor() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, bookmark.getBookAuthor());
                }
                statement.bindLong(4, bookmark.getChapterIndex());
                if (bookmark.getChapterUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, bookmark.getChapterUrl());
                }
                statement.bindLong(6, bookmark.getChapterPos());
                statement.bindLong(7, bookmark.getChapterPosEnd());
                if (bookmark.getChapterName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, bookmark.getChapterName());
                }
                if (bookmark.getBookText() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, bookmark.getBookText());
                }
                if (bookmark.getContent() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, bookmark.getContent());
                }
                // Parameter 11 fills the WHERE clause with the same time as parameter 1, so an
                // update cannot move a row to a new time. A bookmark with time 1700 yields SET
                // time = 1700 ... WHERE time = 1700, and if no row has that time nothing changes.
                statement.bindLong(11, bookmark.getTime());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement and undo its changes.
                // The failure surfaces as an exception thrown out of updateBookmark.
                return "UPDATE OR ABORT `bookmarks` SET `time` = ?,`bookName` = ?,`bookAuthor` = ?,`chapterIndex` = ?,`chapterUrl` = ?,`chapterPos` = ?,`chapterPosEnd` = ?,`chapterName` = ?,`bookText` = ?,`content` = ? WHERE `time` = ?";
            }
        };
    }

    /**
     * Empty because every column maps to a long, int or String, which the cursor and statement
     * handle natively, so no type converters are involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Bookmark> getAll() {
        // The columns are listed explicitly, so their positions are fixed (time at 0 through
        // content at 9) and the loop below reads by index with no name lookup. The localized
        // collation sorts bookName and bookAuthor by the device locale's rules rather than by raw
        // byte order. Ties fall to chapterIndex and then chapterPos.
        String sql = "\n        select `bookmarks`.`time` AS `time`, `bookmarks`.`bookName` AS `bookName`, `bookmarks`.`bookAuthor` AS `bookAuthor`, `bookmarks`.`chapterIndex` AS `chapterIndex`, `bookmarks`.`chapterUrl` AS `chapterUrl`, `bookmarks`.`chapterPos` AS `chapterPos`, `bookmarks`.`chapterPosEnd` AS `chapterPosEnd`, `bookmarks`.`chapterName` AS `chapterName`, `bookmarks`.`bookText` AS `bookText`, `bookmarks`.`content` AS `content` from bookmarks order by bookName collate localized, bookAuthor collate localized, chapterIndex, chapterPos\n    ";
        // There are zero bind arguments. The query object is taken from Room's shared pool and
        // must be handed back with release.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 0);
        // This is a blocking read. The assert throws if the calling thread is inside a suspending
        // transaction, where Room does not allow blocking DAO calls.
        this.database.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.database, roomSQLiteQuery, false, null);
        try {
            // getCount sizes the list up front, so an empty table yields an empty list.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                Bookmark bookmark = new Bookmark();
                // time is read without a null check because Bookmark holds it as a primitive long.
                // Every String column goes through isNull, so a SQL NULL becomes a Java null.
                bookmark.setTime(cursorQuery.getLong(0));
                bookmark.setBookName(cursorQuery.isNull(1) ? null : cursorQuery.getString(1));
                bookmark.setBookAuthor(cursorQuery.isNull(2) ? null : cursorQuery.getString(2));
                bookmark.setChapterIndex(cursorQuery.getInt(3));
                bookmark.setChapterUrl(cursorQuery.isNull(4) ? null : cursorQuery.getString(4));
                bookmark.setChapterPos(cursorQuery.getInt(5));
                bookmark.setChapterPosEnd(cursorQuery.getInt(6));
                bookmark.setChapterName(cursorQuery.isNull(7) ? null : cursorQuery.getString(7));
                bookmark.setBookText(cursorQuery.isNull(8) ? null : cursorQuery.getString(8));
                bookmark.setContent(cursorQuery.isNull(9) ? null : cursorQuery.getString(9));
                arrayList.add(bookmark);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released, and both steps run even if
            // mapping a row throws.
            cursorQuery.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public List<Bookmark> getBookmarks(final String bookName, final String bookAuthor) {
        // select * does not fix column positions, so the indices are looked up by name below. A
        // null bookName or bookAuthor binds SQL NULL, and since NULL = NULL is never true in SQL,
        // such a call returns an empty list even for rows whose name is NULL. Rows are ordered
        // only by chapterIndex, so bookmarks in the same chapter come back in no order the query
        // guarantees.
        String sql = "select * from bookmarks \n        where bookName = ? and bookAuthor = ? \n        order by chapterIndex";
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 2);
        if (bookName == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, bookName);
        }
        if (bookAuthor == null) {
            roomSQLiteQuery.bindNull(2);
        } else {
            roomSQLiteQuery.bindString(2, bookAuthor);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.database, roomSQLiteQuery, false, null);
        try {
            // Each lookup throws IllegalArgumentException if its column is absent, so a result
            // missing any of these ten columns fails before any row is mapped.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "time");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bookName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bookAuthor");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "chapterIndex");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "chapterUrl");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "chapterPos");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "chapterPosEnd");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "chapterName");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bookText");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "content");
            // Mapping from here on matches getAll, but reads through the looked-up indices instead
            // of fixed positions.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                Bookmark bookmark = new Bookmark();
                bookmark.setTime(cursorQuery.getLong(columnIndexOrThrow));
                bookmark.setBookName(cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2));
                bookmark.setBookAuthor(cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3));
                bookmark.setChapterIndex(cursorQuery.getInt(columnIndexOrThrow4));
                bookmark.setChapterUrl(cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5));
                bookmark.setChapterPos(cursorQuery.getInt(columnIndexOrThrow6));
                bookmark.setChapterPosEnd(cursorQuery.getInt(columnIndexOrThrow7));
                bookmark.setChapterName(cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8));
                bookmark.setBookText(cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9));
                bookmark.setContent(cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10));
                arrayList.add(bookmark);
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public List<Bookmark> searchBookmarks(final String bookName, final String bookAuthor, final String key) {
        // The key sits between two % wildcards, so it matches anywhere in chapterName or content:
        // the key "storm" finds "The Storm" and "a storm rose". SQLite's LIKE ignores case only
        // for ASCII letters. Any % or _ inside the key also act as wildcards, since the key is not
        // escaped. A null key makes both patterns NULL, so no row matches.
        String sql = "SELECT * FROM bookmarks \n        where bookName = ? and bookAuthor = ? \n        and (chapterName like '%'||?||'%' or content like '%'||?||'%')\n        order by chapterIndex";
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 4);
        if (bookName == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, bookName);
        }
        if (bookAuthor == null) {
            roomSQLiteQuery.bindNull(2);
        } else {
            roomSQLiteQuery.bindString(2, bookAuthor);
        }
        // The same key fills two placeholders, one per LIKE, because each ? is its own parameter
        // slot, here numbered 3 and 4.
        if (key == null) {
            roomSQLiteQuery.bindNull(3);
        } else {
            roomSQLiteQuery.bindString(3, key);
        }
        if (key == null) {
            roomSQLiteQuery.bindNull(4);
        } else {
            roomSQLiteQuery.bindString(4, key);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.database, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "time");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bookName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bookAuthor");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "chapterIndex");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "chapterUrl");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "chapterPos");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "chapterPosEnd");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "chapterName");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bookText");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "content");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                Bookmark bookmark = new Bookmark();
                bookmark.setTime(cursorQuery.getLong(columnIndexOrThrow));
                bookmark.setBookName(cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2));
                bookmark.setBookAuthor(cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3));
                bookmark.setChapterIndex(cursorQuery.getInt(columnIndexOrThrow4));
                bookmark.setChapterUrl(cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5));
                bookmark.setChapterPos(cursorQuery.getInt(columnIndexOrThrow6));
                bookmark.setChapterPosEnd(cursorQuery.getInt(columnIndexOrThrow7));
                bookmark.setChapterName(cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8));
                bookmark.setBookText(cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9));
                bookmark.setContent(cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10));
                arrayList.add(bookmark);
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public Flow<List<Bookmark>> observeBookmarks(final String bookName, final String bookAuthor) {
        // Same query and binding as getBookmarks, but the result is a Flow. CoroutinesRoom runs
        // the callable when the flow is collected, and again after each change to any table named
        // below, here only bookmarks.
        String sql = "select * from bookmarks \n        where bookName = ? and bookAuthor = ? \n        order by chapterIndex";
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 2);
        if (bookName == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, bookName);
        }
        if (bookAuthor == null) {
            roomSQLiteQuery.bindNull(2);
        } else {
            roomSQLiteQuery.bindString(2, bookAuthor);
        }
        // The false argument runs each re-query outside a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"bookmarks"}, new Callable<List<Bookmark>>() {
            @Override
            public void finalize() {
                roomSQLiteQuery.release();
            }

            @Override
            public List<Bookmark> call() throws Exception {
                // Goes through the static accessor, which yields the same instance as the field.
                Cursor query = DBUtil.query(BookmarkDaoImpl.getDatabase(BookmarkDaoImpl.this), roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "time");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "bookName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "bookAuthor");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "chapterIndex");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "chapterUrl");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "chapterPos");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "chapterPosEnd");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "chapterName");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "bookText");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        Bookmark bookmark = new Bookmark();
                        bookmark.setTime(query.getLong(columnIndexOrThrow));
                        bookmark.setBookName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                        bookmark.setBookAuthor(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        bookmark.setChapterIndex(query.getInt(columnIndexOrThrow4));
                        bookmark.setChapterUrl(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        bookmark.setChapterPos(query.getInt(columnIndexOrThrow6));
                        bookmark.setChapterPosEnd(query.getInt(columnIndexOrThrow7));
                        bookmark.setChapterName(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                        bookmark.setBookText(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                        bookmark.setContent(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                        arrayList.add(bookmark);
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here, because the query object must stay bound for
                    // the next emission.
                    query.close();
                }
            }
        });
    }

    @Override
    public Flow<List<Bookmark>> searchFlow(final String bookName, final String bookAuthor, final String key) {
        // Same pattern and key handling as searchBookmarks. The arguments are fixed when the flow
        // is created, so searching for a different key takes a new call to searchFlow.
        String sql = "SELECT * FROM bookmarks \n        where bookName = ? and bookAuthor = ? \n        and (chapterName like '%'||?||'%' or content like '%'||?||'%')\n        order by chapterIndex";
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 4);
        if (bookName == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, bookName);
        }
        if (bookAuthor == null) {
            roomSQLiteQuery.bindNull(2);
        } else {
            roomSQLiteQuery.bindString(2, bookAuthor);
        }
        if (key == null) {
            roomSQLiteQuery.bindNull(3);
        } else {
            roomSQLiteQuery.bindString(3, key);
        }
        if (key == null) {
            roomSQLiteQuery.bindNull(4);
        } else {
            roomSQLiteQuery.bindString(4, key);
        }
        // Any write to the bookmarks table triggers a re-query, even a write that touches only
        // rows of another book.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"bookmarks"}, new Callable<List<Bookmark>>() {
            @Override
            public void finalize() {
                roomSQLiteQuery.release();
            }

            @Override
            public List<Bookmark> call() throws Exception {
                Cursor query = DBUtil.query(BookmarkDaoImpl.getDatabase(BookmarkDaoImpl.this), roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "time");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "bookName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "bookAuthor");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "chapterIndex");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "chapterUrl");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "chapterPos");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "chapterPosEnd");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "chapterName");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "bookText");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        Bookmark bookmark = new Bookmark();
                        bookmark.setTime(query.getLong(columnIndexOrThrow));
                        bookmark.setBookName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                        bookmark.setBookAuthor(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        bookmark.setChapterIndex(query.getInt(columnIndexOrThrow4));
                        bookmark.setChapterUrl(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        bookmark.setChapterPos(query.getInt(columnIndexOrThrow6));
                        bookmark.setChapterPosEnd(query.getInt(columnIndexOrThrow7));
                        bookmark.setChapterName(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                        bookmark.setBookText(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                        bookmark.setContent(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                        arrayList.add(bookmark);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public void insertAll(final Bookmark... bookmarks) {
        // All bookmarks are written in one transaction. If one insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every earlier insert
        // of this call. With no arguments, the transaction commits nothing.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter runs its INSERT OR REPLACE once for each bookmark, binding the fields as
            // its bind method does.
            this.insertAdapter.insert(bookmarks);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll(final Bookmark... bookmarks) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the DELETE once for each bookmark, matching each by time. A
            // bookmark with no matching row is passed over without error, and the whole batch
            // commits or rolls back together.
            this.deleteAdapter.handleMultiple(bookmarks);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateBookmark(final Bookmark bookmark) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle runs the single UPDATE. It returns a count of affected rows, which this
            // method does not pass on to the caller.
            this.updateAdapter.handle(bookmark);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flow<List<Bookmark>> observeAll() {
        // Same sorted query as getAll, with the same explicit column list, so the callable below
        // reads fixed positions 0 to 9.
        String sql = "select `bookmarks`.`time` AS `time`, `bookmarks`.`bookName` AS `bookName`, `bookmarks`.`bookAuthor` AS `bookAuthor`, `bookmarks`.`chapterIndex` AS `chapterIndex`, `bookmarks`.`chapterUrl` AS `chapterUrl`, `bookmarks`.`chapterPos` AS `chapterPos`, `bookmarks`.`chapterPosEnd` AS `chapterPosEnd`, `bookmarks`.`chapterName` AS `chapterName`, `bookmarks`.`bookText` AS `bookText`, `bookmarks`.`content` AS `content` from bookmarks order by bookName collate localized, bookAuthor collate localized, chapterIndex, chapterPos";
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"bookmarks"}, new Callable<List<Bookmark>>() {
            @Override
            public void finalize() {
                // Released only on finalization, because each change to bookmarks re-runs this
                // same query object.
                roomSQLiteQuery.release();
            }

            @Override
            public List<Bookmark> call() throws Exception {
                Cursor query = DBUtil.query(BookmarkDaoImpl.getDatabase(BookmarkDaoImpl.this), roomSQLiteQuery, false, null);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        Bookmark bookmark = new Bookmark();
                        // Reads by position rather than by name, relying on the column order of
                        // the select above.
                        bookmark.setTime(query.getLong(0));
                        bookmark.setBookName(query.isNull(1) ? null : query.getString(1));
                        bookmark.setBookAuthor(query.isNull(2) ? null : query.getString(2));
                        bookmark.setChapterIndex(query.getInt(3));
                        bookmark.setChapterUrl(query.isNull(4) ? null : query.getString(4));
                        bookmark.setChapterPos(query.getInt(5));
                        bookmark.setChapterPosEnd(query.getInt(6));
                        bookmark.setChapterName(query.isNull(7) ? null : query.getString(7));
                        bookmark.setBookText(query.isNull(8) ? null : query.getString(8));
                        bookmark.setContent(query.isNull(9) ? null : query.getString(9));
                        arrayList.add(bookmark);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    // Accessor used by the flow callables to reach the database.
    public static RoomDatabase getDatabase(BookmarkDaoImpl dao) {
        // Returns the instance stored by the constructor, so flows and write methods share one
        // database and its change tracking.
        return dao.database;
    }
}
