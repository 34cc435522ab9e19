package network;

import android.content.Context;


import app.callback.BankAccountCallback;
import app.network.ApiRequest;
import app.network.RequestClient;
import app.util.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Funding calls of the older wallet screens: a reference for a card payment, its verification,
 * and a deposit address for a crypto payment.
 */
public class PaymentService {
    private static PaymentService instance;
    private final Context context;
    private final RequestClient client;

    private PaymentService(Context context) {
        this.context = context.getApplicationContext();
        this.client = RequestClient.getInstance(context);
    }

    public static PaymentService getInstance(Context context) {
        if (instance == null) {
            instance = new PaymentService(context);
        }
        return instance;
    }

    /** A new payment reference for a card payment of amount in currency. */
    public void generateTxRef(double amount, String currency, BankAccountCallback<String> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("amount", amount);
            body.put("currency", currency);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(ApiConstants.paymentsUrl, body, data -> callback.onSuccess(data.optString("txRef")), callback::onError);
    }

    /** Asks the server to confirm the card payment; answers the new wallet balance. */
    public void verifyPayment(String txRef, BankAccountCallback<Double> callback) {
        post(ApiConstants.paymentsUrl + "/" + txRef + "/verify", new JSONObject(),
                data -> callback.onSuccess(data.optDouble("balance")), callback::onError);
    }

    /** The address (and memo, "" when none) to send the crypto amount of the currency to. */
    public void getWalletAddress(double cryptoAmount, String currency, Callback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("amount", cryptoAmount);
            body.put("currency", currency);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(ApiConstants.paymentsUrl + "/crypto", body,
                data -> callback.openWalletAddress(data.optString("address"), data.optString("memo")), callback::showError);
    }

    private void post(String url, JSONObject body, DataListener onData, ErrorListener onError) {
        ApiRequest request = new ApiRequest.RequestBuilder(context, url)
                .withJsonBody(body)
                .setMethod(1)
                .onSuccess(response -> {
                    JSONObject data = response.optJSONObject("data");
                    if (response.optBoolean("success") && data != null) {
                        onData.onData(data);
                    } else {
                        onError.onError(response.optString("message"));
                    }
                })
                .onError(error -> onError.onError(client.errorMessage(error)))
                .build();
        client.add(request);
    }

    private interface DataListener {
        void onData(JSONObject data);
    }

    private interface ErrorListener {
        void onError(String message);
    }

    public interface Callback {
        void openWalletAddress(String address, String cryptoMemo);

        void showError(String error);
    }
}
