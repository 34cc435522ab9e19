/*
 * Bottom sheet that shows a peer-to-peer funding summary and a destination bank account, then
 * passes the confirm tap to the caller. The constructor fills every label once, from the funding
 * object and the account, before it sets the binding root as the content, so the values do not
 * change after construction. Callers attach the confirm action with setConfirmListener and toggle
 * setLoading around the work it starts. While loading is true, the button is disabled and further
 * taps are blocked until loading is set back to false.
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

import app.databinding.DialogPeerToPeerConfirmWithdrawBinding;

import androidx.appcompat.content.res.AppCompatResources;

public class PeerToPeerConfirmDialog extends BottomSheetDialog {

    private DialogPeerToPeerConfirmWithdrawBinding binding;
    private PeerToPeerOrderRequestDTO orderRequest;
    private AppPreferences session;
    private Context context;
    private AppPreferences cachedSession;

    public PeerToPeerConfirmDialog(Context context, P2PFunding transactionResponseDTO, BankAccount bankAccount, PeerToPeerOrderRequestDTO orderRequest) {
        super(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_peer_to_peer, null);
        // dialogView serves only as the layout-params parent here, with attach set to false, so
        // binding.getRoot() is the view that setContentView shows, not dialogView.
        binding = DialogPeerToPeerConfirmWithdrawBinding.inflate(getLayoutInflater(), (ViewGroup) dialogView, false);
        this.context = context;
        this.orderRequest = orderRequest;
        session = AppPreferences.getInstance(context);
        setCancelable(true);
        // The binding must exist before bindFunding and bindAccount run, because both write
        // straight into its views. Both run before setContentView, so the sheet first appears
        // already filled.
        bindFunding(transactionResponseDTO);
        cachedSession = AppPreferences.getInstance(context);
        bindAccount(bankAccount);
        setContentView(binding.getRoot());
    }

    /**
     * true shows the progress panel and disables the confirm button with the unselected
     * background; false reverses all three. The drawables load through the context stored by the
     * constructor.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            binding.progressPanel.setVisibility(View.VISIBLE);
            binding.confirmButton.setEnabled(false);
            binding.confirmButton.setBackground(AppCompatResources.getDrawable(context, R.drawable.rounded_btn_primary_unselected));
        } else {
            binding.progressPanel.setVisibility(View.GONE);
            binding.confirmButton.setEnabled(true);
            binding.confirmButton.setBackground(AppCompatResources.getDrawable(context, R.drawable.rounded_btn_primary));
        }
    }

    private void bindFunding(P2PFunding fundTransactionResponseDTO) {
        // The label names do not match the content they receive: the pay-in and receive currencies
        // land in noteLabel and noteTitle.
        binding.amountText.setText(fundTransactionResponseDTO.getAmountToFund());
        binding.totalText.setText(fundTransactionResponseDTO.getAmountToReceive());
        binding.noteLabel.setText(fundTransactionResponseDTO.getPayInCurrency());
        binding.noteTitle.setText(fundTransactionResponseDTO.getReceiveInCurrency());
    }

    private void bindAccount(BankAccount destProfile) {
        binding.subtitleText.setText(destProfile.getAccountName());
        // Formats the bank name and the account number from index 6 onward into
        // account_number_details; for account number 0123456789 the part shown is 6789. An account
        // number shorter than 6 characters makes substring throw StringIndexOutOfBoundsException.
        binding.titleText.setText(getContext().getResources()
                .getString(R.string.account_number_details, destProfile.getBankName(), destProfile.getAccountNumber().substring(6)));
    }

    /**
     * Replaces any earlier listener; nothing here dismisses the sheet on confirm, so the caller
     * decides when it closes.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        binding.confirmButton.setOnClickListener(listener);
    }
}
