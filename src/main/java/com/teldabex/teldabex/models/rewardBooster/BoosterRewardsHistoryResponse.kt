package com.teldabex.teldabex.models.rewardBooster

import com.google.gson.annotations.SerializedName

/**
 * Represents the response for booster rewards history.
 *
 * @property data The data containing the rewards history.
 * @property success Indicates whether the request was successful.
 * @property message The response message.
 */
data class BoosterRewardsHistoryResponse(
    @SerializedName("data") val data: Data? = null,
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("message") val message: String? = null
)
