package com.teldabex.teldabex.models.rewardBooster

import com.google.gson.annotations.SerializedName

/**
 * Represents the response for Active Booster Plan.
 *
 * @property data The BoosterRecordInfo data.
 * @property success Indicates if the request was successful.
 * @property message The response message.
 */
data class ActiveBoosterPlanResponse(

	@SerializedName("data")
	val data: BoosterRecordInfo? = null,

	@SerializedName("success")
	val success: Boolean? = null,

	@SerializedName("message")
	val message: String? = null
)
