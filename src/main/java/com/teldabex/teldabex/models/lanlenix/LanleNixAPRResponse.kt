package com.teldabex.teldabex.models.lanlenix

import com.google.gson.annotations.SerializedName

/**
 * lanleNixAPRs reads the JSON data key; only message may be absent.
 */
data class LanleNixAPRResponse(
    @SerializedName("data") val lanleNixAPRs: List<LanleNixAPR>,
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String? = null
)
