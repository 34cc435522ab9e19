/*
 * Holds a single flag that Gson reads from the isEnabled JSON key.
 */
package com.teldabex.teldabex.models.lanlenix

import com.google.gson.annotations.SerializedName

data class LanleNixStatus (
    @SerializedName("isEnabled")
    val isEnabled: Boolean,
)
