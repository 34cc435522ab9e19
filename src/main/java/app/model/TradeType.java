package app.model;

/**
 * Three trade kinds; Swap keeps its mixed case when read through name().
 */
public enum TradeType {
    BUY,
    SELL,
    Swap;
}
