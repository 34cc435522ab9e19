/*
 * Five transfer routes, each with a private integer code from one to five.
 */
package app.model

enum class TransferType(private val code: Int) {
    Internal(1),
    SwitchWallet(2),
    XendBridge(3),
    Fiat(4),
    Transfer(5);
}
