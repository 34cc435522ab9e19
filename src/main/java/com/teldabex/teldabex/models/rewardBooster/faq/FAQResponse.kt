/*
 * Wraps a FAQ page response in which data, success and message may each be absent.
 */
package com.teldabex.teldabex.models.rewardBooster.faq

import com.google.gson.annotations.SerializedName

data class FAQResponse(
    @SerializedName("data") val data: FAQInfo? = null,
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("message") val message: String? = null
)
