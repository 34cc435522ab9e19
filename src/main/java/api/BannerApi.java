package api;

import com.teldabex.teldabex.models.bannerall.BannerAllResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface BannerApi {

    /**
     * Every banner the dashboard shows, image and write-up ones alike.
     */
    @GET("banners")
    Call<BannerAllResponse> getBannerAll();
}
