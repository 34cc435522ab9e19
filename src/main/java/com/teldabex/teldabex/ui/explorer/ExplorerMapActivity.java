/*
 * Shows one device's position, taken from the launching intent's extras, as a green circle on a
 * Mapbox satellite-streets map, and shows a label marker with the device name and ISP details when
 * that circle is tapped. onCreate reads the extras and requests the map. loadStyle then sets the
 * style, and only once it has loaded does setupMap centre the camera, build the circle and marker
 * managers and draw the circle. Each activity lifecycle call is forwarded to the MapView, which a
 * Mapbox MapView expects from its host.
 */
package com.teldabex.teldabex.ui.explorer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.teldabex.app.R;

import java.util.Random;

import app.base.BaseActivity;

import app.databinding.MapViewBinding;

import com.mapbox.mapboxsdk.plugins.annotation.Circle;
import com.mapbox.mapboxsdk.plugins.annotation.CircleManager;
import com.mapbox.mapboxsdk.plugins.annotation.CircleOptions;
import com.mapbox.mapboxsdk.plugins.markerview.MarkerView;
import com.mapbox.mapboxsdk.plugins.markerview.MarkerViewManager;
import com.mapbox.mapboxsdk.utils.ColorUtils;

public class ExplorerMapActivity extends BaseActivity implements OnMapReadyCallback, MapboxMap.OnMapClickListener {

    private MapView mapView;
    MapViewBinding binding;
    private CircleManager circleManager;
    private Random random;
    private MarkerViewManager markerManager;
    private MarkerView marker;

    //map params
    private double latitude;
    /**
     * Latitude and longitude fall back to 0 when the intent lacks the "lat" or "long" extra; the
     * three strings stay null when their extras are missing.
     */
    private double longitude;
    private String ispSpeed;
    private String deviceName;
    private String ispName;


    private View createMarkerView() {
        // The view is inflated with no parent, so it has no layout params of its own; wrap-content
        // params are set here instead.
        View markerView =
                LayoutInflater.from(this).inflate(R.layout.view_mapbox_marker_view, null);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        markerView.setLayoutParams(params);
        return markerView;
    }

    /**
     * A new marker is built on each call and replaces the field. Only the most recent marker is
     * held in the field.
     */
    private void showMarker() {
        View markerCustomView = createMarkerView();
        TextView textView = markerCustomView.findViewById(R.id.annotation);

        marker = new MarkerView(
                new LatLng(latitude, longitude),
                markerCustomView
        );

        // Only when both ISP extras are absent is the bare device name shown; otherwise the three
        // values fill the formatted marker string in the order name, ISP name, speed.
        if (ispName == null && ispSpeed == null) {
            textView.setText(deviceName);
        } else {
            textView.setText(getString(R.string.explorer_cusstom_markerview_text, deviceName, ispName, ispSpeed));
        }
        markerManager.addMarker(marker);
    }


    // Shows the marker and removes it again after five seconds
    private boolean onCircleClick(Circle circle) {
        showMarker();

        // The handler is bound to the main looper, so the removal runs on the UI thread.
        // The removal captures the marker shown by this tap, so each tap removes its own marker.
        final MarkerView shown = marker;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> markerManager.removeMarker(shown), 5000);
        // Returning false leaves the tap unconsumed by this listener.
        return false;
    }

    private boolean onCircleLongClick(Circle circle) {
        Toast.makeText(this, String.format("Circle long clicked %s", circle.getId()), Toast.LENGTH_SHORT)
                .show();
        return false;
    }

    private void setupMap(MapboxMap mapboxMap, Style style) {
        //move camera to specific lat long
        mapboxMap.setCameraPosition(new CameraPosition.Builder().target(new LatLng(this.latitude, this.longitude)).zoom(10).build());

        // The managers are created only here, after the style has loaded, because CircleManager
        // needs the Style; until then markerManager is null.
        circleManager = new CircleManager(mapView, mapboxMap, style);
        markerManager = new MarkerViewManager(mapView, mapboxMap);

        circleManager.addClickListener(this::onCircleClick);
        circleManager.addLongClickListener(this::onCircleLongClick);

        CircleOptions circleOptions = new CircleOptions()
                .withLatLng(new LatLng(this.latitude, this.longitude))
                .withCircleColor(ColorUtils.colorToRgbaString(Color.GREEN))
                .withCircleRadius(6f)
                .withDraggable(false);
        // One non-draggable circle of radius 6 is drawn at the same point the camera centres on at
        // zoom 10.
        circleManager.create(circleOptions);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Mapbox is initialised with the access token before the layout containing the MapView is
        // inflated.
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token));
        setContentView(R.layout.activity_explorer_map_acitivy);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_explorer_map_acitivy);

        mapView = binding.mapView;
        // Passing savedInstanceState lets the MapView restore the state it wrote in
        // onSaveInstanceState.
        mapView.onCreate(savedInstanceState);

        random = new Random();

    // get passed in intent
        Intent intent = getIntent();
        this.latitude = intent.getDoubleExtra("lat", 0);
        this.longitude = intent.getDoubleExtra("long", 0);

        this.ispSpeed = intent.getStringExtra("ispSpeed");
        this.deviceName = intent.getStringExtra("deviceName");
        this.ispName = intent.getStringExtra("ispName");


        // Setup continues in loadStyle once the map is ready, rather than through onMapReady.
        mapView.getMapAsync(this::loadStyle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // markerManager exists only if the style finished loading, hence the null check.
        if (markerManager != null) {
            markerManager.onDestroy();
        }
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
     * Left empty because map setup goes through loadStyle, which is passed to getMapAsync in
     * onCreate.
     */
    @Override
    public void onMapReady(MapboxMap mapboxMap) {

    }

    private void loadStyle(MapboxMap mapboxMap) {
        // The lambda runs once the style has loaded and hands that Style to setupMap.
        mapboxMap.setStyle(
                new Style.Builder()
                        .fromUri("mapbox://styles/mapbox/satellite-streets-v11"),
                style -> setupMap(mapboxMap, style));
    }

    @Override
    public boolean onMapClick(LatLng point) {
        // Moves the most recently shown marker to the tapped point and returns true to mark the
        // click as handled.
        marker.setLatLng(point);
        return true;
    }
}
