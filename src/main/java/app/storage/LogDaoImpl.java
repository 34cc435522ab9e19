/*
 * Stores and reads log entries in the `log` table through a Room database. The constructor builds
 * a prepared-statement adapter for inserts and one for deletes. insert and delete run those
 * adapters inside a transaction. getAll runs a raw SELECT and maps each cursor row back into a
 * Log, converting createdAt between Date and epoch milliseconds with DateConverter. All three
 * methods refuse to run on the main thread.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.teldabex.teldabex.models.Log;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class LogDaoImpl implements LogDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Log> __insertionAdapterOfLog;

    private final EntityDeletionOrUpdateAdapter<Log> __deletionAdapterOfLog;

    public LogDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLog = new EntityInsertionAdapter<Log>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an entity that still has the default id 0
                // does not insert the literal key 0; OR ABORT makes a constraint violation fail
                // the statement.
                return "INSERT OR ABORT INTO `log` (`id`,`message`,`stackTrace`,`os`,`device`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Log value) {
                // Positions 1 to 6 match the column order in the INSERT text, and each nullable
                // string column is bound as SQL NULL when the field is null.
                stmt.bindLong(1, value.getId());
                if (value.getMessage() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMessage());
                }
                if (value.getStackTrace() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStackTrace());
                }
                if (value.getOs() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOs());
                }
                if (value.getDevice() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDevice());
                }
                final Long _tmp;
                // A null createdAt becomes a null timestamp and is stored as NULL; otherwise it is
                // stored as epoch milliseconds.
                _tmp = DateConverter.toTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
            }
        };
        this.__deletionAdapterOfLog = new EntityDeletionOrUpdateAdapter<Log>(__db) {
            @Override
            public String createQuery() {
                // Deletes match on id alone, so a Log's other fields play no part in which row is
                // removed.
                return "DELETE FROM `log` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Log value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void insert(final Log log) {
        // Throws if called on the main thread, so callers must move this work to a background
        // thread.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLog.insert(log);
            // Without this mark, endTransaction rolls back, so an insert that throws leaves no
            // partial row.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<Log> logs) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Runs the DELETE once per list element inside the single transaction, so either every
            // matching row goes or none does; an empty list commits a transaction that does
            // nothing.
            __deletionAdapterOfLog.handleMultiple(logs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Log> getAll() {
        final String _sql = "SELECT * FROM log";
        // Takes a pooled query object with zero bind arguments; the finally block must release it
        // back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop, and a missing column
            // throws instead of reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfStackTrace = CursorUtil.getColumnIndexOrThrow(_cursor, "stackTrace");
            final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
            final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final List<Log> _result = new ArrayList<Log>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Log _item;
                _item = new Log();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpMessage;
                // Each nullable column is checked with isNull first, so SQL NULL maps to a Java
                // null instead of to an empty string.
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                _item.setMessage(_tmpMessage);
                final String _tmpStackTrace;
                if (_cursor.isNull(_cursorIndexOfStackTrace)) {
                    _tmpStackTrace = null;
                } else {
                    _tmpStackTrace = _cursor.getString(_cursorIndexOfStackTrace);
                }
                _item.setStackTrace(_tmpStackTrace);
                final String _tmpOs;
                if (_cursor.isNull(_cursorIndexOfOs)) {
                    _tmpOs = null;
                } else {
                    _tmpOs = _cursor.getString(_cursorIndexOfOs);
                }
                _item.setOs(_tmpOs);
                final String _tmpDevice;
                if (_cursor.isNull(_cursorIndexOfDevice)) {
                    _tmpDevice = null;
                } else {
                    _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
                }
                _item.setDevice(_tmpDevice);
                final Date _tmpCreatedAt;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                // A stored NULL gives a null Date; a stored value such as 0 gives the Date at the
                // epoch.
                _tmpCreatedAt = DateConverter.fromTimestamp(_tmp);
                _item.setCreatedAt(_tmpCreatedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement run even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because no type converters are registered here.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
