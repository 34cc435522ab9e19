package com.teldabex.teldabex.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.storage.DateConverter;
import app.storage.LogDao;
import app.storage.TipDao;

import com.teldabex.teldabex.models.Log;
import com.teldabex.teldabex.models.Tip;

/**
 * The app's local Room database: error logs waiting to be uploaded and tips. Room builds the
 * AppDatabase_Impl subclass; one instance is shared by the whole process.
 */
@Database(entities = {Log.class, Tip.class}, version = 1, exportSchema = false)
@TypeConverters({DateConverter.class})
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "teldabex_database";

    private static volatile AppDatabase INSTANCE;

    public abstract LogDao logDao();

    public abstract TipDao tipDao();

    public static AppDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    public static AppDatabase getInstance(Context context) {
        return getDatabase(context);
    }
}
