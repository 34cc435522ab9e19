/*
 * Immutable record of one unstake: its date, the user and the amount.
 */
package app.events

import java.util.Date

data class UnstakeEvent(
    val date: Date,
    val userId: String,
    val amountUnstaked: Double
)
