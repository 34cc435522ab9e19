package app.model;

/**
 * Wallet kinds; the dashboard picks Personal or WNT and passes it in intents.
 */
public enum WalletType {
    Personal,
    Business,
    WNT,
    USDT;

}
