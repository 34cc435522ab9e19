package app.model;

/**
 * Enumerates three pending actions by name, with no data attached.
 */
public enum PendingAction {
    SetBillingRate,
    VerifyAccount,
    FundWallet
}
