package app.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.teldabex.teldabex.models.Tip;

import f1.f_2;
import f1.g_2;
import f1.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the tip table; TipDao exposes only reading.
 */
public final class TipDaoImpl implements TipDao {
    private final RoomDatabase __db;

    private final g_2<Tip> __insertionAdapterOftip;

    private final f_2<Tip> __deletionAdapterOftip;

    public TipDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOftip = new g_2<Tip>(__db) {
            @Override
            public String d() {
                // nullif writes an id of 0 as NULL rather than 0; OR ABORT cancels the statement
                // on a constraint conflict.
                return "INSERT OR ABORT INTO `tip` (`id`,`amount`,`address`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void g(j1.f_2 stmt, Tip value) {
                stmt.p(1, value.getId());
                stmt.o(2, value.getAmount());
                if (value.getAddress() == null) {
                    stmt.G0(3);
                } else {
                    stmt.f(3, value.getAddress());
                }
            }
        };
        this.__deletionAdapterOftip = new f_2<Tip>(__db) {
            @Override
            public String d() {
                return "DELETE FROM `tip` WHERE `id` = ?";
            }

            @Override
            public void g(j1.f_2 stmt, Tip value) {
                stmt.p(1, value.getId());
            }
        };
    }

    @Override
    public List<Tip> getAll() {
        final String _sql = "SELECT * FROM tip";
        final k_2 _statement = k_2.b(_sql, 0);
        __db.d();
        final Cursor _cursor = h1.c_2.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = h1.b_2.e(_cursor, "id");
            final int _cursorIndexOfAmount = h1.b_2.e(_cursor, "amount");
            final int _cursorIndexOfAddress = h1.b_2.e(_cursor, "address");
            final List<Tip> _result = new ArrayList<Tip>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Tip _item;
                _item = new Tip();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final double _tmpAmount;
                // id and amount are read without a null check, unlike address.
                _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                _item.setAmount(_tmpAmount);
                final String _tmpAddress;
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
            // Closed in finally so the cursor is released on every exit path.
            _cursor.close();
            _statement.l();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
