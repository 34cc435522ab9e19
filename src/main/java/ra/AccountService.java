package ra;

import android.content.Context;

import com.android.volley.VolleyError;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.User;

import app.model.WalletType;
import app.network.ApiRequest;
import app.network.RequestClient;
import app.util.ApiConstants;
import app.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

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
                        listener.onFailure(response.optJSONArray("errors") != null ? response.optJSONArray("errors").optString(0) : response.optString("message"));
                        return;
                    }
                    User user = new User(data);
                    user.setName(data.optString("fullname"));
                    user.setEmail(email);
                    listener.onRecipientFound(user);
                })
                .onError(error -> listener.onFailure(errorMessage(error)))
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
            body.put("walletType", walletType == null ? null : walletType.name());
            body.put("pin", recipient.getPin());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest request = new ApiRequest.RequestBuilder(context, ApiConstants.walletTransferUrl)
                .withJsonBody(body)
                .setMethod(1)
                .onSuccess(response -> {
                    if (response.optBoolean("success")) {
                        listener.onTransferCompleted(recipient);
                    } else {
                        listener.onError(response.optJSONArray("errors") != null ? response.optJSONArray("errors").optString(0) : response.optString("message"));
                    }
                })
                .onError(error -> listener.onError(errorMessage(error)))
                .build();
        client.add(request);
    }

    private String errorMessage(VolleyError error) {
        if (error.networkResponse != null) {
            return StringUtil.getServerErrorMessage(new String(error.networkResponse.data));
        }
        return context.getString(R.string.default_internet_error_response_msg);
    }

    public interface UserLookupListener {
        void onRecipientFound(User user);

        void onFailure(String message);
    }

    public interface TransferListener {
        void onTransferCompleted(User user);

        void onError(String message);
    }
}
