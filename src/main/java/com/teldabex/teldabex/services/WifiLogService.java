/*
 * Tracks data usage while the device is on a hotspot Wi-Fi network and reports it to the backend,
 * with an ongoing notification. A start-up check and a Wi-Fi broadcast receiver both call
 * startSession. It records a clock baseline, POSTs a new session (or for a Wc SSID only fetches
 * the device rate) and starts a 10-second tick loop. Each tick measures usage since the baseline,
 * updates the notification and any UsageListener, checks the projected balance and PUTs the usage
 * to the session. The session id, baseline and rate are static and shared by these steps;
 * stopTracking cancels the loop and clears the session.
 */
package com.teldabex.teldabex.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.format.Formatter;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldabex.teldabex.models.User;

import callback.UsageClock;
import app.network.ApiRequest;
import app.network.RequestClient;
import app.util.ApiConstants;
import app.util.AppPreferences;
import app.util.ErrorLogger;
import util.Logger;
import app.util.NotificationHelper;
import app.util.StringUtil;
import app.util.ViewUtil;

import device.ClockFactory;
import util.ConnectivityUtils;
import device.DeviceUtils;

import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONObject;

public class WifiLogService extends Service {
    /**
     * Static, so the id outlives a single service instance in the process; 0 means no session,
     * which isSessionActive and ensureSession rely on and stopTracking restores.
     */
    private static long sessionId;
    AppPreferences store;
    WifiStateReceiver wifiStateReceiver;
    UsageListener listener;
    /**
     * Counts usage reports, and its parity sets shouldBill, so every other report is billed:
     * values 0, 2 and 4 send true, while 1 and 3 send false.
     */
    int billingCycle;
    NotificationHelper notifier;
    final IBinder binder = new LocalBinder();

    /**
     * Bound to the looper of the constructing thread; ticks, session retries and the delayed
     * low-balance notice all run on it.
     */
    Handler handler = new Handler();
    /**
     * Kept as one instance so removeCallbacks in stopTracking can match and cancel the pending
     * tick; a fresh method reference would not match.
     */
    private final Runnable tickRunnable = this::tickUsage;
    /**
     * True from startSession until stopTracking; it gates ticking, the initial session request and
     * retries.
     */
    boolean connected;
    /**
     * Clock reading taken at connection time; each tick subtracts it, so the reported usage covers
     * only the current connection.
     */
    private static long usageBaseline;
    /**
     * Price applied per 1000 usage units in checkBalance, set from the session response or the
     * device lookup.
     */
    private static double rate;
    ErrorLogger errorReporter;
    private UsageClock clock;

    public WifiLogService() {
        errorReporter = new ErrorLogger(this);
    }

    /**
     * Error listener for usage reports. An AuthFailureError is treated as an exhausted balance:
     * networks are cleared, the user is told and the stored balance is zeroed. Other errors are
     * only logged.
     */
    private void handleRequestError(VolleyError error) {
        String message = error.getMessage();
        Log.e(getPackageName(), message == null ? "Unexpected error" : message);
        if (error instanceof AuthFailureError) {
            DeviceUtils.clearNetworks(this);
            ViewUtil.showShortToast(this, "Your balance has been exhausted and your " +
                    "session ended. Please top up your wallet to reconnect");
            store.setBalance(0);
        }
    }


    private static void onIpResponse(JSONObject response){
    }

    private Response.Listener<JSONObject> usageUpdateListener(){
        return response -> onUsageUpdated(response);

    }

    private void onUsageUpdated(JSONObject response) {
        Log.d(getPackageName(), "updated server");
    }

    private Response.Listener<JSONObject> sessionSuccessListener() {
        return this::onSessionCreated;
    }

    /**
     * Handles the session creation response if it reports success.
     *
     * @param response the response
     */
    private void onSessionCreated(JSONObject response) {
        // Anything other than an explicit true success flag is ignored; a missing "data" object
        // throws inside the try, is only logged and leaves no session id.
        if (response.optBoolean("success", false)) {
            try {
                JSONObject data = response.optJSONObject("data");
                // optLong gives 0 for a missing id, which still reads as no active session.
                sessionId = data.optLong("id");
                setRate(data.optDouble("rate"));
                updateBalance(data);
                updateUserBalance(data);
                // Runs last, after the id is stored, because the IP report is addressed by that
                // id.
                updateSessionNetwork(sessionId);
            } catch (Exception e) {
                logError(e);
            }
        }
    }

    private void reportSessionIp(long sessionId, JSONObject response) {
        String ip = response.optString("ip");
        // The base URL is joined to the path with no separator added; for session 42 the path ends
        // in sessions/42/ip.
        String url = String.format("%ssessions/%s/ip", ApiConstants.apiBaseUrl, sessionId);
        ApiRequest request = new ApiRequest.RequestBuilder(this, url)
                .addParam("ip", ip)
                .setMethod(Request.Method.PUT)
                .setRetries(3)
                .onSuccess(WifiLogService::onIpResponse)
                .build();
        RequestClient.getInstance(this).add(request);
    }

    private void updateDataUsage(long usage) {
        try {
            if (connected) {
                String name = store.getConnectionName();
                if (name != null) {
                    // The argument arrives as a raw clock reading and becomes usage since
                    // connection, e.g. a baseline of 5000 and a reading of 8000 give 3000.
                    usage -= usageBaseline;
                    // The notification, listener updates, balance check and server report happen
                    // only while Wi-Fi is still connected; saving and rescheduling below do not
                    // depend on it.
                    if (ConnectivityUtils.isWifiConnected(this)) {
                        String title = "Connected to: " + name;
                        String message = "Data Usage: " + Formatter.formatFileSize(this, usage);
                        notifier.showSilentNotification(title, message);
                        // The listener is optional; when none is attached, only the notification
                        // shows usage.
                        if (this.listener != null) {
                            listener.onDataUsed(usage);
                            this.listener.onRateChanged(rate);
                        }
                        if (isSessionActive()) {
                            checkBalance(usage);
                            reportDataUsage(usage);
                        }
                    }
                    store.saveDataUsage(usage);
                    // Re-arms the next tick, so the loop continues only while connected with a
                    // stored connection name; an exception before this line ends the chain.
                    scheduleTick();
                }
            }
        } catch (Exception e) {
            logError(e);
        }
    }

    /**
     * Schedule a tick to update usage
     */
    private void scheduleTick() {
        handler.postDelayed(tickRunnable, 10000);
    }

    /**
     * The id is static, so this covers any session created in this process.
     */
    private boolean isSessionActive() {
        return sessionId != 0;
    }

    /**
     * Also removes the foreground notification; resetting sessionId lets the next connection POST
     * a new session. All steps share one try, so an exception skips the remaining ones.
     */
    private void stopTracking() {
        try {
            handler.removeCallbacks(tickRunnable);
            store.clearConnection();
            stopForeground(true);
            connected = false;
            sessionId = 0;
        } catch (Exception e) {
            logError(e);
        }
    }

    private void startSession(String ssid, String bssid) {
        // The connected guard turns repeated CONNECTED broadcasts into no-ops until stopTracking
        // runs; SSIDs that are not hotspots are never tracked.
        if (!connected && StringUtil.isHotspotSsid(ssid)) {
            store.saveConnection(ssid, bssid);
            notifier.showForegroundNotification("Connected to: " + ssid, "Data Usage: 0KB");
            // The baseline is taken before the first tick, so the first reading measures from this
            // moment.
            usageBaseline = clock.now();
            // Called while connected is still false, so ensureSession's guard lets the first
            // session request through; connected is set right after.
            ensureSession(ssid, false);
            connected = true;
            scheduleTick();
        }
    }

    /**
     * Notifies the user that the balance is too low
     */
    private void notifyLowBalance() {
        // The fixed id 153003 makes repeated low-balance notices replace each other.
        notifier.showNotification("Low Balance", "Sorry. You have insufficient" +
                " balance. You have been disconnected from the network", true, 153003);
    }

    /**
     * Shows the notification that the wifi log is running
     */
    private void showRunningNotification() {
        notifier = new NotificationHelper(this);
        notifier.showForegroundNotification("Teldabex", "Wifi log is running...");
    }

    /**
     * Stored statically and pushed at once to an attached listener.
     */
    private void setRate(double rate) {
        WifiLogService.rate = rate;
        if (this.listener != null) this.listener.onRateChanged(rate);
    }

    private static void onDeviceLookupError(VolleyError error) {
        Logger.d("Device not fetched");
    }

    private void reportDataUsage(long dataUsed) {
        if (isSessionActive()) {
            // sessionDataUsageUrl is a format pattern filled with the session id.
            String url = String.format(Locale.getDefault(), ApiConstants.sessionDataUsageUrl, sessionId);
            ApiRequest request = new ApiRequest.RequestBuilder(this, url)
                    .setMethod(Request.Method.PUT)
                    .addParam("dataUsage", String.valueOf(dataUsed))
                    .addParam("shouldBill", String.valueOf(billingCycle % 2 == 0))
                    .onSuccess(usageUpdateListener())
                    .setShouldRetry(usageErrorListener(), true)
                    .build();
            RequestClient.getInstance(this).add(request);
            billingCycle++;
        }
    }

    /**
     * Update the session's network address. The public ip is looked up first,
     * then reported for the session in a second request.
     * @param sessionId id of the session whose ip to update
     */
    private void updateSessionNetwork(long sessionId) {
        Log.d(getClass().getSimpleName(), "Updating session network");
        ApiRequest ipRequest = new ApiRequest.RequestBuilder(this,
                ApiConstants.ipLookupUrl)
                .setRetries(5)
                .onSuccess(response -> reportSessionIp(sessionId, response))
                .build();
        RequestClient.getInstance(this).add(ipRequest);
    }

    /**
     * Get session response error listener
     *
     * @return listener that retries or clears networks on error
     */
    private Response.ErrorListener sessionErrorListener(String ssid) {
        return error -> retryOnError(ssid, error);
    }

    /**
     * If the error was a no internet connection error, then retry.
     *
     * @param ssid  retry parameter
     * @param error the error
     */
    private void retryOnError(String ssid, VolleyError error) {
        // Only connection failures while still connected are retried, one second later, through
        // retrySession with retrying set so ensureSession resends. Any other error, or a failure
        // after disconnect, clears networks.
        if (error instanceof NoConnectionError && this.connected) {
            handler.postDelayed(() -> retrySession(ssid), 1000);
        } else {
            DeviceUtils.clearNetworks(this);
        }
    }

    /**
     * Retry session
     *
     * @param ssid retrial params
     */
    private void retrySession(String ssid) {
        ensureSession(ssid, true);
    }

    private void updateBalance(JSONObject response) {
        double balance = response.optDouble("balance");
        AppPreferences.getInstance(this).setBalance(balance);
    }

    private void checkBalance(long dataUsed) {
        try {
            AppPreferences store = AppPreferences.getInstance(this);
            // Projects the balance after this connection's usage, e.g. a total of 10, usage
            // 1,500,000 and rate 0.006 give 10 − 1500 × 0.006 = 1.0. That is above the cutoff, so
            // nothing changes.
            double balance = store.getUser().getTotalBalance() - ((dataUsed / 1000.0) * rate);
            // At or below 0.05, networks are cleared and the projected balance, which can be
            // negative, is saved.
            if (balance <= 0.05) {
                DeviceUtils.clearNetworks(this);
                ViewUtil.showShortToast(this, "Your balance has been exhausted and your " +
                        "session ended. Please top up your wallet to reconnect");
                store.setBalance(balance);
            }
        } catch (Exception e) {
            logError(e);
        }
    }

    /**
     * Handles next tick of usage
     */
    private void tickUsage() {
        updateDataUsage(clock.now());
    }

    private Response.ErrorListener usageErrorListener() {
        return this::handleRequestError;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without usage-stats permission, the service shows the request as its notification,
        // clears networks and stops itself before any initialization.
        if (!DeviceUtils.hasUsageStatsPermission(this)) {
            notifier = new NotificationHelper(this);
            notifier.showForegroundNotification("Usage Stats Permission",
                    "To enable Teldabex work efficiently, it is required that you grant " +
                            "the app permissions to read your data usage.");
            DeviceUtils.clearNetworks(this);
            stopSelf();
            return;
        }
        showRunningNotification();
        initialize();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!DeviceUtils.hasUsageStatsPermission(this)) {
            notifier = new NotificationHelper(this);
            notifier.showForegroundNotification("Usage Stats Permission",
                    "To enable Teldabex work efficiently, it is required that you grant " +
                            "the app permissions to read your data usage.");
            DeviceUtils.clearNetworks(this);
            stopSelf();
        } else if (wifiStateReceiver == null) {
            showRunningNotification();
            initialize();
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        boolean cleared = false;
        try {
            Logger.d("Stopping wifi log service");
            // A null token removes every pending post: the tick, session retries and the delayed
            // low-balance notice.
            handler.removeCallbacksAndMessages(null);
            cleared = DeviceUtils.clearNetworks(this);
            // Null when initialize never reached registration; unregistering a receiver that was
            // never registered throws.
            if (wifiStateReceiver != null) {
                unregisterReceiver(wifiStateReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
            logError(e);
        }
        Logger.d("Service destroyed Cleared Networks? " + cleared);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void ensureSession(String ssid, boolean retrying) {
        try {
            // Only Teldabex SSIDs that are not Wc SSIDs open a session. Every other SSID only
            // fetches the device rate.
            if (StringUtil.isHotspotSsid(ssid) && !StringUtil.isWcSsid(ssid)) {
                // The session address is the SSID with its suffix stripped.
                String address = StringUtil.stripSsidSuffix(ssid);
                ApiRequest request = new ApiRequest.RequestBuilder(this, ApiConstants.sessionsUrl)
                        .addParam("address", address)
                        .addParam("clientAddress", DeviceUtils.getClientAddress())
                        .setMethod(Request.Method.POST)
                        .setTimeout(30000)
                        .setRetries(5)
                        .onSuccess(sessionSuccessListener())
                        .onError(sessionErrorListener(ssid))
                        .build();
                // The request is always built but sent only when no session exists, and either
                // connected is not yet set (first attempt) or this is a retry.
                if (sessionId == 0 && (!connected || retrying)) {
                    // only create a session if none exists yet and we are
                    // not connected or are retrying
                    RequestClient.getInstance(this).add(request);
                }
            } else {
                lookupDevice(ssid);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DeviceUtils.clearNetworks(getApplicationContext());
            ViewUtil.showShortToast(getApplicationContext(), "Could not initialize session");
            logError(e);
        }
    }

    private void lookupDevice(String ssid) {
        // URLEncoder form-encodes spaces as "+", and the replace turns them into path-style %20,
        // e.g. "My Spot" becomes "My%20Spot".
        String encoded = URLEncoder.encode(StringUtil.stripSsidSuffix(ssid)).replace("+", "%20");
        String url = ApiConstants.apiBaseUrl + "devices/ssid/" + encoded;
        ApiRequest request = new ApiRequest.RequestBuilder(this, url)
                .setTimeout(30000)
                .setRetries(5)
                .onSuccess(this::applyRate)
                .onError(WifiLogService::onDeviceLookupError)
                .build();
        RequestClient.getInstance(this).add(request);
    }

    private void applyRate(JSONObject response) {
        // Only an explicit success updates the rate.
        if (!response.optBoolean("success", false)) return;
        JSONObject data = response.optJSONObject("data");
        setRate(data.optDouble("rate"));
    }

    /**
     * Does nothing when the reporter or the exception is null.
     */
    public void logError(Exception e) {
        if (errorReporter != null && e != null) {
            errorReporter.logException(e);
            e.printStackTrace();
        }
    }

    public void updateUserBalance(JSONObject response) {
        try {
            AppPreferences preferences = AppPreferences.getInstance(this);
            User user = preferences.getUser();
            // A missing "balance" keeps the user's current balance.
            user.setBalance(response.optDouble("balance", user.getBalance()));
            preferences.saveUser(user);
            // Tests the total balance, which can differ from the balance just set; at or below
            // 0.05, networks are cleared now and the low-balance notice follows 10 seconds later.
            if (user.getTotalBalance() <= 0.05) {
                DeviceUtils.clearNetworks(this);
                handler.postDelayed(this::notifyLowBalance, 10000);
            }
        } catch (Exception e) {
            logError(e);
        }
    }

    private void initialize() {
        try {
            store = AppPreferences.getInstance(getApplicationContext());
            notifier = new NotificationHelper(this);
            clock = ClockFactory.create(this);

            NetworkInfo networkInfo = ConnectivityUtils
                    .getConnectivityManager(getApplicationContext())
                    .getActiveNetworkInfo();

            // Starts tracking a Wi-Fi connection already up at start-up without waiting for a
            // broadcast.
            if (networkInfo != null &&
                    networkInfo.getType() == ConnectivityManager.TYPE_WIFI &&
                    networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                WifiManager manager = (WifiManager) getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);

                if (manager != null) {
                    WifiInfo wifiInfo = manager.getConnectionInfo();
                    startSession(wifiInfo.getSSID(), wifiInfo.getBSSID());
                }
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            // ACTION_BOOT_COMPLETED has no case in the receiver, so it is received but ignored.
            filter.addAction(Intent.ACTION_BOOT_COMPLETED);
            wifiStateReceiver = new WifiStateReceiver();
            registerReceiver(wifiStateReceiver, filter);

            Logger.d("Starting wifi log service");
        } catch (Exception e) {
            // Any failure clears networks and is reported; if registration was not reached,
            // wifiStateReceiver stays null, so onStartCommand will try initialize again.
            DeviceUtils.clearNetworks(getApplicationContext());
            ViewUtil.showShortToast(getApplicationContext(), "Could not initialize session");
            logError(e);
        }
    }

    /**
     * Returned from onBind; it declares no methods of its own.
     */
    public class LocalBinder extends Binder {

    }

    /**
     * Callbacks for an attached client: usage on each tick, and the rate whenever it is set and on
     * each tick.
     */
    public interface UsageListener {
        void onRateChanged(double rate);

        void onDataUsed(long mUsage);
    }

    /**
     * An inner class, so it can call the service's startSession and stopTracking directly.
     */
    class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(getClass().getSimpleName(), "Receiver on receive called");
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case WifiManager.WIFI_STATE_CHANGED_ACTION:
                        int connectionState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
                        switch (connectionState) {
                            case WifiManager.WIFI_STATE_DISABLING:
                            // Wi-Fi switching off also ends tracking, while enabling only clears
                            // networks.
                            case WifiManager.WIFI_STATE_DISABLED:
                                // wifi is disabled
                                DeviceUtils.clearNetworks(context);
                                stopTracking();
                                break;
                            case WifiManager.WIFI_STATE_ENABLED:
                                DeviceUtils.clearNetworks(context);
                                break;
                        }
                        break;
                    case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                        //noinspection deprecation
                        NetworkInfo network = intent.getParcelableExtra(
                                WifiManager.EXTRA_NETWORK_INFO);
                        if (network != null && network.getType() == ConnectivityManager.TYPE_WIFI) {
                            // startSession ignores this when already connected or when the SSID is
                            // not a hotspot.
                            if (network.getState() == NetworkInfo.State.CONNECTED) {
                                Log.d(getPackageName(), "Just connected");
                                WifiManager manager = (WifiManager) getApplicationContext()
                                        .getSystemService(Context.WIFI_SERVICE);
                                if (manager != null) {
                                    WifiInfo wifiInfo = manager.getConnectionInfo();
                                    if (wifiInfo != null) {
                                        startSession(wifiInfo.getSSID(), wifiInfo.getBSSID());
                                    }
                                }
                            } else if (network.getState() == NetworkInfo.State.DISCONNECTED) {
                                // Ends tracking and cancels the pending tick, which stops
                                // the chain.
                                stopTracking();
                                Log.d(getPackageName(), "Just disconnected");
                            }
                        }
                        break;
                }
            }
        }
    }
}
