/*
 * Wraps one ShippingInfo entry together with a message, error strings and a success flag.
 */
package com.teldabex.teldabex.models.deviceMint.shippingInfo

data class PreferredShippingInfoResponse(
    var data: ShippingDetailsResponse.ShippingDetailsData.ShippingInfo,
    var errors: List<String>,
    var message: String,
    var success: Boolean
) {
}
