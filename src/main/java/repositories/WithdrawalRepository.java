/*
 * Wraps the bank (fiat) withdrawal endpoints: paged history, payout currencies, withdrawal limits,
 * a one-time code, and creating a withdrawal. getWithdrawals parses its own reply, while the other
 * calls go through send, which turns a failed reply into the backend's message and hands the data
 * object, or an empty one, to a reply callback. requestOtp must come before createWithdrawal,
 * since the withdrawal carries the code the user receives. All requests go through the shared
 * RequestClient with the application context.
 */
package repositories;

import android.content.Context;

import com.teldabex.teldabex.models.BankWithdrawal;
import com.teldabex.teldabex.models.Currency;
import com.teldabex.teldabex.models.FiatWithdrawal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callback.BankAccountCallback;
import app.model.WalletType;
import app.network.ApiRequest;
import app.network.RequestClient;
import app.util.ApiConstants;

import callbacks.ActionCallback;
import callbacks.CurrenciesListener;

/**
 * The user's bank (fiat) withdrawals from the backend, a page at a time.
 */
public class WithdrawalRepository {
    private static WithdrawalRepository instance;
    private final Context context;

    private WithdrawalRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized WithdrawalRepository getInstance(Context context) {
        if (instance == null) {
            instance = new WithdrawalRepository(context);
        }
        return instance;
    }

    public interface WithdrawalsCallback {
        void onSuccess(List<FiatWithdrawal> withdrawals, boolean hasNext);

        void onError(String error);
    }

    public void getWithdrawals(int page, int size, WithdrawalsCallback callback) {
        // Page and size go into the query string unchanged; the server decides whether pages start
        // at 0 or 1.
        String url = ApiConstants.apiBaseUrl + "withdrawal/fiat?page=" + page + "&size=" + size;
        ApiRequest request = new ApiRequest.RequestBuilder(context, url)
                .onSuccess(response -> {
                    JSONObject data = response.optJSONObject("data");
                    if (!response.optBoolean("success") || data == null) {
                        callback.onError(response.optString("message", "Could not load withdrawals"));
                        return;
                    }
                    List<FiatWithdrawal> withdrawals = new ArrayList<>();
                    JSONArray records = data.optJSONArray("records");
                    // A missing records array gives an empty list rather than an error.
                    for (int i = 0; records != null && i < records.length(); i++) {
                        withdrawals.add(FiatWithdrawal.fromJSON(records.optJSONObject(i)));
                    }
                    // hasNext compares the reply's page counters: currentPage 2 of totalPages 3
                    // gives true, 3 of 3 gives false, and missing fields read as 0 and 0, giving
                    // false.
                    callback.onSuccess(withdrawals, data.optInt("currentPage") < data.optInt("totalPages"));
                })
                .onError(error -> callback.onError("Could not load withdrawals"))
                .build();
        RequestClient.getInstance(context).add(request);
    }

    public interface MinimumAmountCallback {
        void onError(String error);

        void onSuccess(double amount);
    }

    /** The currencies a bank withdrawal can be paid out in, each with its rate per WC. */
    public void getCurrencies(CurrenciesListener listener) {
        // Method 0 is Volley's GET; a missing currencies array gives an empty list.
        send(0, "withdrawal/fiat/currencies", null, data -> {
            List<Currency> currencies = new ArrayList<>();
            JSONArray list = data.optJSONArray("currencies");
            for (int i = 0; list != null && i < list.length(); i++) {
                currencies.add(Currency.fromJSON(list.optJSONObject(i)));
            }
            listener.onCurrenciesLoaded(currencies);
        }, listener::onError);
    }

    /** The smallest withdrawal, in WC. */
    public void getMinimumAmount(MinimumAmountCallback callback) {
        // Minimum and maximum come from the same limits endpoint but are fetched in separate
        // requests; a missing field reads as NaN through optDouble.
        send(0, "withdrawal/fiat/limits", null, data -> callback.onSuccess(data.optDouble("minimum")), callback::onError);
    }

    /** The largest withdrawal from the Personal wallet, in WC. */
    public void getMaximumAmount(BankAccountCallback<Double> callback) {
        send(0, "withdrawal/fiat/limits", null, data -> callback.onSuccess(data.optDouble("maximum")), callback::onError);
    }

    /** Sends the user a one-time code that createWithdrawal must carry. */
    public void requestOtp(ActionCallback callback) {
        // An empty JSON object is sent as the POST body; the reply's data is not used.
        send(1, "withdrawal/fiat/otp", new JSONObject(), data -> callback.onSuccess(), callback::onError);
    }

    public void createWithdrawal(BankWithdrawal withdrawal, WalletType walletType, ActionCallback callback) {
        // The walletType name is added to the withdrawal's own JSON before sending.
        JSONObject body = withdrawal.toJSON();
        try {
            body.put("walletType", walletType.name());
        } catch (org.json.JSONException ignored) { }
        send(1, "withdrawal/fiat", body, data -> callback.onSuccess(), callback::onError);
    }

    private interface Reply {
        void onData(JSONObject data);
    }

    private interface Failure {
        void onError(String error);
    }

    /** Sends one request; a reply that is not a success goes to onError with the backend's message. */
    private void send(int method, String path, JSONObject body, Reply reply, Failure failure) {
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(context, ApiConstants.apiBaseUrl + path)
                .setMethod(method)
                .onSuccess(response -> {
                    if (!response.optBoolean("success")) {
                        failure.onError(response.optString("message", "Request failed"));
                        return;
                    }
                    JSONObject data = response.optJSONObject("data");
                    // Substituting an empty object means reply callbacks never receive null, so
                    // their optX calls fall back to defaults.
                    reply.onData(data == null ? new JSONObject() : data);
                })
                .onError(error -> failure.onError(errorMessage(error)));
        // GET calls pass no body, so a body is attached only when one is given.
        if (body != null) builder.withJsonBody(body);
        RequestClient.getInstance(context).add(builder.build());
    }

    private static String errorMessage(com.android.volley.VolleyError error) {
        try {
            // The server's message is read from the raw error body; a missing networkResponse or a
            // body that is not JSON falls back to the fixed text.
            return new JSONObject(new String(error.networkResponse.data)).optString("message", "Request failed");
        } catch (Exception e) {
            return "Request failed";
        }
    }
}
