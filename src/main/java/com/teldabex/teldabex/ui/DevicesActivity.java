/*
 * Lists the user's devices with pull-to-refresh. Tapping a device opens a detail screen, and the
 * add button opens an edit screen for a new one. Both child screens start with request code 15055
 * and send back the device and a status as extras. onActivityResult reloads the list after an add
 * or update, and removes the row locally after a delete. loadDevices replaces the adapter contents
 * from DevicesPresenter, and updateEmptyState switches between the empty view and the list by item
 * count.
 */
package com.teldabex.teldabex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.Device;
import com.teldabex.teldabex.views.EmptyView;

import java.util.ArrayList;
import java.util.List;

import adapters.DevicesAdapter;

import services.DevicesPresenter;

import utils.Messages;

public class DevicesActivity extends AppCompatActivity implements DevicesAdapter.Listener {

    private DevicesAdapter devicesAdapter;
    private DevicesPresenter devicesPresenter;
    private EmptyView emptyView;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView devicesList;
    private FrameLayout progressLayout;

    private void setProgressVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        progressLayout.setVisibility(visibility);
    }

    /**
     * Stops the swipe spinner at once, so the full-screen overlay is the only progress shown while
     * the request runs.
     */
    private void loadDevices() {
        setProgressVisible(true);
        refreshLayout.setRefreshing(false);

        devicesPresenter.getDevices(new DevicesPresenter.Callback() {
            @Override
            public void onSuccess(List<Device> devices) {
                // Clearing first makes each load a full replacement of the rows.
                devicesAdapter.clear();
                devicesAdapter.addAll(devices);

                setProgressVisible(false);

                updateEmptyState();
            }

            @Override
            public void onError(String error) {
                // The presenter's error text is not shown; the user sees the same fixed message
                // every time, and the current rows are kept.
                Messages.showToast(DevicesActivity.this, "Could not load devices");
                setProgressVisible(false);
                updateEmptyState();
            }
        });
    }

    private void updateEmptyState() {
        emptyView.setVisibility(devicesAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        devicesList.setVisibility(devicesAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openDevice(Device device) {
        Intent intent = new Intent(this, DeviceActivity.class);
        intent.putExtra("device", device);
        startActivityForResult(intent, 15055);
    }

    /**
     * Opens the edit screen with no device extra. Its result goes through the same handling as the
     * detail screen's.
     */
    public void addDevice(View view) {
        Intent intent = new Intent(this, DeviceEditActivity.class);
        startActivityForResult(intent, 15055);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 15055 && resultCode == RESULT_OK && data != null) {
            Device updatedDevice = data.getParcelableExtra("device");
            // The status decides how the list is updated: add and update fetch the list again,
            // while delete only drops the returned device from the adapter without a request.
            Device.Status deviceStatus = (Device.Status) data.getSerializableExtra("status");

            switch (deviceStatus) {
                case UPDATE:
                    Messages.showToast(this, "Device updated successfully.");
                    loadDevices();
                    break;
                case ADD:
                    Messages.showToast(this, "Device added successfully.");
                    loadDevices();
                    break;
                case DELETE:
                    devicesAdapter.remove(updatedDevice);
                    break;
            }

            // Mainly for delete, which may leave the list empty; the reloads also recheck when
            // they finish.
            updateEmptyState();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        emptyView = findViewById(R.id.empty_view);
        progressLayout = findViewById(R.id.progressLayout);

        refreshLayout = findViewById(R.id.refresh_view);
        refreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.yellow, R.color.lightBlue);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDevices();
            }
        });

        devicesAdapter = new DevicesAdapter(this, new ArrayList<Device>());
        devicesAdapter.setListener(this);

        // The list layout is shared with the newer hubs screen, so the add button is joined here.
        findViewById(R.id.fab).setOnClickListener(this::addDevice);
        devicesList = findViewById(R.id.devices_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        devicesList.setLayoutManager(linearLayoutManager);
        devicesList.setAdapter(devicesAdapter);

        // Assigned before loadDevices, which uses it at once.
        devicesPresenter = DevicesPresenter.getInstance(this);

        // Shows the empty view until the first load returns.
        updateEmptyState();

        loadDevices();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
