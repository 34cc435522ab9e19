/*
 * Models a shipping-info creation reply: success flag, error strings, and nested data with failure
 * reason, created flag and shipping info.
 */
package com.teldabex.teldabex.models.deviceMint.shippingInfo

data class ShippingInfoCreationResponse(
    val data: CreationData,
    val errors: List<String>,
    val success: Boolean
){
    data class CreationData(
        val failureReason: String,
        val isCreated: Boolean,
        val shippingInfo: ShippingDetailsResponse.ShippingDetailsData.ShippingInfo
    )
}
