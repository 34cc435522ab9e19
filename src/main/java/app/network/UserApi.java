/*
 * Wraps the user-account endpoints. Each public method builds a JSON body or query parameters and
 * hands an ApiRequest to the shared RequestClient queue. The reply goes to a private handler that
 * reads the server's success flag and its data and errors fields, then calls one method on the
 * caller's listener. A reply whose success flag is false mostly reports the first entry of the
 * errors array. A transport failure reports a fixed text, except for login, reset, logout and pin,
 * which report the server's message when a response body came back. Results arrive asynchronously
 * through the listeners, never as return values.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.Paginated;
import com.teldabex.teldabex.models.Referral;
import com.teldabex.teldabex.models.Transaction;

import app.callback.BankAccountCallback;
import app.model.WalletType;
import app.util.ApiConstants;
import app.util.AppPreferences;
import app.util.GoogleSignInHelper;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserApi {
    /**
     * Used to build every request, to read AppPreferences in fetchTransactions, and to load the
     * default error string in the non-static error handlers.
     */
    private final Context context;

    /**
     * Shared by every UserApi, because RequestClient.getInstance hands back one client per
     * application context; all requests from here land on the same queue.
     */
    private final RequestClient client;

    /**
     * Private, so instances come only from getInstance.
     */
    private UserApi(Context context) {
        this.context = context;
        this.client = RequestClient.getInstance(context);
    }

    /**
     * Sends credentials plus the MAC address as a JSON body with an explicit timeout of 5000. The
     * reply goes to handleUserResponse and a failure goes to handleUserError.
     */
    public void login(String email, String password, String macAddress, final UserListener listener) {
        JSONObject body = new JSONObject();

        // A null argument leaves its key out of the body, since JSONObject.put with a null value
        // removes the mapping. A JSONException is only printed, so the request is still sent with
        // whatever keys were already set.
        try {
            body.put("email", email);
            body.put("password", password);
            body.put("macAddress", macAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest request = new ApiRequest.RequestBuilder(context, ApiConstants.loginUrl)
                .withJsonBody(body)
                .setTimeout(5000)
                .setMethod(1)
                .onSuccess(response -> handleUserResponse(listener, response))
                .onError(error -> handleUserError(listener, error))
                .build();

        client.add(request);
    }

    public void resetPassword(String email, String otp, String newPassword, final ResetListener listener) {
        JSONObject body = new JSONObject();

        try {
            body.put("email", email);
            body.put("otp", otp);
            body.put("newPassword", newPassword);
            // The confirmation field is filled from the same newPassword argument, so the two
            // values in the body always match.
            body.put("confirmPassWord", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest request = new ApiRequest.RequestBuilder(context, ApiConstants.passwordResetWithOtpUrl)
                .withJsonBody(body)
                .setMethod(1)
                .onSuccess(response -> handleResetResponse(listener, response))
                .onError(error -> handleResetError(listener, error))
                .build();

        client.add(request);
    }

    public void requestOtp(String email, final OtpListener listener) {
        JSONObject body = new JSONObject();

        try {
            // Unlike put, putOpt skips the key entirely when email is null, so the body is then an
            // empty object.
            body.putOpt("emailAddress", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest request = new ApiRequest.RequestBuilder(context, ApiConstants.emailOtpGenerateUrl)
                .setMethod(1)
                .withJsonBody(body)
                .onSuccess(response -> handleOtpResponse(listener, response))
                .onError(error -> handleOtpError(listener, error))
                .build();

        client.add(request);
    }

    public void checkLogout(String email, final LogoutListener listener) {
        JSONObject body = new JSONObject();

        try {
            body.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts the email to passwordOtpResetUrl and reports through LogoutListener: onLoggedOut
        // on success, onError2 otherwise.
        ApiRequest request = new ApiRequest.RequestBuilder(context, ApiConstants.passwordOtpResetUrl)
                .withJsonBody(body)
                .setMethod(1)
                .onSuccess(response -> handleLogoutResponse(listener, response))
                .onError(error -> handleLogoutError(listener, error))
                .build();

        client.add(request);
    }

    public void submitRating(String id, String sessionId, String clientId, String rating, String comment, final RatingListener listener) {
        JSONObject body = new JSONObject();

        try {
            body.put("id", id);
            body.put("sessionId", sessionId);
            body.put("clientId", clientId);
            body.put("rating", rating);
            body.put("comment", comment);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Every field is sent as a string, rating included. setRetries(1) is set here and in
        // verifyOtp only.
        ApiRequest request = new ApiRequest.RequestBuilder(context, ApiConstants.rateConnectionUrl)
                .withJsonBody(body)
                .setRetries(1)
                .setMethod(1)
                .onSuccess(response -> handleRatingResponse(listener, response))
                .onError(error -> handleRatingError(listener, error))
                .build();

        client.add(request);
    }

    public void verifyPin(String pin, final PinListener listener) {
        // The pin goes as a request parameter through addParam, not as a JSON body.
        ApiRequest request = new ApiRequest.RequestBuilder(context, ApiConstants.validatePinUrl)
                .addParam("pin", pin)
                .setMethod(1)
                .onSuccess(response -> handlePinResponse(listener, response))
                .onError(error -> handlePinError(listener, error))
                .build();

        client.add(request);
    }

    public void verifyOtp(String email, String otp, final VerifyOtpListener listener) {
        JSONObject body = new JSONObject();

        try {
            body.put("emailAddress", email);
            body.put("otp", otp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sets one retry and a timeout of 6000. Success here only means the server answered; the
        // OTP still has to pass the isOtpValid check in handleVerifyOtpResponse.
        ApiRequest request = new ApiRequest.RequestBuilder(context, ApiConstants.emailOtpValidateUrl)
                .withJsonBody(body)
                .setMethod(1)
                .setRetries(1)
                .setTimeout(6000)
                .onSuccess(response -> handleVerifyOtpResponse(listener, response))
                .onError(error -> handleVerifyOtpError(listener, error))
                .build();

        client.add(request);
    }

    public void checkEmailExists(String email, final EmailCheckListener listener) {
        ApiRequest request = new ApiRequest.RequestBuilder(context, ApiConstants.emailStatusUrl)
                .setMethod(1)
                .addParam("email", email)
                .onSuccess(response -> handleEmailCheckResponse(listener, email, response))
                .onError(error -> handleEmailCheckError(listener, error))
                .build();

        client.add(request);
    }

    public void fetchSession(final SessionListener listener) {
        // Method code 0 with no body or parameters; the server decides which session is returned.
        ApiRequest request = new ApiRequest.RequestBuilder(context, ApiConstants.pendingRatingUrl)
                .setMethod(0)
                .onSuccess(response -> handleSessionResponse(listener, response))
                .onError(error -> handleSessionError(listener, error))
                .build();

        client.add(request);
    }

    public void fetchReferrals(int page, int pageSize, final ReferralsListener listener) {
        // No method is set here, so the builder's default applies. page and pageSize travel as
        // decimal strings, for example page 2 becomes "2".
        ApiRequest request = new ApiRequest.RequestBuilder(context, ApiConstants.referralsUrl)
                .addParam("page", String.valueOf(page))
                .addParam("pageSize", String.valueOf(pageSize))
                .onSuccess(response -> handleReferralsResponse(listener, response))
                .onError(error -> handleReferralsError(listener, error))
                .build();

        client.add(request);
    }

    public void fetchTransactions(int page, int pageSize, WalletType walletType, final BankAccountCallback<Paginated<Transaction>> callback) {
        // Requires a stored user in AppPreferences, because getUser() is dereferenced directly.
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        ApiRequest.RequestBuilder reqBuilder = new ApiRequest.RequestBuilder(context, ApiConstants.allTransactionsUrl);

        // Only WalletType.Personal filters by userId. Every other wallet type filters by the
        // user's businessId.
        if (walletType == WalletType.Personal) {
            reqBuilder.addParam("userId", appPreferences.getUser().getId());
        } else {
            reqBuilder.addParam("businessId", appPreferences.getUser().getBusinessId());
        }

        ApiRequest request = reqBuilder
                .addParam("page", String.valueOf(page))
                .addParam("pageSize", String.valueOf(pageSize))
                .onSuccess(response -> handleTransactionsResponse(callback, response))
                .onError(error -> handleTransactionsError(callback, error))
                .build();

        client.add(request);
    }

    private static void handleEmailCheckResponse(EmailCheckListener listener, String email, JSONObject response) {
        // A missing data object, or a null listener, ends the call silently. Otherwise
        // doesEmailExist chooses between the two callbacks, and an absent flag counts as false, so
        // it yields onEmailAvailable.
        if (response.optBoolean("success")) {
            JSONObject data = response.optJSONObject("data");

            if (listener == null || data == null) {
                return;
            }

            if (data.optBoolean("doesEmailExist")) {
                listener.onEmailExists();
            } else {
                listener.onEmailAvailable(email);
            }
        } else {
            // optString(0) yields "" when the array is empty, so the listener may get an empty
            // message.
            JSONArray errors = response.optJSONArray("errors");
            boolean hasErrors = listener != null && errors != null; // One or both are null -> Nothing to do

            if (hasErrors) {
                listener.onError4(errors.optString(0));
            }
        }
    }

    /**
     * The VolleyError is not inspected; every transport failure yields the same fixed text.
     */
    private static void handleEmailCheckError(EmailCheckListener listener, VolleyError error) {
        if (listener != null) {
            listener.onError4("Something went wrong please check your internet connection");
        }
    }

    private static void handleSessionResponse(SessionListener listener, JSONObject response) {
        if (response.optBoolean("success")) {
            JSONArray data = response.optJSONArray("data");

            // Only the first session in data is used. An empty array calls no listener method at
            // all.
            if (data.length() > 0) {
                JSONObject session = data.optJSONObject(0);

                String id = session.optString("id");
                String sessionId = session.optString("sessionId");
                String clientId = session.optString("clientId");
                String deviceName = session.optString("deviceName");
                String createdAt = session.optString("createdAt");
                String duration = session.optString("duration");

                // optString gives "" for an absent key, so all six fields must be present and
                // non-empty before onSession fires. One missing field turns the reply into an
                // error.
                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(sessionId) &&
                        !TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(deviceName) &&
                        !TextUtils.isEmpty(createdAt) && !TextUtils.isEmpty(duration) && listener != null) {
                    listener.onSession(id, sessionId, clientId, deviceName, createdAt, duration);
                } else if (listener != null) {
                    listener.onError("something went wrong, please log into the app and try again");
                }
            }
        } else {
            JSONArray errors = response.optJSONArray("errors");

            if (errors != null && listener != null) {
                listener.onError(errors.optString(0));
            }
        }
    }

    private static void handleSessionError(SessionListener listener, VolleyError error) {
        listener.onError("Something went wrong, please check your internet");
    }

    private static void handleReferralsResponse(ReferralsListener listener, JSONObject response) {
        if (response.optBoolean("success")) {
            List<Referral> referrals = new ArrayList<>();
            JSONArray data = response.optJSONArray("data");

            // Builds one Referral per element. An empty data array still calls onReferrals, with
            // an empty list.
            for (int i = 0; i < data.length(); i++) {
                JSONObject referral = data.optJSONObject(i);

                referrals.add(new Referral(referral));
            }

            if (listener != null) {
                listener.onReferrals(referrals);
            }
        } else {
            JSONArray errors = response.optJSONArray("errors");

            if (listener != null) {
                // When the errors array is absent, the listener still hears about the failure, but
                // with an empty message.
                listener.onError(errors != null ? errors.optString(0) : "");
            }
        }
    }

    private static void handleReferralsError(ReferralsListener listener, VolleyError error) {
        if (listener != null) {
            listener.onError("Could not load user referrals");
        }
    }

    private static void handleTransactionsResponse(BankAccountCallback<Paginated<Transaction>> callback, JSONObject response) {
        if (response.optBoolean("success")) {
            List<Transaction> transactions = new ArrayList<>();

            JSONObject data = response.optJSONObject("data");
            // records, currentPage and totalPages are read from the data object; optInt returns 0
            // when a field is missing.
            JSONArray records = data.optJSONArray("records");
            int currentPage = data.optInt("currentPage");
            int totalPage = data.optInt("totalPages");

            for (int i = 0; i < records.length(); i++) {
                transactions.add(Transaction.fromJSON(records.optJSONObject(i)));
            }

            // The second argument says whether more pages remain. Page 2 of 3 gives 2 < 3, which
            // is true. Page 3 of 3 gives false, and so does a reply missing both numbers (0 < 0).
            Paginated<Transaction> paginatedTransaction = new Paginated<>(transactions, currentPage < totalPage);
            callback.onSuccess(paginatedTransaction);
        } else {
            // The server's errors array is ignored; both failure paths give the callback the same
            // fixed text.
            callback.onError("Transactions could not be loaded");
        }
    }

    private static void handleTransactionsError(BankAccountCallback<Paginated<Transaction>> callback, VolleyError error) {
        callback.onError("Transactions could not be loaded");
    }

    private static void handleUserResponse(UserListener listener, JSONObject response) {
        if (response.optBoolean("success", false)) {
            // Passes the data object as is. optJSONObject returns null when data is missing or not
            // an object.
            listener.onUser(response.optJSONObject("data"));
        } else {
            JSONArray errors = response.optJSONArray("errors");
            String errorMsg = errors != null ? errors.optString(0) : "";
            // GoogleSignInHelper.onSignOut receives the message first; onError3 follows with the
            // same text.
            GoogleSignInHelper.onSignOut(errorMsg);
            listener.onError3(errorMsg);
        }
    }

    /**
     * Same choice as RequestClient.errorMessage. The server's body is decoded with the platform
     * charset and passed through StringUtil.getServerErrorMessage; without a body, the default
     * no-connection string is used.
     */
    private void handleUserError(UserListener listener, VolleyError error) {
        if (error.networkResponse != null) {
            String errMsg = new String(error.networkResponse.data);
            String sErrMsg = StringUtil.getServerErrorMessage(errMsg);
            listener.onError3(sErrMsg);
        } else {
            listener.onError3(context.getString(R.string.default_internet_error_response_msg));
        }
    }

    private static void handleResetResponse(ResetListener listener, JSONObject response) {
        if (response.optBoolean("success")) {
            if (listener != null) {
                listener.onReset();
            }
        } else {
            JSONArray errors = response.optJSONArray("errors");

            if (errors != null && listener != null) {
                listener.onError(errors.optString(0));
            }
        }
    }

    /**
     * Same server-message-or-default rule as handleUserError, delivered through
     * ResetListener.onError.
     */
    private void handleResetError(ResetListener listener, VolleyError error) {
        if (error.networkResponse != null) {
            String errMsg = new String(error.networkResponse.data);
            String sErrMsg = StringUtil.getServerErrorMessage(errMsg);
            listener.onError(sErrMsg);
        } else {
            listener.onError(context.getString(R.string.default_internet_error_response_msg));
        }
    }

    private static void handleOtpResponse(OtpListener listener, JSONObject response) {
        if (response.optBoolean("success")) {
            JSONObject data = response.optJSONObject("data");

            if (listener != null) {
                // A successful reply still counts as a failure unless data.didOtpEmailSend is
                // true. A missing flag reads as false.
                if (data.optBoolean("didOtpEmailSend")) {
                    listener.onOtpSent();
                } else {
                    listener.onError6("Something went wrong. Please check your internet connection");
                }
            }
        } else {
            JSONArray errors = response.optJSONArray("errors");
            boolean hasErrors = listener != null & errors != null;

            if (hasErrors) {
                listener.onError6(errors.optString(0));
            }
        }
    }

    /**
     * The VolleyError is ignored, so this text covers every transport failure.
     */
    private static void handleOtpError(OtpListener listener, VolleyError error) {
        if (listener != null) {
            listener.onError6("Something went wrong please check your internet connection");
        }
    }

    private static void handleLogoutResponse(LogoutListener listener, JSONObject response) {
        if (response.optBoolean("success")) {
            if (listener != null) {
                listener.onLoggedOut();
            }
        } else {
            JSONArray errors = response.optJSONArray("errors");

            if (errors != null && listener != null) {
                listener.onError2(errors.optString(0));
            }
        }
    }

    /**
     * Server-message-or-default rule, delivered through onError2.
     */
    private void handleLogoutError(LogoutListener listener, VolleyError error) {
        if (error.networkResponse != null) {
            String errMsg = new String(error.networkResponse.data);
            String sErrMsg = StringUtil.getServerErrorMessage(errMsg);
            listener.onError2(sErrMsg);
        } else {
            listener.onError2(context.getString(R.string.default_internet_error_response_msg));
        }
    }

    private static void handleRatingResponse(RatingListener listener, JSONObject response) {
        if (response.optBoolean("success")) {
            if (listener != null) {
                listener.onRated();
            }
        } else {
            JSONArray errors = response.optJSONArray("errors");

            if (errors != null && listener != null) {
                listener.onError(errors.optString(0));
            }
        }
    }

    /**
     * Any transport failure yields this fixed text.
     */
    private static void handleRatingError(RatingListener listener, VolleyError error) {
        listener.onError("Something went wrong, please check your internet");
    }

    private static void handleVerifyOtpResponse(VerifyOtpListener listener, JSONObject response) {
        boolean success = response.optBoolean("success");

        if (success) {
            JSONObject data = response.optJSONObject("data");

            // An OTP the server rejects still arrives with success true. Only isOtpValid separates
            // a right code from a wrong one, and a missing flag reads as wrong.
            if (data.optBoolean("isOtpValid")) {
                listener.onOtpValid();
            } else {
                listener.onError5("OTP is incorrect. Please check it and try again");
            }
        } else {
            JSONArray errors = response.optJSONArray("errors");

            // When the errors array is absent, no listener method is called.
            if (errors != null) {
                listener.onError5(errors.optString(0));
            }
        }
    }

    private static void handleVerifyOtpError(VerifyOtpListener listener, VolleyError error) {
        listener.onError5("Something went wrong, please check your internet and try again");
    }

    private void handlePinResponse(PinListener listener, JSONObject response) {
        if (response.optBoolean("success")) {
            // Here data is a top-level boolean, not an object. A missing or non-boolean value
            // reads as false and goes to onPinInvalid.
            boolean data = response.optBoolean("data");

            if (data) {
                listener.onPinValid();
            } else {
                listener.onPinInvalid("Invalid pin, please enter the correct pin to continue");
            }
        } else {
            // The errors array is not read; any false success flag gives this fixed text.
            listener.onError("Something went wrong, please check your internet");
        }
    }

    /**
     * Server-message-or-default rule, delivered through PinListener.onError.
     */
    private void handlePinError(PinListener listener, VolleyError error) {
        if (error.networkResponse != null) {
            String errMsg = new String(error.networkResponse.data);
            String sErrMsg = StringUtil.getServerErrorMessage(errMsg);
            listener.onError(sErrMsg);
        } else {
            listener.onError(context.getString(R.string.default_internet_error_response_msg));
        }
    }

    /**
     * No caching: every call returns a new UserApi on the shared RequestClient.
     */
    public static UserApi getInstance(Context context) {
        return new UserApi(context);
    }

    /**
     * Receives the raw data object of a successful login, or one message from either failure path.
     */
    public interface UserListener {
        void onUser(JSONObject user);

        void onError3(String message);
    }

    public interface ResetListener {
        void onReset();

        void onError(String message);
    }

    /**
     * Callbacks for checkLogout; onError2 carries both server-side and transport failure messages.
     */
    public interface LogoutListener {
        void onLoggedOut();

        void onError2(String message);
    }

    /**
     * onEmailAvailable returns the address that was checked, so the caller does not need to keep
     * it.
     */
    public interface EmailCheckListener {
        void onEmailExists();

        void onEmailAvailable(String email);

        void onError4(String message);
    }

    public interface OtpListener {
        void onOtpSent();

        void onError6(String message);
    }

    public interface RatingListener {
        void onRated();

        void onError(String message);
    }

    public interface VerifyOtpListener {
        void onOtpValid();

        void onError5(String message);
    }

    /**
     * onPinInvalid means the server answered and rejected the pin; onError covers a false success
     * flag and transport failures.
     */
    public interface PinListener {
        void onPinValid();

        void onPinInvalid(String message);

        void onError(String message);
    }

    /**
     * onSession gets the six fields of the first pending session, each one guaranteed non-empty.
     */
    public interface SessionListener {
        void onSession(String id, String sessionId, String clientId, String deviceName, String createdAt, String duration);

        void onError(String message);
    }

    /**
     * onReferrals can receive an empty list; onError can receive an empty message.
     */
    public interface ReferralsListener {
        void onReferrals(List<Referral> referrals);

        void onError(String message);
    }
}
