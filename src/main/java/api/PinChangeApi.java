/*
 * Posts a PIN change request to the password-change endpoint in a single Retrofit call.
 */
package api;

import com.teldabex.teldabex.models.pinchange.PinChangeRequest;
import com.teldabex.teldabex.models.pinchange.PinChangeResetResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PinChangeApi {

    @POST("auth/password/change")
    Call<PinChangeResetResponse> changePin(@Body PinChangeRequest request);
}
