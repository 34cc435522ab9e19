/*
 * Bottom sheet that confirms a peer-to-peer order by showing the funding amounts, currencies and
 * destination bank account, with a confirm button whose action the caller supplies. The binding is
 * filled by bindFunding and bindAccount inside the constructor, before setContentView, so the
 * texts are fixed when the sheet opens. setLoading toggles the button's enabled state and look so
 * callers can block repeat taps while the confirm action runs.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.BankAccount;
import com.teldabex.teldabex.models.P2PFunding;
import com.teldabex.teldabex.models.peer2peer.PeerToPeerOrderRequestDTO;

import app.util.AppPreferences;

import app.databinding.ConfirmPeerToPeerDialogBinding;

import androidx.appcompat.content.res.AppCompatResources;

public class PeerToPeerOrderConfirmDialog extends BottomSheetDialog {

    private ConfirmPeerToPeerDialogBinding binding;
    private PeerToPeerOrderRequestDTO orderRequest;
    private AppPreferences session;
    private Context context;
    private AppPreferences cachedSession;

    public PeerToPeerOrderConfirmDialog(Context context, P2PFunding transactionResponseDTO, BankAccount bankAccount, PeerToPeerOrderRequestDTO orderRequest) {
        super(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_peer_to_peer, null);
        // Inflated with dialogView only as the parent for layout params (attach false); the view
        // shown is binding.getRoot().
        binding = ConfirmPeerToPeerDialogBinding.inflate(getLayoutInflater(), (ViewGroup) dialogView, false);
        this.context = context;
        this.orderRequest = orderRequest;
        session = AppPreferences.getInstance(context);
        setCancelable(true);
        // Both bind calls write into binding views and so depend on the inflate above having run
        // first.
        bindFunding(transactionResponseDTO);
        cachedSession = AppPreferences.getInstance(context);
        bindAccount(bankAccount);
        setContentView(binding.getRoot());
    }

    /**
     * When loading is true, contentLayout becomes visible and the confirm button is disabled with
     * the unselected drawable. When it is false, contentLayout is hidden and the button is enabled
     * again with the normal drawable.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.confirmButton.setEnabled(false);
            binding.confirmButton.setBackground(AppCompatResources.getDrawable(context, R.drawable.rounded_btn_primary_unselected));
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            binding.confirmButton.setEnabled(true);
            binding.confirmButton.setBackground(AppCompatResources.getDrawable(context, R.drawable.rounded_btn_primary));
        }
    }

    private void bindFunding(P2PFunding fundTransactionResponseDTO) {
        // The view names do not line up with the data: the amount to receive goes into feeRow, and
        // the two currencies go into feeValue and totalValue.
        binding.amountValue.setText(fundTransactionResponseDTO.getAmountToFund());
        binding.feeRow.setText(fundTransactionResponseDTO.getAmountToReceive());
        binding.feeValue.setText(fundTransactionResponseDTO.getPayInCurrency());
        binding.totalValue.setText(fundTransactionResponseDTO.getReceiveInCurrency());
    }

    private void bindAccount(BankAccount destProfile) {
        binding.feeLabel.setText(destProfile.getAccountName());
        // Shows the bank name and the account number from index 6 on, so 0123456789 becomes 6789.
        // Numbers shorter than 6 characters make substring throw.
        binding.amountLabel.setText(getContext().getResources()
                .getString(R.string.account_number_details, destProfile.getBankName(), destProfile.getAccountNumber().substring(6)));
    }

    /**
     * Each call replaces the previous listener, and dismissal is left to the caller.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        binding.confirmButton.setOnClickListener(listener);
    }
}
