/*
 * Sends a device location update to the server in one Retrofit PUT.
 */
package api;

import com.teldabex.teldabex.models.devicelocationupdate.DeviceLocationUpdateResponse;
import com.teldabex.teldabex.models.devicelocationupdate.LocationUpdateDTO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;

public interface DeviceLocationApi {

    /**
     * The leading slash resolves against the host root, not against any path in the base URL.
     */
    @PUT("/api/v2/Devicelocation/update-device-location")
    Call<DeviceLocationUpdateResponse> updateDeviceLocation(@Body LocationUpdateDTO locationUpdateDTO);
}
