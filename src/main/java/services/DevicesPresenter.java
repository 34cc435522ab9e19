/*
 * Gets the user's devices for a caller by asking DeviceApi for one page, with the fixed arguments
 * 1 and 100, and hands the result to the caller's Callback. A single shared instance is built on
 * first use. Only the page's data list reaches onSuccess, and the error text reaches onError
 * unchanged.
 */
package services;

import android.content.Context;

import com.teldabex.teldabex.models.Device;
import com.teldabex.teldabex.models.Paginated;

import java.util.List;

import app.network.DeviceApi;

/** The user's hubs for the old device list, fetched through DeviceApi. */
public class DevicesPresenter {
    private static DevicesPresenter instance;
    private final Context context;

    public interface Callback {
        void onSuccess(List<Device> devices);

        void onError(String error);
    }

    private DevicesPresenter(Context context) {
        // Holding the application context, not the caller's Activity, lets this long-lived
        // instance avoid keeping a finished screen alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized DevicesPresenter getInstance(Context context) {
        // Synchronized creation means two first calls cannot build two instances; once it exists,
        // later context arguments are ignored.
        if (instance == null) instance = new DevicesPresenter(context);
        return instance;
    }

    public void getDevices(Callback callback) {
        DeviceApi.getInstance(context).fetchDevices(1, 100, new DeviceApi.PaginatedDeviceCallback<Paginated<Device>>() {
            @Override
            public void onSuccess(Paginated<Device> devices) {
                // Any other fields the Paginated page carries are dropped here; the callback sees
                // only getData().
                callback.onSuccess(devices.getData());
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }
}
