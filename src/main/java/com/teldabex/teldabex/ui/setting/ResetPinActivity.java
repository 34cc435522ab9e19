/*
 * Lets the user ask for a PIN reset code by email and then opens a dialog to finish the reset.
 * Each edit to the email field is sent to ResetPinViewModel for validation, and its validity
 * LiveData enables or greys out the send button. Sending passes the trimmed address to requestOtp.
 * The view model's emailSent state drives the progress overlay, error events become toasts, and an
 * otpSent value of true opens ResetPinDialog. While that dialog is shown the otpSent observer is
 * removed, and when the dialog detaches a new code is requested and the observer is attached
 * again.
 */
package com.teldabex.teldabex.ui.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.teldabex.app.R;
import app.base.BaseActivity;
import app.dialog.ResetPinDialog;
import app.util.ViewUtil;
import app.viewmodel2.ResetPinViewModel;
import app.events.ConsumableValue;
import androidx.appcompat.content.res.AppCompatResources;

public class ResetPinActivity extends BaseActivity {
    private EditText userEmailField;
    private ConstraintLayout progressLayout;
    private Button sendOtpButton;
    private ResetPinViewModel viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pin);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_button);
            getSupportActionBar().setTitle(R.string.reset_pin_activity_title);
        }

        // Observers are attached before the views below are looked up. LiveData only delivers
        // while the activity is at least started, which comes after onCreate has assigned them.
        viewModel = new ViewModelProvider(this).get(ResetPinViewModel.class);
        observeViewModel();
        this.userEmailField = findViewById(R.id.user_email);
        this.progressLayout = findViewById(R.id.progressLayout);
        this.sendOtpButton = findViewById(R.id.btn_sendotp);
        userEmailField.addTextChangedListener(createEmailWatcher());
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity but still falls through to the superclass result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes a View so it can serve as a click handler. Surrounding whitespace is trimmed before
     * the address reaches requestOtp.
     */
    public void sendOTP(View view) {
        final String userEmail = userEmailField.getText().toString().trim();
        viewModel.requestOtp(userEmail);
    }

    private void observeViewModel() {
        viewModel.getEmailSent().observe(this, this::setProgressVisible);
        viewModel.getValidity().observe(this, this::updateSendButton);
        viewModel.getErrorEvent().observe(this, this::showToastEvent);
        viewModel.getOtpSent().observe(this, createResetObserver());
    }

    private void setProgressVisible(boolean visible) {
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void updateSendButton(boolean isValid) {
        sendOtpButton.setEnabled(isValid);
        sendOtpButton.setBackground(AppCompatResources.getDrawable(this,
                isValid ? R.drawable.rounded_btn_primary : R.drawable.rounded_btn_primary_unselected));
        // A null theme resolves the colour without theme attributes.
        sendOtpButton.setTextColor(getResources().getColor(isValid ? R.color.text_color_white_black : R.color.text_color_white_darkBlue, null));
    }

    private void showToastEvent(ConsumableValue<String> errorEvent) {
        String error = errorEvent.take();
        // Nothing is shown when take() yields null.
        if (error != null) {
            ViewUtil.showShortToast(this, error);
        }
    }

    private void showResetPinDialog() {
        final ResetPinDialog resetDialog = ResetPinDialog
                .newInstance(userEmailField.getText().toString());
        // Removing the otpSent observer keeps later values from opening a second dialog while this
        // one is up.
        viewModel.getOtpSent().removeObservers(this);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.registerFragmentLifecycleCallbacks(createDialogCallback(resetDialog), false);
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        final String fragmentTag = "resetPinDialog";
        // Any earlier fragment under the same tag is removed in the same transaction, so only one
        // reset dialog exists.
        final Fragment previous = fragmentManager.findFragmentByTag(fragmentTag);
        if (previous != null) {
            fragmentTransaction.remove(previous);
        }

        resetDialog.show(fragmentTransaction, fragmentTag);
        // Back presses and outside taps do not dismiss it.
        resetDialog.setCancelable(false);
    }

    private TextWatcher createEmailWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validates on every edit, including when the field is emptied.
                String email = userEmailField.getText().toString();
                viewModel.validateEmail(email);
            }
        };
    }

    // Once the reset dialog goes away, request a new OTP and listen for it again
    private FragmentManager.FragmentLifecycleCallbacks createDialogCallback(ResetPinDialog resetDialog) {
        // The callback sees every fragment's detach. It matches the dialog by identity and
        // unregisters itself, so it fires once per shown dialog.
        return new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(FragmentManager fm, Fragment f) {
                super.onFragmentDetached(fm, f);
                if (f == resetDialog) {
                    fm.unregisterFragmentLifecycleCallbacks(this);
                    viewModel.sendOtp();
                    viewModel
                            .getOtpSent()
                            .observe(ResetPinActivity.this, createResetObserver());
                }
            }
        };
    }

    private Observer<Boolean> createResetObserver() {
        return this::showResetDialogIfNeeded;
    }

    /**
     * Only true opens the dialog; false leaves the screen as it is.
     */
    private void showResetDialogIfNeeded(Boolean otpSent) {
        if (otpSent) {
            showResetPinDialog();
        }
    }
}
