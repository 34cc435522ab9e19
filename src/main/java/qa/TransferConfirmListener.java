package qa;

import com.teldabex.teldabex.models.User;

/** Told when the user accepts the transfer confirmation; user is null for a transfer between own wallets. */
public interface TransferConfirmListener {
    void onTransferConfirmed(User user, double amount);
}
