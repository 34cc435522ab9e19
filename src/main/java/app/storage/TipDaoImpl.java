/*
 * Reads and deletes rows of the `tip` table through a Room database. The constructor prepares
 * statement adapters that bind a Tip's fields to SQL parameters. delete removes one row by id
 * inside a transaction. getAll scans the whole table into a list of Tip objects. Both methods
 * throw if run on the main thread.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.teldabex.teldabex.models.Tip;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the tip table: reading and deleting.
 */
public final class TipDaoImpl implements TipDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Tip> __insertionAdapterOftip;

    private final EntityDeletionOrUpdateAdapter<Tip> __deletionAdapterOftip;

    public TipDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOftip = new EntityInsertionAdapter<Tip>(__db) {
            @Override
            public String createQuery() {
                // nullif maps an id of 0 to NULL, and OR ABORT fails the statement on a constraint
                // conflict.
                return "INSERT OR ABORT INTO `tip` (`id`,`amount`,`address`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Tip value) {
                stmt.bindLong(1, value.getId());
                // amount is bound as a double; only address is nullable here and is bound as SQL
                // NULL when absent.
                stmt.bindDouble(2, value.getAmount());
                if (value.getAddress() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAddress());
                }
            }
        };
        this.__deletionAdapterOftip = new EntityDeletionOrUpdateAdapter<Tip>(__db) {
            @Override
            public String createQuery() {
                // Matching is on id only, so a Tip whose id has no row deletes nothing and raises
                // no error.
                return "DELETE FROM `tip` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Tip value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void delete(final Tip tip) {
        // Throws when called on the main thread, so callers need a background thread.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Binds the tip's id into the DELETE and runs it once; the transaction is committed
            // only if this returns normally.
            __deletionAdapterOftip.handle(tip);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Tip> getAll() {
        final String _sql = "SELECT * FROM tip";
        // Pooled query object with no bind arguments, released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are resolved by name before the loop, and a missing one throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            // Sized from the row count, so an empty table gives an empty list, not null.
            final List<Tip> _result = new ArrayList<Tip>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Tip _item;
                _item = new Tip();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final double _tmpAmount;
                // amount and id are read without a null check, so a stored NULL comes back as 0.
                _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                _item.setAmount(_tmpAmount);
                final String _tmpAddress;
                // Only address keeps SQL NULL as a Java null.
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                _item.setAddress(_tmpAddress);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and statement are freed even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because this DAO uses no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
