/*
 * Room database implementation holding five tables: book downloads, PDF bookmarks, PDF notes,
 * bookmarks and search history. createOpenHelper hands RoomOpenHelper a delegate for schema
 * version 2 that creates, drops, validates and opens that schema. At each open, the live structure
 * of every table is compared with the expected columns. Each DAO getter builds its implementation
 * once per instance under double-checked locking. createInvalidationTracker names the same five
 * tables so their changes can be tracked. clearAllTables empties all five in one transaction and
 * then compacts the file.
 */
package club.miviria.app.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao2.BookDownloadDao;
import app.dao2.BookDownloadDaoImpl;
import app.dao2.SearchHistoryDaoImpl;
import app.dao2.BookMarkDao;
import app.dao2.BookMarkDaoImpl;
import app.dao2.PdfBookNoteDao;
import app.dao2.PdfBookNoteDaoImpl;
import app.dao2.PdfBookMarkDao;
import app.dao2.PdfBookMarkDaoImpl;
import app.dao2.SearchHistoryDao;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile lets the unlocked read in getNoteDao see a fully built BookDownloadDaoImpl once
     * another thread has published it inside the lock.
     */
    public volatile BookDownloadDao searchHistoryDao;

    /**
     * Caches the BookMarkDaoImpl returned by getBookDao.
     */
    public volatile BookMarkDao pdfBookMarkDao;

    /**
     * Caches the PdfBookNoteDaoImpl returned by getBookmarkDao.
     */
    public volatile PdfBookNoteDao pdfBookNoteDao;

    /**
     * Caches the PdfBookMarkDaoImpl returned by getChapterDao.
     */
    public volatile PdfBookMarkDao bookMarkDao;

    /**
     * Caches the SearchHistoryDaoImpl returned by getSettingDao.
     */
    public volatile SearchHistoryDao bookDownloadDao;

    @NonNull
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // RoomOpenHelper drives the lifecycle through this delegate. For a new file it calls
        // createAllTables and then onCreate. On a destructive migration it calls dropAllTables. On
        // every open it calls onValidateSchema and onOpen. The two strings at the end are the
        // hashes it checks against room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Each column name, type, NOT NULL flag and primary key here must match the
                // TableInfo built in onValidateSchema, or opening fails validation; IF NOT EXISTS
                // leaves an existing table as it is.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `book_download` (`sid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` TEXT, `book_name` TEXT, `book_url` TEXT, `file_path` TEXT)");
                // pdf_book_mark and pdf_book_note key rows by an autoincrementing time column
                // instead of sid; inserting a row with time left null lets SQLite assign the next
                // key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pdf_book_mark` (`time` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `book_id` TEXT, `book_url` TEXT, `book_name` TEXT, `page_index` INTEGER NOT NULL, `chapter_name` TEXT, `text` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pdf_book_note` (`time` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` TEXT NOT NULL, `book_name` TEXT NOT NULL, `page_index` INTEGER NOT NULL, `note_id` INTEGER NOT NULL, `chapter_name` TEXT NOT NULL, `char_pos_start` INTEGER NOT NULL, `char_pos_end` INTEGER NOT NULL, `book_text` TEXT NOT NULL, `line_color` TEXT NOT NULL, `content` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `book_mark` (`sid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` INTEGER, `chapter_index` INTEGER, `in_chapter` REAL, `created_date` TEXT, `page_position_in_book` REAL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`sid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `key_name` TEXT)");
                // room_master_table holds one row with id 42. Its identity_hash is the same string
                // passed as the first hash to RoomOpenHelper below, so a schema change must update
                // both together.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46d140162bdbbd0ef022bcee6de5cbf5')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Drops the tables in the order they were created; afterwards each registered
                // callback is told through onDestructiveMigration that the data is gone.
                _db.execSQL("DROP TABLE IF EXISTS `book_download`");
                _db.execSQL("DROP TABLE IF EXISTS `pdf_book_mark`");
                _db.execSQL("DROP TABLE IF EXISTS `pdf_book_note`");
                _db.execSQL("DROP TABLE IF EXISTS `book_mark`");
                _db.execSQL("DROP TABLE IF EXISTS `search_history`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase _db) {
                // Runs after createAllTables on a new file; mCallbacks is null when no callbacks
                // were added, so the loop is guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase _db) {
                // The open database is stored first, so the invalidation tracker setup and the
                // callbacks that follow find it set.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
                // Removes Room's FTS content sync triggers before a migration alters tables; no
                // FTS tables are created here, and the shadow-table map in
                // createInvalidationTracker is empty to match.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                // Each table check builds the expected TableInfo from Column(name, type, notNull,
                // primaryKeyPosition, default, createdFrom) and reads the real one with
                // TableInfo.read. It returns a failing result at the first mismatch, naming the
                // table and printing both. For example, sid is INTEGER, NOT NULL and position 1 of
                // the primary key, while book_id is nullable with position 0, meaning it is not
                // part of the key.
                final HashMap<String, TableInfo.Column> _columnsBookDownload = new HashMap<String, TableInfo.Column>(5);
                _columnsBookDownload.put("sid", new TableInfo.Column("sid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookDownload.put("book_id", new TableInfo.Column("book_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookDownload.put("book_name", new TableInfo.Column("book_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookDownload.put("book_url", new TableInfo.Column("book_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookDownload.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookDownload = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookDownload = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookDownload = new TableInfo("book_download", _columnsBookDownload, _foreignKeysBookDownload, _indicesBookDownload);
                final TableInfo _existingBookDownload = TableInfo.read(_db, "book_download");
                // Tables are checked in the order book_download, pdf_book_mark, pdf_book_note,
                // book_mark, search_history, so only the first table that differs appears in the
                // message.
                if (!_infoBookDownload.equals(_existingBookDownload)) {
                    return new RoomOpenHelper.ValidationResult(false, "book_download(club.miviria.app.database.tables.BookDownload).\n"
                            + " Expected:\n" + _infoBookDownload + "\n"
                            + " Found:\n" + _existingBookDownload);
                }
                final HashMap<String, TableInfo.Column> _columnsPdfBookMark = new HashMap<String, TableInfo.Column>(8);
                _columnsPdfBookMark.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPdfBookMark.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPdfBookMark.put("book_id", new TableInfo.Column("book_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPdfBookMark.put("book_url", new TableInfo.Column("book_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPdfBookMark.put("book_name", new TableInfo.Column("book_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Apart from the time key, page_index is the only NOT NULL column in
                // pdf_book_mark, matching its CREATE statement.
                _columnsPdfBookMark.put("page_index", new TableInfo.Column("page_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPdfBookMark.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPdfBookMark.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPdfBookMark = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPdfBookMark = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPdfBookMark = new TableInfo("pdf_book_mark", _columnsPdfBookMark, _foreignKeysPdfBookMark, _indicesPdfBookMark);
                final TableInfo _existingPdfBookMark = TableInfo.read(_db, "pdf_book_mark");
                if (!_infoPdfBookMark.equals(_existingPdfBookMark)) {
                    return new RoomOpenHelper.ValidationResult(false, "pdf_book_mark(club.miviria.app.database.tables.PdfBookMark).\n"
                            + " Expected:\n" + _infoPdfBookMark + "\n"
                            + " Found:\n" + _existingPdfBookMark);
                }
                final HashMap<String, TableInfo.Column> _columnsPdfBookNote = new HashMap<String, TableInfo.Column>(11);
                _columnsPdfBookNote.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // Every pdf_book_note column is NOT NULL in its CREATE statement, so all eleven
                // are marked required here.
                _columnsPdfBookNote.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPdfBookNote.put("book_name", new TableInfo.Column("book_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPdfBookNote.put("page_index", new TableInfo.Column("page_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPdfBookNote.put("note_id", new TableInfo.Column("note_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPdfBookNote.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPdfBookNote.put("char_pos_start", new TableInfo.Column("char_pos_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPdfBookNote.put("char_pos_end", new TableInfo.Column("char_pos_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPdfBookNote.put("book_text", new TableInfo.Column("book_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPdfBookNote.put("line_color", new TableInfo.Column("line_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPdfBookNote.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPdfBookNote = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPdfBookNote = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPdfBookNote = new TableInfo("pdf_book_note", _columnsPdfBookNote, _foreignKeysPdfBookNote, _indicesPdfBookNote);
                final TableInfo _existingPdfBookNote = TableInfo.read(_db, "pdf_book_note");
                if (!_infoPdfBookNote.equals(_existingPdfBookNote)) {
                    return new RoomOpenHelper.ValidationResult(false, "pdf_book_note(club.miviria.app.database.tables.PdfBookNote).\n"
                            + " Expected:\n" + _infoPdfBookNote + "\n"
                            + " Found:\n" + _existingPdfBookNote);
                }
                final HashMap<String, TableInfo.Column> _columnsBookMark = new HashMap<String, TableInfo.Column>(6);
                _columnsBookMark.put("sid", new TableInfo.Column("sid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // In book_mark, book_id is INTEGER rather than the TEXT used by the other tables,
                // and in_chapter and page_position_in_book are REAL.
                _columnsBookMark.put("book_id", new TableInfo.Column("book_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookMark.put("chapter_index", new TableInfo.Column("chapter_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookMark.put("in_chapter", new TableInfo.Column("in_chapter", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookMark.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookMark.put("page_position_in_book", new TableInfo.Column("page_position_in_book", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookMark = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookMark = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookMark = new TableInfo("book_mark", _columnsBookMark, _foreignKeysBookMark, _indicesBookMark);
                final TableInfo _existingBookMark = TableInfo.read(_db, "book_mark");
                if (!_infoBookMark.equals(_existingBookMark)) {
                    return new RoomOpenHelper.ValidationResult(false, "book_mark(club.miviria.app.database.tables.BookMark).\n"
                            + " Expected:\n" + _infoBookMark + "\n"
                            + " Found:\n" + _existingBookMark);
                }
                final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(3);
                _columnsSearchHistory.put("sid", new TableInfo.Column("sid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchHistory.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchHistory.put("key_name", new TableInfo.Column("key_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
                if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_history(club.miviria.app.database.tables.SearchHistory).\n"
                            + " Expected:\n" + _infoSearchHistory + "\n"
                            + " Found:\n" + _existingSearchHistory);
                }
                // Reached only when all five tables match their expected structure.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "46d140162bdbbd0ef022bcee6de5cbf5", "30875dec86179f583590337f0bb86f17");
        // The helper comes from the factory in the configuration and uses the configured file
        // name; the RoomOpenHelper above is its callback, which in turn runs the delegate.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @NonNull
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps stay empty; the five names
        // after them are the tables whose writes the tracker watches.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "book_download","pdf_book_mark","pdf_book_note","book_mark","search_history");
    }

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed, because the
        // deletes and VACUUM below can be slow.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes share one transaction. If any throws, setTransactionSuccessful is
            // never reached and endTransaction rolls every table back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `book_download`");
            _db.execSQL("DELETE FROM `pdf_book_mark`");
            _db.execSQL("DELETE FROM `pdf_book_note`");
            _db.execSQL("DELETE FROM `book_mark`");
            _db.execSQL("DELETE FROM `search_history`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even after an exception, and commits only when setTransactionSuccessful was
            // reached.
            super.endTransaction();
            // A full WAL checkpoint first copies logged pages into the main file, so the VACUUM
            // that follows can rebuild and shrink it; the returned cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
        }
    }

    @NonNull
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports, so Room can
        // check that the builder supplied them.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BookDownloadDao.class, BookDownloadDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(PdfBookMarkDao.class, PdfBookMarkDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(PdfBookNoteDao.class, PdfBookNoteDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BookMarkDao.class, BookMarkDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are declared, and getAutoMigrations below returns none. Version
        // changes therefore depend on migrations given to the builder, or on destructive fallback.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Empty list, because no automatic migrations exist for version 2.
        return Arrays.asList();
    }

    /**
     * Double-checked lazy creation: the unlocked read returns an existing instance cheaply. The
     * second null check inside synchronized(this) stops two threads that both saw null from each
     * building a BookMarkDaoImpl, which is then cached in pdfBookMarkDao.
     */
    @Override
    public BookMarkDao getBookDao() {
        if (pdfBookMarkDao != null) {
            return pdfBookMarkDao;
        } else {
            synchronized(this) {
                if(pdfBookMarkDao == null) {
                    pdfBookMarkDao = new BookMarkDaoImpl(this);
                }
                return pdfBookMarkDao;
            }
        }
    }

    /**
     * Same double-checked pattern as getBookDao, building a BookDownloadDaoImpl once and caching
     * it in searchHistoryDao.
     */
    @Override
    public BookDownloadDao getNoteDao() {
        if (searchHistoryDao != null) {
            return searchHistoryDao;
        } else {
            synchronized(this) {
                if(searchHistoryDao == null) {
                    searchHistoryDao = new BookDownloadDaoImpl(this);
                }
                return searchHistoryDao;
            }
        }
    }

    /**
     * Same pattern, building a PdfBookNoteDaoImpl once and caching it in pdfBookNoteDao.
     */
    @Override
    public PdfBookNoteDao getBookmarkDao() {
        if (pdfBookNoteDao != null) {
            return pdfBookNoteDao;
        } else {
            synchronized(this) {
                if(pdfBookNoteDao == null) {
                    pdfBookNoteDao = new PdfBookNoteDaoImpl(this);
                }
                return pdfBookNoteDao;
            }
        }
    }

    /**
     * Same pattern, building a PdfBookMarkDaoImpl once and caching it in bookMarkDao.
     */
    @Override
    public PdfBookMarkDao getChapterDao() {
        if (bookMarkDao != null) {
            return bookMarkDao;
        } else {
            synchronized(this) {
                if(bookMarkDao == null) {
                    bookMarkDao = new PdfBookMarkDaoImpl(this);
                }
                return bookMarkDao;
            }
        }
    }

    /**
     * Same pattern, building a SearchHistoryDaoImpl once and caching it in bookDownloadDao.
     */
    @Override
    public SearchHistoryDao getSettingDao() {
        if (bookDownloadDao != null) {
            return bookDownloadDao;
        } else {
            synchronized(this) {
                if(bookDownloadDao == null) {
                    bookDownloadDao = new SearchHistoryDaoImpl(this);
                }
                return bookDownloadDao;
            }
        }
    }
}
