package app.events

import app.model.WalletType
import java.util.Date

/**
 * Data class, so equality and hashCode compare all four constructor fields.
 */
data class MintDeviceEvent(
    val date: Date,
    val deviceType: String,
    val walletType: WalletType,
    val deviceId: String
) {
    // Helper method to get wallet type name
    fun getWalletTypeName(): String {
        return walletType.name
    }
}
