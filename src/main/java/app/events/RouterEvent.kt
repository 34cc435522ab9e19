/*
 * Pairs a router id with a time in one immutable record.
 */
package app.events

import java.util.Date

data class RouterEvent(
    val routerId: String,
    val date: Date
)
