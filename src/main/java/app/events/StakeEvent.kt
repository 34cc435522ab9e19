package app.events

import app.model.WalletType
import java.util.Date

/**
 * Data class, so equality and hashCode compare date, walletType and userId.
 */
data class StakeEvent(
    val date: Date,
    val walletType: WalletType,
    val userId: String
) {
    // Helper method to get wallet type name
    fun getWalletTypeName(): String {
        return walletType.name
    }
}
