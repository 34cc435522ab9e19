package na;

/** What the older transfer screen sends to: another user by email, or the user's other wallet. */
public enum TransferType {
    USER,
    WALLET
}
