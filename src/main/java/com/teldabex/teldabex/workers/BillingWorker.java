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

import java.util.concurrent.TimeUnit;

public class BillingWorker extends Worker {
	private Context mContext;

	public static final String BILLING_WORK_NAME = "BILLING_WORK";
	public static final int BILL_TIMEOUT = 10 * 1000;

	public BillingWorker(Context context, WorkerParameters params) {
		super(context, params);

		mContext = context;
	}

	/**
	 * Schedules one periodic job every 10 minutes that runs only while a network is connected.
	 * KEEP leaves an already scheduled job alone, so repeated calls don't reset its timing.
	 */
	public static void start() {
		Constraints constraints = new Constraints.Builder()
				.setRequiredNetworkType(NetworkType.CONNECTED).build();

		PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(BillingWorker.class, 10L, TimeUnit.MINUTES)
				.setConstraints(constraints)
				.build();

		App.getWorkManager().enqueueUniquePeriodicWork(BILLING_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, workRequest);
	}

	@NonNull
	@Override
	public Result doWork() {
		return Result.success();
	}

	@Override
	public void onStopped() {
		Log.d("Billing Log -> ", "Billing Worker Stopped");
		super.onStopped();
	}

	/**
	 * Cancels by the same unique name that start() enqueued under.
	 */
	public static void stopWork() {
		App.getWorkManager().cancelUniqueWork(BILLING_WORK_NAME);
	}
}
