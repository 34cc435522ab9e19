/*
 * Lets the user enter a referral code or skip it, claims it through ReferralViewModel2, and after
 * confirmation restarts at MainActivity in a cleared task. Text edits go to validateRefCode, and
 * its refCodeValid result enables the OK button. The loading value shows or hides the progress
 * overlay, and referral events appear as toasts. Both setRefCode and skip call applyReferral right
 * before claimReferral, so each claim uses the value applied just before it. A true done value
 * opens the success dialog, and only its callback leaves the screen.
 */
package com.teldabex.teldabex.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.home.MainActivity;

import androidx.appcompat.content.res.AppCompatResources;

import app.util.AppDialogs;
import app.util.ViewUtil;

import app.viewmodel2.ReferralViewModel2;

import app.base.BaseActivity;

import app.events.ConsumableValue;

public class ReferrerActivity extends BaseActivity {

    private ConstraintLayout progressLayout;
    private EditText refCodeInput;
    private Button okButton;
    private ReferralViewModel2 viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referrer);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        okButton = findViewById(R.id.btn_ok);
        setSupportActionBar(myToolbar);

        viewModel = new ViewModelProvider(this).get(ReferralViewModel2.class);
        // Observers are registered before refCodeInput and progressLayout are looked up. LiveData
        // only delivers once the activity is started, so the views are bound by then.
        observeViewModel();

        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_button);
            actionBar.setTitle(R.string.referral);
        }

        refCodeInput = findViewById(R.id.et_refCode);
        progressLayout = findViewById(R.id.progressLayout);

        refCodeInput.addTextChangedListener(createRefCodeWatcher());
    }

    private void setButtonState(boolean valid) {
        okButton.setEnabled(valid);
        okButton.setBackground(AppCompatResources.getDrawable(this,
                valid ? R.drawable.rounded_btn_primary : R.drawable.rounded_btn_primary_unselected));
        okButton.setTextColor(getResources().getColor(
                valid ? R.color.text_color_white_black : R.color.text_color_white_darkBlue,
                null));
    }

    private void navigateToMain() {
        // Pending view-model work is cancelled before leaving. NEW_TASK together with CLEAR_TASK
        // clears the existing task, so back from MainActivity does not lead into the auth screens.
        // That is also why finish is not called.
        viewModel.cancel();
        Intent homeIntent = new Intent(this, MainActivity.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(homeIntent);
    }

    private void observeViewModel() {
        viewModel.getReferralEvent().observe(this, this::showMessage);
        viewModel.getLoading().observe(this, this::setProgressVisible);
        viewModel.getRefCodeValid().observe(this, this::setButtonState);
        viewModel.getDone().observe(this, this::handleSuccess);
    }

    private void showMessage(ConsumableValue<String> s) {
        // A null from take means there is nothing to show, so no toast appears.
        String num = s.take();
        if (num != null) {
            ViewUtil.showShortToast(this, num);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up simply finishes and returns to PinActivity, without the provider check PinActivity
        // uses.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void setRefCode(View v) {
        // The raw text is sent even when it is empty. Whether the OK button is enabled at all
        // depends on refCodeValid.
        String refCode = refCodeInput.getText().toString();

        viewModel.applyReferral(refCode);
        viewModel.claimReferral();
    }

    public void skip(View v) {
        // Skipping applies a null code and then claims it the same way, so it goes through the
        // same loading, message and done path as a typed code.
        viewModel.applyReferral(null);
        viewModel.claimReferral();
    }

    private TextWatcher createRefCodeWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String refCode = refCodeInput.getText().toString();
                viewModel.validateRefCode(refCode);
            }
        };
    }

    private void handleSuccess(Boolean done) {
        // A false done value does nothing. Only true opens the confirmation dialog.
        if (done) confirmAndNavigate();
    }

    private void setProgressVisible(boolean visible) {
        // GONE takes the overlay out of the layout entirely while it is hidden.
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void confirmAndNavigate() {
        // Navigation runs only from the dialog callback, so the user sees the success message
        // before the task is cleared.
        AppDialogs.showSuccessDialog(this, () -> navigateToMain());
    }

}
