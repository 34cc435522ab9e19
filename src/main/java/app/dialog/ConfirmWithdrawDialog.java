/*
 * Shows the withdrawal confirmation as a bottom sheet bound to the activity-scoped
 * CryptoWithdrawViewModel. It registers an error callback that closes the sheet while its view
 * exists and removes it when the view is destroyed.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.teldabex.app.R;

import app.databinding.EditAmountBinding;
import app.viewmodel2.CryptoWithdrawViewModel;

/**
 * Bottom sheet showing the crypto withdrawal (currency, amount, address) for confirmation. It
 * shares CryptoWithdrawViewModel with the host activity: accepting runs the view model's onAccept,
 * which the activity sets; the other button only closes the sheet.
 */
public class ConfirmWithdrawDialog extends BottomSheetDialogFragment {

    private CryptoWithdrawViewModel viewModel;
    private EditAmountBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.cryptoAuthBottomDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_crypto_withdraw, container, false);
        // Scoping to the activity yields the same instance the activity filled in, so the layout
        // shows the entered withdrawal.
        viewModel = new ViewModelProvider(requireActivity()).get(CryptoWithdrawViewModel.class);
        binding.setHandler(viewModel);
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // An error reported by the view model closes this sheet.
        viewModel.setOnError(() -> onCloseClicked());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Removes the callback so the shared view model no longer calls into this fragment once
        // its view is gone.
        viewModel.setOnError(null);
        super.onDestroyView();
    }

    private Object onCloseClicked() {
        dismiss();
        // Returns null only to fit the callback's result type.
        return null;
    }

    public static ConfirmWithdrawDialog newInstance() {
        return new ConfirmWithdrawDialog();
    }
}
