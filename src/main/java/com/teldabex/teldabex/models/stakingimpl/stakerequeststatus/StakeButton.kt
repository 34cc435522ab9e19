/*
 * Gson model pairing a button's "buttonState" string with its "show" visibility flag.
 */
package com.teldabex.teldabex.models.stakingimpl.stakerequeststatus

import com.google.gson.annotations.SerializedName

data class StakeButton(
    @SerializedName("buttonState")
    val buttonState: String,
    @SerializedName("show")
    val show: Boolean
)
