/*
 * Device detail screen that pairs a small Mapbox map of the device's location with three tabs:
 * details, statistics and transactions. onCreate first copies the intent extras into fields,
 * because the map callbacks and the tab fragments both read them. It then requests the map and
 * builds the tabs; the map work continues in loadStyle and setupMap after the style loads. Tapping
 * the image view opens ExplorerMapActivity for the same location and passes the location extras
 * on. Lifecycle calls are forwarded to the MapView.
 */
package com.teldabex.teldabex.ui.explorer.deviceScreens;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.teldabex.app.R;
import com.teldabex.teldabex.ui.explorer.ExplorerMapActivity;

import java.util.ArrayList;

import app.base.BaseActivity;

import app.databinding.MapTabsBinding;

import details.DetailsFragment;

import com.mapbox.mapboxsdk.plugins.annotation.Circle;
import com.mapbox.mapboxsdk.plugins.annotation.CircleManager;
import com.mapbox.mapboxsdk.plugins.annotation.CircleOptions;
import com.mapbox.mapboxsdk.plugins.markerview.MarkerView;
import com.mapbox.mapboxsdk.plugins.markerview.MarkerViewManager;
import com.mapbox.mapboxsdk.utils.ColorUtils;

import dashboard.DeviceStatisticsFragment;

import transactions.TransactionsFragment;

public class DeviceDetailActivity extends BaseActivity implements OnMapReadyCallback, MapboxMap.OnMapClickListener {

    private MapTabsBinding binding;
    private ViewPager2 viewPager;
    /**
     * Holds the three tab fragments; its list order fixes which fragment sits at which tab
     * position.
     */
    private DeviceTabsAdapter pagerAdapter;

    private MapView mapView;
    private CircleManager circleManager;
    private MarkerViewManager markerManager;
    private MarkerView marker;

    //map params
    private double latitude;
    private double longitude;
    private String ispSpeed;
    private String deviceName;
    private String ispName;

    //device detail params
    private String deviceId;
    /**
     * These identify the device for the tab fragments and are read from the intent before
     * setupTabs runs.
     */
    private int tokenId;
    private boolean isSynced;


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

    private void showMarker(LatLng latLng) {
        View marker2 = createMarkerView();
        TextView textView = marker2.findViewById(R.id.annotation);

        // Removing the earlier marker first keeps at most one marker from this method on the map
        // at a time.
        if (marker != null) {
            markerManager.removeMarker(marker);
        }
        // The marker goes at the activity's stored coordinates, the same point where setupMap
        // draws the circle.
        marker = new MarkerView(
                new LatLng(this.latitude, this.longitude),
                marker2
        );
        // The text is always the formatted three-value string, in the order device name, ISP name,
        // ISP speed.
        textView.setText(getString(R.string.explorer_cusstom_markerview_text, this.deviceName, this.ispName, this.ispSpeed));
        markerManager.addMarker(marker);
    }

    private void setupTabs() {
        TabLayout tabLayout = binding.tabLayout;
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = binding.viewPager;

        pagerAdapter = new DeviceTabsAdapter(
                getSupportFragmentManager(),
                getLifecycle()
        );

        // Fragments are added in the order details, statistics, transactions, which gives
        // positions 0, 1 and 2, the ones configureTab names.
        pagerAdapter.addFragment(DetailsFragment.newInstance(this.deviceId, this.isSynced));
        // DeviceStatisticsFragment takes the token id as a String, while TransactionsFragment takes it
        // as an int.
        pagerAdapter.addFragment(DeviceStatisticsFragment.newInstance(String.valueOf(tokenId), this.deviceId, this.isSynced));
        pagerAdapter.addFragment(TransactionsFragment.newInstance(tokenId, this.deviceId, this.isSynced));

        // The adapter is set before the mediator attaches, because TabLayoutMediator.attach needs
        // a ViewPager2 that already has an adapter.
        viewPager.setAdapter(pagerAdapter);

        new TabLayoutMediator(tabLayout, viewPager, this::configureTab).attach();
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        // Positions match the order in which setupTabs added the fragments; any other position
        // leaves the tab without text.
        switch (position) {
            case 0:
                tab.setText(getString(R.string.details));
                break;
            case 1:
                tab.setText(getString(R.string.statistics));
                break;
            case 2:
                tab.setText(getString(R.string.transactions));
                break;
        }
    }

    /**
     * Serves prebuilt fragment instances instead of creating them on demand: createFragment
     * returns the stored fragment at that index and getItemCount is the list size. All three
     * fragments are added before the adapter is set on the ViewPager2.
     */
    public static class DeviceTabsAdapter extends FragmentStateAdapter {
        private final ArrayList<Fragment> fragments = new ArrayList<>();

        public DeviceTabsAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        private void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    private void onOpenMapClick(View view) {
        // These extra keys match the ones ExplorerMapActivity reads: "lat", "long", "ispSpeed",
        // "deviceName" and "ispName"; deviceId, tokenId and isSynced are not passed on.
        Intent intent = new Intent(this, ExplorerMapActivity.class);
        intent.putExtra("lat", this.latitude);
        intent.putExtra("long", this.longitude);

        intent.putExtra("ispSpeed", this.ispSpeed);
        intent.putExtra("deviceName", this.deviceName);
        intent.putExtra("ispName", this.ispName);
        this.startActivity(intent);
    }


    // Shows the marker and removes it again after five seconds
    private boolean onCircleClick(Circle circle) {
        // Because showMarker removes the previous marker, quick taps overlap like this: a tap at 0
        // s shows A, and a tap at 2 s removes A and shows B. The delayed removal of A fires at 5
        // s, when A is already gone, and B is removed at 7 s.
        showMarker(circle.getLatLng());

        final MarkerView shown = marker;
        final Handler handler = new Handler(Looper.getMainLooper());
        // The removal runs five seconds later on the UI thread and takes away the marker this tap
        // showed.
        handler.postDelayed(() -> markerManager.removeMarker(shown), 5000);
        // Returns false, like the long-click handler, so the tap is not reported as consumed.
        return false;
    }

    private boolean onCircleLongClick(Circle circle) {
        // A long press only reports the circle's annotation id in a short toast.
        Toast.makeText(this, String.format("Circle long clicked %s", circle.getId()), Toast.LENGTH_SHORT)
                .show();
        return false;
    }

    private void setupMap(MapboxMap mapboxMap, Style style) {
        //move camera to specific lat long
        mapboxMap.setCameraPosition(new CameraPosition.Builder().target(new LatLng(this.latitude, this.longitude)).zoom(10).build());

        // Both managers are built only after the style loads, because CircleManager needs the
        // Style; markerManager stays null until then, which onDestroy checks for.
        circleManager = new CircleManager(mapView, mapboxMap, style);
        markerManager = new MarkerViewManager(mapView, mapboxMap);

        circleManager.addClickListener(this::onCircleClick);
        circleManager.addLongClickListener(this::onCircleLongClick);

        CircleOptions circleOptions = new CircleOptions()
                .withLatLng(new LatLng(this.latitude, this.longitude))
                .withCircleColor(ColorUtils.colorToRgbaString(Color.GREEN))
                .withCircleRadius(6f)
                .withDraggable(false);
        // A single fixed green circle of radius 6 marks the device at the camera's centre, at zoom
        // 10.
        circleManager.create(circleOptions);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Mapbox instance is set up with the access token before the layout holding the
        // MapView is inflated.
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token));
        setContentView(R.layout.activity_device_detail);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_detail);

        mapView = binding.mapView;
        mapView.onCreate(savedInstanceState);

        // get passed in intent
        Intent intent = getIntent();
        // The toolbar title comes from the "toolbarName" extra. When their extras are absent,
        // tokenId defaults to 8, isSynced to false and the coordinates to 0.
        String toolBarName = intent.getStringExtra("toolbarName");
        deviceId = intent.getStringExtra("deviceId");
        tokenId = intent.getIntExtra("tokenId", 8);

        this.latitude = intent.getDoubleExtra("lat", 0);
        this.longitude = intent.getDoubleExtra("long", 0);

        // map params
        this.ispSpeed = intent.getStringExtra("ispSpeed");
        this.deviceName = intent.getStringExtra("deviceName");
        this.ispName = intent.getStringExtra("ispName");

        isSynced = intent.getBooleanExtra("isSynced", false);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_left);
            getSupportActionBar().setTitle(toolBarName);
        }

        // Map setup finishes later in loadStyle, so setupTabs below can run before the map is
        // ready.
        mapView.getMapAsync(this::loadStyle);

        // Both calls come after all extras are stored, because the fragments and the image click
        // use those fields.
        setupTabs();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers leaving the screen before the map style has loaded.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen and reports the item as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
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
     * Empty because map work starts from loadStyle, which getMapAsync receives in onCreate.
     */
    @Override
    public void onMapReady(MapboxMap mapboxMap) {
    }

    private void loadStyle(MapboxMap mapboxMap) {
        // setupMap runs from the style-loaded callback, once the satellite-streets style is in
        // place.
        mapboxMap.setStyle(
                new Style.Builder()
                        .fromUri("mapbox://styles/mapbox/satellite-streets-v11"),
                style -> setupMap(mapboxMap, style));
    }

    private void setupListeners() {
        binding.imageView.setOnClickListener(this::onOpenMapClick);
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public boolean onMapClick(LatLng point) {
        // Moves the marker last shown by showMarker to the tapped point and returns true to mark
        // the click as handled.
        marker.setLatLng(point);
        return true;
    }

}
