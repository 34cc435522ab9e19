/*
 * Pairs a rate amount with a given time in one data record.
 */
package app.events

import java.util.Date

data class RateEvent(
    val amount: Double,
    val date: Date
)
