/*
 * Holds the map screen's location, its reverse-geocoded address and a city label as LiveData, and
 * sends location updates for a device. Both getAddress and setLocation write the location
 * LiveData, so the activity's map follows either the device's stored coordinates or the newest
 * fix. setLocation also publishes the address and a "locality, country" label. updateLocation
 * sends whichever location was set last.
 */
package com.teldabex.teldabex.ui.devices.map;

import app.viewmodel.LocationUpdateRepository;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.teldabex.teldabex.models.devicelocationupdate.DeviceLocationUpdateResponse;
import com.teldabex.teldabex.models.devicelocationupdate.LocationUpdateDTO;

import app.util.AppPreferences;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class DeviceMapViewModel extends AndroidViewModel {

    private final MutableLiveData<Location> locationData = new MutableLiveData<>();
    private final MutableLiveData<String> addressData = new MutableLiveData<>();
    private final MutableLiveData<String> cityData = new MutableLiveData<>();

    public LiveData<Location> location = locationData;
    LiveData<String> address = addressData;
    LiveData<String> city = cityData;

    private final LocationUpdateRepository repository;

    Application application;
    AppPreferences preferences;

    private MutableLiveData<DeviceLocationUpdateResponse> updateResponse = new MutableLiveData<>();

    public DeviceMapViewModel(Application application) {
        super(application);
        this.application = application;
        repository = new LocationUpdateRepository(application.getApplicationContext());
        preferences = AppPreferences.getInstance(application.getApplicationContext());
    }

    /**
     * Returns the first address line for the point, or "Nil" when a coordinate is NaN or the
     * lookup throws. An empty result list also falls to "Nil", through the index exception that
     * the catch handles. The location is published before the NaN check, so even unusable
     * coordinates reach the observer.
     */
    public String getAddress(double lat, double lng) {
        String text = "Nil";
        Geocoder geocoder = new Geocoder(application, Locale.getDefault());

        Location locationNew = new Location("fused");
        locationNew.setLatitude(lat);
        locationNew.setLongitude(lng);

        locationData.setValue(locationNew);

        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return text;
        }

        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            text = addresses.get(0).getAddressLine(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return text;
    }

    /**
     * Points the public LiveData fields back at their backing data, in case a caller replaced
     * them.
     */
    void reset() {
        location = locationData;
        address = addressData;
    }

    /**
     * Without a stored location, or if building or sending the request throws, this returns the
     * LiveData from the previous call, or an empty one on the first call.
     */
    public LiveData<DeviceLocationUpdateResponse> updateLocation(String deviceId) {

        Location location = locationData.getValue();

        if (location != null) {
            try {
                LocationUpdateDTO dto = new LocationUpdateDTO(deviceId, location.getLatitude(),
                        location.getLongitude());
                updateResponse = repository.updateLocation(dto);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return updateResponse;
    }


    /**
     * Publishes the location and then reverse-geocodes it. A lookup with no match publishes a null
     * address, which the activity shows as the nil text. An IOException publishes nothing.
     */
    void setLocation(Location location) {

        locationData.setValue(location);

        Location locationNew = locationData.getValue();

        Geocoder geocoder = new Geocoder(application.getApplicationContext(), Locale.getDefault());

        if (locationNew != null) {
            try {
                List<Address> addresses = geocoder.getFromLocation(locationNew.getLatitude(), locationNew.getLongitude(), 1);
                if (addresses == null || addresses.isEmpty()) {
                    addressData.setValue(null);
                    return;
                }
                String address = addresses.get(0).getAddressLine(0);
                String local = addresses.get(0).getLocality();
                String adminArea = addresses.get(0).getAdminArea();
                String country = addresses.get(0).getCountryName();
                String postalCode = addresses.get(0).getPostalCode();
                String knownName = addresses.get(0).getFeatureName();

                addressData.setValue(address);
                // Locality falls back to the admin area, so a result with no locality but an admin
                // area "Bavaria" in "Germany" gives the city label "Bavaria, Germany".
                local = local == null ? adminArea : local;
                cityData.setValue(String.format(Locale.getDefault(), "%s, %s",
                        local, country));


            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

}
