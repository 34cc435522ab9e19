/*
 * Wraps the account endpoints of the older wallet screens around a process-wide instance holding
 * the application context and one RequestClient. Lookup, transfer and BVN validation are JSON
 * requests through ApiRequest, each answering one listener or callback on success or failure.
 * submitVerification instead uses a Retrofit multipart service to upload the passport and ID
 * images with the form fields. transfer reads both the recipient's id and the PIN from the same
 * User object, so that object must carry the PIN before the call.
 */
package ra;

import android.content.Context;

import com.teldabex.teldabex.models.User;
import com.teldabex.teldabex.models.VerifyDto;

import app.callback.BankAccountCallback;
import app.model.WalletType;
import app.network.ApiRequest;
import app.network.RequestClient;
import app.network.RetrofitClient;
import app.util.ApiConstants;
import app.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.Multipart;
import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import okhttp3.MediaType;
import java.io.IOException;
import java.io.File;

/**
 * Account calls of the older wallet screens: finding a user by email and moving funds from one of
 * the signed-in user's wallets.
 */
public class AccountService {
    private static AccountService instance;
    private final Context context;
    private final RequestClient client;

    private AccountService(Context context) {
        this.context = context.getApplicationContext();
        this.client = RequestClient.getInstance(context);
    }

    /**
     * Lazily created; any later context argument is ignored.
     */
    public static AccountService getInstance(Context context) {
        if (instance == null) {
            instance = new AccountService(context);
        }
        return instance;
    }

    /** Answers the user holding the email (id, name and email), or the server's reason. */
    public void findUserByEmail(String email, UserLookupListener listener) {
        ApiRequest request = new ApiRequest.RequestBuilder(context, ApiConstants.transferRecipientUrl)
                .addParam("email", email)
                .onSuccess(response -> {
                    JSONObject data = response.optJSONObject("data");
                    if (!response.optBoolean("success") || data == null) {
                        // When the server returns an errors array, its first entry is reported in
                        // preference to the top-level message.
                        listener.onFailure(response.optJSONArray("errors") != null ? response.optJSONArray("errors").optString(0) : response.optString("message"));
                        return;
                    }
                    // Id and other fields come from the data object, the name from its fullname
                    // field, and the email from the query rather than the response.
                    User user = new User(data);
                    user.setName(data.optString("fullname"));
                    user.setEmail(email);
                    listener.onRecipientFound(user);
                })
                .onError(error -> listener.onFailure(client.errorMessage(error)))
                .build();
        client.add(request);
    }

    /**
     * Sends amount from the given wallet of the signed-in user to the user, authorised by the PIN
     * set on that user.
     */
    public void transfer(User recipient, double amount, WalletType walletType, TransferListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("recipientId", recipient.getId());
            body.put("amount", amount);
            // With org.json, putting null removes the key, so a null wallet type sends no
            // walletType field at all.
            body.put("walletType", walletType == null ? null : walletType.name());
            body.put("pin", recipient.getPin());
        } catch (JSONException e) {
            // A JSONException is only logged; the request is still sent with whatever fields were
            // put before it.
            e.printStackTrace();
        }
        ApiRequest request = new ApiRequest.RequestBuilder(context, ApiConstants.walletTransferUrl)
                .withJsonBody(body)
                .setMethod(1)
                .onSuccess(response -> {
                    if (response.optBoolean("success")) {
                        listener.onTransferCompleted(recipient);
                    } else {
                        // Failure reporting matches findUserByEmail: the first errors entry, else
                        // the message.
                        listener.onError(response.optJSONArray("errors") != null ? response.optJSONArray("errors").optString(0) : response.optString("message"));
                    }
                })
                .onError(error -> listener.onError(client.errorMessage(error)))
                .build();
        client.add(request);
    }

    public interface UserLookupListener {
        void onRecipientFound(User user);

        void onFailure(String message);
    }

    public interface TransferListener {
        void onTransferCompleted(User user);

        void onError(String message);
    }

    /** Answers whether the BVN belongs to the named holder of the bank account. */
    public void validateBvn(VerifyDto verification, BankAccountCallback<Boolean> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("bvn", verification.getBvn());
            body.put("firstName", verification.getFirstName());
            body.put("lastName", verification.getLastName());
            body.put("accountNumber", verification.getAccountNumber());
            body.put("bankId", verification.getBankId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest request = new ApiRequest.RequestBuilder(context, ApiConstants.apiBaseUrl + "kyc/bvn/validate")
                .withJsonBody(body)
                .setMethod(1)
                .onSuccess(response -> {
                    if (response.optBoolean("success")) {
                        // The answer is true only when data exists and its valid flag is true; a
                        // successful reply without data yields false.
                        callback.onSuccess(response.optJSONObject("data") != null && response.optJSONObject("data").optBoolean("valid"));
                    } else {
                        callback.onError(response.optString("message"));
                    }
                })
                .onError(error -> callback.onError(client.errorMessage(error)))
                .build();
        client.add(request);
    }

    /**
     * Retrofit multipart interface; the named parts carry the form fields and the two unnamed
     * parts carry the image files built by image().
     */
    interface VerificationApi {
        @Multipart
        @POST("kyc/upgrade")
        Call<com.google.gson.JsonObject> upgrade(@Part MultipartBody.Part passport, @Part MultipartBody.Part idCard,
                                                 @Part("CountryCode") RequestBody countryCode, @Part("Bvn") RequestBody bvn,
                                                 @Part("FirstName") RequestBody firstName, @Part("LastName") RequestBody lastName,
                                                 @Part("AccountNumber") RequestBody accountNumber, @Part("BankId") RequestBody bankId);
    }

    /** Uploads the documents and details of the account upgrade for review. */
    public void submitVerification(VerifyDto verification, VerificationListener listener) {
        // Each text field is sent as its own part of this media type.
        MediaType text = MediaType.parse("multipart/form-data");
        RetrofitClient.getInstance().createService(VerificationApi.class)
                .upgrade(image("Passport", verification.getPassportFile()), image("IdCard", verification.getIdFile()),
                        RequestBody.create(text, String.valueOf(verification.getCountryCode())),
                        RequestBody.create(text, verification.getBvn() == null ? "" : verification.getBvn()),
                        RequestBody.create(text, verification.getFirstName() == null ? "" : verification.getFirstName()),
                        RequestBody.create(text, verification.getLastName() == null ? "" : verification.getLastName()),
                        RequestBody.create(text, verification.getAccountNumber() == null ? "" : verification.getAccountNumber()),
                        RequestBody.create(text, String.valueOf(verification.getBankId())))
                .enqueue(new Callback<com.google.gson.JsonObject>() {
                    @Override
                    public void onResponse(Call<com.google.gson.JsonObject> call, Response<com.google.gson.JsonObject> response) {
                        com.google.gson.JsonObject body = response.body();
                        // Success needs an HTTP success code, a parsed body and a true success
                        // flag; a parsed body without these reports its message field.
                        if (response.isSuccessful() && body != null && body.get("success").getAsBoolean()) {
                            listener.onVerificationSubmitted();
                        } else if (body != null) {
                            listener.onVerificationError(body.get("message").getAsString());
                        } else {
                            // With no parsed body, the message is read from the HTTP error body.
                            listener.onVerificationError(verificationError(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<com.google.gson.JsonObject> call, Throwable t) {
                        // Transport failures such as no connection report the throwable's message.
                        listener.onVerificationError(t.getMessage());
                    }
                });
    }

    private static MultipartBody.Part image(String name, File file) {
        // The part's filename is the file's own name and its type is always image/jpeg, whatever
        // the file holds.
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
    }

    private static String verificationError(Response<com.google.gson.JsonObject> response) {
        try {
            // A missing error body causes a NullPointerException, which is caught with read errors
            // and turned into the fixed message.
            return StringUtil.getServerErrorMessage(response.errorBody().string());
        } catch (IOException | NullPointerException e) {
            return "Could not submit your documents";
        }
    }

    public interface VerificationListener {
        void onVerificationSubmitted();

        void onVerificationError(String message);
    }
}
