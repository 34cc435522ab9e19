/*
 * Rate and code as read by Gson. Each stays null when its key is missing.
 */
package com.teldabex.teldabex.models.countryrate

import com.google.gson.annotations.SerializedName

data class CountryRate(
    @SerializedName("rate")
    val rate: Double? = null,
    @SerializedName("code")
    val code: String? = null
)
