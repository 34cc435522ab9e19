/*
 * Wraps the user summary in a response envelope: the payload sits under data, beside a success
 * flag, a message and a list of error strings.
 */
package com.teldabex.teldabex.models.userssummary

import com.google.gson.annotations.SerializedName

data class UserSummaryResponse(@SerializedName("data")
                               val userSummary: UserSummary? = null,

                               @SerializedName("success")
                               val success: Boolean? = null,

                               @SerializedName("message")
                               val message: String? = null,

                               @SerializedName("errors")
                               val errors: List<String>? = null
)
