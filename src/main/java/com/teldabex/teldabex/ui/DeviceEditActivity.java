/*
 * On save, builds a Device from the three inputs and sends it with DeviceApi.createDevice. The
 * server's copy of the device is passed back to the caller.
 */
package com.teldabex.teldabex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.Device;

import app.network.DeviceApi;
import utils.Messages;

/** Adds a hub for the old device list: name, MAC address and rate, saved at the backend. */
public class DeviceEditActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legacy_device_edit);

        EditText name = findViewById(R.id.name_input);
        EditText mac = findViewById(R.id.mac_input);
        EditText rate = findViewById(R.id.rate_input);

        findViewById(R.id.save_btn).setOnClickListener(v -> {
            // How the rate is parsed: a blank field counts as 0 and "2.5" gives 2.5. Text such as
            // "abc" flags the field and nothing is sent.
            String rateText = rate.getText().toString().trim();
            double rateValue;
            try {
                rateValue = rateText.isEmpty() ? 0 : Double.parseDouble(rateText);
            } catch (NumberFormatException e) {
                rate.setError("Invalid rate");
                return;
            }
            // Name and MAC address are only trimmed. Empty values are sent to the server as they
            // are.
            Device device = new Device()
                    .setName(name.getText().toString().trim())
                    .setMacAddress(mac.getText().toString().trim())
                    .setRate(rateValue);
            DeviceApi.getInstance(this).createDevice(device, new DeviceApi.DeviceCreateCallback() {
                @Override
                public void onSuccess(Device created) {
                    // The result carries the device as the server returned it, not the one built
                    // here, together with Status.ADD.
                    Intent data = new Intent();
                    data.putExtra("device", created);
                    data.putExtra("status", Device.Status.ADD);
                    setResult(RESULT_OK, data);
                    finish();
                }

                @Override
                public void onError(String message) {
                    // On failure the screen stays open with its input, so the user can try again.
                    Messages.showToast(DeviceEditActivity.this, message);
                }
            });
        });
    }
}
