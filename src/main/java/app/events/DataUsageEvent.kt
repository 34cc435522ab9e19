/*
 * Holds sold and bought data figures together, with no timestamp.
 */
package app.events

data class DataUsageEvent(
    val sold: Double,
    val bought: Double
)
