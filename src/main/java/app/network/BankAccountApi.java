/*
 * Sends requests to create and to list bank accounts through the shared RequestClient, and turns
 * the JSON replies into BankAccount objects for a BankAccountCallback. Each request is an
 * ApiRequest. Its success listener checks the reply's success flag. Its error listener reports a
 * fixed message and discards the VolleyError.
 */
package app.network;

import android.content.Context;

import com.android.volley.VolleyError;
import com.teldabex.teldabex.models.BankAccount;

import app.callback.BankAccountCallback;
import app.util.ApiConstants;
import app.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankAccountApi {
    private final Context context;
    /**
     * Both URL constants hold the same path. Creation posts to it, while fetching builds a
     * separate per-user path in fetchBankAccounts.
     */
    private static final String createBankAccountUrl     = ApiConstants.apiBaseUrl + "userBankAccounts";
    private static final String userBankAccountsUrl     = ApiConstants.apiBaseUrl + "userBankAccounts";
    private final RequestClient requestManager;

    private BankAccountApi(Context context) {
        this.context = context;
        requestManager = RequestClient.getInstance(context);
    }

    public void createBankAccount(BankAccount bankAccount, BankAccountCallback<BankAccount> callback) {
        // Method 1 is Volley's POST constant, and the body is the account's own JSON form.
        ApiRequest request = new ApiRequest.RequestBuilder(context, createBankAccountUrl)
                .setMethod(1) // POST
                .withJsonBody(bankAccount.toJSON())
                .onSuccess(response -> handleCreateResponse(callback, bankAccount, response))
                .onError(error -> onCreateError(callback, error))
                .build();
        requestManager.add(request);
    }

    public void fetchBankAccounts(BankAccountCallback<List<BankAccount>> callback) {
        String url = ApiConstants.apiBaseUrl + "bank-account/user/:id";
        // The stored user's id replaces the ":id" placeholder; for example, id 42 gives
        // ".../bank-account/user/42". A null user from getUser() throws before anything is queued.
        String encodedUrl = url.replace(":id", AppPreferences.getInstance(context).getUser().getId());

        ApiRequest request = new ApiRequest.RequestBuilder(context, encodedUrl)
                .onSuccess(response -> handleFetchResponse(callback, response))
                .onError(error -> onFetchError(callback, error))
                .build();
        requestManager.add(request);
    }

    /**
     * On success the callback receives the same BankAccount object that was sent, not one parsed
     * from the reply. A missing success key counts as false.
     */
    private static void handleCreateResponse(BankAccountCallback<BankAccount> bankAccountCallback, BankAccount bankAccount, JSONObject response) {
        boolean isSuccessful = response.optBoolean("success");

        if (isSuccessful) {
            bankAccountCallback.onSuccess(bankAccount);
        } else {
            // The message is the first entry of errors, an empty string if that array is empty, or
            // the fixed text if there is no errors array.
            JSONArray errors = response.optJSONArray("errors");
            String errorMessage = errors != null ? errors.optString(0) : "Bank account could not be created";
            bankAccountCallback.onError(errorMessage);
        }
    }

    private static void handleFetchResponse(BankAccountCallback<List<BankAccount>> bankAccountCallback, JSONObject response) {
        boolean isSuccessful = response.optBoolean("success");
        String message = response.optString("message");
        if (isSuccessful) {
            List<BankAccount> bankAccounts = new ArrayList<>();
            JSONObject data = response.optJSONObject("data");
            // The asserts act only when assertions are enabled. Otherwise, a success reply without
            // a data object throws NullPointerException at the next call, and one without banks
            // fails in requireNonNull; both failures happen inside the listener instead of
            // reaching onError.
            assert data != null;

            JSONArray banks = data.optJSONArray("banks");
            assert banks != null;
            for (int i = 0; i < Objects.requireNonNull(banks).length(); i++) {
                bankAccounts.add(BankAccount.fromJSON(banks.optJSONObject(i)));
            }
            bankAccountCallback.onSuccess(bankAccounts);
        } else {
            bankAccountCallback.onError("Bank accounts could not be fetched");
        }
    }

    /**
     * Returns a new BankAccountApi on every call rather than a shared one.
     */
    public static BankAccountApi getInstance(Context context) {
        return new BankAccountApi(context);
    }

    /**
     * The VolleyError is ignored, so timeouts, connection failures and HTTP error codes all
     * produce the same message.
     */
    private static void onCreateError(BankAccountCallback<BankAccount> callback, VolleyError error) {
        callback.onError("Bank account could not be created");
    }

    private static void onFetchError(BankAccountCallback<List<BankAccount>> callback, VolleyError error) {
        callback.onError("Bank accounts could not be fetched");
    }

}
