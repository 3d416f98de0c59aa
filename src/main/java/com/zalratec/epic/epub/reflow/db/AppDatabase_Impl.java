/*
 * Builds the reflow reader's SQLite database through Room for schema version 1. createOpenHelper
 * hands a delegate to RoomOpenHelper, which runs createAllTables and then the onCreate callbacks
 * for a new file, dropAllTables for a destructive migration, and uses the identity hash and
 * onValidateSchema to decide whether an existing file matches this schema. onOpen records the
 * connection and starts the invalidation tracker, which covers all twelve tables. clearAllTables
 * empties those tables inside one transaction. Each DAO getter builds its implementation on the
 * first call and returns that same object after that.
 */
package com.zalratec.epic.epub.reflow.db;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.BookDao;
import app.dao.BookDaoImpl;
import app.dao.BookChapterDao;
import app.dao.BookChapterDaoImpl;
import app.dao.BookmarkDao;
import app.dao.BookmarkDaoImpl;
import app.dao.HttpTtsDao;
import app.dao.HttpTtsDaoImpl;
import app.dao.KeyboardAssistDao;
import app.dao.KeyboardAssistDaoImpl;
import app.dao.RssArticleDao;
import app.dao.RssArticleDaoImpl;
import app.dao.BookRecordDao;
import app.dao.BookRecordDaoImpl;
import app.dao.BookSourceDao;
import app.dao.BookSourceDaoImpl;
import app.dao.CacheDao;
import app.dao.CacheDaoImpl;

/**
 * Room database for schema version 1 with the reader's tables; each DAO is built once,
 * on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written into room_master_table when the tables are created and handed to RoomOpenHelper,
     * which compares it with the stored copy; a different stored hash means the file holds some
     * other schema, and Room refuses to open it.
     */
    private static final String IDENTITY_HASH = "3e8b5d1c7a924f06b1d2e7c4a9f05b38";

    /**
     * The DAO fields stay null until their getter first runs; volatile makes a DAO stored under
     * the lock visible, fully built, to threads that read the field without taking the lock.
     */
    private volatile BookDao bookDao;

    private volatile BookChapterDao chapterDao;

    private volatile BookmarkDao bookmarkDao;

    private volatile HttpTtsDao httpTtsDao;

    private volatile KeyboardAssistDao keyboardAssistDao;

    private volatile RssArticleDao rssArticleDao;

    private volatile BookRecordDao bookRecordDao;

    private volatile BookSourceDao bookSourceDao;

    private volatile CacheDao cacheDao;
    /**
     * ServerDao and ServerDaoImpl are not imported, so they come from this package, unlike the
     * other DAOs, which come from app.dao.
     */
    private volatile ServerDao serverDao;

    @NonNull
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // The 1 given to the Delegate is the schema version and has to equal the version declared
        // on AppDatabase; RoomOpenHelper calls back into the methods below as the file is created,
        // opened, checked or migrated.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Column types and NOT NULL flags must match onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `books` (`bookUrl` TEXT NOT NULL, `bookId` INTEGER NOT NULL, `name` TEXT NOT NULL, `author` TEXT NOT NULL, `tocUrl` TEXT NOT NULL, `durChapterIndex` INTEGER NOT NULL, `durChapterPos` INTEGER NOT NULL, `durChapterTime` INTEGER NOT NULL, `durChapterTitle` TEXT, `origin` TEXT NOT NULL, `originName` TEXT NOT NULL, `type` INTEGER NOT NULL, `group` INTEGER NOT NULL, `canUpdate` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`bookUrl`))");
                // chapters is keyed by the pair (url, bookUrl): the same chapter url may appear
                // under two books, but inserting the same pair twice conflicts.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chapters` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `bookUrl` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`url`, `bookUrl`))");
                // bookmarks is keyed by time alone, so two bookmarks saved with the same time
                // value collide on insert.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`time` INTEGER NOT NULL, `bookName` TEXT, `bookAuthor` TEXT, `chapterIndex` INTEGER NOT NULL, `chapterUrl` TEXT, `chapterPos` INTEGER NOT NULL, `chapterPosEnd` INTEGER NOT NULL, `chapterName` TEXT, `bookText` TEXT, `content` TEXT, PRIMARY KEY(`time`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `httpTTS` (`id` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `contentType` TEXT, `concurrentRate` TEXT, `loginUrl` TEXT, `loginUi` TEXT, `header` TEXT, `jsLib` TEXT, `enabledCookieJar` INTEGER, `loginCheckJs` TEXT, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // keyboardAssists has a two-column key, type then key, so one key string can
                // appear once for each type.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `keyboardAssists` (`type` INTEGER NOT NULL, `key` TEXT, `value` TEXT, `serialNo` INTEGER NOT NULL, PRIMARY KEY(`type`, `key`))");
                // rssArticles is keyed by (origin, link): a link is unique within one origin only,
                // and two origins may hold the same link.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `rssArticles` (`origin` TEXT NOT NULL, `sort` TEXT NOT NULL, `title` TEXT NOT NULL, `order` INTEGER NOT NULL, `link` TEXT NOT NULL, `pubDate` TEXT, `description` TEXT, `content` TEXT, `image` TEXT, `variable` TEXT, PRIMARY KEY(`origin`, `link`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `rssReadRecords` (`record` TEXT NOT NULL, `read` INTEGER NOT NULL, PRIMARY KEY(`record`))");
                // bookRecords keys on a TEXT bookId, while books stores bookId as INTEGER; no
                // foreign key links the two tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bookRecords` (`bookId` TEXT NOT NULL, `name` TEXT NOT NULL, `author` TEXT NOT NULL, PRIMARY KEY(`bookId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `book_sources` (`bookSourceUrl` TEXT NOT NULL, `bookSourceName` TEXT NOT NULL, `bookSourceGroup` TEXT, PRIMARY KEY(`bookSourceUrl`))");
                // Each cache row needs a key and an integer deadline; only value may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `caches` (`key` TEXT NOT NULL, `value` TEXT, `deadline` INTEGER NOT NULL, PRIMARY KEY(`key`))");
                // book_groups has no entity: only BookDao's group queries read it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `book_groups` (`groupId` INTEGER NOT NULL, `show` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
                // servers rows need an id and a name; config may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `servers` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `config` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The master table keeps a single row at id 42 holding the identity hash; INSERT
                // OR REPLACE overwrites that row rather than adding a second one when it already
                // exists.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Every table the create step made is dropped, with IF EXISTS skipping any that
                // are missing; RoomOpenHelper runs createAllTables again afterwards, so the data
                // is gone but the schema comes back.
                _db.execSQL("DROP TABLE IF EXISTS `books`");
                _db.execSQL("DROP TABLE IF EXISTS `chapters`");
                _db.execSQL("DROP TABLE IF EXISTS `bookmarks`");
                _db.execSQL("DROP TABLE IF EXISTS `httpTTS`");
                _db.execSQL("DROP TABLE IF EXISTS `keyboardAssists`");
                _db.execSQL("DROP TABLE IF EXISTS `rssArticles`");
                _db.execSQL("DROP TABLE IF EXISTS `rssReadRecords`");
                _db.execSQL("DROP TABLE IF EXISTS `bookRecords`");
                _db.execSQL("DROP TABLE IF EXISTS `book_sources`");
                _db.execSQL("DROP TABLE IF EXISTS `caches`");
                _db.execSQL("DROP TABLE IF EXISTS `book_groups`");
                // book_groups is dropped with the rest even though no entity describes it.
                _db.execSQL("DROP TABLE IF EXISTS `servers`");
                // mCallbacks is null when the builder was given no callbacks, hence the guard;
                // registered callbacks run in list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase _db) {
                // Runs the builder's callbacks once the tables of a new file exist.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker starts and before the callbacks run, so both
                // work on this open connection.
                mDatabase = _db;
                // Prepares change tracking on this connection for the tables listed in
                // createInvalidationTracker.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
                // Drops Room's FTS content-sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            // Compares each entity table, in a fixed order, with what TableInfo.read finds in the
            // file and returns at the first one that differs; a false result makes RoomOpenHelper
            // throw, so the database does not open.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                // Column arguments: name, type, notNull, primary-key position, default value, origin.
                final HashMap<String, TableInfo.Column> _columnsBooks = new HashMap<String, TableInfo.Column>(15);
                // Position 1 makes bookUrl the whole primary key; every other books column passes
                // 0, meaning it is outside the key.
                _columnsBooks.put("bookUrl", new TableInfo.Column("bookUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("tocUrl", new TableInfo.Column("tocUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("durChapterIndex", new TableInfo.Column("durChapterIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("durChapterPos", new TableInfo.Column("durChapterPos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("durChapterTime", new TableInfo.Column("durChapterTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // durChapterTitle is the only books column expected to be nullable, matching the
                // one column without NOT NULL in the CREATE statement.
                _columnsBooks.put("durChapterTitle", new TableInfo.Column("durChapterTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("originName", new TableInfo.Column("originName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("group", new TableInfo.Column("group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("canUpdate", new TableInfo.Column("canUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The expected books table has these fifteen columns and no foreign keys or
                // indices; TableInfo.equals then compares it with the file's table, so a changed
                // type or NOT NULL flag on any column fails the check.
                final TableInfo _infoBooks = new TableInfo("books", _columnsBooks, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // Describes the books table as it exists in the opened file.
                final TableInfo _existingBooks = TableInfo.read(_db, "books");
                if (!_infoBooks.equals(_existingBooks)) {
                    // The message names the table and its entity class and prints the expected and
                    // found descriptions, so the failure shows which column differs.
                    return new RoomOpenHelper.ValidationResult(false, "books(com.zalratec.epic.epub.reflow.db.Book).\n"
                            + " Expected:\n" + _infoBooks + "\n"
                            + " Found:\n" + _existingBooks);
                }
                final HashMap<String, TableInfo.Column> _columnsChapters = new HashMap<String, TableInfo.Column>(4);
                _columnsChapters.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChapters.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // bookUrl takes key position 2, after url at 1, following the order in PRIMARY
                // KEY(`url`, `bookUrl`).
                _columnsChapters.put("bookUrl", new TableInfo.Column("bookUrl", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChapters.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoChapters = new TableInfo("chapters", _columnsChapters, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingChapters = TableInfo.read(_db, "chapters");
                if (!_infoChapters.equals(_existingChapters)) {
                    return new RoomOpenHelper.ValidationResult(false, "chapters(com.zalratec.epic.epub.reflow.db.BookChapter).\n"
                            + " Expected:\n" + _infoChapters + "\n"
                            + " Found:\n" + _existingChapters);
                }
                final HashMap<String, TableInfo.Column> _columnsBookmarks = new HashMap<String, TableInfo.Column>(10);
                // time is the bookmarks key; the text columns may be NULL while the three position
                // integers may not.
                _columnsBookmarks.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmarks.put("bookName", new TableInfo.Column("bookName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmarks.put("bookAuthor", new TableInfo.Column("bookAuthor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmarks.put("chapterIndex", new TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmarks.put("chapterUrl", new TableInfo.Column("chapterUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmarks.put("chapterPos", new TableInfo.Column("chapterPos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmarks.put("chapterPosEnd", new TableInfo.Column("chapterPosEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmarks.put("chapterName", new TableInfo.Column("chapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmarks.put("bookText", new TableInfo.Column("bookText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmarks.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoBookmarks = new TableInfo("bookmarks", _columnsBookmarks, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingBookmarks = TableInfo.read(_db, "bookmarks");
                if (!_infoBookmarks.equals(_existingBookmarks)) {
                    return new RoomOpenHelper.ValidationResult(false, "bookmarks(com.zalratec.epic.epub.reflow.db.Bookmark).\n"
                            + " Expected:\n" + _infoBookmarks + "\n"
                            + " Found:\n" + _existingBookmarks);
                }
                final HashMap<String, TableInfo.Column> _columnsHttpTTS = new HashMap<String, TableInfo.Column>(12);
                _columnsHttpTTS.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHttpTTS.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHttpTTS.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHttpTTS.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHttpTTS.put("concurrentRate", new TableInfo.Column("concurrentRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHttpTTS.put("loginUrl", new TableInfo.Column("loginUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHttpTTS.put("loginUi", new TableInfo.Column("loginUi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHttpTTS.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHttpTTS.put("jsLib", new TableInfo.Column("jsLib", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // enabledCookieJar is the only nullable INTEGER column checked in this method.
                _columnsHttpTTS.put("enabledCookieJar", new TableInfo.Column("enabledCookieJar", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHttpTTS.put("loginCheckJs", new TableInfo.Column("loginCheckJs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHttpTTS.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoHttpTTS = new TableInfo("httpTTS", _columnsHttpTTS, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingHttpTTS = TableInfo.read(_db, "httpTTS");
                if (!_infoHttpTTS.equals(_existingHttpTTS)) {
                    return new RoomOpenHelper.ValidationResult(false, "httpTTS(com.zalratec.epic.epub.reflow.db.HttpTtsEntity).\n"
                            + " Expected:\n" + _infoHttpTTS + "\n"
                            + " Found:\n" + _existingHttpTTS);
                }
                final HashMap<String, TableInfo.Column> _columnsKeyboardAssists = new HashMap<String, TableInfo.Column>(4);
                // type and key form the key in that order, positions 1 and 2.
                _columnsKeyboardAssists.put("type", new TableInfo.Column("type", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyboardAssists.put("key", new TableInfo.Column("key", "TEXT", false, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyboardAssists.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyboardAssists.put("serialNo", new TableInfo.Column("serialNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoKeyboardAssists = new TableInfo("keyboardAssists", _columnsKeyboardAssists, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingKeyboardAssists = TableInfo.read(_db, "keyboardAssists");
                if (!_infoKeyboardAssists.equals(_existingKeyboardAssists)) {
                    return new RoomOpenHelper.ValidationResult(false, "keyboardAssists(com.zalratec.epic.epub.reflow.db.KeyboardAssist).\n"
                            + " Expected:\n" + _infoKeyboardAssists + "\n"
                            + " Found:\n" + _existingKeyboardAssists);
                }
                final HashMap<String, TableInfo.Column> _columnsRssArticles = new HashMap<String, TableInfo.Column>(10);
                _columnsRssArticles.put("origin", new TableInfo.Column("origin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRssArticles.put("sort", new TableInfo.Column("sort", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRssArticles.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRssArticles.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // link is key position 2 after origin although it is declared fifth: key positions
                // follow the PRIMARY KEY clause, not the column order.
                _columnsRssArticles.put("link", new TableInfo.Column("link", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRssArticles.put("pubDate", new TableInfo.Column("pubDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRssArticles.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRssArticles.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRssArticles.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRssArticles.put("variable", new TableInfo.Column("variable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoRssArticles = new TableInfo("rssArticles", _columnsRssArticles, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingRssArticles = TableInfo.read(_db, "rssArticles");
                if (!_infoRssArticles.equals(_existingRssArticles)) {
                    // rssArticles and rssReadRecords are checked against entity classes in
                    // app.rss, not in this package.
                    return new RoomOpenHelper.ValidationResult(false, "rssArticles(app.rss.RssArticle).\n"
                            + " Expected:\n" + _infoRssArticles + "\n"
                            + " Found:\n" + _existingRssArticles);
                }
                final HashMap<String, TableInfo.Column> _columnsRssReadRecords = new HashMap<String, TableInfo.Column>(2);
                _columnsRssReadRecords.put("record", new TableInfo.Column("record", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRssReadRecords.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoRssReadRecords = new TableInfo("rssReadRecords", _columnsRssReadRecords, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingRssReadRecords = TableInfo.read(_db, "rssReadRecords");
                if (!_infoRssReadRecords.equals(_existingRssReadRecords)) {
                    return new RoomOpenHelper.ValidationResult(false, "rssReadRecords(app.rss.RssReadRecord).\n"
                            + " Expected:\n" + _infoRssReadRecords + "\n"
                            + " Found:\n" + _existingRssReadRecords);
                }
                final HashMap<String, TableInfo.Column> _columnsBookRecords = new HashMap<String, TableInfo.Column>(3);
                // bookId is TEXT here, unlike the INTEGER bookId checked for books.
                _columnsBookRecords.put("bookId", new TableInfo.Column("bookId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookRecords.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookRecords.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoBookRecords = new TableInfo("bookRecords", _columnsBookRecords, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingBookRecords = TableInfo.read(_db, "bookRecords");
                if (!_infoBookRecords.equals(_existingBookRecords)) {
                    return new RoomOpenHelper.ValidationResult(false, "bookRecords(com.zalratec.epic.epub.reflow.db.BookRecord).\n"
                            + " Expected:\n" + _infoBookRecords + "\n"
                            + " Found:\n" + _existingBookRecords);
                }
                final HashMap<String, TableInfo.Column> _columnsBookSources = new HashMap<String, TableInfo.Column>(3);
                _columnsBookSources.put("bookSourceUrl", new TableInfo.Column("bookSourceUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookSources.put("bookSourceName", new TableInfo.Column("bookSourceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookSources.put("bookSourceGroup", new TableInfo.Column("bookSourceGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoBookSources = new TableInfo("book_sources", _columnsBookSources, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingBookSources = TableInfo.read(_db, "book_sources");
                if (!_infoBookSources.equals(_existingBookSources)) {
                    return new RoomOpenHelper.ValidationResult(false, "book_sources(com.zalratec.epic.epub.reflow.db.BookSource).\n"
                            + " Expected:\n" + _infoBookSources + "\n"
                            + " Found:\n" + _existingBookSources);
                }
                final HashMap<String, TableInfo.Column> _columnsCaches = new HashMap<String, TableInfo.Column>(3);
                _columnsCaches.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCaches.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // deadline is required; value may be NULL, as in the CREATE statement.
                _columnsCaches.put("deadline", new TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoCaches = new TableInfo("caches", _columnsCaches, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingCaches = TableInfo.read(_db, "caches");
                if (!_infoCaches.equals(_existingCaches)) {
                    // The cache table's entity is entity.CacheRecord.
                    return new RoomOpenHelper.ValidationResult(false, "caches(entity.CacheRecord).\n"
                            + " Expected:\n" + _infoCaches + "\n"
                            + " Found:\n" + _existingCaches);
                }
                final HashMap<String, TableInfo.Column> _columnsServers = new HashMap<String, TableInfo.Column>(3);
                _columnsServers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServers.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoServers = new TableInfo("servers", _columnsServers, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingServers = TableInfo.read(_db, "servers");
                // servers is the last table checked; book_groups, created above, has no entry in
                // this method, so its shape in the file is not compared.
                if (!_infoServers.equals(_existingServers)) {
                    return new RoomOpenHelper.ValidationResult(false, "servers(com.zalratec.epic.epub.reflow.db.Server).\n"
                            + " Expected:\n" + _infoServers + "\n"
                            + " Found:\n" + _existingServers);
                }
                // Reached only when all eleven checked tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, "3e8b5d1c7a924f06b1d2e7c4a9f05b38");
        // Opens the file named by configuration.name with the delegate above as callback;
        // SupportSQLiteOpenHelper treats a null name as an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The configured factory makes the helper; the file is opened when a readable or writable
        // database is first requested, and only then do the delegate's methods run.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @NonNull
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped; the twelve names, book_groups included, are the
        // tables whose changes observers can be told about.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "books", "chapters", "bookmarks", "httpTTS", "keyboardAssists", "rssArticles", "rssReadRecords", "bookRecords", "book_sources", "caches", "book_groups", "servers");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All twelve DELETEs share one transaction: if any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every table back.
            super.beginTransaction();
            // Rows are removed and the tables kept, book_groups included.
            _db.execSQL("DELETE FROM `books`");
            _db.execSQL("DELETE FROM `chapters`");
            _db.execSQL("DELETE FROM `bookmarks`");
            _db.execSQL("DELETE FROM `httpTTS`");
            _db.execSQL("DELETE FROM `keyboardAssists`");
            _db.execSQL("DELETE FROM `rssArticles`");
            _db.execSQL("DELETE FROM `rssReadRecords`");
            _db.execSQL("DELETE FROM `bookRecords`");
            _db.execSQL("DELETE FROM `book_sources`");
            _db.execSQL("DELETE FROM `caches`");
            _db.execSQL("DELETE FROM `book_groups`");
            _db.execSQL("DELETE FROM `servers`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a FULL WAL checkpoint copies the logged changes into the
            // main database file, and the cursor it returns is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when this call is nested in an outer
            // transaction the file is left unshrunk.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list: none of them needs a type converter supplied from
        // outside.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BookDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BookChapterDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BookmarkDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(HttpTtsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(KeyboardAssistDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RssArticleDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BookRecordDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BookSourceDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CacheDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ServerDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration spec is required for this schema.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations exist, so a version change would have to come from migrations given
        // to the builder.
        return Arrays.asList();
    }

    @Override
    public BookDao bookDao() {
        // Double-checked locking: the unlocked check returns a cached DAO at once, and the second
        // check under the lock stops two threads that both saw null from building two BookDaoImpl
        // objects.
        if (bookDao == null) {
            // Every getter locks on this same database object, so building one DAO briefly holds
            // up the first call of another.
            synchronized (this) {
                if (bookDao == null) {
                    // Each implementation receives this database object when it is built.
                    bookDao = new BookDaoImpl(this);
                }
            }
        }
        return bookDao;
    }

    @Override
    public BookChapterDao chapterDao() {
        if (chapterDao == null) {
            synchronized (this) {
                if (chapterDao == null) {
                    chapterDao = new BookChapterDaoImpl(this);
                }
            }
        }
        return chapterDao;
    }

    @Override
    public BookmarkDao bookmarkDao() {
        if (bookmarkDao == null) {
            synchronized (this) {
                if (bookmarkDao == null) {
                    bookmarkDao = new BookmarkDaoImpl(this);
                }
            }
        }
        return bookmarkDao;
    }

    @Override
    public HttpTtsDao httpTtsDao() {
        if (httpTtsDao == null) {
            synchronized (this) {
                if (httpTtsDao == null) {
                    httpTtsDao = new HttpTtsDaoImpl(this);
                }
            }
        }
        return httpTtsDao;
    }

    @Override
    public KeyboardAssistDao keyboardAssistDao() {
        if (keyboardAssistDao == null) {
            synchronized (this) {
                if (keyboardAssistDao == null) {
                    keyboardAssistDao = new KeyboardAssistDaoImpl(this);
                }
            }
        }
        return keyboardAssistDao;
    }

    @Override
    public RssArticleDao rssArticleDao() {
        if (rssArticleDao == null) {
            synchronized (this) {
                if (rssArticleDao == null) {
                    rssArticleDao = new RssArticleDaoImpl(this);
                }
            }
        }
        return rssArticleDao;
    }

    @Override
    public BookRecordDao bookRecordDao() {
        if (bookRecordDao == null) {
            synchronized (this) {
                if (bookRecordDao == null) {
                    bookRecordDao = new BookRecordDaoImpl(this);
                }
            }
        }
        return bookRecordDao;
    }

    /**
     * The getter keeps the getBookSourceDao name declared on AppDatabase; its instance is still
     * built only once.
     */
    @Override
    public BookSourceDao getBookSourceDao() {
        if (bookSourceDao == null) {
            synchronized (this) {
                if (bookSourceDao == null) {
                    bookSourceDao = new BookSourceDaoImpl(this);
                }
            }
        }
        return bookSourceDao;
    }

    @Override
    public CacheDao cacheDao() {
        if (cacheDao == null) {
            synchronized (this) {
                if (cacheDao == null) {
                    cacheDao = new CacheDaoImpl(this);
                }
            }
        }
        return cacheDao;
    }

    @Override
    public ServerDao serverDao() {
        if (serverDao == null) {
            synchronized (this) {
                if (serverDao == null) {
                    // ServerDaoImpl comes from this package like ServerDao and is created once,
                    // under the same lock as the other DAOs.
                    serverDao = new ServerDaoImpl(this);
                }
            }
        }
        return serverDao;
    }
}
