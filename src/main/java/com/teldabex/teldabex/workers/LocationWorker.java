package com.teldabex.teldabex.workers;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import com.teldabex.teldabex.App;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationWorker extends Worker {

	private final static String WORK_NAME = "LOCATION_WORK";
	private static final int INTERVAL = 6;
	private static final int TIMEOUT = 30;

	private final Context context;

	public LocationWorker(Context context, WorkerParameters params) {
		super(context, params);

		this.context = context;
	}

	public static void start() {
		Constraints constraints = new Constraints.Builder()
				.setRequiredNetworkType(NetworkType.CONNECTED).build();

		// Runs every INTERVAL (6) hours, and only while connected.
		PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(LocationWorker.class, INTERVAL, TimeUnit.HOURS)
				.setConstraints(constraints)
				.build();

		App.getWorkManager().enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, workRequest);
	}

	@NonNull
	@Override
	public Result doWork() {
		FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);

		// Fails outright only when neither fine nor coarse location is granted. Either one is
		// enough to continue.
		if (
				ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED
		) {
			return Result.failure();
		}

		try {
			// Blocks this background thread for the last known location. A null result means no
			// fix is available yet, so the run is retried.
			Location location = Tasks.await(client.getLastLocation());

			if (location == null) return Result.retry();

			// get the public ip
			RequestFuture<JSONObject> futureIp = RequestFuture.newFuture();

			// Looks up the public IP from a public JSON service, with up to 5 retries. The reply
			// is expected to carry it under "ip".
			ApiRequest ipReq = new ApiRequest.RequestBuilder(context, ApiConstants.ipLookupUrl)
					.onSuccess(futureIp)
					.onError(futureIp)
					.setRetries(5)
					.build();

			RequestClient.getInstance(context).add(ipReq);

			// Each blocking wait is capped at TIMEOUT (30) seconds. A timeout, an interrupt or a
			// request error reaches the catch and ends in retry.
			JSONObject ipResponse = futureIp.get(TIMEOUT, TimeUnit.SECONDS);
			String ip = ipResponse.optString("ip");

			JSONObject payload = new JSONObject();

			try {
				payload.putOpt("ip", ip);
				payload.putOpt("latitude", location.getLatitude());
				payload.putOpt("longitude", location.getLongitude());
			} catch (JSONException ignored) {}

			String url = ApiConstants.apiBaseUrl + "users/location";

			RequestFuture<JSONObject> future = RequestFuture.newFuture();

			ApiRequest request = new ApiRequest
					.RequestBuilder(context, url)
					.withJsonBody(payload)
					.setMethod(Request.Method.POST)
					.setRetries(3)
					.onSuccess(future)
					.onError(future)
					.build();

			RequestClient.getInstance(context).add(request);

			JSONObject response = future.get(TIMEOUT, TimeUnit.SECONDS);

			// Only an explicit success flag counts. Any other reply falls through to retry.
			if (response.optBoolean("success")) {
				return Result.success();
			}
		} catch (ExecutionException | TimeoutException | InterruptedException e) {
			e.printStackTrace();
		}

		return Result.retry();
	}

	public static void stopWork() {
		App.getWorkManager().cancelUniqueWork(WORK_NAME);
	}
}
