/*
 * Wraps the device endpoints as Volley ApiRequests queued on the shared RequestClient: listing,
 * creating, updating and removing devices, bulk rate changes, session history, device info and
 * business managers. Each public method builds a URL, optional params and a JSON body. It then
 * binds a success handler, which checks the reply's success flag and parses data, and an error
 * handler, which turns a VolleyError into a message. Results go to the small callback interfaces
 * declared at the end. The rate-update and device-update error paths decode the server's error
 * body; the other error paths report fixed text.
 */
package app.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.Device;
import com.teldabex.teldabex.models.DeviceInfo;
import com.teldabex.teldabex.models.DeviceManager;
import com.teldabex.teldabex.models.DeviceSession;
import com.teldabex.teldabex.models.Paginated;

import app.callback.RateCallback;
import app.util.ApiConstants;
import app.util.GoogleSignInHelper;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceApi {
    private final Context context;
    /**
     * URLs containing ":id" are templates. Callers substitute the device id with String.replace
     * before building the request.
     */
    private static final String deviceSessionsUrl  = ApiConstants.apiBaseUrl + "devices/Sessions";
    private static final String devicesUrl         = ApiConstants.apiBaseUrl + "devices";
    private static final String myDevicesUrl       = ApiConstants.apiBaseUrl + "devices/my";
    private static final String updateDeviceUrl    = ApiConstants.apiBaseUrl + "devices/:id";
    private static final String deleteDeviceUrl    = ApiConstants.apiBaseUrl + "devices/:id";
    private static final String hotspotSessionsUrl = ApiConstants.apiBaseUrl + "devices/Sessions/MobileHotspot";
    private static final String businessUsersUrl   = ApiConstants.apiBaseUrl + "businesses/users";

    private static final String deviceInfoUrl =  ApiConstants.apiBaseUrl + "devices/DeviceInfo";
    private static final String bulkRateUpdateUrl = ApiConstants.apiBaseUrl + "devices/bulkRateUpdate";

    private final RequestClient requestManager;

    private DeviceApi(Context context) {
        this.context = context;
        this.requestManager = RequestClient.getInstance(context);
    }

    public void removeDevice(Device device, DeviceRemoveCallback callback) {

        // replace swaps every ":id" occurrence for the device id.
        String encodedUrl = deleteDeviceUrl.replace(":id", device.getId());

        // The DELETE reply is not parsed for a device, so success hands back the Device that was
        // passed in. Method 3 is Volley's DELETE constant.
        ApiRequest request = new ApiRequest.RequestBuilder(context, encodedUrl)
                .setMethod(3) // DELETE
                .onSuccess(response -> handleRemoveResponse(callback, device, response))
                .onError(error -> onRemoveError(callback, error))
                .build();

        requestManager.add(request);
    }

    /**
     * Generic over the page type; fetchDevices uses it with Paginated<Device>.
     */
    public interface PaginatedDeviceCallback<T> {
        void onSuccess(T devices);

        void onError(String message);
    }

    /**
     * Sends a PUT whose body holds the rate, the all-hubs flag and an array of the listed devices'
     * ids; an empty list gives an empty hubIdsToUpdate array.
     */
    public void updateBulkRates(double price, boolean updateAllHubs, List<Device> hubIdsToUpdate, RateCallback callback ) {

        JSONArray hubIdsJArray = new JSONArray();
        for (int i = 0; i < hubIdsToUpdate.size(); i++) {
            hubIdsJArray.put(hubIdsToUpdate.get(i).getId());
        }

        JSONObject body = new JSONObject();
        // org.json rejects NaN and infinite doubles, so such a price throws JSONException at the
        // first put. Because all three puts share one try block, the body is then sent with no
        // keys.
        try {
            body.put("rateInUSDPerGB", price);
            body.put("updateAllHubs", updateAllHubs);
            body.put("hubIdsToUpdate", hubIdsJArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest request = new ApiRequest.RequestBuilder(context, ApiConstants.apiBaseUrl + "hotspot-hubs/billing-rate/bulk")
                .setMethod(2) // PUT
                .withJsonBody(body)
                .onSuccess(response -> handleRateUpdateResponse(callback, price, response))
                .onError(error -> onRateUpdateError(callback, error))
                .build();

        requestManager.add(request);
    }


    public void updateDevice(Device device, DeviceUpdateCallback callback) {
        String encodedUrl = updateDeviceUrl.replace(":id", device.getId());

        // The clone, not the caller's device, is edited and later passed to onSuccess, where NaN
        // coordinates arrive as null. Longitude and latitude are not part of the request body.
        Device updatedDevice = device.clone();
        updatedDevice.setLongitude(Double.isNaN(device.getLongitude()) ? null : device.getLongitude());
        updatedDevice.setLatitude(Double.isNaN(device.getLatitude()) ? null : device.getLatitude());

        // org.json's put with a null object value removes the key, so a null field is left out of
        // the body rather than sent as null.
        JSONObject body = new JSONObject();
        try {
            body.put("name", updatedDevice.getName());
            body.put("macAddress", updatedDevice.getMacAddress());
            body.put("connectionId", updatedDevice.getConnectionId());
            body.put("rate", updatedDevice.getRate());
            body.put("agentId", updatedDevice.getAgentId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest request = new ApiRequest.RequestBuilder(context, encodedUrl)
                .setMethod(2) // PUT
                .withJsonBody(body)
                .onSuccess(response -> handleUpdateResponse(callback, updatedDevice, response))
                .onError(error -> onUpdateError(callback, error))
                .build();
        requestManager.add(request);
    }

    public void createDevice(Device device, DeviceCreateCallback callback) {
        // On success the reply's data object becomes the Device given to onSuccess, so the caller
        // receives the server's version rather than the one sent.
        ApiRequest request = new ApiRequest.RequestBuilder(context, devicesUrl)
                .setMethod(1) // POST
                .withJsonBody(device.toJSON())
                .onSuccess(response -> handleCreateResponse(callback, response))
                .onError(error -> onCreateError(callback, error))
                .build();
        requestManager.add(request);
    }

    public void fetchDeviceManagers(DeviceManagersCallback callback, String pageNumber, String pageSize) {
        // Method 0 is Volley's GET constant. Page number and size are passed through as strings
        // without checks.
        ApiRequest request = new ApiRequest.RequestBuilder(context, businessUsersUrl)
                .setMethod(0) // GET
                .addParam("page", pageNumber)
                .addParam("pageSize", pageSize)
                .onSuccess(response -> handleManagersResponse(callback, response))
                .onError(error -> onManagersError(callback, error))
                .build();
        requestManager.add(request);
    }

    public void fetchDeviceInfo(String hubId, DeviceInfoCallback callback) {
        ApiRequest request = new ApiRequest.RequestBuilder(context, deviceInfoUrl)
                .addParam("deviceId", hubId)
                .onSuccess(response -> handleDeviceInfoResponse(callback, response))
                .onError(error -> onDeviceInfoError(callback, error))
                .build();
        requestManager.add(request);
    }


    public void fetchDeviceSessions(String deviceId, int pageNumber, int pageSize, boolean activeSessions, DeviceSessionsCallback callback) {
        ApiRequest.RequestBuilder requestBuilder = new ApiRequest.RequestBuilder(context, deviceSessionsUrl);

        // isActive is added only when activeSessions is true; otherwise the parameter is left out
        // rather than sent as false.
        if (activeSessions) {
            requestBuilder.addParam("isActive", String.valueOf(true));
        }

        ApiRequest request = requestBuilder
                .addParam("deviceId", deviceId)
                .addParam("page", String.valueOf(pageNumber))
                .addParam("pageSize", String.valueOf(pageSize))
                .onSuccess(response -> handleSessionsResponse(callback, response))
                .onError(error -> onSessionsError(callback, error))
                .build();
        requestManager.add(request);
    }


    public void fetchDevices(int page, int pageSize, PaginatedDeviceCallback<Paginated<Device>> callback) {
        // Page and size are sent as strings, and the paging state comes back as Paginated's
        // hasMore flag.
        ApiRequest request = new ApiRequest.RequestBuilder(context, myDevicesUrl)
                .addParam("page", String.valueOf(page))
                .addParam("pageSize", String.valueOf(pageSize))
                .onSuccess(response -> handleDevicesResponse(callback, response))
                .onError(error -> onDevicesError(callback, error))
                .build();
        requestManager.add(request);
    }

    /**
     * When error.networkResponse is present, its data bytes are decoded with the platform default charset and
     * passed to StringUtil.getServerErrorMessage. Otherwise the default string resource is used.
     * Not static because of context.getString.
     */
    private void onRateUpdateError(RateCallback callback, VolleyError error) {
        error.printStackTrace();
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            // Only the data bytes of the error reply are used; its status code is not looked at.
            callback.onError(StringUtil.getServerErrorMessage(new String(response.data)));
        } else {
            callback.onError(context.getString(R.string.default_internet_error_response_msg));
        }
    }

    /**
     * DeviceInfo is built from data even when the reply has no data object, in which case its
     * constructor receives null.
     */
    private static void handleDeviceInfoResponse(DeviceInfoCallback callback, JSONObject response) {
        boolean isSuccessful = response.optBoolean("success");

        if (isSuccessful) {
            JSONObject data = response.optJSONObject("data");
            DeviceInfo deviceInfo = new DeviceInfo(data);
            callback.onSuccess(deviceInfo);
        } else {
            callback.onError("Devices info could not be loaded");
        }
    }

    private static void handleSessionsResponse(DeviceSessionsCallback callback, JSONObject response) {
        boolean isSuccessful = response.optBoolean("success");

        if (isSuccessful) {
            // A success reply without a data object throws NullPointerException at the next line,
            // inside the listener.
            JSONObject data = response.optJSONObject("data");
            ArrayList<DeviceSession> sessions = new ArrayList<>();
            JSONArray recordArray = data.optJSONArray("records");
            final int currentPage = data.optInt("currentPage");
            final int totalPages = data.optInt("totalPages");
            // For example, page 2 of 3 gives true, page 3 of 3 gives false, and a reply missing
            // both fields gives 0 < 0, which is false.
            final boolean hasMore = currentPage < totalPages;
            assert recordArray != null;
            for (int i = 0; i < recordArray.length(); i++) {
                DeviceSession session = new DeviceSession(recordArray.optJSONObject(i));
                sessions.add(session);
            }
            callback.onSuccess(sessions, hasMore);
        } else {
            String errorMessage = "Device sessions could not be loaded";
            callback.onError(errorMessage);
        }
    }

    /**
     * Same paging rule as handleSessionsResponse, with the records parsed through Device.fromJSON
     * and wrapped in Paginated.
     */
    private static void handleDevicesResponse(PaginatedDeviceCallback<Paginated<Device>> callback, JSONObject response) {
        boolean isSuccessful = response.optBoolean("success");

        if (isSuccessful) {
            List<Device> devices = new ArrayList<>();
            JSONObject data = response.optJSONObject("data");
            JSONArray recordArray = data.optJSONArray("records");
            final int currentPage = data.optInt("currentPage");
            final int totalPages = data.optInt("totalPages");
            final boolean hasMore = currentPage < totalPages;
            assert recordArray != null;
            for (int i = 0; i < recordArray.length(); i++) {
                devices.add(Device.fromJSON(recordArray.optJSONObject(i)));
            }
            callback.onSuccess(new Paginated<Device>(devices, hasMore));
        } else {
            callback.onError("Devices could not be fetched");
        }
    }

    private static void handleRemoveResponse(DeviceRemoveCallback callback, Device device, JSONObject response) {
        boolean isSuccessful = response.optBoolean("success");
        if (isSuccessful) {
            callback.onSuccess(device);
        } else {
            callback.onError("Device could not be removed");
        }
    }

    private static void handleRateUpdateResponse(RateCallback callback, double price, JSONObject response) {
        boolean isSuccessful = response.optBoolean("success");
        if (isSuccessful) {
            // The price reported on success is the one that was sent, not one read from the reply.
            callback.onRateUpdated(price);
        } else {
            // Before the failure is reported, the full reply text is passed to
            // GoogleSignInHelper.onSignOut.
            GoogleSignInHelper.onSignOut(response.toString());
            callback.onError("Rate could not be updated");
        }
    }

    private static void handleUpdateResponse(DeviceUpdateCallback callback, Device device, JSONObject response) {
        boolean isSuccessful = response.optBoolean("success");

        if (isSuccessful) {
            callback.onSuccess(device);
        } else {
            // The message is the first entry of the "errors" array, or "" if the array is empty or
            // missing.
            JSONArray errors = response.optJSONArray("errors");
            String errorMessage = errors != null ? errors.optString(0) : "";
            callback.onError(errorMessage);
        }
    }

    private static void handleCreateResponse(DeviceCreateCallback callback, JSONObject response) {
        boolean isSuccessful = response.optBoolean("success");
        if (isSuccessful) {
            JSONObject data = response.optJSONObject("data");
            Device device = Device.fromJSON(data);
            callback.onSuccess(device);
        } else {
            // Same errors rule as handleUpdateResponse: the first entry, or an empty string.
            JSONArray errors = response.optJSONArray("errors");
            String errorMessage = errors != null ? errors.optString(0) : "";
            callback.onError(errorMessage);
        }
    }

    private static void handleManagersResponse(DeviceManagersCallback callback, JSONObject response) {
        boolean isSuccessful = response.optBoolean("success");
        if (isSuccessful) {
            List<DeviceManager> managers = new ArrayList<>();
            JSONArray data = response.optJSONArray("data");
            assert data != null;
            for (int i = 0; i < data.length(); i++) {
                JSONObject manager = data.optJSONObject(i);
                // The name comes from the nested user object and the id from businessUserId. An
                // entry without a user object throws NullPointerException here.
                String managerName = manager.optJSONObject("user").optString("name");
                String managerId = manager.optString("businessUserId");
                managers.add(new DeviceManager(managerName, managerId));
            }

            // onSuccess is skipped when the callback is null.
            if (callback != null) callback.onSuccess(managers);
        } else {
            // Every unsuccessful reply is reported with this one message, whatever its content.
            callback.onError("No business associated with this account");
        }
    }

    /**
     * Same decoding as onRateUpdateError: the server body goes through StringUtil when a response
     * exists, and the default internet-error string is used otherwise.
     */
    private void onUpdateError(DeviceUpdateCallback callback, VolleyError error) {
        error.printStackTrace();
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            callback.onError(StringUtil.getServerErrorMessage(new String(response.data)));
        } else {
            callback.onError(context.getString(R.string.default_internet_error_response_msg));
        }
    }

    /**
     * Returns a new DeviceApi on every call, holding the given context.
     */
    public static DeviceApi getInstance(Context context) {
        return new DeviceApi(context);
    }

    /**
     * Uses the same text as the unsuccessful-reply case, so the caller cannot tell a transport
     * failure from a rejected request.
     */
    private static void onSessionsError(DeviceSessionsCallback callback, VolleyError error) {
        String msg = "Device sessions could not be loaded";
        callback.onError(msg);
    }

    private static void onDeviceInfoError(DeviceInfoCallback callback, VolleyError error) {
        String msg = "Devices info could not be loaded";
        callback.onError(msg);
    }

    private static void onDevicesError(PaginatedDeviceCallback<Paginated<Device>> callback, VolleyError error) {
        callback.onError("Devices could not be fetched");
    }

    private static void onRemoveError(DeviceRemoveCallback callback, VolleyError error) {
        callback.onError("Device could not be removed");
    }

    private static void onCreateError(DeviceCreateCallback callback, VolleyError error) {
        callback.onError("Device could not be created");
    }

    private static void onManagersError(DeviceManagersCallback callback, VolleyError error) {
        callback.onError("Device Managers could not be fetched");
    }

    public interface DeviceCreateCallback {
        void onSuccess(Device device);

        void onError(String message);
    }

    public interface DeviceUpdateCallback {
        void onSuccess(Device device);

        void onError(String message);
    }

    public interface DeviceRemoveCallback {
        void onSuccess(Device device);

        void onError(String message);
    }

    public interface DeviceSessionsCallback {
        /**
         * hasMore is true when the reply's currentPage is below its totalPages.
         */
        void onSuccess(ArrayList<DeviceSession> sessions, boolean hasMore);

        void onError(String message);
    }

    public interface DeviceManagersCallback {
        void onSuccess(List<DeviceManager> managers);

        void onError(String message);
    }

    public interface DeviceInfoCallback {
        void onSuccess(DeviceInfo deviceInf);

        void onError(String message);
    }
}
