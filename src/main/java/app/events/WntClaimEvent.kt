/*
 * Claim record; an omitted time is now and the wallet type is WNT's enum name.
 */
package app.events

import app.model.WalletType
import java.util.Date

data class WntClaimEvent(
    val userId: String,
    val date: Date = Date(),
    val walletType: String = WalletType.WNT.name
)
