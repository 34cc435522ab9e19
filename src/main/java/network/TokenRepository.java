/*
 * Fetches the token list with one request through the shared RequestClient and turns the JSON
 * reply into UsedToken objects for the callback. A reply counts only when its "success" flag is
 * true; any other reply, or a failed request, reaches onError with a message.
 */
package network;

import android.content.Context;

import com.android.volley.VolleyError;
import com.teldabex.teldabex.models.UsedToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiRequest;
import app.network.RequestClient;
import app.util.ApiConstants;
import app.util.StringUtil;

/** The user's data tokens (the data bought per device and how much of it is used), from the backend. */
public class TokenRepository {
    private static final String tokensUrl = ApiConstants.apiBaseUrl + "tokens";
    private static TokenRepository instance;
    private final Context context;

    public interface Callback {
        void onSuccess(List<UsedToken> tokens);

        void onError(String message);
    }

    private TokenRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized makes concurrent first calls create a single instance; the instance keeps the
     * application context, not the caller's.
     */
    public static synchronized TokenRepository getInstance(Context context) {
        if (instance == null) instance = new TokenRepository(context);
        return instance;
    }

    public void fetchTokens(Callback callback) {
        ApiRequest request = new ApiRequest.RequestBuilder(context, tokensUrl)
                .onSuccess(response -> onTokens(callback, response))
                .onError(error -> callback.onError(errorMessage(error)))
                .build();
        RequestClient.getInstance(context).add(request);
    }

    private static void onTokens(Callback callback, JSONObject response) {
        if (!response.optBoolean("success")) {
            // A reply without a "message" falls back to the fixed text.
            callback.onError(response.optString("message", "Could not load tokens"));
            return;
        }
        JSONArray data = response.optJSONArray("data");
        List<UsedToken> tokens = new ArrayList<>();
        // A missing or non-array "data" yields an empty list that still goes to onSuccess.
        for (int i = 0; data != null && i < data.length(); i++) {
            tokens.add(UsedToken.fromJSON(data.optJSONObject(i)));
        }
        callback.onSuccess(tokens);
    }

    /** The server's message of a failed request, or a fixed text when none came back. */
    public static String errorMessage(VolleyError error) {
        if (error.networkResponse != null && error.networkResponse.data != null) {
            // The body bytes are decoded with the platform default charset before being handed to
            // StringUtil.
            return StringUtil.getServerErrorMessage(new String(error.networkResponse.data));
        }
        // Reached when the failure carries no response body.
        return "Could not reach the server";
    }
}
