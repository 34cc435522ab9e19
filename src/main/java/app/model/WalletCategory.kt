/*
 * Wallet categories with display labels; WalletTransfer's label differs from its name.
 */
package app.model

enum class WalletCategory(val label: String) {
    Crypto("Crypto"),
    PeerToPeer("PeerToPeer"),
    Swap("Swap"),
    WalletTransfer("User Transfer")
}
