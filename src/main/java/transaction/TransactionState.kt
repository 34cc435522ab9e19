package transaction

/**
 * The three states a transaction row can show; label is the display text.
 */
enum class TransactionState(val label: String) {
    PENDING("Pending"),
    SUCCESS("Success"),
    FAILED("Failed")
}
