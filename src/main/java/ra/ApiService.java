package ra;

import com.teldabex.teldabex.models.AirdropModels.AirdropActivityResponse;

import app.util.ApiConstants;
import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Airdrop endpoints in Rx form. The caller passes the whole Authorization value, so the shared
 * client here adds no token of its own.
 */
public interface ApiService {
    Retrofit client = new Retrofit.Builder()
            .baseUrl(ApiConstants.apiBaseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    @GET("airdrop/activity")
    Observable<AirdropActivityResponse> getAirdropActivity(@Header("Authorization") String authorization);
}
