/*
 * Collects a new PIN twice, saves it through PinSetupViewModel and then opens ReferrerActivity.
 * Every edit in either field sends both current values to checkPinMatch. The view model's matches
 * value then enables or disables the set-PIN button. The LOGIN_TYPE extra written by launch later
 * decides what back does: an EMAIL flow just closes, and a GOOGLE flow signs out and then closes.
 */
package com.teldabex.teldabex.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.poovam.pinedittextfield.CirclePinField;
import com.teldabex.app.R;

import androidx.appcompat.content.res.AppCompatResources;

import app.util.GoogleSignInHelper;

import app.viewmodel2.PinSetupViewModel;

import app.base.BaseActivity;

import app.model.AuthProvider;

public class PinActivity extends BaseActivity {

    /**
     * Each field gets its own watcher, but each watcher reads both fields, so the comparison
     * always uses the current pair and not only the field just edited.
     */
    private CirclePinField enterPinField, confirmPinField;
    private PinSetupViewModel viewModel;
    private Button setPinButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);

        viewModel = new ViewModelProvider(this).get(PinSetupViewModel.class);
        // The observer is registered before setPinButton is looked up. This works because LiveData
        // only delivers once the activity is started, which is after onCreate returns.
        observeViewModel();

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_button);
            actionBar.setTitle(R.string.pin_activity_title);
        }

        TextView welcomeText = findViewById(R.id.welcome_text);
        // The string resource is a format pattern, and the view model's PIN text fills its
        // placeholder.
        welcomeText.setText(getString(R.string.welcome_text_create_pin_placeholder, viewModel.getPinText()));
        enterPinField = findViewById(R.id.enter_pin);
        confirmPinField = findViewById(R.id.confirm_pin);
        setPinButton = findViewById(R.id.btn_setPin);

        // Filling the first field moves focus to the confirm field. That listener returns false,
        // while the confirm field's listener returns true.
        enterPinField.setOnTextCompleteListener(this::focusConfirmPin);
        confirmPinField.setOnTextCompleteListener(PinActivity::acceptPin);
        enterPinField.addTextChangedListener(createPinWatcher());
        confirmPinField.addTextChangedListener(createPinWatcher());
    }

    /**
     * The enabled flag, the background and the text color are switched together, so the button
     * always looks the way its enabled state says.
     */
    private void setButtonState(boolean valid) {
        setPinButton.setEnabled(valid);
        setPinButton.setBackground(AppCompatResources.getDrawable(
            PinActivity.this, valid ? R.drawable.rounded_btn_primary : R.drawable.rounded_btn_primary_unselected));
        setPinButton.setTextColor(getResources().getColor(
                valid ? R.color.text_color_white_black : R.color.text_color_white_darkBlue, null));
    }

    /**
     * A null provider is stored as a null extra, and onBackPressed then matches neither branch.
     */
    public static void launch(Context context, AuthProvider authProvider) {
        Intent intent = new Intent(context, PinActivity.class);
        Bundle params = new Bundle();
        params.putSerializable("LOGIN_TYPE", authProvider);
        intent.putExtras(params);
        context.startActivity(intent);
    }

    /**
     * Back is handled without calling super. EMAIL just finishes the screen, and GOOGLE goes
     * through GoogleSignInHelper.signOut, which finishes it afterwards. With no extras or any other
     * provider, back is ignored. Comparing with == works because a deserialized enum always
     * resolves to its single constant.
     */
    @Override
    public void onBackPressed() {
        Bundle params = getIntent().getExtras();

        if (params != null) {
            if (params.get("LOGIN_TYPE") == AuthProvider.EMAIL) {
                finish();
            } else if (params.get("LOGIN_TYPE") == AuthProvider.GOOGLE) {
                showExitDialog();
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow goes through onBackPressed, so it follows the same provider rules
        // as the system back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    public void setPin(View v) {
        // Only the first field is saved. The confirm field takes part only through checkPinMatch,
        // which gates the button.
        Editable pin = enterPinField.getText();

        viewModel.savePin(pin.toString());

        Intent referralIntent = new Intent(PinActivity.this, ReferrerActivity.class);
        // This screen is not finished here, so pressing back in ReferrerActivity returns to it.
        startActivity(referralIntent);
    }

    private TextWatcher createPinWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are read instead of using s. For example, "1234" and "123" reach
                // checkPinMatch together no matter which field changed.
                Editable pin = enterPinField.getText();
                Editable confirmPin = confirmPinField.getText();

                viewModel.checkPinMatch(pin, confirmPin);
            }
        };
    }

    private void observeViewModel() {
        viewModel.getMatches().observe(this, this::setButtonState);
    }


    private boolean focusConfirmPin(String s) {
        confirmPinField.requestFocus();
        return false;
    }

    private static boolean acceptPin(String c) {
        return true;
    }

    /**
     * Despite its name, this shows nothing. It signs out through GoogleSignInHelper and finishes
     * the activity in the helper's callback.
     */
    private void showExitDialog() {
        GoogleSignInHelper.signOut(this, this::finish);
    }

}
