/*
 * Models a response listing hubs for sale, where each hub turns its stored prices into display
 * strings. The discount flag chooses between discounted and list prices, and the mutable quantity
 * scales the totals, so formatted values follow changes to either field.
 */
package com.teldabex.teldabex.models.deviceMint

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.util.StringUtil

data class HubForSaleResponse(
        val data: List<HotspotHub>,
        val errors: List<String>,
        val message: String,
        val success: Boolean
) {
    @Parcelize
    data class HotspotHub(
            val discountedPrice: Double,
            val discountedPriceUSD: Double,
            val displayName: String,
            val features: List<String>,
            val id: String,
            val imageUrl: String,
            val imageUrl1: String,
            val imageUrl2: String,
            val imageUrl3: String,
            var isDiscountOn: Boolean,
            val name: String,
            val paymentCurrency: String,
            val price: Double,
            val priceInUSD: Double,
            var quantity: Int = 1
    ) : Parcelable {

        /**
         * Discounted price while isDiscountOn is true, otherwise the list price; every WNT value
         * here builds on it.
         */
        private val currentWntPrice: Double
            get() = if (isDiscountOn) discountedPrice else price

        /**
         * Example: price 2.5, quantity 3, discount off multiplies to 7.5 before formatting with
         * the four-decimal pattern.
         */
        val formattedWntPrice: String
            get() = "${StringUtil.formatNumber(currentWntPrice * quantity, "#,###.####")} WNT"

        val singleDeviceFormattedWntPrice: String
            get() = "${StringUtil.formatNumber(currentWntPrice, "#,###.####")} WNT"


        val formattedDiscountPriceInUSD: String
            get() = "$ ${StringUtil.formatNumber(if (isDiscountOn) discountedPriceUSD * quantity else priceInUSD * quantity, "#,###.##")}"

        val singleDeviceFormattedDiscountPriceInUSD: String
            get() = "$ ${StringUtil.formatNumber(if (isDiscountOn) discountedPriceUSD else priceInUSD, "#,###.##")}"

        /**
         * Leaves out imageUrl.
         */
        val deviceImagesList: MutableList<String>
            get() {
                val list = mutableListOf<String>()
                list.add(imageUrl1)
                list.add(imageUrl2)
                list.add(imageUrl3)
                return list
            }

        /**
         * Unlike the other USD getters, ignores the discount flag and quantity.
         */
        val singleDeviceFormattedPrice: String
            get() = "$ ${StringUtil.formatNumber(priceInUSD, "#,###.##")}"

        /**
         * Multiplies by the argument, not the quantity field.
         */
        fun getWntEquivalent(quantity: Int): Double {
            return currentWntPrice * quantity
        }
    }
}
