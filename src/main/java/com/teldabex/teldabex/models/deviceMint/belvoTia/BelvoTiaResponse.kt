/*
 * Models a purchase result: a success flag, error strings and an order record. The order record's
 * helpers turn its raw numbers and delivery text into strings for display.
 */
package com.teldabex.teldabex.models.deviceMint.belvoTia

import com.teldabex.app.R
import com.teldabex.teldabex.App
import com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse
import app.util.StringUtil

data class BelvoTiaResponse(
    var data: BelvoTiaData,
    var errors: List<String>,
    var success: Boolean
) {
    data class BelvoTiaData(
        var displayName: String,
        var estimatedTimeOfDelivery: String,
        var failureReason: String,
        var isSuccessful: Boolean,
        var orderReference: String,
        var price: Double,
        var purchasedAt: Long,
        var quantity: Int,
        var shippingInfo: ShippingDetailsResponse.ShippingDetailsData.ShippingInfo,
        var total: Double
    ) {
        /**
         * Appends an x to the count, so a quantity of 3 reads as 3x.
         */
        fun getFormattedQuantity(): String {
            return "${quantity}x"
        }

        /**
         * Hands StringUtil a pattern with thousands grouping and at most four decimal places, then
         * adds the WNT unit.
         */
        fun getFormattedPrice(): String {
            return StringUtil.formatNumber(price, "#,###.####") + " WNT"
        }

        /**
         * Puts the raw delivery text into the estimated_delivery_msg string resource, read through
         * App's context.
         */
        fun getFormattedEstimatedDelivery(): String {
            return String.format(
                App.getContext().getString(R.string.estimated_delivery_msg),
                estimatedTimeOfDelivery
            )
        }

        /**
         * Uses the same pattern and unit as the price, so total and unit price are shown alike.
         */
        fun getFormattedTotal(): String {
            return StringUtil.formatNumber(total, "#,###.####") + " WNT"
        }
    }
}
