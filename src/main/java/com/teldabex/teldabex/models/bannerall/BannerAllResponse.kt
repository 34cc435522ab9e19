/*
 * Gson model of the banner list response envelope: banner items plus a nullable success flag,
 * message and errors.
 */
package com.teldabex.teldabex.models.bannerall

import com.google.gson.annotations.SerializedName as JsonName

data class BannerAllResponse(
    @JsonName(value = "data")
    val `data`: List<BannerDataItemAll>,
    @JsonName(value = "success")
    val success: Boolean? = null,
    @JsonName(value = "message")
    val message: String,
    @JsonName(value = "errors")
    val errors: List<String>
)
