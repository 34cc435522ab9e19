/*
 * Four transaction states, each holding a private capitalised label.
 */
package app.model

enum class TransactionStatus(private val label: String) {
    SUCCESS("Success"),
    FAILED("Failed"),
    PENDING("Pending"),
    CONFIRMED("Confirmed")
}
