/*
 * Shows the signed-in user's email and a one-time code, with a circular countdown for the code's
 * lifetime. OtpTimerViewModel supplies the email, the code text and a timer-started flag. When
 * that flag becomes true, the countdown starts from the model's remaining seconds, and its finish
 * calls viewModel.startTimer to begin the next cycle. The email or code can be copied to the
 * clipboard. A Wi-Fi broadcast receiver is registered in onStart and unregistered in onStop, so it
 * lives only while the screen is visible.
 */
package com.teldabex.teldabex.ui;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.util.ViewUtil;
import app.viewmodel2.OtpTimerViewModel;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.home.MainActivity;
import com.teldabex.teldabex.views.CircleCountdownTimer;

public class OTPActivity extends BaseActivity {
    private TextView emailView;
    private TextView otpView;
    private TextView connectionStateView;
    private TextView connectionSsidView;
    private TextView noConnectionSubtitleView;
    private Button loginButton;
    private Button seeDevicesButton;
    /**
     * Non-null exactly while registered; onStart and onStop use it as the flag that prevents
     * registering twice or unregistering a receiver that is not registered.
     */
    private WifiStateReceiver wifiReceiver;
    private OtpTimerViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_button);
            actionBar.setTitle(R.string.otp_activity_title);
        }

        connectionStateView = findViewById(R.id.connection_state);
        connectionSsidView = findViewById(R.id.connection_ssid);
        noConnectionSubtitleView = findViewById(R.id.no_connection_subtitle);
        otpView = findViewById(R.id.otpView);
        emailView = findViewById(R.id.emailView);
        loginButton = findViewById(R.id.login_button);
        seeDevicesButton = findViewById(R.id.see_devices_btn);
        // Obtained through ViewModelProvider so it outlives configuration changes, keeping the
        // timer state when the activity is recreated.
        viewModel = new ViewModelProvider(this).get(OtpTimerViewModel.class);
        emailView.setText(viewModel.getEmail());
        observeViewModel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void observeViewModel() {
        // Both observers are tied to this activity's lifecycle, so values are delivered only while
        // it is started and the observers are removed on destroy.
        viewModel.observeTimerText().observe(this, this::showOtp);
        // Only a true value acts; false leaves any running countdown alone.
        viewModel.observeTimerStarted().observe(this, this::onTimerEnabled);
    }

    @Override
    protected void onStart() {
        // The null check stops a second onStart without an onStop in between from registering
        // another receiver.
        if (wifiReceiver == null) {
            registerWifiReceivers();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (wifiReceiver != null) {
            // Setting the field back to null lets the next onStart register a fresh receiver.
            unregisterReceiver(wifiReceiver);
            wifiReceiver = null;
        }
        super.onStop();
    }

    /**
     * Takes a View so it has the signature that layout onClick handlers require.
     */
    public void seeDevices(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity in the task and removes the activities above
        // it; CURRENT_PAGE is set to 1 for MainActivity to read.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("CURRENT_PAGE", 1);
        startActivity(intent);
        finish();
    }

    public void copyToClipboard(String label, String value) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // getSystemService can return null; then nothing is copied and no toast is shown.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, value));
            ViewUtil.showShortToast(this, getString(R.string.copied_to_clipboard));
        }
    }

    private void showOtp(String otp) {
        otpView.setText(otp);
    }

    private void onTimerEnabled(Boolean enabled) {
        if (enabled) {
            startCountdown();
        }
    }

    private void registerWifiReceivers() {
        wifiReceiver = new WifiStateReceiver();
        // One receiver instance is registered under two filters, and the single unregisterReceiver
        // call in onStop removes both registrations.
        registerReceiver(wifiReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        registerReceiver(wifiReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
    }

    public void copyEmail(View view) {
        copyToClipboard(getString(R.string.your_email), emailView.getText().toString());
    }

    public void copyOtpCode(View view) {
        copyToClipboard(getString(R.string.totp_code), otpView.getText().toString());
    }

    public void goToLoginPage(View view) {
        // The URI opened is the text of viewModel.getOtp(); startActivity throws
        // ActivityNotFoundException when no app can view that URI.
        String url = String.format("%s", viewModel.getOtp());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    private void startCountdown() {
        CircleCountdownTimer timer = findViewById(R.id.countdown_timer);
        // Starting from the model's remaining seconds lets a recreated screen resume mid-cycle
        // instead of starting again from full.
        timer.setElapsedSeconds(viewModel.getRemainingSeconds())
                .setCountdownListener(new CircleCountdownTimer.CountdownListener() {
                    @Override
                    public void onTick2(long l) {

                    }

                    @Override
                    public void onFinish2() {
                        // Restarting the model's timer when the countdown ends closes the loop: a
                        // new code and a new timer-started value follow, which calls
                        // startCountdown again.
                        viewModel.startTimer();
                    }
                })
                .startCountdown();
    }

    class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction();
        }
    }
}
