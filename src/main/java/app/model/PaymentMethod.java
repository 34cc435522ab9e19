package app.model;

/**
 * Enumerates twelve payment options, from crypto assets to card and bank.
 */
public enum PaymentMethod {
    BITCOIN,
    ETHEREUM,
    BINANCE,
    USDT,
    BUSD,
    CARD,
    BANK,
    CRYPTO,
    P2P,
    NAIRA,
    TRANSFER,
    NIL
}
