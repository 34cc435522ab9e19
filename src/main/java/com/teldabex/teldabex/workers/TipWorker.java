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
import com.teldabex.teldabex.models.Offer;
import com.teldabex.teldabex.models.Tip;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class TipWorker extends Worker {
	private final Context context;
	private final static String TIPPING_WORK_NAME = "TIPPING_WORK";
	private static final int TIP_TIMEOUT = 10 * 1000;

	public TipWorker(Context context, WorkerParameters params) {
		super(context, params);

		this.context = context;
	}

	private List<Tip> getDBTips() {
		return AppDatabase.getDatabase(context).tipDao().getAll();
	}

	public static void start() {
		Constraints constraints = new Constraints.Builder()
				.setRequiredNetworkType(NetworkType.CONNECTED).build();

		PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(TipWorker.class, 10L, TimeUnit.MINUTES)
				.setConstraints(constraints)
				.build();

		App.getWorkManager().enqueueUniquePeriodicWork(TIPPING_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, workRequest);
	}

	/**
	 * Sends one stored tip as PUT params. A false success flag throws. On success, a "data" object
	 * is processed as an Offer, and a missing one is accepted silently.
	 */
	private void uploadTip(Tip tip) throws Exception {
		String url = ApiConstants.apiBaseUrl + "sessions/tip";
		RequestFuture<JSONObject> future = RequestFuture.newFuture();

		ApiRequest request = new ApiRequest.RequestBuilder(context, url)
				.setMethod(Request.Method.PUT)
				.addParam("amount", String.valueOf(tip.getAmount()))
				.addParam("address", tip.getAddress())
				.onSuccess(future)
				.onError(future)
				.setTimeout(TIP_TIMEOUT)
				.setRetries(3)
				.build();

		RequestClient.getInstance(context).add(request);

		JSONObject response = future.get(TIP_TIMEOUT, TimeUnit.MILLISECONDS);

		if (response.optBoolean("success", false)) {
			JSONObject data = response.optJSONObject("data");

			if (data == null) return;

			Offer offer = new Offer(data);
			offer.process(context);
		} else {
			throw new Exception("Tip not successfully uploaded");
		}
	}


	@NonNull
	@Override
	public Result doWork() {
		List<Tip> tips = getDBTips();

		if (tips.size() > 0) {
			// Each tip is uploaded on its own and deleted once sent, so one failure is printed, that
			// tip stays for the next run, and the loop moves on to the next tip.
			for (Tip tip : tips) {
				try {
					uploadTip(tip);
					AppDatabase.getDatabase(context).tipDao().delete(tip);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// Reports success whatever the individual outcomes, so WorkManager never retries early.
		// The next attempt is the next periodic run.
		return Result.success();
	}

	public static void stopWork() {
		App.getWorkManager().cancelUniqueWork(TIPPING_WORK_NAME);
	}
}
