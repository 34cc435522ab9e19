/*
 * Shows a full-height bottom sheet where the user enters a one-time code during a crypto
 * withdrawal. It shares a CryptoWithdrawViewModel with the hosting activity. The sheet stores the
 * entered code on that model and gives it done and back callbacks that close the sheet. Because
 * the sheet cannot be cancelled, those callbacks are the only way it closes from its own UI.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.teldabex.app.R;

import app.databinding.OtpVerificationBinding;
import app.viewmodel2.CryptoWithdrawViewModel;

import app.util.ActivityUtils;

public class OtpDialog extends BottomSheetDialogFragment {

    private CryptoWithdrawViewModel viewModel;
    private OtpVerificationBinding binding;

    /**
     * Stores the completed code through setMemo and hides the keyboard so the confirm controls in
     * the sheet are not covered.
     */
    private boolean onOtpEntered(String otp) {
        viewModel.setMemo(otp);
        ActivityUtils.hideKeyboard(requireContext(), binding.getRoot());
        return true;
    }

    /**
     * Dismisses first and then clears the withdrawal state on the shared view model.
     */
    private Object onConfirmClicked() {
        dismiss();
        viewModel.clearWithdraw();
        return null;
    }

    private void bindActions() {
        viewModel.setOnDone(() -> onConfirmClicked());
        viewModel.setOnBack(() -> onCancelClicked());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.cryptoAuthBottomDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_verify_otp_crypto_withdrawal, null, false);
        // Scoping to requireActivity means the activity and its other fragments see the same view
        // model instance, and with it the code set here.
        viewModel = new ViewModelProvider(requireActivity()).get(CryptoWithdrawViewModel.class);
        binding.setOtpViewModel(viewModel);
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        bindActions();
        // Back presses and taps outside cannot close the sheet, so it closes only through the done
        // or back callbacks.
        setCancelable(false);
        // expand the sheet fully
        ((BottomSheetDialog) getDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        binding.pinField.setOnTextCompleteListener(otp -> onOtpEntered(otp));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Removes the done callback so the activity-scoped view model stops calling into this
        // fragment once its view is gone.
        viewModel.setOnDone(null);
        super.onDestroyView();
    }

    private Object onCancelClicked() {
        dismiss();
        return null;
    }

    public static OtpDialog newInstance() {
        return new OtpDialog();
    }
}
