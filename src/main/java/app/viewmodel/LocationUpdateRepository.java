/*
 * Sends a device location update through DeviceLocationApi and returns a new MutableLiveData for
 * each call, which receives the response once the asynchronous request completes.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.teldabex.teldabex.models.devicelocationupdate.DeviceLocationUpdateResponse;
import com.teldabex.teldabex.models.devicelocationupdate.LocationUpdateDTO;

import app.util.AppPreferences;

import app.network.ApiClients;

import api.DeviceLocationApi;

public class LocationUpdateRepository {

    private final AppPreferences preferences;

    private final DeviceLocationApi locationService;
    private final Context context;

    public LocationUpdateRepository(Context context) {
        preferences = AppPreferences.getInstance(context);
        this.context = context;
        // Built with createRootService rather than createService.
        locationService = ApiClients.createRootService(DeviceLocationApi.class);
    }

    /**
     * The LiveData is returned before the request finishes. It receives the body on a successful
     * response with a body, null on a transport failure, and no value on an error status, where
     * only a toast is shown.
     */
    public MutableLiveData<DeviceLocationUpdateResponse> updateLocation(LocationUpdateDTO updateDTO) {
        MutableLiveData<DeviceLocationUpdateResponse> liveData = new MutableLiveData<>();
        locationService.updateDeviceLocation(updateDTO).enqueue(new retrofit2.Callback<DeviceLocationUpdateResponse>() {
            @Override
            public void onFailure(retrofit2.Call<DeviceLocationUpdateResponse> call, Throwable t) {
                Log.d("dispute failure message", String.valueOf(t.getLocalizedMessage()));

                liveData.setValue(null);
            }

            @Override
            public void onResponse(retrofit2.Call<DeviceLocationUpdateResponse> call, retrofit2.Response<DeviceLocationUpdateResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        liveData.setValue(response.body());

                    }
                } else {
                    Toast.makeText(context,"Something went wrong",Toast.LENGTH_SHORT).show();

                }
            }


        });
        return liveData;
    }
}
