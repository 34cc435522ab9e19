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

import ld.c_2;
import ld.e_2;
import ld.f_2;

/**
 * Map centred on the coordinates from the intent, with one green circle at that point. Tapping the
 * circle shows a label marker for five seconds.
 */
public class ExplorerMapActivity extends BaseActivity implements OnMapReadyCallback, MapboxMap.o {

    private MapView mapView;
    MapViewBinding binding;
    private e_2 circleManager;
    private Random random;
    private md.b_2 markerManager;
    private md.a_2 marker;

    //map params
    private double latitude;
    private double longitude;
    private String ispSpeed;
    private String deviceName;
    private String ispName;


    private View createMarkerView() {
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
     * ever reachable for removal.
     */
    private void showMarker() {
        View markerCustomView = createMarkerView();
        TextView textView = markerCustomView.findViewById(R.id.annotation);

        marker = new md.a_2(
                new LatLng(latitude, longitude),
                markerCustomView
        );

        // The label falls back to the device name alone only when both ISP extras are absent.
        if (ispName == null && ispSpeed == null) {
            textView.setText(deviceName);
        } else {
            textView.setText(getString(R.string.explorer_cusstom_markerview_text, deviceName, ispName, ispSpeed));
        }
        markerManager.a(marker);
    }


    // Shows the marker and removes it again after five seconds
    private boolean onCircleClick(c_2 circle) {
        showMarker();

        // The handler is bound to the main looper, so the removal runs on the UI thread.
        // removeMarker reads the marker field when it runs, so it removes whichever marker was
        // shown last.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::removeMarker, 5000);
        return false;
    }

    private boolean onCircleLongClick(c_2 circle) {
        Toast.makeText(this, String.format("Circle long clicked %s", circle.c()), Toast.LENGTH_SHORT)
                .show();
        return false;
    }

    private void setupMap(MapboxMap mapboxMap, Style style) {
        //move camera to specific lat long
        mapboxMap.L(new CameraPosition.Builder().c(new LatLng(this.latitude, this.longitude)).d(10).a());

        circleManager = new e_2(mapView, mapboxMap, style);
        markerManager = new md.b_2(mapView, mapboxMap);

        circleManager.f(this::onCircleClick);
        circleManager.g(this::onCircleLongClick);

        f_2 circleOptions = new f_2()
                .f(new LatLng(this.latitude, this.longitude))
                .c(com.mapbox.mapboxsdk.utils.b_2.a(Color.GREEN))
                .d(6f)
                .e(false);
        circleManager.h(circleOptions);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Mapbox.getInstance has to run before the layout containing the MapView is inflated.
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token));
        setContentView(R.layout.activity_explorer_map_acitivy);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_explorer_map_acitivy);

        mapView = binding.mapView;
        mapView.A(savedInstanceState);

        random = new Random();

    // get passed in intent
        Intent intent = getIntent();
        // Missing "lat" or "long" extras default to 0, which centres the map at 0,0.
        this.latitude = intent.getDoubleExtra("lat", 0);
        this.longitude = intent.getDoubleExtra("long", 0);

        this.ispSpeed = intent.getStringExtra("ispSpeed");
        this.deviceName = intent.getStringExtra("deviceName");
        this.ispName = intent.getStringExtra("ispName");


        // setupMap runs only after the style has loaded, so circleManager and markerManager stay
        // null until then.
        mapView.getMapAsync(this::loadStyle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity can be destroyed before the style finishes loading, which leaves
        // markerManager null.
        if (markerManager != null) {
            markerManager.b();
        }
        mapView.B();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.C();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.D();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.E();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.F(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.G();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.H();
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {

    }

    private void loadStyle(MapboxMap mapboxMap) {
        mapboxMap.setStyle(
                new Style.Builder()
                        .f("mapbox://styles/mapbox/satellite-streets-v11"),
                style -> setupMap(mapboxMap, style));
    }

    @Override
    public boolean C(LatLng point) {
        marker.b(point);
        return true;
    }

    private void removeMarker() {
        markerManager.c(marker);
    }
}
