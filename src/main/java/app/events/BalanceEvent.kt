/*
 * Records a balance amount; the time defaults to creation when omitted.
 */
package app.events

import java.util.Date

data class BalanceEvent(
    val amount: Double,
    val date: Date = Date()
)
