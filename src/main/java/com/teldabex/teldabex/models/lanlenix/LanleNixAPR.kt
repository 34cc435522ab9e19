/*
 * Holds an APR for a lock period. formattedApr renders 12345.6 as "12,345.60% APR", with
 * separators taken from the default locale.
 */
package com.teldabex.teldabex.models.lanlenix

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class LanleNixAPR(
    @SerializedName("apr") val apr: Double,
    @SerializedName("lockPeriod") val lockPeriod: String
) {
    val formattedApr: String
        get() = String.format(Locale.getDefault(), "%,.2f%s %s", apr, "%", "APR")
}
