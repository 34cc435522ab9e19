/*
 * Sets the user's default currency in two network steps: a Retrofit call records the chosen code
 * on the server, and on success a Volley request fetches that currency's rate, which is saved to
 * preferences. markSelectedCurrency checks the items in the caller's list that match the chosen
 * code and clears all others. It runs once after the first step and again after a successful rate
 * response. loading is raised once and cleared by whichever step ends the flow, and success fires
 * only after the rate has been saved.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldabex.teldabex.models.DefaultCurrencyResponse;
import com.teldabex.teldabex.models.PreferredCurrency;

import app.util.AppPreferences;
import app.util.ApiConstants;
import app.util.ViewUtil;

import java.util.ArrayList;

import org.json.JSONObject;

import app.network.ApiRequest;
import app.network.RequestClient;
import app.network.RetrofitClient;

import api.DefaultCurrencyApi;

public class DefaultCurrencyViewModel {

    /**
     * Both are updated with postValue, which may be called from any thread.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> success = new MutableLiveData<>();
    private Context context;
    private AppPreferences preferences;
    private RetrofitClient serviceFactory;
    private DefaultCurrencyApi currencyService;

    public DefaultCurrencyViewModel(Application context) {
        this.context = context;
        preferences = AppPreferences.getInstance(context);
        serviceFactory = RetrofitClient.getInstance();
        currencyService = serviceFactory.createService(DefaultCurrencyApi.class);
    }

    /**
     * Fetches the country rate. The code NGN is sent as the country name "Nigeria", and any other
     * code is sent unchanged, so choosing USD sends country=USD.
     */
    private void trackCurrencySelection(ArrayList<PreferredCurrency> list, PreferredCurrency currency) {
        String code = currency.getCurrencyCode();
        code = code.equals("NGN")?"Nigeria":currency.getCurrencyCode();

        ApiRequest request = new ApiRequest.RequestBuilder(context.getApplicationContext(), ApiConstants.countryRateUrl)
                .addParam("country",code)
                .onSuccess(createResponseListener(list, currency))
                .onError(createErrorListener())
                .build();
        RequestClient.getInstance(context.getApplicationContext()).add(request);
    }

    /**
     * Called by Volley with the rate JSON. Only a response whose success flag is true saves the
     * rate and code, marks the list again, shows a toast and fires success; otherwise only loading
     * is cleared.
     */
    private void handleRateResponse(ArrayList list, PreferredCurrency currency, JSONObject response) {
        loading.postValue(false);
        if(response.optBoolean("success")) {
                JSONObject data = response.optJSONObject("data");
            double rate = data.optDouble("rate");
            String code = data.optString("code");

            preferences.saveLastRate(rate, code);
            markSelectedCurrency(list, currency);
            ViewUtil.showShortToast(context, "Default Currency has been set successfully");
            success.postValue(true);
        }
    }

    /**
     * Every item with the chosen code is checked and its code saved as the preferred currency,
     * while all other items are unchecked, so the list holds a single selection when codes are
     * unique.
     */
    private void markSelectedCurrency(ArrayList<PreferredCurrency> list, PreferredCurrency currency) {
        for (PreferredCurrency item : list) {
            if (item.getCurrencyCode().equals(currency.getCurrencyCode())) {
                item.setChecked(true);
                preferences.savePreferredCurrency(item.getCurrencyCode());
            } else {
                item.setChecked(false);
            }

        }
    }

    public void setDefaultCurrency(ArrayList<PreferredCurrency> list, PreferredCurrency currency) {
        loading.postValue(true);
        currencyService.setDefaultCurrency(currency.getCurrencyCode()).enqueue(new retrofit2.Callback<DefaultCurrencyResponse>() {
            @Override
            public void onFailure(retrofit2.Call<DefaultCurrencyResponse> call, Throwable t) {
                loading.postValue(false);
                ViewUtil.showShortToast(context, "Something went wrong. Please check your internet and try again");
            }

            @Override
            public void onResponse(retrofit2.Call<DefaultCurrencyResponse> call, retrofit2.Response<DefaultCurrencyResponse> response) {

                if(response.isSuccessful() && response.body() != null) {
                    if(response.body().isSuccess()) {
                        // loading is cleared once the rate request completes
                        trackCurrencySelection(list, currency);
                        // The list is marked here and again after the rate arrives, so the
                        // checkmarks update even if the rate request fails.
                        markSelectedCurrency(list, currency);

                    }else {
                        loading.postValue(false);
                        // When the server reports failure, the first entry of its errors list is
                        // shown.
                        ViewUtil.showShortToast(context, response.body().getErrors().get(0));
                    }
                }else {
                    //error
                    loading.postValue(false);
                    ViewUtil.showShortToast(context, "Something went wrong. Please try again");
                }
            }
        });
    }

    /**
     * A failed rate request only clears loading: no toast is shown and success is not set, even
     * though the first step already succeeded.
     */
    private void onRateError(VolleyError error) {
        loading.postValue(false);
    }

    /**
     * These two factories turn the private handlers into Volley listener types for ApiRequest's
     * builder.
     */
    private Response.ErrorListener createErrorListener() {
        return error -> onRateError(error);
    }

    private Response.Listener<JSONObject> createResponseListener(ArrayList<PreferredCurrency> list, PreferredCurrency currency) {
        return response -> handleRateResponse(list, currency, response);
    }
}
