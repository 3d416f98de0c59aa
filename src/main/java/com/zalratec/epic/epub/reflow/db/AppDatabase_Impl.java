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

import app.dao.BookChapterDao;
import app.dao.BookChapterDaoImpl;

/**
 * Room database for schema version 1 with the books, chapters and servers tables; each DAO is built once,
 * on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private static final String IDENTITY_HASH = "7f3c2a9e51d04b6f8e2a1c5d9b0e4f11";

    private volatile ReadingBookDao bookDao;

    private volatile BookChapterDao chapterDao;

    private volatile ServerDao serverDao;

    @NonNull
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Column types and NOT NULL flags must match onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `books` (`bookUrl` TEXT NOT NULL, `bookId` INTEGER NOT NULL, `name` TEXT NOT NULL, `author` TEXT NOT NULL, `tocUrl` TEXT NOT NULL, `durChapterIndex` INTEGER NOT NULL, `durChapterPos` INTEGER NOT NULL, `durChapterTime` INTEGER NOT NULL, `durChapterTitle` TEXT, PRIMARY KEY(`bookUrl`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chapters` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `bookUrl` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`url`, `bookUrl`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `servers` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `config` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `books`");
                _db.execSQL("DROP TABLE IF EXISTS `chapters`");
                _db.execSQL("DROP TABLE IF EXISTS `servers`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase _db) {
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
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                // Column arguments: name, type, notNull, primary-key position, default value, origin.
                final HashMap<String, TableInfo.Column> _columnsBooks = new HashMap<String, TableInfo.Column>(9);
                _columnsBooks.put("bookUrl", new TableInfo.Column("bookUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("tocUrl", new TableInfo.Column("tocUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("durChapterIndex", new TableInfo.Column("durChapterIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("durChapterPos", new TableInfo.Column("durChapterPos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("durChapterTime", new TableInfo.Column("durChapterTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put("durChapterTitle", new TableInfo.Column("durChapterTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoBooks = new TableInfo("books", _columnsBooks, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingBooks = TableInfo.read(_db, "books");
                if (!_infoBooks.equals(_existingBooks)) {
                    return new RoomOpenHelper.ValidationResult(false, "books(com.zalratec.epic.epub.reflow.db.Book).\n"
                            + " Expected:\n" + _infoBooks + "\n"
                            + " Found:\n" + _existingBooks);
                }
                final HashMap<String, TableInfo.Column> _columnsChapters = new HashMap<String, TableInfo.Column>(4);
                _columnsChapters.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChapters.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChapters.put("bookUrl", new TableInfo.Column("bookUrl", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChapters.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoChapters = new TableInfo("chapters", _columnsChapters, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingChapters = TableInfo.read(_db, "chapters");
                if (!_infoChapters.equals(_existingChapters)) {
                    return new RoomOpenHelper.ValidationResult(false, "chapters(com.zalratec.epic.epub.reflow.db.BookChapter).\n"
                            + " Expected:\n" + _infoChapters + "\n"
                            + " Found:\n" + _existingChapters);
                }
                final HashMap<String, TableInfo.Column> _columnsServers = new HashMap<String, TableInfo.Column>(3);
                _columnsServers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsServers.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoServers = new TableInfo("servers", _columnsServers, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingServers = TableInfo.read(_db, "servers");
                if (!_infoServers.equals(_existingServers)) {
                    return new RoomOpenHelper.ValidationResult(false, "servers(com.zalratec.epic.epub.reflow.db.Server).\n"
                            + " Expected:\n" + _infoServers + "\n"
                            + " Found:\n" + _existingServers);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, "0b9e3d7a6c2f41e58d1a7c3e9f5b2d60");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @NonNull
    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "books", "chapters", "servers");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `books`");
            _db.execSQL("DELETE FROM `chapters`");
            _db.execSQL("DELETE FROM `servers`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ReadingBookDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BookChapterDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ServerDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public ReadingBookDao bookDao() {
        if (bookDao == null) {
            synchronized (this) {
                if (bookDao == null) {
                    bookDao = new ReadingBookDaoImpl(this);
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
    public ServerDao serverDao() {
        if (serverDao == null) {
            synchronized (this) {
                if (serverDao == null) {
                    serverDao = new ServerDaoImpl(this);
                }
            }
        }
        return serverDao;
    }
}
