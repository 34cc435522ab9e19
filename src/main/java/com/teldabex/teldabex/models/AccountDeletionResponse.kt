/*
 * Gson maps the account-deletion reply's success flag and error strings onto this class.
 */
package com.teldabex.teldabex.models

import com.google.gson.annotations.SerializedName

data class AccountDeletionResponse(
    @SerializedName("success")
    val success : Boolean,

    @SerializedName("errors")
    val errors : List<String>
)
