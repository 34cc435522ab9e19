package app.viewmodel;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.z_2;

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
        locationService = ApiClients.createRootService(DeviceLocationApi.class);
    }

    /**
     * Returns a new holder on each call. A failed call posts null and a successful call with a
     * body posts that body. A success with a null body posts nothing, and an unsuccessful response
     * shows a Toast and also posts nothing, so observers get no value.
     */
    public z_2<DeviceLocationUpdateResponse> updateLocation(LocationUpdateDTO updateDTO) {
        z_2<DeviceLocationUpdateResponse> liveData = new z_2<>();
        locationService.updateDeviceLocation(updateDTO).I0(new to.d_2<DeviceLocationUpdateResponse>() {
            @Override
            public void a(to.b_2<DeviceLocationUpdateResponse> call, Throwable t) {
                Log.d("dispute failure message", t.getLocalizedMessage());

                liveData.p(null);
            }

            @Override
            public void b(to.b_2<DeviceLocationUpdateResponse> call, to.s_2<DeviceLocationUpdateResponse> response) {
                if (response.e()) {
                    if (response.a() != null) {
                        liveData.p(response.a());

                    }
                } else {
                    Toast.makeText(context,"Something went wrong",Toast.LENGTH_SHORT).show();

                }
            }


        });
        return liveData;
    }
}
