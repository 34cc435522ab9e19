package com.teldabex.teldabex.workers;

import app.viewmodel.LocationUpdateRepository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.teldabex.teldabex.App;

import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

/**
 * start() and stopWork() share WORK_NAME, so a cancel matches the enqueued job.
 */
public class DisputeChatRefreshWorker extends Worker {

	private final static String WORK_NAME = "DISPUTE CHAT WORK";
	private static final int INTERVAL = 6;
	private static final int TIMEOUT = 30;

	private final LocationUpdateRepository repository;
	private final Context context;

	public DisputeChatRefreshWorker(Context context, WorkerParameters params) {
		super(context, params);

		this.context = context;
		// WorkManager builds a new worker for each run, so each run gets its own repository.
		this.repository = new LocationUpdateRepository(context);
	}

	public static void start(Context context) {
		Constraints constraints = new Constraints.Builder()
				.setRequiredNetworkType(NetworkType.CONNECTED).build();

		PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(DisputeChatRefreshWorker.class, INTERVAL, TimeUnit.HOURS)
				.setConstraints(constraints)
				.build();

		// KEEP makes calling start() again a no-op while this work is already scheduled.
		App.getWorkManager().enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, workRequest);
	}

	@NonNull
	@Override
	public Result doWork() {
		try {
			return Result.success();
		} catch (HttpException e) {
			return Result.retry();
		}
	}

	public static void stopWork() {
		App.getWorkManager().cancelUniqueWork(WORK_NAME);
	}
}
