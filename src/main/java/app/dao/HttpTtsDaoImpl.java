/*
 * Maps HttpTtsEntity objects to rows of the SQLite table httpTTS and back, through Room. The
 * constructor builds three entity adapters and one shared delete statement once, and the write
 * methods reuse them, each inside its own transaction on the shared RoomDatabase. Blocking reads
 * acquire a pooled RoomSQLiteQuery, map the cursor, then close the cursor and release the query in
 * a finally block. observeAll instead hands its query to a Flow that re-runs it whenever httpTTS
 * changes. Column order in the SQL strings, the bind methods and the positional cursor reads must
 * stay in step.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalratec.epic.epub.reflow.db.HttpTtsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * All fields are final and set once in the constructor, so the adapters and the statement live as
 * long as this object and share its one database handle.
 */
public final class HttpTtsDaoImpl implements HttpTtsDao {
    /**
     * Every adapter, statement and query here goes through this handle, including the transactions
     * of the write methods and the change tracking that drives observeAll.
     */
    public final RoomDatabase database;

    /**
     * Writes whole rows with INSERT OR REPLACE, so inserting an entity whose id already exists
     * replaces the stored row instead of failing.
     */
    public final EntityInsertionAdapter<HttpTtsEntity> insertAdapter;

    /**
     * Deletes by id alone; every other field of the passed entity is ignored.
     */
    public final EntityDeletionOrUpdateAdapter<HttpTtsEntity> deleteAdapter;

    /**
     * Rewrites every column of the row whose id equals the entity's id; when no row has that id,
     * nothing changes and no error is raised.
     */
    public final EntityDeletionOrUpdateAdapter<HttpTtsEntity> updateAdapter;

    /**
     * Holds a parameterless delete, so one compiled statement can be reused across calls to
     * deleteNegativeIds.
     */
    public final SharedSQLiteStatement deleteStatement;

    public HttpTtsDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<HttpTtsEntity>(__db) {
            @Override
            public String createQuery() {
                // Twelve placeholders in the same order as the column list; bind below fills them
                // by these positions.
                return "INSERT OR REPLACE INTO `httpTTS` (`id`,`name`,`url`,`contentType`,`concurrentRate`,`loginUrl`,`loginUi`,`header`,`jsLib`,`enabledCookieJar`,`loginCheckJs`,`lastUpdateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HttpTtsEntity entity) {
                // id and lastUpdateTime are bound as longs with no null check, unlike the other
                // ten columns, which may each be stored as NULL.
                statement.bindLong(1, entity.getId());
                // Each nullable text field is bound as SQL NULL when absent, because Android's
                // bindString rejects a null value.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUrl());
                }
                if (entity.getContentType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getContentType());
                }
                if (entity.getConcurrentRate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getConcurrentRate());
                }
                if (entity.getLoginUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getLoginUrl());
                }
                if (entity.getLoginUi() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLoginUi());
                }
                if (entity.getHeader() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getHeader());
                }
                if (entity.getJsLib() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getJsLib());
                }
                // SQLite has no boolean type, so this three-state Boolean is stored as 1 for true,
                // 0 for false and NULL for null; the read paths turn any nonzero value back into
                // true.
                final Integer _tmp = entity.getEnabledCookieJar() == null ? null : entity.getEnabledCookieJar() ? 1 : 0;
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp);
                }
                if (entity.getLoginCheckJs() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getLoginCheckJs());
                }
                // Slot 12 is the last one; a new column must be added to the column list and to
                // this method at the same position, and likewise in the update adapter.
                statement.bindLong(12, entity.getLastUpdateTime());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<HttpTtsEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `httpTTS` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HttpTtsEntity entity) {
                // Only the key is bound; an entity whose id is not in the table deletes nothing
                // and raises no error.
                statement.bindLong(1, entity.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<HttpTtsEntity>(__db) {
            @Override
            public String createQuery() {
                // The id appears twice: slot 1 assigns it and slot 13 selects the row, both from
                // the same getter, so the key itself never changes. OR ABORT makes a constraint
                // violation fail this statement with an exception.
                return "UPDATE OR ABORT `httpTTS` SET `id` = ?,`name` = ?,`url` = ?,`contentType` = ?,`concurrentRate` = ?,`loginUrl` = ?,`loginUi` = ?,`header` = ?,`jsLib` = ?,`enabledCookieJar` = ?,`loginCheckJs` = ?,`lastUpdateTime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HttpTtsEntity entity) {
                // Slots 1 to 12 are bound exactly as in the insert adapter; keep the two methods
                // in step when columns change.
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUrl());
                }
                if (entity.getContentType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getContentType());
                }
                if (entity.getConcurrentRate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getConcurrentRate());
                }
                if (entity.getLoginUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getLoginUrl());
                }
                if (entity.getLoginUi() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLoginUi());
                }
                if (entity.getHeader() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getHeader());
                }
                if (entity.getJsLib() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getJsLib());
                }
                final Integer _tmp = entity.getEnabledCookieJar() == null ? null : entity.getEnabledCookieJar() ? 1 : 0;
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp);
                }
                if (entity.getLoginCheckJs() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getLoginCheckJs());
                }
                statement.bindLong(12, entity.getLastUpdateTime());
                // Binds the WHERE key; for an entity with id 7, slots 1 and 13 both get 7, so row
                // 7 is rewritten in place.
                statement.bindLong(13, entity.getId());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Takes no bind arguments; rows with id 0 or above are kept.
                return "delete from httpTTS where id < 0";
            }
        };
    }

    // This DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        // The returned list is empty and cannot be modified.
        return Collections.emptyList();
    }

    /**
     * Inserts all entities in one transaction: if any row fails, the exception skips
     * setTransactionSuccessful and endTransaction rolls back every row from this call. An empty
     * array opens and commits an empty transaction.
     */
    @Override
    public void insertAll(final HttpTtsEntity... httpTTS) {
        // Stops this blocking call from running in a coroutine context inherited from a suspending
        // Room transaction, where it would not share that transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(httpTTS);
            // Reached only after every insert has returned, so the commit covers all rows or none.
            database.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure; without the success mark it rolls the transaction
            // back.
            database.endTransaction();
        }
    }

    /**
     * Deletes each entity's row by id in one transaction; the affected-row count from
     * handleMultiple is discarded, so callers cannot tell whether any row existed.
     */
    @Override
    public void delete(final HttpTtsEntity... httpTTS) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handleMultiple(httpTTS);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Updates each entity in one transaction; an OR ABORT constraint failure propagates out and
     * rolls back the whole batch, while entities with no matching id are skipped without error.
     */
    @Override
    public void updateAll(final HttpTtsEntity... httpTTS) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(httpTTS);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes every row with a negative id in a single statement, whatever else those rows hold.
     */
    @Override
    public void deleteNegativeIds() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and held until it ends, so the
        // cached compiled statement stays reserved for this call throughout.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
            // The number of deleted rows is not returned; zero matches is not an error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release sits in finally after endTransaction; if it were skipped, the cached
            // statement would stay marked in use and later calls would compile fresh ones.
            deleteStatement.release(_stmt);
        }
    }

    /**
     * Returns a Flow of all rows sorted by name; each time a write invalidates httpTTS, the
     * callable runs again and emits a fresh list. In SQLite's ascending order, rows with a NULL
     * name come first.
     */
    @Override
    public Flow<List<HttpTtsEntity>> observeAll() {
        final String _sql = "select `httpTTS`.`id` AS `id`, `httpTTS`.`name` AS `name`, `httpTTS`.`url` AS `url`, `httpTTS`.`contentType` AS `contentType`, `httpTTS`.`concurrentRate` AS `concurrentRate`, `httpTTS`.`loginUrl` AS `loginUrl`, `httpTTS`.`loginUi` AS `loginUi`, `httpTTS`.`header` AS `header`, `httpTTS`.`jsLib` AS `jsLib`, `httpTTS`.`enabledCookieJar` AS `enabledCookieJar`, `httpTTS`.`loginCheckJs` AS `loginCheckJs`, `httpTTS`.`lastUpdateTime` AS `lastUpdateTime` from httpTTS order by name";
        // Acquired once here and reused by every re-run of the callable below, so it must not be
        // released while the Flow can still query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false runs each query outside a transaction; the table-name array lists what Room
        // watches for changes that trigger a re-run.
        return CoroutinesRoom.createFlow(database, false, new String[]{"httpTTS"}, new Callable<List<HttpTtsEntity>>() {
            @Override
            public List<HttpTtsEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The list is presized from the row count; an empty table yields an empty
                    // list, never null.
                    final List<HttpTtsEntity> _result = new ArrayList<HttpTtsEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HttpTtsEntity _item;
                        _item = new HttpTtsEntity();
                        final long _tmpId;
                        // Columns are read by fixed positions 0 to 11, matching the order of the
                        // aliases in the SELECT; reordering the SELECT means changing every index
                        // here and in getAll.
                        _tmpId = _cursor.getLong(0);
                        _item.setId(_tmpId);
                        final String _tmpName;
                        // Every text column uses the same pattern: NULL maps to null, any other
                        // value to its string.
                        if (_cursor.isNull(1)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(1);
                        }
                        _item.setName(_tmpName);
                        final String _tmpUrl;
                        if (_cursor.isNull(2)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(2);
                        }
                        _item.setUrl(_tmpUrl);
                        final String _tmpContentType;
                        if (_cursor.isNull(3)) {
                            _tmpContentType = null;
                        } else {
                            _tmpContentType = _cursor.getString(3);
                        }
                        _item.setContentType(_tmpContentType);
                        final String _tmpConcurrentRate;
                        if (_cursor.isNull(4)) {
                            _tmpConcurrentRate = null;
                        } else {
                            _tmpConcurrentRate = _cursor.getString(4);
                        }
                        _item.setConcurrentRate(_tmpConcurrentRate);
                        final String _tmpLoginUrl;
                        if (_cursor.isNull(5)) {
                            _tmpLoginUrl = null;
                        } else {
                            _tmpLoginUrl = _cursor.getString(5);
                        }
                        _item.setLoginUrl(_tmpLoginUrl);
                        final String _tmpLoginUi;
                        if (_cursor.isNull(6)) {
                            _tmpLoginUi = null;
                        } else {
                            _tmpLoginUi = _cursor.getString(6);
                        }
                        _item.setLoginUi(_tmpLoginUi);
                        final String _tmpHeader;
                        if (_cursor.isNull(7)) {
                            _tmpHeader = null;
                        } else {
                            _tmpHeader = _cursor.getString(7);
                        }
                        _item.setHeader(_tmpHeader);
                        final String _tmpJsLib;
                        if (_cursor.isNull(8)) {
                            _tmpJsLib = null;
                        } else {
                            _tmpJsLib = _cursor.getString(8);
                        }
                        _item.setJsLib(_tmpJsLib);
                        final Boolean _tmpEnabledCookieJar;
                        final Integer _tmp;
                        if (_cursor.isNull(9)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(9);
                        }
                        if (_tmp == null) {
                            _tmpEnabledCookieJar = null;
                        } else {
                            // Any nonzero stored value reads as true: 1 and 2 both become true, 0
                            // becomes false, and NULL stays null.
                            _tmpEnabledCookieJar = _tmp != 0;
                        }
                        _item.setEnabledCookieJar(_tmpEnabledCookieJar);
                        final String _tmpLoginCheckJs;
                        if (_cursor.isNull(10)) {
                            _tmpLoginCheckJs = null;
                        } else {
                            _tmpLoginCheckJs = _cursor.getString(10);
                        }
                        _item.setLoginCheckJs(_tmpLoginCheckJs);
                        final long _tmpLastUpdateTime;
                        // Read without a NULL check, matching the write side, which always binds a
                        // long here.
                        _tmpLastUpdateTime = _cursor.getLong(11);
                        _item.setLastUpdateTime(_tmpLastUpdateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run, including a failing one, while the
                    // query object stays acquired for the next run.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is released only when this callable is finalized, because the
                // Flow may re-run it at any time until then.
                _statement.release();
            }
        });
    }

    /**
     * Blocking one-shot form of observeAll: same SQL, same positional mapping and sort order, but
     * the query is released as soon as the list is built.
     */
    @Override
    public List<HttpTtsEntity> getAll() {
        final String _sql = "select `httpTTS`.`id` AS `id`, `httpTTS`.`name` AS `name`, `httpTTS`.`url` AS `url`, `httpTTS`.`contentType` AS `contentType`, `httpTTS`.`concurrentRate` AS `concurrentRate`, `httpTTS`.`loginUrl` AS `loginUrl`, `httpTTS`.`loginUi` AS `loginUi`, `httpTTS`.`header` AS `header`, `httpTTS`.`jsLib` AS `jsLib`, `httpTTS`.`enabledCookieJar` AS `enabledCookieJar`, `httpTTS`.`loginCheckJs` AS `loginCheckJs`, `httpTTS`.`lastUpdateTime` AS `lastUpdateTime` from httpTTS order by name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checked after acquiring the query; if it throws, the query is never released back to the
        // pool.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // An empty table gives an empty list, not null.
            final List<HttpTtsEntity> _result = new ArrayList<HttpTtsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HttpTtsEntity _item;
                _item = new HttpTtsEntity();
                final long _tmpId;
                // Position 0 is the id column per the SELECT alias order, read as a long with no
                // NULL check.
                _tmpId = _cursor.getLong(0);
                _item.setId(_tmpId);
                final String _tmpName;
                if (_cursor.isNull(1)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(1);
                }
                _item.setName(_tmpName);
                final String _tmpUrl;
                if (_cursor.isNull(2)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(2);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpContentType;
                if (_cursor.isNull(3)) {
                    _tmpContentType = null;
                } else {
                    _tmpContentType = _cursor.getString(3);
                }
                _item.setContentType(_tmpContentType);
                final String _tmpConcurrentRate;
                if (_cursor.isNull(4)) {
                    _tmpConcurrentRate = null;
                } else {
                    _tmpConcurrentRate = _cursor.getString(4);
                }
                _item.setConcurrentRate(_tmpConcurrentRate);
                final String _tmpLoginUrl;
                if (_cursor.isNull(5)) {
                    _tmpLoginUrl = null;
                } else {
                    _tmpLoginUrl = _cursor.getString(5);
                }
                _item.setLoginUrl(_tmpLoginUrl);
                final String _tmpLoginUi;
                if (_cursor.isNull(6)) {
                    _tmpLoginUi = null;
                } else {
                    _tmpLoginUi = _cursor.getString(6);
                }
                _item.setLoginUi(_tmpLoginUi);
                final String _tmpHeader;
                if (_cursor.isNull(7)) {
                    _tmpHeader = null;
                } else {
                    _tmpHeader = _cursor.getString(7);
                }
                _item.setHeader(_tmpHeader);
                final String _tmpJsLib;
                if (_cursor.isNull(8)) {
                    _tmpJsLib = null;
                } else {
                    _tmpJsLib = _cursor.getString(8);
                }
                _item.setJsLib(_tmpJsLib);
                final Boolean _tmpEnabledCookieJar;
                final Integer _tmp;
                if (_cursor.isNull(9)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(9);
                }
                if (_tmp == null) {
                    _tmpEnabledCookieJar = null;
                } else {
                    // Same conversion as in observeAll: for example a stored 0 gives false and a
                    // stored 5 gives true.
                    _tmpEnabledCookieJar = _tmp != 0;
                }
                _item.setEnabledCookieJar(_tmpEnabledCookieJar);
                final String _tmpLoginCheckJs;
                if (_cursor.isNull(10)) {
                    _tmpLoginCheckJs = null;
                } else {
                    _tmpLoginCheckJs = _cursor.getString(10);
                }
                _item.setLoginCheckJs(_tmpLoginCheckJs);
                final long _tmpLastUpdateTime;
                _tmpLastUpdateTime = _cursor.getLong(11);
                _item.setLastUpdateTime(_tmpLastUpdateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query returns to the pool, even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts all rows; count(*) always yields one row, so the zero branch only covers a cursor
     * that returns no rows at all.
     */
    @Override
    public int getCount() {
        final String _sql = "select count(*) from httpTTS";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the name of the row with this id, or null both when no row matches and when that
     * row's name is NULL; callers cannot tell the two cases apart.
     */
    @Override
    public String getNameById(final long id) {
        final String _sql = "select name from httpTTS where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bind indices are 1-based, so the single placeholder is index 1.
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final String _result;
            // Only the first row is read; any further matching rows are ignored.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads one full entity by id, or null when no row has that id.
     */
    @Override
    public HttpTtsEntity findById(final long id) {
        // select * leaves column order to the table definition, which is why the indices below are
        // looked up by name instead of fixed as in getAll.
        final String _sql = "select * from httpTTS where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // getColumnIndexOrThrow fails at once if the result lacks any expected column, rather
            // than reading the wrong position later.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfConcurrentRate = CursorUtil.getColumnIndexOrThrow(_cursor, "concurrentRate");
            final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
            final int _cursorIndexOfLoginUi = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUi");
            final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
            final int _cursorIndexOfJsLib = CursorUtil.getColumnIndexOrThrow(_cursor, "jsLib");
            final int _cursorIndexOfEnabledCookieJar = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledCookieJar");
            final int _cursorIndexOfLoginCheckJs = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCheckJs");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
            final HttpTtsEntity _result;
            // Only the first matching row is mapped; the entity is created only when a row exists.
            if (_cursor.moveToFirst()) {
                _result = new HttpTtsEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _result.setUrl(_tmpUrl);
                final String _tmpContentType;
                if (_cursor.isNull(_cursorIndexOfContentType)) {
                    _tmpContentType = null;
                } else {
                    _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                }
                _result.setContentType(_tmpContentType);
                final String _tmpConcurrentRate;
                if (_cursor.isNull(_cursorIndexOfConcurrentRate)) {
                    _tmpConcurrentRate = null;
                } else {
                    _tmpConcurrentRate = _cursor.getString(_cursorIndexOfConcurrentRate);
                }
                _result.setConcurrentRate(_tmpConcurrentRate);
                final String _tmpLoginUrl;
                if (_cursor.isNull(_cursorIndexOfLoginUrl)) {
                    _tmpLoginUrl = null;
                } else {
                    _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
                }
                _result.setLoginUrl(_tmpLoginUrl);
                final String _tmpLoginUi;
                if (_cursor.isNull(_cursorIndexOfLoginUi)) {
                    _tmpLoginUi = null;
                } else {
                    _tmpLoginUi = _cursor.getString(_cursorIndexOfLoginUi);
                }
                _result.setLoginUi(_tmpLoginUi);
                final String _tmpHeader;
                if (_cursor.isNull(_cursorIndexOfHeader)) {
                    _tmpHeader = null;
                } else {
                    _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
                }
                _result.setHeader(_tmpHeader);
                final String _tmpJsLib;
                if (_cursor.isNull(_cursorIndexOfJsLib)) {
                    _tmpJsLib = null;
                } else {
                    _tmpJsLib = _cursor.getString(_cursorIndexOfJsLib);
                }
                _result.setJsLib(_tmpJsLib);
                final Boolean _tmpEnabledCookieJar;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfEnabledCookieJar)) {
                    _tmp = null;
                } else {
                    // Read as an int so that the nonzero test below treats every stored nonzero
                    // value as true.
                    _tmp = _cursor.getInt(_cursorIndexOfEnabledCookieJar);
                }
                if (_tmp == null) {
                    _tmpEnabledCookieJar = null;
                } else {
                    _tmpEnabledCookieJar = _tmp != 0;
                }
                _result.setEnabledCookieJar(_tmpEnabledCookieJar);
                final String _tmpLoginCheckJs;
                if (_cursor.isNull(_cursorIndexOfLoginCheckJs)) {
                    _tmpLoginCheckJs = null;
                } else {
                    _tmpLoginCheckJs = _cursor.getString(_cursorIndexOfLoginCheckJs);
                }
                _result.setLoginCheckJs(_tmpLoginCheckJs);
                final long _tmpLastUpdateTime;
                // Read without a NULL check, matching the long always bound for this column on
                // insert and update.
                _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                _result.setLastUpdateTime(_tmpLastUpdateTime);
            } else {
                // No matching row gives null rather than an entity with default fields.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Runs after the cursor is closed, whether mapping succeeded or threw, so the pooled
            // query is always returned.
            _statement.release();
        }
    }
}
