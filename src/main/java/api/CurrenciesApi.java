/*
 * Declares a Retrofit GET that fetches the list of currencies the service supports.
 */
package api;

import com.teldabex.teldabex.models.currencies.SupportedCurrenciesResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CurrenciesApi {

    @GET("utils/currencies")
    Call<SupportedCurrenciesResponse> getSupportedCurrencies();
}
