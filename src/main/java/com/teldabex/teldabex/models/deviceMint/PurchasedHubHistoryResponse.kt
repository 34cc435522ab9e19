/*
 * Models one page of purchase history plus the response envelope, where each Record adds display
 * strings computed from its raw price, quantity, reference and timestamp fields. Records travel
 * through an Android Parcel: writeToParcel writes the fields in declaration order with the
 * shipping info inline, and Creator reads them back in exactly that order. Any change to Record's
 * fields must be made in both places at the same position, or reads will shift and produce wrong
 * values.
 */
package com.teldabex.teldabex.models.deviceMint

import android.os.Parcel
import android.os.Parcelable
import app.util.DateUtil
import app.util.StringUtil
import com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse

data class PurchasedHubHistoryResponse(
    var data: Data,
    var errors: List<String>,
    var message: String,
    var success: Boolean
) {
    data class Data(
        var currentPage: Int,
        var pageSize: Int,
        var records: List<Record>,
        var totalPages: Int,
        var totalRecords: Int
    ) {
        /**
         * Compares the current page with the total page count, e.g. currentPage 2 of totalPages 3
         * gives true, while 3 of 3 gives false.
         */
        fun hasNext(): Boolean {
            return this.currentPage < this.totalPages
        }

        data class Record(
            var currency: String,
            var deviceImageUrl: String,
            var displayName: String,
            var orderReference: String,
            var orderStatus: String,
            var paymentConfirmedAt: Long,
            var price: Double,
            var priceInUSD: Double,
            var purchasedAt: Long,
            var quantity: Int,
            var shippingInfo: ShippingDetailsResponse.ShippingDetailsData.ShippingInfo,
            var total: Double
        ): Parcelable {
            /**
             * Shows the line total rather than the unit price, e.g. priceInUSD 12.5 with quantity
             * 2 formats 25.0 with the dollar prefix.
             */
            val formattedPriceInUSD: String
                get() { return "$ ${StringUtil.formatNumber(priceInUSD * quantity, "#,###.##")}" }

            /**
             * Uses up to four decimal places, unlike the two in the USD string, and multiplies by
             * quantity in the same way.
             */
            val formattedPriceInWNT: String
                get() { return "${StringUtil.formatNumber(price * quantity, "#,###.####")} WNT" }

            private val truncatedOrderReference: String
                get() { return StringUtil.ellipsize(orderReference, 8).toString() }

            val displayNameWithText: String
                get() { return "${displayName} (Ref: $truncatedOrderReference)" }

            /**
             * The !! throws if DateUtil.formatDate returns null for this timestamp.
             */
            val formattedPurchaseDate: String
                get() { return DateUtil.formatDate(purchasedAt, "YY-MM-dd")!! }

            val formattedQuantity: String
                get() { return "Qty: $quantity" }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(currency)
                out.writeString(deviceImageUrl)
                out.writeString(displayName)
                out.writeString(orderReference)
                out.writeString(orderStatus)
                out.writeLong(paymentConfirmedAt)
                out.writeDouble(price)
                out.writeDouble(priceInUSD)
                out.writeLong(purchasedAt)
                out.writeInt(quantity)
                // Shipping info is written inline at this position, so createFromParcel must read
                // it with ShippingInfo.CREATOR between quantity and total.
                shippingInfo.writeToParcel(out, flags)
                out.writeDouble(total)
            }

            class Creator : Parcelable.Creator<Record> {
                override fun createFromParcel(parcel: Parcel): Record {
                    // Arguments are read in the same order writeToParcel writes them.
                    return Record(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readLong(),
                        parcel.readInt(),
                        ShippingDetailsResponse.ShippingDetailsData.ShippingInfo.CREATOR.createFromParcel(parcel),
                        parcel.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<Record?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Record> = Creator()
            }
        }
    }
}
