/*
 * Resets the user's PIN in a full-height bottom sheet. It uses a one-time code sent to the email
 * address passed to newInstance. Each edit in any of the three pin fields triggers validatePin on
 * a fragment-scoped ResetPinViewModel. Its validity LiveData turns the reset button on or off, and
 * other LiveData drive the progress overlay, error toasts and the success path. On success a
 * confirmation dialog appears, and its callback registers ResetPinActivity as excluded on the App
 * object.
 */
package app.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.poovam.pinedittextfield.CirclePinField;
import com.teldabex.app.R;
import com.teldabex.teldabex.App;
import com.teldabex.teldabex.ui.setting.ResetPinActivity;

import androidx.appcompat.content.res.AppCompatResources;

import app.util.AppDialogs;
import app.util.ViewUtil;
import app.viewmodel2.ResetPinViewModel;
import app.events.ConsumableValue;

import java.util.HashSet;
import java.util.Set;

public class ResetPinDialog extends BottomSheetDialogFragment {

    private CirclePinField otpField, pinField, confirmPinField;
    private Button resetButton;
    private ImageView backButton;
    private TextView resendOtpText;
    private ResetPinViewModel viewModel;
    /**
     * Read from the fragment arguments in onCreate; it stays null if the fragment was built
     * without arguments.
     */
    private String email;
    private ConstraintLayout progressLayout;

    /**
     * One listener serves the back, reset and resend views, and onClick picks the action by view
     * id.
     */
    private View.OnClickListener clickListener = v -> onClick(v);

    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            dismiss();
        } else if (id == R.id.btn_reset_pin) {
            submitReset();
        } else if (id == R.id.resend_otp_text) {
            resendOtp();
        }
    }

    private void setResetEnabled(boolean isEnabled) {
        resetButton.setEnabled(isEnabled);
        // The look is swapped with the enabled state so a disabled button is also visibly greyed.
        resetButton.setBackground(AppCompatResources.getDrawable(getContext(), isEnabled ? R.drawable.rounded_btn_primary : R.drawable.rounded_btn_primary_unselected));
        resetButton.setTextColor(getContext().getResources().getColor(isEnabled? R.color.text_color_white_black : R.color.text_color_white_darkBlue, null));
    }

    private void restartApp() {
        // Only the excluded set is handed to App here, containing ResetPinActivity alone; what App
        // does with it is up to App.
        Set<Class<?>> excluded = new HashSet<>();
        excluded.add(ResetPinActivity.class);
        ((App) requireContext().getApplicationContext()).setExcludedActivities(excluded);
    }

    private void observeViewModel() {
        // emailSent is used as the progress flag: true shows the overlay, false hides it.
        viewModel.getEmailSent().observe(this, visible -> setProgressVisible(visible));
        viewModel.getPinChanged().observe(this, success -> onResetSuccess(success));
        viewModel.getValidity().observe(this, validity -> setResetEnabled(validity));
        viewModel.getErrorEvent().observe(this, error -> onErrorReceived(error));
    }

    private void bindViews(View view) {
        backButton = view.findViewById(R.id.btn_back);
        otpField = view.findViewById(R.id.enter_otp);
        pinField = view.findViewById(R.id.enter_pin);
        confirmPinField = view.findViewById(R.id.confirm_pin);
        resetButton = view.findViewById(R.id.btn_reset_pin);
        resendOtpText = view.findViewById(R.id.resend_otp_text);
        progressLayout = view.findViewById(R.id.progressLayout);
    }

    /**
     * Passing the email in arguments, not a constructor, lets the system rebuild the fragment with
     * it after recreation.
     */
    public static ResetPinDialog newInstance(String email) {
        Bundle args = new Bundle();
        args.putString("email", email);
        ResetPinDialog fragment = new ResetPinDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void submitReset() {
        // Only the code and the first PIN are sent; the confirm field is used only by validatePin
        // to gate the button.
        String otp = otpField.getText().toString();
        String password = pinField.getText().toString();
        viewModel.resetPin(email, otp, password);
    }

    private void onErrorReceived(ConsumableValue<String> error) {
        // take() consumes the event, so an error already shown returns null and is not toasted
        // again.
        String errorMessage = error.take();
        if (errorMessage != null) {
            ViewUtil.showShortToast(getContext(), errorMessage);
        }
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is created so the bottom sheet picks up the theme.
        setStyle(STYLE_NORMAL, R.style.cryptoAuthBottomDialogTheme);
        if (getArguments() != null) {
            email = getArguments().getString("email");
        }
    }


    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_reset_pin, null);
        // Scoped to this fragment, so the reset state ends when the sheet is destroyed and is not
        // shared with the activity.
        viewModel = new ViewModelProvider(this).get(ResetPinViewModel.class);
        bindViews(view);
        observeViewModel();
        // Filling a field moves focus to the next one: code, then PIN, then confirmation.
        otpField.setOnTextCompleteListener(otp -> onOtpComplete(otp));
        pinField.setOnTextCompleteListener(pin -> onPinComplete(pin));
        confirmPinField.setOnTextCompleteListener(confirmPin -> onConfirmPinComplete(confirmPin));
        resetButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        resendOtpText.setOnClickListener(clickListener);
        // Each field gets its own watcher, but every watcher validates all three fields together.
        otpField.addTextChangedListener(createTextWatcher());
        pinField.addTextChangedListener(createTextWatcher());
        confirmPinField.addTextChangedListener(createTextWatcher());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View parent = (View) view.getParent();
        // expand the sheet fully
        BottomSheetBehavior.from(parent).setState(BottomSheetBehavior.STATE_EXPANDED);

        // A minimum height of the whole screen in pixels keeps the expanded sheet from wrapping
        // short content.
        getView().setMinimumHeight((int) (Resources.getSystem().getDisplayMetrics().heightPixels));
    }

    private void onResetSuccess(Boolean passed) {
        // Only a true result leads to the confirmation dialog; false does nothing.
        if (passed)
            confirmAndRestart();
    }

    private TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // All three fields are read fresh, so validation sees the current state no matter
                // which field changed.
                Editable otp = otpField.getText();
                Editable pin = pinField.getText();
                Editable confirmPin = confirmPinField.getText();
                viewModel.validatePin(otp, pin, confirmPin);
            }
        };
    }

    private boolean onOtpComplete(String otp) {
        pinField.requestFocus();
        return false;
    }

    private boolean onPinComplete(String pin) {
        confirmPinField.requestFocus();
        return false;
    }

    private static boolean onConfirmPinComplete(String confirmPin) {
        return true;
    }

    private void resendOtp() {
        viewModel.requestOtp(email);
    }

    private void confirmAndRestart() {
        // restartApp runs as the dialog's callback, after the user has seen the success message.
        AppDialogs.showPinResetSuccess(requireContext(), () -> restartApp());
    }

    private void setProgressVisible(boolean visible) {
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


}
