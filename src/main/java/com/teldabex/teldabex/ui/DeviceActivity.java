/*
 * Shows the name and rate of the device passed in the "device" extra. Tapping delete removes the
 * device through DeviceApi.
 */
package com.teldabex.teldabex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.Device;

import app.network.DeviceApi;
import utils.Messages;

/** One hub of the old device list; delete removes it at the backend and tells the list. */
public class DeviceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legacy_device);

        // The launching intent must carry this extra. Without it, reading the name fails on a null
        // device.
        Device device = getIntent().getParcelableExtra("device");
        ((TextView) findViewById(R.id.device_name)).setText(device.getName());
        ((TextView) findViewById(R.id.device_rate)).setText(device.getRate() + " USD/GB");

        findViewById(R.id.delete_btn).setOnClickListener(v ->
                DeviceApi.getInstance(this).removeDevice(device, new DeviceApi.DeviceRemoveCallback() {
                    @Override
                    public void onSuccess(Device removed) {
                        // The caller receives RESULT_OK with the removed device and Status.DELETE,
                        // so it can drop the device from its list.
                        Intent data = new Intent();
                        data.putExtra("device", removed);
                        data.putExtra("status", Device.Status.DELETE);
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        // After a failed delete the screen stays open and shows the server's
                        // message.
                        Messages.showToast(DeviceActivity.this, message);
                    }
                }));
    }
}
