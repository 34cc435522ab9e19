package app.dialog;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.databinding.DialogConfirmOrCloseP2pOrderBinding;

/**
 * Asks the user to confirm cancelling a pending P2P order. The caller sets what confirm and close
 * do; while the cancel request runs, the loader shows and confirm is disabled.
 */
public class ConfirmCloseOrderDialog extends BottomSheetDialog {

    private final DialogConfirmOrCloseP2pOrderBinding binding;

    public ConfirmCloseOrderDialog(Context context) {
        super(context);
        binding = DialogConfirmOrCloseP2pOrderBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        binding.confirmButton.setOnClickListener(listener);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        binding.closeButton.setOnClickListener(listener);
    }

    public void setProcessing(boolean processing) {
        binding.loadingAnimation.setVisibility(processing ? View.VISIBLE : View.GONE);
        binding.confirmButton.setEnabled(!processing);
    }
}
