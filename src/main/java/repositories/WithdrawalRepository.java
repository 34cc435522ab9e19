package repositories;

import android.content.Context;

import com.teldabex.teldabex.models.FiatWithdrawal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ApiRequest;
import app.network.RequestClient;
import app.util.ApiConstants;

/**
 * The user's bank (fiat) withdrawals from the backend, a page at a time.
 */
public class WithdrawalRepository {
    private static WithdrawalRepository instance;
    private final Context context;

    private WithdrawalRepository(Context context) {
        this.context = context.getApplicationContext();
    }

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
                    for (int i = 0; records != null && i < records.length(); i++) {
                        withdrawals.add(FiatWithdrawal.fromJSON(records.optJSONObject(i)));
                    }
                    callback.onSuccess(withdrawals, data.optInt("currentPage") < data.optInt("totalPages"));
                })
                .onError(error -> callback.onError("Could not load withdrawals"))
                .build();
        RequestClient.getInstance(context).add(request);
    }
}
