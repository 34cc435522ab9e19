/*
 * Collects a PIN and hands it to the activity-scoped withdrawal view model. This sheet registers
 * its back, retry and wallet handlers on that view model, and clears two of them when its view
 * goes away.
 */
package app.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.teldabex.app.R;
import com.teldabex.teldabex.ui.home.MainActivity;

import app.databinding.PinEntryBinding;
import app.util.ActivityUtils;
import app.viewmodel2.CryptoWithdrawViewModel;

/**
 * Bottom sheet that takes the user's PIN for a crypto withdrawal. It shares CryptoWithdrawViewModel
 * with the host activity: the entered PIN is kept as the withdrawal key and the view model's
 * onConfirm, which the activity sets, runs next. It cannot be cancelled; back closes it.
 */
public class WithdrawAuthDialog extends BottomSheetDialogFragment {

    /**
     * Fetched from the activity's ViewModelProvider, so it is the same instance the host activity
     * gets for this class.
     */
    private CryptoWithdrawViewModel viewModel;
    private PinEntryBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called here and not
        // in onCreateView.
        setStyle(STYLE_NORMAL, R.style.cryptoAuthBottomDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_auth_crypto_withdraw, container, false);
        viewModel = new ViewModelProvider(requireActivity()).get(CryptoWithdrawViewModel.class);
        binding.setViewModel(viewModel);
        // Binding expressions follow the view's lifecycle, which ends at onDestroyView, not the
        // fragment's.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setCancelable(false);
        viewModel.setOnBack(() -> onBackClicked());
        viewModel.setOnRetry(() -> onRetryClicked());
        viewModel.setOnOpenWallet(() -> onOpenWalletClicked());
        binding.pinField.setOnTextCompleteListener(pin -> onPinEntered(pin));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The retry and wallet lambdas call this fragment's methods and binding, and the view
        // model outlives this view; onBack stays registered.
        viewModel.setOnRetry(null);
        viewModel.setOnOpenWallet(null);
        super.onDestroyView();
    }

    /**
     * The key is stored first, so it is already in the view model when onConfirm runs; a null
     * onConfirm would make invoke throw here.
     */
    private boolean onPinEntered(String pin) {
        viewModel.setDecryptedKey(pin);
        ActivityUtils.hideKeyboard(requireContext(), binding.getRoot());
        viewModel.getOnConfirm().invoke();
        return true;
    }

    /**
     * These handlers return null only to fit the callbacks' return type.
     */
    private Object onBackClicked() {
        dismiss();
        return null;
    }

    private Object onRetryClicked() {
        // Emptying the field lets the user type the PIN again from the start.
        binding.pinField.setText("");
        return null;
    }

    private Object onOpenWalletClicked() {
        Intent intent = new Intent(requireActivity(), MainActivity.class);
        // If a MainActivity is already in the task, CLEAR_TOP removes the activities above it; the
        // extra passes tab position 1 under "move_to_tab_position".
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("move_to_tab_position", 1);
        startActivity(intent);
        dismiss();
        return null;
    }

    public static WithdrawAuthDialog newInstance() {
        return new WithdrawAuthDialog();
    }
}
