/*
 * Looks up the account holder's name for an account number and bank, and loads the list of banks,
 * through the shared RequestClient. Replies are checked for a success flag and reduced to a String
 * or to a List of Bank for a BankAccountCallback. The bank list is also written to AppPreferences
 * before the callback runs. Transport errors become fixed messages.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.teldabex.teldabex.models.Bank;

import app.callback.BankAccountCallback;
import app.util.ApiConstants;
import app.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankApi {
    private final Context context;
    private final RequestClient requestManager;

    private BankApi(Context context) {
        this.context = context;
        this.requestManager = RequestClient.getInstance(context);
    }

    public void validateBankAccount(String accountNumber, int bankId, BankAccountCallback<String> callback) {
        // With a 30000 ms timeout, three retries and Volley's doubling backoff, the worst case
        // waits 30, 60, 120 and 240 seconds across four attempts before onError runs.
        ApiRequest request = new ApiRequest.RequestBuilder(context, ApiConstants.fiatAccountNameUrl)
                .addParam("accountNumber", accountNumber)
                .addParam("bankId", String.valueOf(bankId))
                .setTimeout(30000)
                .setRetries(3)
                .onSuccess(response -> handleValidateResponse(callback, response))
                .onError(error -> onValidateError(callback, error))
                .build();
        requestManager.add(request);
    }

    public void fetchBanks(BankAccountCallback<List<Bank>> callback) {
        // A 5000 ms timeout with three retries allows attempts of 5, 10, 20 and 40 seconds.
        ApiRequest request = new ApiRequest.RequestBuilder(context, ApiConstants.banksUrl)
                .setTimeout(5000)
                .setRetries(3)
                .onSuccess(response -> handleBanksResponse(callback, response))
                .onError(error -> onFetchBanksError(callback, error))
                .build();
        requestManager.add(request);
    }

    private static void handleValidateResponse(BankAccountCallback<String> bankAccountCallback, JSONObject response) {
        boolean isSuccessful = response.optBoolean("success");

        if (isSuccessful) {
            JSONObject data = response.optJSONObject("data");
            assert data != null;
            String accountName = data.optString("accountName");
            // TextUtils.isEmpty covers a missing accountName, which optString turns into an empty
            // string, as well as an empty one. Either case is reported as invalid even when
            // success is true.
            if (TextUtils.isEmpty(accountName)) {
                bankAccountCallback.onError("Bank account is invalid");
            } else {
                bankAccountCallback.onSuccess(accountName);
            }
        } else {
            bankAccountCallback.onError("Bank account is invalid");
        }
    }

    /**
     * Not static, because it needs context for AppPreferences. The banks are saved before
     * onSuccess, so code run by the callback can already read the stored list. A success reply
     * whose data is not an array fails in requireNonNull inside the listener.
     */
    private void handleBanksResponse(BankAccountCallback<List<Bank>> bankAccountCallback, JSONObject response) {
        boolean isSuccessful = response.optBoolean("success");
        if (isSuccessful) {
            JSONArray banksJson = response.optJSONArray("data");
            List<Bank> banks = new ArrayList<>();
            for (int i = 0; i < Objects.requireNonNull(banksJson).length(); i++) {
                banks.add(Bank.fromJSON(banksJson.optJSONObject(i)));
            }
            AppPreferences.getInstance(context).saveBanks(banks);
            bankAccountCallback.onSuccess(banks);
        } else {
            bankAccountCallback.onError("Banks could not be loaded");
        }
    }

    public static BankApi getInstance(Context context) {
        return new BankApi(context);
    }

    /**
     * A transport failure gives a different message from an unsuccessful reply, so callers can
     * tell the two cases apart.
     */
    private static void onValidateError(BankAccountCallback<String> callback, VolleyError error) {
        callback.onError("Could not get bank account details");
    }

    private static void onFetchBanksError(BankAccountCallback<List<Bank>> bankAccountCallback, VolleyError error) {
        bankAccountCallback.onError("Banks could not be loaded");
    }
}
