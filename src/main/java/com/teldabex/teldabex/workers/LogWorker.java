package com.teldabex.teldabex.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.network.ApiRequest;
import app.network.RequestClient;
import app.util.ApiConstants;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.teldabex.teldabex.App;
import com.teldabex.teldabex.database.AppDatabase;
import com.teldabex.teldabex.models.Log;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogWorker extends Worker {
	private final Context context;
	private final static String LOGGING_WORK_NAME = "LOGGING_WORK";
	private static final int LOG_TIMEOUT = 10 * 1000;

	public LogWorker(Context context, WorkerParameters params) {
		super(context, params);

		this.context = context;
	}

	private List<Log> getDBLogs() {
		return AppDatabase.getDatabase(context).logDao().getAll();
	}

	public static void start() {
		Constraints constraints = new Constraints.Builder()
				.setRequiredNetworkType(NetworkType.CONNECTED).build();

		PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(LogWorker.class, 10L, TimeUnit.MINUTES)
				.setConstraints(constraints)
				.build();

		App.getWorkManager().enqueueUniquePeriodicWork(LOGGING_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, workRequest);
	}

	private boolean uploadLogs(JSONObject body) throws InterruptedException, ExecutionException, TimeoutException {
		RequestFuture<JSONObject> future = RequestFuture.newFuture();
		String url = ApiConstants.apiBaseUrl + "logs/multi";

		ApiRequest req = new ApiRequest.RequestBuilder(context, url)
				.setMethod(Request.Method.POST)
				.withJsonBody(body)
				.onSuccess(future)
				.onError(future)
				.setTimeout(LOG_TIMEOUT)
				.setRetries(3)
				.build();

		RequestClient.getInstance(context).add(req);

		JSONObject response = future.get(LOG_TIMEOUT, TimeUnit.MILLISECONDS);

		return response.optBoolean("success", false);
	}


	@NonNull
	@Override
	public Result doWork() {
		List<Log> logs = getDBLogs();

		// With no stored logs, the run succeeds without any request.
		if (logs.size() > 0) {
			JSONArray logsArray = new JSONArray();

			for (Log log : logs) {
				JSONObject jsonLog = log.toJSON();
				logsArray.put(jsonLog);
			}

			try {
				JSONObject body = new JSONObject();
				body.putOpt("logs", logsArray);

				// A reply without success=true fails the run. The logs stay in the database for
				// the next periodic run.
				if (!uploadLogs(body)) {
					return Result.failure();
				}

				// Deletes only the rows that were just sent, after the server confirms them. Logs
				// written during the upload survive for the next run.
				AppDatabase.getDatabase(context).logDao().delete(logs);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (InterruptedException | TimeoutException e) {
				// An interrupt or timeout asks for a retry. An ExecutionException (the request
				// itself failed) fails this run, and the periodic schedule tries again later.
				return Result.retry();
			} catch (ExecutionException e) {
				return Result.failure();
			}
		}

		return Result.success();
	}

	public static void stopWork() {
		App.getWorkManager().cancelUniqueWork(LOGGING_WORK_NAME);
	}
}
