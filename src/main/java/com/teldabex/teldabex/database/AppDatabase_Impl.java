/*
 * Implements the Room database with two tables, log and tip, at schema version 1. createOpenHelper
 * wires in a RoomOpenHelper delegate that creates the tables for a new file and validates that the
 * tables on disk match the expected columns. The delegate also forwards create, open and
 * destructive-migration events to the registered callbacks. The invalidation tracker watches both
 * tables, clearAllTables empties them, and each DAO is built lazily, once per database instance.
 */
package com.teldabex.teldabex.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import app.storage.LogDao;
import app.storage.LogDaoImpl;
import app.storage.TipDao;
import app.storage.TipDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The implementation Room.databaseBuilder looks up by name for AppDatabase: creates and checks
 * the `log` and `tip` tables and hands out the DAO implementations.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so the unlocked read in logDao sees an instance that was fully built under the
     * lock.
     */
    private volatile LogDao _logDao;

    private volatile TipDao _tipDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed here must match the @Database version of AppDatabase. The two trailing
        // strings are the schema identity hash that Room compares with the value stored in
        // room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `stackTrace` TEXT, `os` TEXT, `device` TEXT, `createdAt` INTEGER)");
                // amount is NOT NULL, matching the primitive double in Tip, while address may be
                // null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tip` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` REAL NOT NULL, `address` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash. On later opens Room compares it with the hash it was
                // built with and refuses a database whose hash differs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d53a08ee2642663106015ac92a8fc8d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs for a destructive migration: both tables are dropped, then each callback
                // gets onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `log`");
                _db.execSQL("DROP TABLE IF EXISTS `tip`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set up before the callbacks run, so a
                // callback's onOpen sees a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Column takes the name, type affinity, not-null flag, primary-key position,
                // default value and origin. The primary-key position is 1 for id and 0 for every
                // other column.
                final HashMap<String, TableInfo.Column> _columnsLog = new HashMap<String, TableInfo.Column>(6);
                _columnsLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLog.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLog.put("stackTrace", new TableInfo.Column("stackTrace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLog.put("os", new TableInfo.Column("os", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLog.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLog.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLog = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLog = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLog = new TableInfo("log", _columnsLog, _foreignKeysLog, _indicesLog);
                // Reads the live schema of the table. Any difference in a column's type,
                // nullability or key position makes equals false.
                final TableInfo _existingLog = TableInfo.read(_db, "log");
                if (! _infoLog.equals(_existingLog)) {
                    // Validation stops at the first table that differs, so tip is checked only
                    // once log matches. Room turns a false result into a failed open that carries
                    // this expected-versus-found text.
                    return new RoomOpenHelper.ValidationResult(false, "log(com.teldabex.teldabex.models.Log).\n"
                            + " Expected:\n" + _infoLog + "\n"
                            + " Found:\n" + _existingLog);
                }
                final HashMap<String, TableInfo.Column> _columnsTip = new HashMap<String, TableInfo.Column>(3);
                _columnsTip.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTip.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTip.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTip = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTip = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTip = new TableInfo("tip", _columnsTip, _foreignKeysTip, _indicesTip);
                final TableInfo _existingTip = TableInfo.read(_db, "tip");
                if (! _infoTip.equals(_existingTip)) {
                    return new RoomOpenHelper.ValidationResult(false, "tip(com.teldabex.teldabex.models.Tip).\n"
                            + " Expected:\n" + _infoTip + "\n"
                            + " Found:\n" + _existingTip);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6d53a08ee2642663106015ac92a8fc8d", "6d53a08ee2642663106015ac92a8fc8d");
        // The SQLite helper is created by the factory from the builder configuration, under the
        // configured database name, with the RoomOpenHelper as its callback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables and no views. The tracker
        // watches log and tip, so observers of queries on them learn of changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "log", "tip");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, and
        // AppDatabase's builder does not.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Both deletes share one transaction, so either both tables are emptied or, on
            // failure, neither is.
            _db.execSQL("DELETE FROM `log`");
            _db.execSQL("DELETE FROM `tip`");
            super.setTransactionSuccessful();
        } finally {
            // This cleanup runs even if a delete throws. The transaction is ended and the WAL is
            // checkpointed. VACUUM runs only outside any enclosing transaction, because SQLite
            // rejects VACUUM inside one.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public LogDao logDao() {
        // Double-checked creation: the unlocked read serves the common case, and the second check
        // under the lock keeps two threads from building two LogDaoImpl instances.
        if (_logDao != null) {
            return _logDao;
        } else {
            synchronized(this) {
                if(_logDao == null) {
                    _logDao = new LogDaoImpl(this);
                }
                return _logDao;
            }
        }
    }

    @Override
    public TipDao tipDao() {
        // Uses the same lazy, single-instance creation as logDao, for TipDaoImpl.
        if (_tipDao != null) {
            return _tipDao;
        } else {
            synchronized(this) {
                if(_tipDao == null) {
                    _tipDao = new TipDaoImpl(this);
                }
                return _tipDao;
            }
        }
    }
}
