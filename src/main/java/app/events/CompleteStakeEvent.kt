package app.events

import app.model.WalletType
import java.util.Date

data class CompleteStakeEvent(
    val date: Date,
    val stakeType: Int,
    val walletType: WalletType,
    val userId: String,
    val amountStaked: Double
) {
    // Helper method to get readable stake duration
    fun getStakeDuration(): String {
        // Codes 1 to 4 map to named durations; any other value, including 0 or negatives, reads as
        // 12 Months.
        return when (stakeType) {
            1 -> "Flexible"
            2 -> "3 Months"
            3 -> "6 Months"
            4 -> "9 Months"
            else -> "12 Months"
        }
    }

    // Helper method to get wallet type name
    fun getWalletTypeName(): String {
        return walletType.name
    }

}
