/*
 * Reads and sets the user's default currency through two Retrofit calls on the same path, both
 * answering with the same response type.
 */
package api;

import com.teldabex.teldabex.models.DefaultCurrencyResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface DefaultCurrencyApi {
    @PUT("users/defaultCurrency")
    Call<DefaultCurrencyResponse> setDefaultCurrency(@Query("currencyCode") String currencyCode);

    @GET("users/defaultCurrency")
    Call<DefaultCurrencyResponse> getDefaultCurrency();


}
