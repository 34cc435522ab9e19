/*
 * Carries a success flag and error strings around a payload holding a failure reason, a slot count
 * and a list of ShippingInfo entries reused from ShippingDetailsResponse.
 */
package com.teldabex.teldabex.models.deviceMint.shippingInfo

data class DeleteShippingInfoResponse(
    var data: Data,
    var errors: List<String>,
    var success: Boolean
) {
    data class Data(
        var failureReason: String,
        var isSuccessful: Boolean,
        var userShippingDetails: UserShippingDetails
    ) {
        data class UserShippingDetails(
            var availableSlots: Int,
            var shippingInfo: List<ShippingDetailsResponse.ShippingDetailsData.ShippingInfo>
        )
    }
}
