/*
 * Mutable purchase request for a device on sale; every field defaults to empty or zero.
 */
package com.teldabex.teldabex.models.deviceMint.belvoTia

data class BelvoTiaRequest(
    var deviceOnSaleId: String = "",
    var quantity: Int = 0,
    var pin: String = "",
    var referralCode: String = "",
    var shippingInfoId: String = ""
)
