/*
 * Lets the user apply one rate to a chosen set of hubs. On start it loads the hub list through
 * DeviceListViewModel and feeds it to the DeviceDropdownDialog. The dialog's selection goes back
 * to the view model and is counted in a label. Saving checks the input, stores the rate in the
 * view model and starts the update. The view model's LiveData then drive the progress bar, the
 * toasts and the closing of the screen.
 */
package com.teldabex.teldabex.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.Device;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.dialog.DeviceDropdownDialog;
import app.events.ConsumableValue;
import app.util.ViewUtil;
import app.viewmodel2.DeviceListViewModel;

/**
 * Sets the billing rate (USD per GB) of the user's hubs: a rate and the hubs it applies to, picked
 * in DeviceDropdownDialog. Closes with RESULT_OK once the server has updated the rates.
 */
public class DeviceRateActivity extends BaseActivity {

    private DeviceListViewModel viewModel;
    private DeviceDropdownDialog hubPicker;
    private EditText rateInput;
    private TextView selectedHubsText;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_rate);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_left);
            getSupportActionBar().setTitle(R.string.set_billing_rate);
        }
        // Scoped to this activity, so the view model and its data survive a configuration change.
        viewModel = new ViewModelProvider(this).get(DeviceListViewModel.class);
        rateInput = findViewById(R.id.rate_input);
        selectedHubsText = findViewById(R.id.selected_hubs_text);
        progress = findViewById(R.id.progress);

        hubPicker = new DeviceDropdownDialog(this, this::onHubsSelected);
        findViewById(R.id.select_hubs_btn).setOnClickListener(v -> hubPicker.show());
        findViewById(R.id.save_btn).setOnClickListener(this::saveRate);

        // Observers are attached before loadDevices starts. isEnabled drives the progress bar, and
        // isAvailable signals that the rates were saved.
        viewModel.getDevices().observe(this, this::onHubsLoaded);
        // Only Boolean.TRUE shows the bar. False or null hides it.
        viewModel.isEnabled().observe(this, loading -> progress.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
        viewModel.getMessage().observe(this, this::showMessage);
        viewModel.isAvailable().observe(this, this::onRatesUpdated);
        viewModel.loadDevices();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving through the toolbar arrow sets no result, so the caller sees
            // RESULT_CANCELED.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onHubsLoaded(List<Device> hubs) {
        // A null list becomes an empty one, so the picker always gets a list.
        hubPicker.setDevices(hubs == null ? new ArrayList<>() : hubs);
    }

    private void onHubsSelected(List<Device> hubs) {
        viewModel.setSelectedDevices(hubs);
        // For example, 3 hubs picked out of 10 loaded reads "3 of 10 hubs selected".
        selectedHubsText.setText(hubs.size() + " of " + hubPicker.getDeviceCount() + " hubs selected");
    }

    private void saveRate(View view) {
        String rate = rateInput.getText().toString();
        // The selection is read from the picker itself, not from the view model's copy set in
        // onHubsSelected.
        List<Device> hubs = hubPicker.getSelectedDevices();
        // An empty rate or an empty selection shows a toast and sends nothing.
        if (TextUtils.isEmpty(rate) || hubs.isEmpty()) {
            ViewUtil.showShortToast(this, "Enter a rate and select at least one hub.");
            return;
        }
        try {
            // parseDouble ignores surrounding spaces, so " 1.5 " sets 1.5. A rate of only spaces,
            // "1,5" or "abc" ends here with a toast.
            viewModel.setAmount(Double.parseDouble(rate));
        } catch (NumberFormatException e) {
            ViewUtil.showShortToast(this, "Enter a valid rate.");
            return;
        }
        // The server is told whether every hub of the user is being updated.
        viewModel.removeDevices(hubPicker.getAdapter().isAllSelected(), hubs);
    }

    private void showMessage(ConsumableValue<String> event) {
        // take() is called once per event, and only a non-null result is shown.
        String message = event.take();
        if (message != null) {
            ViewUtil.showShortToast(this, message);
        }
    }

    private void onRatesUpdated(Boolean updated) {
        // Only TRUE closes the screen with RESULT_OK. False or null keeps it open.
        if (Boolean.TRUE.equals(updated)) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
