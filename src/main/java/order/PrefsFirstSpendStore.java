/*
 * Keeps the first-spend flag in private shared preferences behind a process-wide singleton. Reads
 * run on the disk executor and deliver their answer on the main-thread executor, while writes go
 * straight through the preferences editor.
 */
package order;

import android.content.Context;
import android.content.SharedPreferences;

import executors.AppExecutors;
import callbacks.ResponseCallback;

public class PrefsFirstSpendStore implements OrderDataSource.FirstSpendStore {

    private static final String PREF_NAME = "kinecosystem_orders_pref";
    private static final String FIRST_SPEND = "is_first_spend_order_key";
    private static volatile PrefsFirstSpendStore instance;
    private final SharedPreferences prefs;
    private final AppExecutors executors;

    private PrefsFirstSpendStore(Context context, AppExecutors executors) {
        this.prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        this.executors = executors;
    }

    /**
     * Double-checked locking on the volatile field: only the first call's context and executors
     * are kept, and the arguments of later calls are ignored.
     */
    public static PrefsFirstSpendStore getInstance(final Context context,
                                                   final AppExecutors executors) {
        if (instance == null) {
            synchronized (PrefsFirstSpendStore.class) {
                if (instance == null) {
                    instance = new PrefsFirstSpendStore(context, executors);
                }
            }
        }
        return instance;
    }

    @Override
    public void getFirstSpend(final ResponseCallback<Boolean, Void> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Defaults to true, so a store that has never been written reports a first spend.
                final boolean result = prefs.getBoolean(FIRST_SPEND, true);
                executors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(result);
                    }
                });
            }
        };

        executors.diskIO().execute(runnable);
    }

    @Override
    public void setFirstSpend(boolean value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following read sees the new value.
        prefs.edit().putBoolean(FIRST_SPEND, value).apply();
    }
}
