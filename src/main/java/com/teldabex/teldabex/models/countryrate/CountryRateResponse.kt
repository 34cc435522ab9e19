package com.teldabex.teldabex.models.countryrate

import com.google.gson.annotations.SerializedName

/**
 * Reply of utils/countryRate; the rate sits under the data key.
 */
data class CountryRateResponse(
    @SerializedName("data")
    val countryRate: CountryRate? = null
)
