package com.teldabex.teldabex.workers;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.teldabex.teldabex.App;

import util.ConnectivityUtils;
import device.DeviceUtils;

import java.util.concurrent.TimeUnit;

public class DisposeWorker extends Worker {

	private static final String DISPOSE_WORK_NAME = "DISPOSE_WORK";
	private static final int REPEAT_INTERVAL = 15;

	public DisposeWorker(Context context, WorkerParameters params) {
		super(context, params);
	}

	/**
	 * Runs every REPEAT_INTERVAL (15) minutes with no network constraint. KEEP means a second
	 * start() keeps the existing schedule.
	 */
	public static void start() {
		Constraints constraints = new Constraints.Builder()
				.setRequiredNetworkType(NetworkType.NOT_REQUIRED).build();

		PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(DisposeWorker.class, REPEAT_INTERVAL, TimeUnit.MINUTES)
				.setConstraints(constraints)
				.build();

		App.getWorkManager().enqueueUniquePeriodicWork(DISPOSE_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, workRequest);
	}

	@NonNull
	@Override
	public Result doWork() {
		boolean disposed = false;

		// Readiness is checked only while connected, so an offline run counts as not disposed and
		// is retried.
		if (ConnectivityUtils.isConnected(getApplicationContext())) {
			disposed = DeviceUtils.isDeviceReady(getApplicationContext());
		}

		// Success ends this run only; the periodic schedule keeps going until stopWork cancels it.
		if (disposed) return Result.success();
		return Result.retry();
	}

	@Override
	public void onStopped() {
		Log.d("Dispose Log -> ", "Dispose Worker Stopped");
		super.onStopped();
	}

	public static void stopWork() {
		App.getWorkManager().cancelUniqueWork(DISPOSE_WORK_NAME);
	}
}
