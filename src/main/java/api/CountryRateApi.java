package api;

import com.teldabex.teldabex.models.countryrate.CountryRateResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CountryRateApi {

    /**
     * The same lookup that DefaultCurrencyViewModel sends through Volley to countryRateUrl.
     */
    @GET("utils/countryRate")
    Call<CountryRateResponse> getCountryRate(@Query("country") String country);
}
