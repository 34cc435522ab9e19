/*
 * Carries a user's account summary parsed from JSON: balance figures as Double, sold and bought
 * tallies as Long, text for verification status, connection id, location and router URL, and an
 * airdrop flag. UserSummaryResponse wraps it under the data key.
 */
package com.teldabex.teldabex.models.userssummary

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON stays null. The totalbalance key
 * is matched in all lower case.
 */
data class UserSummary(@SerializedName("sold")
                       val sold: Long? = null,

                       @SerializedName("promoBalance")
                       val promoBalance: Double? = null,

                       @SerializedName("balance")
                       val balance: Double? = null,

                       @SerializedName("businessBalance")
                       val businessBalance: Double? = null,

                       @SerializedName("verificationStatus")
                       val verificationStatus: String? = null,

                       @SerializedName("bought")
                       val bought: Long? = null,

                       @SerializedName("connectionId")
                       val connectionId: String? = null,

                       @SerializedName("userLocation")
                       val userLocation: String? = null,

                       @SerializedName("routerUrl")
                       val routerUrl: String? = null,

                       @SerializedName("totalbalance")
                       val totalbalance: Double? = null,

                       @SerializedName("enableAirdrop")
                       val enableAirdrop: Boolean? = null
)
