/*
 * Shows a device's stored position on a satellite Mapbox map and lets the user replace it with the
 * phone's current location. On creation the view model geocodes the device's stored coordinates,
 * which also sets its location LiveData. The observer on that LiveData centres the map and draws a
 * green circle there. Tapping the fetch button runs a permission check, then a location-settings
 * check, then high-accuracy updates whose fixes go to the view model; it reverse-geocodes them and
 * publishes an address that reveals the content and footer. The update button stores that address
 * and sends the latest location for the device.
 */
package com.teldabex.teldabex.ui.devices.map;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.plugins.annotation.CircleManager;
import com.mapbox.mapboxsdk.plugins.annotation.CircleOptions;
import com.mapbox.mapboxsdk.plugins.markerview.MarkerView;
import com.mapbox.mapboxsdk.plugins.markerview.MarkerViewManager;
import com.mapbox.mapboxsdk.utils.ColorUtils;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.Device;
import com.teldabex.teldabex.models.devicelocationupdate.DeviceLocationUpdateResponse;
import com.teldabex.teldabex.ui.explorer.ExplorerMapActivity;

import app.base.BaseActivity;

import app.databinding.MapScreenBinding;

import app.util.AppPreferences;

import app.util.ViewUtil;

public class DeviceMapActivity extends BaseActivity implements OnMapReadyCallback,
        MapboxMap.OnMapClickListener {

    private MapScreenBinding binding;
    private DeviceMapViewModel viewModel;
    private AppPreferences repository;
    private Device device;
    private int deviceIndex;
    private MapView mapView;
    private MarkerView markerView;
    private MarkerViewManager markerViewManager;
    private double latitude;
    private double longitude;
    /**
     * The one permission that every grant check and runtime request in this class asks about.
     */
    private final String locationPermission = Manifest.permission.ACCESS_FINE_LOCATION;
    private final int settingsRequestCode = 20;

    /**
     * Request code used on Android 10 and later; onRequestPermissionsResult treats it differently
     * from the legacy code below.
     */
    private final int foregroundRequestCode = 33;
    private final int legacyRequestCode = 34;
    /**
     * Evaluated once per instance; it selects the request code and whether hasLocationPermission
     * runs its second check.
     */
    private final boolean isQOrLater = Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.Q;
    /**
     * Request code passed to the location-settings resolution dialog and matched again in
     * onActivityResult.
     */
    private final int locationSettingsRequestCode = 29;
    /**
     * Index into grantResults read only for foregroundRequestCode results. Only one permission is
     * ever requested, so a one-element grantResults never reaches this index.
     */
    private int backgroundPermissionIndex = 1;
    private final String logTag = "DevicesMapActivity";

    /**
     * Last address received from the view model; submitLocationUpdate stores it in preferences, so
     * it is the empty string if the user submits before fetching.
     */
    private String address = "";
    /**
     * Kept together with locationCallback so onDestroy can unregister updates from the same client
     * that started them.
     */
    private FusedLocationProviderClient activeLocationClient;
    private LocationCallback locationCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mapbox must be initialised with the access token before the MapView is inflated, so this
        // call comes before any layout is set.
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token));
        setContentView(R.layout.activity_device_map);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_map);

        // Initialize the Mapbox map and manage its lifecycle
        mapView = binding.mapView;
        // The MapView needs every Activity lifecycle callback forwarded to it, starting with
        // onCreate here; the overrides below forward the rest.
        mapView.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(DeviceMapViewModel.class);
        // Points the view model's public LiveData fields back at their backing data before any
        // observer is registered.
        viewModel.reset();

        repository = AppPreferences.getInstance(this);
        // The content stays hidden until a current address is resolved in onAddressResolved.
        binding.contentLayout.setVisibility(View.GONE);
        Intent intent = getIntent();
        // Both extras are read without checks: device must be non-null because showAddress and the
        // submit path dereference it, and the index defaults to 0.
        device = intent.getParcelableExtra("selected device");
        deviceIndex = intent.getIntExtra("device_index", 0);
        // Besides filling the caption, this seeds the view model's location with the device's
        // stored coordinates, so the observer registered next centres the map on them.
        showAddress();

        observeLocation();
        bindUpdateButton();
        bindBackButton();
        bindAddressButton();
        bindCoordinatesClick();
    }

    /**
     * The coordinates are the latest values validated in onLocationReceived, or 0 and 0 if no
     * location has arrived yet.
     */
    private void openExplorerMap(double latitude, double longitude, View view) {
        Intent intent = new Intent(this, ExplorerMapActivity.class);
        intent.putExtra("lat", latitude);
        intent.putExtra("long", longitude);
        intent.putExtra("deviceName", device.getName());
        startActivity(intent);
    }

    private void bindAddressButton() {
        binding.cancelButton.setOnClickListener(this::onFetchAddressClicked);
    }

    /**
     * A null address means the geocoder found no match; the caption then shows the nil text and
     * the content stays hidden.
     */
    private void onAddressResolved(String address) {
        if (address != null) {
            setLoading(false);
            binding.headerText.setText(address);
            binding.cancelButton.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.VISIBLE);
            this.address = address;
        } else {
            setLoading(false);
            binding.captionText.setText(getString(R.string.nil));
        }
    }

    /**
     * Each click registers a further observer on the same LiveData for this lifecycle owner.
     */
    private void onFetchAddressClicked(View view) {
        setLoading(true);
        ensureLocationPermission();
        // The address arrives only after permission, settings and a location fix all succeed;
        // LiveData also delivers any address already set at once.
        viewModel.address.observe(this, this::onAddressResolved);
    }

    /**
     * The first step of the fetch chain: with permission granted it goes straight to the settings
     * check, otherwise the grant result re-enters it through onRequestPermissionsResult.
     */
    private void ensureLocationPermission() {
        setLoading(true);
        boolean hasPermission = hasLocationPermission();
        if (hasPermission) {
            checkLocationSettings();
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Returns without prompting if the permission is already held, so callers may invoke it
     * defensively.
     */
    private void requestLocationPermission() {
        boolean permission;
        int requestCode;
        String[] permissions = new String[]{locationPermission};
        // 1. If permissions are already granted, return.
        permission = hasLocationPermission();

        if (permission) {
            return;
        } else if (isQOrLater) { // 2. Otherwise, request permission
            permissions = new String[]{locationPermission};
            requestCode = foregroundRequestCode;
        } else {
            requestCode = legacyRequestCode;
        }

        Log.d(logTag, "Request foreground only location permission");
        ActivityCompat.requestPermissions(
                this,
                permissions,
                requestCode
        );
    }

    /**
     * Both checks query ACCESS_FINE_LOCATION, so on every API level the result is simply whether
     * that permission is granted.
     */
    private boolean hasLocationPermission() {
        boolean foreground = ContextCompat.checkSelfPermission(
                this,
                locationPermission
        ) == PackageManager.PERMISSION_GRANTED;

        // Starts as true so that below Android 10 only the foreground check decides the result.
        boolean background = true;
        if (isQOrLater) {
            background = ContextCompat.checkSelfPermission(
                    this, locationPermission) ==
                    PackageManager.PERMISSION_GRANTED;
        }

        return foreground && background;
    }

    /**
     * Asks Play services whether device location settings satisfy a default request before any fix
     * is fetched.
     */
    private void checkLocationSettings() {
        setLoading(true);
        // A default request is enough here; the high-accuracy priority and interval are set later
        // in requestNewLocation.
        LocationRequest locationRequest = new LocationRequest();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> resp = settingsClient.checkLocationSettings(builder.build());

        // Failure is handled here; a resolvable failure shows the system dialog, whose answer
        // arrives in onActivityResult.
        resp.addOnFailureListener(this::handleLocationSettingsError);

        // The completion listener fires on failure as well, so onLocationSettingsComplete returns
        // early in that case and leaves it to the failure listener.
        resp.addOnCompleteListener(this::onLocationSettingsComplete);
    }

    /**
     * Every path that cannot continue hides the loader, so the screen is not left stuck in the
     * loading state.
     */
    private void handleLocationSettingsError(Exception e) {
        if (e instanceof ResolvableApiException) {
            // Location settings are not satisfied, but can be fixed by showing a dialog to the user.
            try {
                ((ResolvableApiException) e).startResolutionForResult(this, locationSettingsRequestCode);

            } catch (IntentSender.SendIntentException sendEx) {
                sendEx.printStackTrace();
                Log.d("ERROR", "Error getting location settings resolution: " + sendEx.getMessage());
                setLoading(false);
            }
        } else {
            setLoading(false);
            Log.d(logTag, "Location settings cannot be resolved: " + e.getMessage());
        }
    }

    /**
     * Only the settings-resolution request is handled: accepting the dialog continues to fetching
     * a location, declining hides the loader.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == locationSettingsRequestCode) {
            if (resultCode == RESULT_OK) {
                fetchLastLocation();
            } else {
                setLoading(false);
            }
        }
    }

    /**
     * Continues only when the settings check succeeded.
     */
    private void onLocationSettingsComplete(Task<LocationSettingsResponse> task) {
        if (!task.isSuccessful()) {
            return;
        }
        fetchLastLocation();
    }

    /**
     * Permission is checked again because it can be revoked between steps; the platform also
     * requires the check before location calls.
     */
    private void fetchLastLocation() {
        boolean permission = ContextCompat.checkSelfPermission(
                this,
                locationPermission

        ) == PackageManager.PERMISSION_GRANTED;
        if (!permission) {
            requestLocationPermission();
            return;
        }
        FusedLocationProviderClient locationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // The last known fix itself is not used; its arrival only triggers requestNewLocation,
        // which returns early once a callback is already registered.
        locationProviderClient.getLastLocation().addOnSuccessListener((loc) -> {
            onLocationUpdated(locationProviderClient, loc);
        });

        requestNewLocation(locationProviderClient);
    }

    private void onLocationUpdated(FusedLocationProviderClient locationProviderClient, Location loc) {
        requestNewLocation(locationProviderClient);
    }

    /**
     * Registers one high-accuracy update stream whose fixes flow into the view model, where they
     * are geocoded.
     */
    private void requestNewLocation(FusedLocationProviderClient locationProviderClient) {
        boolean permission = ContextCompat.checkSelfPermission(
                this,
                locationPermission
        ) == PackageManager.PERMISSION_GRANTED;

        if (!permission) {
            requestLocationPermission();
            return;
        }

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for updates roughly every 500 ms; each fix starts a geocode lookup and redraws the
        // map through the location observer.
        locationRequest.setInterval(500);


        if (locationCallback != null) {
            // Updates already run for this screen; another callback would only stack on them.
            return;
        }
        // Stored before the callback is created so onDestroy can unregister it from this client.
        activeLocationClient = locationProviderClient;
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // A null result shows a toast and leaves the view model unchanged.
                if (locationResult == null) {
                    Log.d(logTag, "locationResult null");
                    ViewUtil.showShortToast(getApplicationContext(), getString(R.string.null_location_text));

                } else {
                    final Location location = locationResult.getLastLocation();
                    Log.d("Location", location.getLatitude() + " " + location.getLongitude());
                    // Setting the location both moves the map marker, through observeLocation, and
                    // publishes a new address for onAddressResolved.
                    viewModel.setLocation(location);
                }
            }
        };
        // A null looper makes the callback run on the calling thread's looper, here the main
        // thread, so LiveData setValue may be used.
        locationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Runs once in onCreate on the device's stored coordinates; the view model returns "Nil" when
     * they are NaN or cannot be geocoded.
     */
    private void showAddress() {
        String address = viewModel.getAddress(device.getLatitude(), device.getLongitude());
        binding.captionText.setText(address);
    }

    private void bindBackButton() {
        binding.actionButton.setOnClickListener(this::onBackClicked);
    }


    private void bindUpdateButton() {
        binding.secondaryButton.setOnClickListener(this::submitLocationUpdate);
    }

    private void bindCoordinatesClick() {
        binding.markerImage.setOnClickListener(this::onCoordinatesClicked);
    }

    private void onCoordinatesClicked(View view) {
        openExplorerMap(latitude, longitude, view);
    }


    /**
     * Opened from the snackbar action after a denial, so the user can grant location permission in
     * system settings.
     */
    private void openAppSettings(View view) {
        Intent settingsIntent = new Intent();
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        String packageName = "com.teldabex.app";
        Uri uri = Uri.fromParts("package", packageName, null);
        settingsIntent.setData(uri);
        startActivity(settingsIntent);
    }

    /**
     * Runs once the style has loaded, because the circle manager needs a loaded style; each call
     * creates a new manager and circle.
     */
    private void setupMap(MapboxMap map, double lat, double lng, @NonNull Style loadedStyle) {
        CameraPosition position = new CameraPosition.Builder()
                .target(new LatLng(lat, lng))
                .zoom(10)
                .build();
        map.setCameraPosition(position);
        CircleManager annotationManager = new CircleManager(mapView,
                map, loadedStyle);
        markerViewManager = new MarkerViewManager(mapView, map);
        // A fixed, non-draggable green circle of radius 6 marks the position.
        annotationManager.create(new CircleOptions().withLatLng(new LatLng(lat, lng)).
                withCircleColor(ColorUtils.colorToRgbaString(Color.
                GREEN)).withCircleRadius(6f).withDraggable(false));
    }

    /**
     * Out-of-range or NaN coordinates are replaced by 0 before use. For example, longitude 200
     * becomes 0 while a valid latitude 48.1 is kept, so the map centres on 48.1, 0.
     */
    private void onLocationReceived(Location location) {
        if (location == null) return;
        double lat, lng;

        // Valid longitudes lie in -180 to 180 inclusive; NaN fails both comparisons, so it needs
        // its own check.
        if (location.getLongitude() < -180 || location.getLongitude() > 180
                || Double.isNaN(location.getLongitude())) {
            lng = 0;
        } else {
            lng = location.getLongitude();
        }
        longitude = lng;

        if (location.getLatitude() < -90 || location.getLatitude() > 90
                || Double.isNaN(location.getLatitude())) {
            lat = 0;
        } else {
            lat = location.getLatitude();
        }

        latitude = lat;
        // Every new location redraws through getMapAsync, so one map can receive several circles.
        addMapReadyCallback(lat, lng);
    }

    private void observeLocation() {
        viewModel.location.observe(this, this::onLocationReceived);
    }

    /**
     * getMapAsync runs the callback once the map is ready, so setup waits for both the map and its
     * style.
     */
    private void addMapReadyCallback(double lat, double lng) {
        mapView.getMapAsync(mapboxMap -> applyMapStyle(lat, lng, mapboxMap));
    }

    /**
     * The style loads asynchronously, and setupMap runs only in the loaded-style callback.
     */
    private void applyMapStyle(double lat, double lng, MapboxMap mapboxMap) {
        mapboxMap.setStyle(new Style.Builder().fromUri("mapbox://styles/mapbox/satellite-streets-v11")
                , style -> setupMap(mapboxMap, lat, lng, style));
    }


    /**
     * Location updates are removed so the callback no longer delivers fixes into the view model
     * after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A non-null callback means requestNewLocation also set activeLocationClient, so that
        // client can be used here.
        if (locationCallback != null) {
            activeLocationClient.removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
        // Only created once the map style has loaded
        if (markerViewManager != null) {
            markerViewManager.onDestroy();
        }

        // Prevent leaks
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Receives the result of requestLocationPermission and either resumes the fetch chain or
     * explains the denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result, which happens when the request is interrupted, counts as a denial, as
        // does a denied first entry.
        if (grantResults.length == 0 ||
                grantResults[0] == PackageManager.PERMISSION_DENIED ||
                (requestCode == foregroundRequestCode &&
                        grantResults.length > backgroundPermissionIndex &&
                        grantResults[backgroundPermissionIndex] == PackageManager.PERMISSION_DENIED)) {
            setLoading(false);
            Snackbar.make(binding.getRoot(), getString(R.string.location_permission_denied_text),
                    Snackbar.LENGTH_INDEFINITE).setAction("Settings", this::openAppSettings).show();
        } else {
            // Permission is granted, so the chain continues exactly as ensureLocationPermission
            // would have.
            checkLocationSettings();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    /**
     * Submits whatever location the view model holds last: the device's stored coordinates, or the
     * latest fix if one has arrived.
     */
    private void submitLocationUpdate(View view) {
        setLoading(true);
        // The address is written to preferences before the server answers, so it is stored even
        // when the update fails.
        repository.saveLastLocation(address);
        repository.addLocation(address, deviceIndex);
        // A new observer is registered for each click; if the view model has no location it
        // returns its previous response LiveData.
        viewModel.updateLocation(device.getId()).observe(this, this::onUpdateResponse);
    }

    /**
     * A null response or a response without success shows the failure toast and keeps the screen
     * open; success closes it.
     */
    private void onUpdateResponse(DeviceLocationUpdateResponse response) {
        Log.d("deviceId", device.getId());
        if (response != null && response.isSuccess()) {
            setLoading(false);
            Toast.makeText(this, R.string.location_updated_successfully, Toast.LENGTH_LONG).show();
            finish();
        } else {
            setLoading(false);
            Toast.makeText(this, R.string.location_updated_failed_text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Every asynchronous step sets or clears this loader, so each failing branch must call it with
     * false.
     */
    private void setLoading(boolean enabled) {
        binding.loaderLayout.getRoot().setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Returning true marks the click as consumed by this listener.
     */
    @Override
    public boolean onMapClick(@NonNull LatLng point) {
        markerView.setLatLng(point);
        return true;
    }

    @Override
    public void onMapReady(@NonNull MapboxMap mapboxMap) {

    }
}
