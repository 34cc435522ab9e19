/*
 * Fetches the funding bank account for a wallet type through a single shared RequestClient and
 * reports the parsed BankAccount or an error message to the callback.
 */
package ra;

import android.content.Context;

import com.teldabex.teldabex.models.BankAccount;

import app.callback.BankAccountCallback;
import app.model.WalletType;
import app.network.ApiRequest;
import app.network.RequestClient;
import app.util.ApiConstants;

import org.json.JSONObject;

/** The bank account that funds a wallet of the signed-in user by bank transfer. */
public class AccountRepository {
    private static AccountRepository instance;
    private final Context context;
    private final RequestClient client;

    private AccountRepository(Context context) {
        // Keeping the application context lets this process-wide instance outlive any activity
        // passed in.
        this.context = context.getApplicationContext();
        this.client = RequestClient.getInstance(context);
    }

    /**
     * Created lazily on first call; later calls return the first instance and ignore their context
     * argument.
     */
    public static AccountRepository getInstance(Context context) {
        if (instance == null) {
            instance = new AccountRepository(context);
        }
        return instance;
    }

    public void loadAccount(WalletType walletType, BankAccountCallback<BankAccount> callback) {
        ApiRequest request = new ApiRequest.RequestBuilder(context, ApiConstants.fundingAccountUrl)
                .addParam("walletType", walletType == null ? null : walletType.name())
                .onSuccess(response -> {
                    JSONObject data = response.optJSONObject("data");
                    // A reply counts only when success is true and a data object is present;
                    // otherwise the server's message, possibly empty, goes to onError.
                    if (response.optBoolean("success") && data != null) {
                        callback.onSuccess(BankAccount.fromJSON(data));
                    } else {
                        callback.onError(response.optString("message"));
                    }
                })
                .onError(error -> callback.onError(client.errorMessage(error)))
                .build();
        client.add(request);
    }
}
