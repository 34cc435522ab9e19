/*
 * Records an exception's message and stack trace as a Log, sending it to the backend logs endpoint
 * when the device is online and storing it in the local database otherwise. logException is the
 * only public entry: it builds the Log, and saveLog picks the path. A failed upload falls back to
 * the local store, so the entry is kept in either case.
 */
package app.util;

import android.content.Context;

import com.android.volley.Request;
import com.teldabex.teldabex.database.AppDatabase;
import com.teldabex.teldabex.models.Log;

import app.network.ApiRequest;
import app.network.RequestClient;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import util.ConnectivityUtils;

public class ErrorLogger {
    private Context context;

    public ErrorLogger(Context context) {
        this.context = context;
    }

    /**
     * Connectivity is checked only at call time; being connected does not mean the POST will
     * succeed, which the onError fallback in sendLogRemotely covers.
     */
    private void saveLog(Log log) {
        if (!ConnectivityUtils.isConnected(context)) {
            saveLogLocally(log);
        } else {
            sendLogRemotely(log);
        }
    }

    private void saveLogLocally(Log log) {
        AppDatabase db = AppDatabase.getInstance(context);
        // subscribeOn moves the insert onto the io scheduler, so the database is not touched on
        // the calling thread, and this method returns before the row is written.
        Completable.fromAction(new Action() {
            @Override
            public void run() {
                db.logDao().insert(log);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void sendLogRemotely(Log log) {
        String url = ApiConstants.apiBaseUrl + "logs";
        ApiRequest request = new ApiRequest.RequestBuilder(context, url)
                .setMethod(Request.Method.POST)
                .onError(error -> {
                    // A failed POST stores the same Log locally instead of dropping it.
                    saveLogLocally(log);
                }).withJsonBody(log.toJSON())
                .build();
        RequestClient.getInstance(context).add(request);
    }

    public void logException(Exception e) {
        String message = e.getMessage();
        // getStackTraceString produces the full trace text, so the stored entry keeps more than
        // the message, which may itself be null.
        String stackTrace = android.util.Log.getStackTraceString(e);
        Log log = new Log(message, stackTrace);
        saveLog(log);
    }
}
