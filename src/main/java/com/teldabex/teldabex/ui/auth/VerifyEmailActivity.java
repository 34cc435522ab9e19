/*
 * Checks an emailed one-time code before PIN setup. Each edit sends the field's text to
 * validateOtp, and otpValid enables the verify button. verifyOTP submits the code and resendOTP
 * asks the view model for a new one. The otpEnabled value drives the progress overlay, and
 * otpMessage events appear as toasts. A true resendEnabled value opens the email-verified dialog,
 * whose callback opens PinActivity for EMAIL.
 */
package com.teldabex.teldabex.ui.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.poovam.pinedittextfield.SquarePinField;
import com.teldabex.app.R;

import androidx.appcompat.content.res.AppCompatResources;

import app.util.AppDialogs;
import app.util.ViewUtil;

import app.viewmodel2.OtpViewModel;

import app.base.BaseActivity;

import app.model.AuthProvider;

import app.events.ConsumableValue;

public class VerifyEmailActivity extends BaseActivity {

    private SquarePinField otpField;
    private Button verifyButton;
    private ConstraintLayout progressLayout;
    private OtpViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_email);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        viewModel = new ViewModelProvider(this).get(OtpViewModel.class);
        // Observing starts before otpField, verifyButton and progressLayout are looked up.
        // LiveData delivers only after the activity is started, so the views exist when the
        // callbacks run.
        observeViewModel();

        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_button);
            actionBar.setTitle(R.string.verify_email_activity_title);
        }

        otpField = findViewById(R.id.enter_pin);
        verifyButton = findViewById(R.id.btn_verify);

        TextView welcomeText = findViewById(R.id.welcome_text);
        // The view model's OTP text fills the placeholder in the welcome string resource.
        welcomeText.setText(getString(R.string.welcome_text_otp_placeholder, viewModel.getOtpText()));

        progressLayout = findViewById(R.id.progressLayout);

        otpField.addTextChangedListener(createOtpWatcher());
        // A complete code only triggers a listener that returns true. Unlike PinActivity's first
        // field, no focus moves and nothing is submitted.
        otpField.setOnTextCompleteListener(VerifyEmailActivity::acceptOtp);
    }

    private void setButtonState(boolean valid) {
        verifyButton.setEnabled(valid);
        verifyButton.setBackground(AppCompatResources.getDrawable(VerifyEmailActivity.this,
                valid ? R.drawable.rounded_btn_primary : R.drawable.rounded_btn_primary_unselected));
        verifyButton.setTextColor(getResources().getColor(
                valid ? R.color.text_color_white_black : R.color.text_color_white_darkBlue,
                null));
    }

    private void observeViewModel() {
        // Despite the name, otpEnabled controls only whether the progress overlay is visible.
        viewModel.getOtpEnabled().observe(this, this::setProgressVisible);
        viewModel.getOtpValid().observe(this, this::setButtonState);
        // resendEnabled is the value that signals success here, through handleSuccess.
        viewModel.getResendEnabled().observe(this, this::handleSuccess);

        viewModel.getOtpMessage().observe(this, this::showMessage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Up finishes and goes back to the previous screen.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private TextWatcher createOtpWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The field's own text is read instead of the s argument.
                Editable otp = otpField.getText();
                viewModel.validateOtp(otp);
            }
        };
    }


    private static boolean acceptOtp(String c) { return true; }


    public void resendOTP(View v) {
        viewModel.resendOtp();
    }

    public void verifyOTP(View v) {
        // The text is submitted as typed. The otpValid value gating the button is the only check
        // made on this side.
        String otp = otpField.getText().toString();
        viewModel.submitOtp(otp);
    }

    private void openPinSetup() {
        // This screen is not finished, and PinActivity's EMAIL back path just finishes, so back
        // from the PIN screen returns here.
        PinActivity.launch(this, AuthProvider.EMAIL);
    }

    private void setProgressVisible(boolean visible) {
        // GONE takes the overlay out of the layout while it is hidden.
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showMessage(ConsumableValue<String> s) {
        String num = s.take();
        // A null from take means there is nothing to show, so no toast appears.
        if (num != null) {
            ViewUtil.showShortToast(this, num);
        }
    }

    /**
     * A false value is ignored. Only true opens the verified dialog.
     */
    private void handleSuccess(Boolean success) { if (success) confirmAndOpenPin(); }

    private void confirmAndOpenPin() {
        // PIN setup opens only from the dialog callback, after the user has seen the confirmation.
        AppDialogs.showEmailVerifiedDialog(this, this::openPinSetup);
    }

}
