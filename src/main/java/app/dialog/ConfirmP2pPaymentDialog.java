package app.dialog;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.databinding.ConfirmP2pTransferDialogBindingBase;

/**
 * Asks the user to confirm that the transfer to the provider's bank account has been made. While
 * the request runs, the progress layout shows and confirm is disabled.
 */
public class ConfirmP2pPaymentDialog extends BottomSheetDialog {

    private final ConfirmP2pTransferDialogBindingBase binding;

    public ConfirmP2pPaymentDialog(Context context) {
        super(context);
        binding = ConfirmP2pTransferDialogBindingBase.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        binding.confirmButton.setOnClickListener(listener);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        binding.closeButton.setOnClickListener(listener);
    }

    public void setProcessing(boolean processing) {
        binding.progressLayout.setVisibility(processing ? View.VISIBLE : View.GONE);
        binding.confirmButton.setEnabled(!processing);
    }
}
