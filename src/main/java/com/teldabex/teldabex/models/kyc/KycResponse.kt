/*
 * Holds a Gson-parsed data flag and success flag, each nullable.
 */
package com.teldabex.teldabex.models.kyc

import com.google.gson.annotations.SerializedName

data class KycResponse(
    @SerializedName("data") var data : Boolean? = null,
    @SerializedName("success") var success : Boolean? = null
)
