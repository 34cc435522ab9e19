/*
 * Lists, claims and promo-unlocks the user's bonuses through a process-wide instance holding the
 * application context. getBonuses parses a data array into Bonus objects. Claiming and promo codes
 * share send, which POSTs a JSON body and answers the single Bonus in the reply's data. Network
 * errors are turned into messages by TokenRepository.errorMessage.
 */
package services;

import android.content.Context;

import com.android.volley.Request;
import com.teldabex.teldabex.models.Bonus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiRequest;
import app.network.RequestClient;
import app.util.ApiConstants;

import network.TokenRepository;

/** The user's bonuses: list, claim, and unlock one with a promo code, against the backend. */
public class BonusPresenter {
    /**
     * Base path shared by the list, claim and promo endpoints.
     */
    private static final String bonusesUrl = ApiConstants.apiBaseUrl + "bonuses";
    private static BonusPresenter instance;
    private final Context context;

    public interface LoadCallback {
        void onSuccess(List<Bonus> promos);

        void onError(String error);
    }

    public interface ClaimCallback {
        void onSuccess(Bonus promo);

        void onError(String error);
    }

    private BonusPresenter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BonusPresenter getInstance(Context context) {
        if (instance == null) instance = new BonusPresenter(context);
        return instance;
    }

    public void getBonuses(LoadCallback callback) {
        ApiRequest request = new ApiRequest.RequestBuilder(context, bonusesUrl)
                .onSuccess(response -> {
                    // A reply without a true success flag reports the server's message, even if
                    // data is present.
                    if (!response.optBoolean("success")) {
                        callback.onError(response.optString("message"));
                        return;
                    }
                    JSONArray data = response.optJSONArray("data");
                    List<Bonus> bonuses = new ArrayList<>();
                    // A missing data array yields an empty list, so callers get onSuccess with no
                    // bonuses.
                    for (int i = 0; data != null && i < data.length(); i++) {
                        bonuses.add(Bonus.fromJSON(data.optJSONObject(i)));
                    }
                    callback.onSuccess(bonuses);
                })
                .onError(error -> callback.onError(TokenRepository.errorMessage(error)))
                .build();
        RequestClient.getInstance(context).add(request);
    }

    public void claimBonus(Bonus promo, ClaimCallback callback) {
        // The bonus id goes into the path and the POST body is an empty JSON object.
        send(bonusesUrl + "/" + promo.getId() + "/claim", new JSONObject(), callback);
    }

    public void applyPromoCode(String promoCode, ClaimCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("code", promoCode);
        } catch (JSONException e) {
            // A JSON error is reported to the callback and no request is sent.
            callback.onError(e.getMessage());
            return;
        }
        send(bonusesUrl + "/promo", body, callback);
    }

    private void send(String url, JSONObject body, ClaimCallback callback) {
        ApiRequest request = new ApiRequest.RequestBuilder(context, url)
                .setMethod(Request.Method.POST)
                .withJsonBody(body)
                .onSuccess(response -> {
                    JSONObject data = response.optJSONObject("data");
                    // Both a true success flag and a data object are needed; otherwise the
                    // message, possibly empty, is reported.
                    if (response.optBoolean("success") && data != null) callback.onSuccess(Bonus.fromJSON(data));
                    else callback.onError(response.optString("message"));
                })
                .onError(error -> callback.onError(TokenRepository.errorMessage(error)))
                .build();
        RequestClient.getInstance(context).add(request);
    }
}
