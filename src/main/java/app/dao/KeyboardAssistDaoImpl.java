/*
 * Stores and reads KeyboardAssist records in the SQLite table keyboardAssists through Room, using
 * the columns type, key, value and serialNo. The constructor builds three reusable write adapters
 * over the shared RoomDatabase. insert, delete and update each run one adapter over all the passed
 * entities inside a single transaction, so a batch commits or rolls back as a whole. Readers turn
 * cursor rows back into KeyboardAssist objects in ascending serialNo order, either once (getAll,
 * getByType) or as Flows that query again whenever the table changes. getMaxSerialNo reports the
 * largest serialNo.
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

import com.zalratec.epic.epub.reflow.db.KeyboardAssist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class KeyboardAssistDaoImpl implements KeyboardAssistDao {
    /**
     * Every statement, transaction and Flow invalidation subscription in this class goes through
     * this one database.
     */
    public final RoomDatabase database;

    /**
     * Binds all four columns in the order type, key, value, serialNo. Because of INSERT OR
     * REPLACE, a row that clashes with an existing row on a unique or primary key constraint
     * replaces it instead of failing.
     */
    public final EntityInsertionAdapter<KeyboardAssist> insertAdapter;

    /**
     * Matches rows by type and key only, so the value and serialNo of the passed entity play no
     * part in a delete.
     */
    public final EntityDeletionOrUpdateAdapter<KeyboardAssist> deleteAdapter;

    /**
     * Writes all four columns of the row whose type and key equal the entity's own.
     */
    public final EntityDeletionOrUpdateAdapter<KeyboardAssist> updateAdapter;

    public KeyboardAssistDaoImpl(RoomDatabase __db) {
        database = __db;
        // Each adapter compiles its SQL when first used and reuses that compiled statement on
        // later calls.
        insertAdapter = new EntityInsertionAdapter<KeyboardAssist>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `keyboardAssists` (`type`,`key`,`value`,`serialNo`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KeyboardAssist value) {
                stmt.bindLong(1, value.getType());
                // A null key is bound as SQL NULL rather than skipped, which keeps the four
                // parameter positions aligned.
                if (value.getKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKey());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getValue());
                }
                stmt.bindLong(4, value.getSerialNo());
            }
        };
        deleteAdapter = new EntityDeletionOrUpdateAdapter<KeyboardAssist>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `keyboardAssists` WHERE `type` = ? AND `key` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KeyboardAssist value) {
                stmt.bindLong(1, value.getType());
                // With a null key the WHERE clause compares key = NULL, which SQL never treats as
                // true, so no row is deleted.
                if (value.getKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKey());
                }
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<KeyboardAssist>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw, and that also rolls back the
                // surrounding transaction in update.
                return "UPDATE OR ABORT `keyboardAssists` SET `type` = ?,`key` = ?,`value` = ?,`serialNo` = ? WHERE `type` = ? AND `key` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KeyboardAssist value) {
                stmt.bindLong(1, value.getType());
                if (value.getKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKey());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getValue());
                }
                stmt.bindLong(4, value.getSerialNo());
                // Parameters 5 and 6 reuse the entity's own type and key for the WHERE clause. An
                // update therefore rewrites value and serialNo of the matching row but cannot move
                // a row to a new type or key. For example, (1, "a", "x", 5) rewrites the row where
                // type = 1 and key = "a".
                stmt.bindLong(5, value.getType());
                if (value.getKey() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getKey());
                }
            }
        };
    }

    /**
     * No type converters are needed, because every column maps directly to an int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final KeyboardAssist... keyboardAssist) {
        // Room check that this blocking write is not made from inside a suspending transaction on
        // the database.
        database.assertNotSuspendingTransaction();
        // Success is marked only after the adapter returns. If any entity fails, the finally block
        // ends the transaction without success and every row of the batch is rolled back.
        database.beginTransaction();
        try {
            // Binds and executes the INSERT once per entity, reusing one compiled statement.
            insertAdapter.insert(keyboardAssist);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final KeyboardAssist... keyboardAssist) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple returns the number of rows removed, and that count is discarded.
            // Entities with no matching row are passed over without error.
            deleteAdapter.handleMultiple(keyboardAssist);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final KeyboardAssist... keyboardAssist) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // As with delete, the affected-row count is dropped, and entities whose type and key
            // match nothing change no row.
            updateAdapter.handleMultiple(keyboardAssist);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flow<List<KeyboardAssist>> observeAll() {
        // Columns are listed explicitly, so their cursor positions are fixed at 0 to 3 and are
        // read by position below.
        final String _sql = "select `keyboardAssists`.`type` AS `type`, `keyboardAssists`.`key` AS `key`, `keyboardAssists`.`value` AS `value`, `keyboardAssists`.`serialNo` AS `serialNo` from keyboardAssists order by serialNo";
        // The statement comes from Room's shared statement pool. It is kept for the Flow's
        // lifetime because every re-run uses it again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createFlow runs the callable when the Flow is collected and again each time the
        // invalidation tracker reports a change to keyboardAssists, emitting the new list each
        // time. The false argument means the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"keyboardAssists"}, new Callable<List<KeyboardAssist>>() {
            @Override
            public List<KeyboardAssist> call() throws Exception {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // getCount sizes the list exactly. An empty table yields an empty list, not
                    // null.
                    List<KeyboardAssist> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpType;
                        _tmpType = _cursor.getInt(0);
                        final String _tmpKey;
                        if (_cursor.isNull(1)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(1);
                        }
                        final String _tmpValue;
                        if (_cursor.isNull(2)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getString(2);
                        }
                        final int _tmpSerialNo;
                        _tmpSerialNo = _cursor.getInt(3);
                        final KeyboardAssist _item;
                        _item = new KeyboardAssist(_tmpType,_tmpKey,_tmpValue,_tmpSerialNo);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run, unlike the statement, which outlives
                    // single queries.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The statement goes back to the pool only when the callable is garbage-collected,
                // since the Flow may query with it at any time before that.
                _statement.release();
            }
        });
    }

    /**
     * Blocking counterpart of observeAll: it runs the same query once on the calling thread and
     * returns the rows directly.
     */
    @Override
    public List<KeyboardAssist> getAll() {
        final String _sql = "select `keyboardAssists`.`type` AS `type`, `keyboardAssists`.`key` AS `key`, `keyboardAssists`.`value` AS `value`, `keyboardAssists`.`serialNo` AS `serialNo` from keyboardAssists order by serialNo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            List<KeyboardAssist> _result = new ArrayList<KeyboardAssist>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final int _tmpType;
                _tmpType = _cursor.getInt(0);
                final String _tmpKey;
                if (_cursor.isNull(1)) _tmpKey = null; else _tmpKey = _cursor.getString(1);
                final String _tmpValue;
                if (_cursor.isNull(2)) _tmpValue = null; else _tmpValue = _cursor.getString(2);
                final int _tmpSerialNo;
                _tmpSerialNo = _cursor.getInt(3);
                final KeyboardAssist _item;
                _item = new KeyboardAssist(_tmpType,_tmpKey,_tmpValue,_tmpSerialNo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing after the cursor is closed returns the statement to the pool, and it must
            // not be used afterwards.
            _statement.release();
        }
    }

    @Override
    public List<KeyboardAssist> getByType(final int type) {
        // select * leaves column order to the table, so indices are looked up by name below. For
        // example, getByType(2) returns only rows with type 2, lowest serialNo first.
        final String _sql = "select * from keyboardAssists where type = ? order by serialNo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
            // schema mismatch fails here instead of reading the wrong column.
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
            List<KeyboardAssist> _result = new ArrayList<KeyboardAssist>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) _tmpKey = null; else _tmpKey = _cursor.getString(_cursorIndexOfKey);
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) _tmpValue = null; else _tmpValue = _cursor.getString(_cursorIndexOfValue);
                final int _tmpSerialNo;
                _tmpSerialNo = _cursor.getInt(_cursorIndexOfSerialNo);
                final KeyboardAssist _item;
                _item = new KeyboardAssist(_tmpType,_tmpKey,_tmpValue,_tmpSerialNo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Flow<List<KeyboardAssist>> observeByType(final int type) {
        final String _sql = "select * from keyboardAssists where type = ? order by serialNo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The type is bound once, so every re-run of this Flow filters on the same type.
        _statement.bindLong(_argIndex, type);
        return CoroutinesRoom.createFlow(database, false, new String[]{"keyboardAssists"}, new Callable<List<KeyboardAssist>>() {
            @Override
            public List<KeyboardAssist> call() throws Exception {
                // The bound statement is reused on each table change, and only the cursor is fresh
                // per run.
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
                    List<KeyboardAssist> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _tmpValue;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getString(_cursorIndexOfValue);
                        }
                        final int _tmpSerialNo;
                        _tmpSerialNo = _cursor.getInt(_cursorIndexOfSerialNo);
                        final KeyboardAssist _item;
                        _item = new KeyboardAssist(_tmpType,_tmpKey,_tmpValue,_tmpSerialNo);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking read of the highest serialNo currently stored.
     */
    @Override
    public int getMaxSerialNo() {
        final String _sql = "select max(serialNo) from keyboardAssists order by serialNo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // On an empty table max yields one row holding NULL, and Android's cursor reads that
            // NULL through getInt as 0, so both branches give 0 there. Otherwise serialNos 1, 3
            // and 7, for example, give 7.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released in the finally block so the pooled statement returns even if reading the
            // cursor throws.
            _statement.release();
        }
    }
}
