/*
 * Unlocks the app with a PIN. Each edit goes to validatePin, the pinValid value enables the login
 * button, and login sends the typed PIN to submitPin. While submitting is true a progress overlay
 * is shown, and error events appear as toasts. A true saved value opens a success dialog, whose
 * callback finishes the stored caller, starts MainActivity and closes this screen. The static
 * signUpContext ties launch, readSignUpContext, finishAndGoHome and onDestroy together, so the
 * caller recorded on entry is the one finished on success. The forgot-PIN text opens
 * ResetPinActivity.
 */
package com.teldabex.teldabex.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.poovam.pinedittextfield.CirclePinField;
import com.teldabex.app.R;
import com.teldabex.teldabex.ui.home.MainActivity;
import com.teldabex.teldabex.ui.setting.ResetPinActivity;

import androidx.appcompat.content.res.AppCompatResources;

import app.util.AppDialogs;
import app.util.ViewUtil;

import app.viewmodel2.PinEntryViewModel;

import app.base.BaseActivity;

import app.events.ConsumableValue;

public class SignInActivity extends BaseActivity {

    private Button loginButton;
    private CirclePinField pinField;
    private PinEntryViewModel viewModel;
    private TextView forgotPinText;
    private ConstraintLayout progressLayout;
    /**
     * The static field holds the launching context across the hop to this activity. It is set
     * either by launch or from the intent extra, and cleared when this screen finishes.
     */
    private static Context signUpContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_button);
            actionBar.setTitle(R.string.signin_activity_title);
        }

        // Views are bound before observing starts, because setButtonState and setProgressVisible
        // use loginButton and progressLayout.
        bindViews();
        // An extra in the intent, if present, replaces the value that launch stored.
        readSignUpContext();
        viewModel = new ViewModelProvider(this).get(PinEntryViewModel.class);
        observeViewModel();

        pinField.setOnTextCompleteListener(this::onPinComplete);
        forgotPinText.setOnClickListener(this::openResetPin);

        pinField.addTextChangedListener(createPinWatcher());
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        // The caller is recorded before the activity starts, so it is already set when onCreate
        // and readSignUpContext run.
        signUpContext = context;
        context.startActivity(intent);
    }


    private void setButtonState(boolean valid) {
        loginButton.setEnabled(valid);
        loginButton.setBackground(AppCompatResources.getDrawable(SignInActivity.this,
                valid ? R.drawable.rounded_btn_primary : R.drawable.rounded_btn_primary_unselected));
        loginButton.setTextColor(getResources().getColor(
                valid ? R.color.text_color_white_black : R.color.text_color_white_darkBlue,
                null));
    }


    private void readSignUpContext() {
        Intent intent = getIntent();

        if (intent != null) {
            // Without this extra, signUpContext keeps whatever value launch set, which may be null
            // if the screen was started some other way.
            if (intent.hasExtra("SIGN_UP_ACTIVITY_CONTEXT")) {
                signUpContext = (Context) intent.getSerializableExtra("SIGN_UP_ACTIVITY_CONTEXT");
            }
        }
    }

    private void finishAndGoHome() {
        // The caller is finished first, when there is one, and then MainActivity is started. No
        // task flags are used, so only the caller and this screen leave the back stack, and
        // activities below them stay.
        if (signUpContext != null) ((Activity)signUpContext).finish();
        startActivity(new Intent(SignInActivity.this, MainActivity.class));
        finish();
    }

    private void observeViewModel() {
        viewModel.getErrorEvent().observe(this, this::showMessage);
        viewModel.getPinValid().observe(this, this::setButtonState);
        viewModel.getSubmitting().observe(this, this::setProgressVisible);
        viewModel.getSaved().observe(this, this::handleSuccess);
    }

    private void bindViews() {
        loginButton = findViewById(R.id.btn_login);
        pinField = findViewById(R.id.enter_pin);
        forgotPinText = findViewById(R.id.forgot_pin);
        progressLayout = findViewById(R.id.progressLayout);
    }

    private void showMessage(ConsumableValue<String> s) {
        String num = s.take();
        if (num != null) {
            ViewUtil.showShortToast(this, num);
        }
    }

    public void hideSoftKeyboard(View view) {
        // The keyboard is hidden only if the view accepts focus. HIDE_IMPLICIT_ONLY leaves a
        // keyboard alone if it was opened explicitly.
        if (view.requestFocus()) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public void login(View view) {
        // Whatever text is in the field is submitted. The pinValid value gating the button is the
        // only check made on this side.
        String pin = pinField.getText().toString();
        viewModel.submitPin(pin);
    }

    /**
     * The stored caller is dropped once this screen closes for good, done or abandoned, so it is
     * not held after it is gone. A screen recreated on rotation keeps it.
     */
    @Override
    protected void onDestroy() {
        if (isFinishing()) signUpContext = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishing here makes isFinishing true in onDestroy, so the stored caller is also
                // cleared when the user backs out.
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private TextWatcher createPinWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                Editable pin = pinField.getText();
                // The field's own text is read instead of the s argument.
                viewModel.validatePin(pin);
            }
        };
    }

    private boolean onPinComplete(String s) {
        // A complete PIN only hides the keyboard. Login still needs a press of the button.
        hideSoftKeyboard(pinField);
        return true;
    }

    private void openResetPin(View v) {
        Intent intent = new Intent(this, ResetPinActivity.class);
        startActivity(intent);
    }


    private void setProgressVisible(boolean visible) {
        // INVISIBLE keeps the overlay's layout space, unlike the GONE used by the other screens.
        progressLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * A false saved value is ignored. Only true leads to the success dialog.
     */
    private void handleSuccess(Boolean saved) { if (saved) proceedToMain(); }

    public void proceedToMain() {
        // Navigation waits for the dialog callback, so signUpContext is finished only after the
        // user has seen the confirmation.
        AppDialogs.showSuccessDialog(this, () -> finishAndGoHome());
    }

}
