/*
 * Wraps a referral validation result, whose data holds only a validity flag.
 */
package com.teldabex.teldabex.models.deviceMint

data class ValidateReferralResponse(
    var data: Data,
    var errors: List<String>,
    var message: String,
    var success: Boolean
) {
    data class Data(
        var isValid: Boolean
    )
}
