package com.teldabex.teldabex.ui.auth.pinresetandchange;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.teldabex.app.R;

import auth.PinResetViewModel;

import app.base.BaseActivity;

import app.databinding.PinResetChangeBinding;

import androidx.appcompat.content.res.AppCompatResources;

import app.util.AppDialogs;

/**
 * PIN reset/change screen. Handles two modes in one screen:
 *
 *   • Reset mode (launched with PIN_RESET_EXTRA = true): a reset request is sent as soon as
 *     the screen opens and the first field takes a 6-character code. Submitting resets the PIN.
 *
 *   • Change mode (PIN_RESET_EXTRA = false): the first field takes the current 4-character PIN.
 *     Submitting changes the PIN.
 *
 * The resend action sends the reset request again. The submit button stays disabled until the
 * first field has the expected length, the new PIN is 4 characters and the confirm PIN matches it.
 */
public class PinResetChangeActivity extends BaseActivity {

    /**
     * Intent extra key for the mode. Only true selects reset mode; a missing or false extra leaves
     * the screen in change mode.
     */
    public static String PIN_RESET_EXTRA = "isPinReset";

    private PinResetChangeBinding binding;
    private PinResetViewModel viewModel;

    private boolean pinResetMode = false;
    private String firstPin;
    private String secondPin;
    private String thirdPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PinResetChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_button);
            actionBar.setTitle(getString(R.string.reset_pin));
        }

        viewModel = new ViewModelProvider(this).get(PinResetViewModel.class);
        // Must run before the mode is read below. Otherwise reset mode would never send its
        // request and the layout would be bound to change mode.
        readIntentExtras();

        binding.setEnabled(pinResetMode);
        if (pinResetMode) sendPinResetRequest();

        setTextCompleteListeners();
        binding.errorText.setOnClickListener(this::onResendClicked);
        binding.submitButton2.setOnClickListener(this::onSubmitClicked);

        // All three fields share the same watcher logic, so an edit to any of them revalidates the
        // whole form.
        binding.confirmPinField.addTextChangedListener(createTextWatcher());
        binding.newPinField.addTextChangedListener(createTextWatcher());
        binding.pinField.addTextChangedListener(createTextWatcher());

        observeViewModel();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void readIntentExtras() {
        if (getIntent().hasExtra(PIN_RESET_EXTRA)) {
            pinResetMode = getIntent().getBooleanExtra(PIN_RESET_EXTRA, false);
        }
    }

    private void changePin(String oldPin, String newPin) {
        viewModel.changePin(oldPin, newPin);
    }

    private void resetPin(String resetCode, String newPin) {
        viewModel.resetPin(resetCode, newPin);
    }

    private void sendPinResetRequest() {
        viewModel.sendPinResetRequest();
    }

    private void submit() {
        // Sends the values captured by the completion listeners, not the current field text.
        // thirdPin only confirms the new PIN and is never sent.
        if (pinResetMode) {
            resetPin(firstPin, secondPin);
        } else {
            changePin(firstPin, secondPin);
        }
    }

    /**
     * The submit button is enabled only when:
     *  - the first field has the right number of characters (4 in change mode,
     *    6 in reset mode where the code is longer),
     *  - the new PIN is 4 characters,
     *  - the confirm PIN matches the new PIN.
     */
    private boolean isInputValid() {
        Editable firstText = binding.confirmPinField.getText();
        Editable secondText = binding.newPinField.getText();
        // If any field has no text, the form is invalid and the button stays disabled.
        if (firstText == null || secondText == null || binding.pinField.getText() == null) return false;

        // Trimming means surrounding spaces do not count toward the length checks.
        String f1 = binding.confirmPinField.getText().toString().trim();
        String f2 = binding.newPinField.getText().toString().trim();
        String f3 = binding.pinField.getText().toString().trim();

        // For example, "123456" passes in reset mode and "1234" passes in change mode. Each fails
        // in the other mode.
        int expectedFirstLength = pinResetMode ? 6 : 4;
        return f1.length() == expectedFirstLength
                && f2.length() == 4
                && f3.length() == 4
                && f2.equals(f3);
    }

    private void setSubmitEnabled(boolean enabled) {
        binding.submitButton2.setEnabled(enabled);
        // Background and text colour follow the enabled state, so a disabled button looks
        // different from an active one.
        binding.submitButton2.setBackground(AppCompatResources.getDrawable(this,
                enabled ? R.drawable.rounded_btn_primary : R.drawable.rounded_btn_primary_unselected));
        binding.submitButton2.setTextColor(getResources()
                .getColor(enabled ? R.color.text_color_white_black : R.color.text_color_white_darkBlue, null));
    }

    private void setProgressVisible(boolean visible) {
        binding.loaderBinding2.rootLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setTextCompleteListeners() {
        binding.confirmPinField.setOnTextCompleteListener(this::onFirstPinComplete);
        binding.newPinField.setOnTextCompleteListener(this::onSecondPinComplete);
        binding.pinField.setOnTextCompleteListener(this::onThirdPinComplete);
    }

    /**
     * Text-changed callback for the PIN fields. The form is revalidated after every
     * change and the submit button is toggled accordingly.
     */
    private TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                setSubmitEnabled(isInputValid());
            }
        };
    }

    private void observeViewModel() {
        viewModel.loading.observe(this, this::setProgressVisible);
        viewModel.status.observe(this, this::handleStatus);
    }

    private void handleStatus(Boolean success) {
        // Only a true status acts, by showing the dialog and then closing. A false status keeps
        // the user on the screen.
        if (success) {
            AppDialogs.showPinResetSuccess(this, this::finish);
        }
    }

    private void onResendClicked(View view) {
        sendPinResetRequest();
    }

    private void onSubmitClicked(View view) {
        submit();
    }

    /**
     * The completion chain moves focus from the first field to the new-PIN field, then to the
     * confirm field.
     */
    private boolean onFirstPinComplete(String value) {
        firstPin = value;
        binding.newPinField.requestFocus();
        return false;
    }

    private boolean onSecondPinComplete(String value) {
        secondPin = value;
        binding.pinField.requestFocus();
        return false;
    }

    /**
     * This is the last field, so there is no further focus move.
     */
    private boolean onThirdPinComplete(String value) {
        thirdPin = value;
        return true;
    }
}
