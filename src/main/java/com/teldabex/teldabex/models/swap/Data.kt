/*
 * Holds one swap order as parsed from JSON by Gson and lets it move between Android components as
 * a Parcelable. The SerializedName annotations on the backing fields map each JSON key to a
 * property. writeToParcel flattens every property in a fixed order, and the Parcel constructor
 * reads them back in exactly that order. Nested contact and payment-method objects are handed to
 * their own writeToParcel and CREATOR. The computed properties at the end build display text from
 * the amounts, the currency codes and an app string resource.
 */
package com.teldabex.teldabex.models.swap

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonName

import com.teldabex.app.R
import com.teldabex.teldabex.App

/**
 * Every property is nullable with a null default, so a JSON response that lacks any key still
 * produces an instance, with that property left null.
 */
data class Data(

    @field:JsonName(value = "orderType")
    val orderType: String? = null,

    @field:JsonName(value = "providerLastName")
    val providerLastName: String? = null,

    @field:JsonName(value = "orderId")
    val orderId: String? = null,

    @field:JsonName(value = "p2POrderStatus")
    val p2POrderStatus: String? = null,

    @field:JsonName(value = "providerContact")
    val providerContact: ProviderContact? = null,

    @field:JsonName(value = "consumerReceiptMethod")
    val consumerReceiptMethod: ConsumerReceiptMethod? = null,

    @field:JsonName(value = "payableAmount")
    val payableAmount: Double? = null,

    @field:JsonName(value = "customerContact")
    val customerContact: CustomerContact? = null,

    @field:JsonName(value = "providerTransactionMetadata")
    val providerTransactionMetadata: String? = null,

    @field:JsonName(value = "disputeStatus")
    val disputeStatus: String? = null,

    @field:JsonName(value = "providerName")
    val providerName: String? = null,

    @field:JsonName(value = "orderExpiryTimestamp")
    val orderExpiryTimestamp: Double? = null,

    @field:JsonName(value = "disputeReference")
    val disputeReference: String? = null,

    @field:JsonName(value = "fundedProviderAtTimeStamp")
    val fundedProviderAtTimeStamp: Double? = null,

    @field:JsonName(value = "receivableAmount")
    val receivableAmount: Double? = null,

    @field:JsonName(value = "receivableAmountWithoutMarkup")
    val receivableAmountWithoutMarkup: Double? = null,

    @field:JsonName(value = "orderCompletedAtTimeStamp")
    val orderCompletedAtTimeStamp: Double? = null,

    @field:JsonName(value = "fundedCustomerAtTimeStamp")
    val fundedCustomerAtTimeStamp: Double? = null,

    @field:JsonName(value = "payInCurrencyCode")
    val payInCurrencyCode: String? = null,

    @field:JsonName(value = "consumerPaymentMethod")
    val consumerPaymentMethod: ConsumerPaymentMethod? = null,

    @field:JsonName(value = "providerPaymentMethods")
    val providerPaymentMethods: ProviderPaymentMethods? = null,

    @field:JsonName(value = "providerFirstName")
    val providerFirstName: String? = null,

    @field:JsonName(value = "orderReference")
    val orderReference: String? = null,

    @field:JsonName(value = "receiveInCurrencyCode")
    val receiveInCurrencyCode: String? = null,

    @field:JsonName(value = "providerEmail")
    val providerEmail: String? = null,

    @field:JsonName(value = "initiatedAtTimestamp")
    val initiatedAtTimestamp: Double? = null
) : Parcelable {
    // Rebuilds an instance by reading values in the same sequence that writeToParcel writes them.
    // The parcel carries no field names, so adding, removing or reordering a property in one
    // method but not the other shifts every later read onto the wrong bytes. For each flagged
    // value, a flag of 0 yields null and any other flag reads the value. For example, flag 1
    // followed by 12.5 restores payableAmount as 12.5.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ProviderContact.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ConsumerReceiptMethod.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else CustomerContact.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ConsumerPaymentMethod.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProviderPaymentMethods.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    // Nullable non-string values are preceded by a presence flag: 0 = null, 1 = value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go out through writeString directly because Parcel encodes a null string itself,
        // so no presence flag comes before them.
        parcel.writeString(orderType)
        parcel.writeString(providerLastName)
        parcel.writeString(orderId)
        parcel.writeString(p2POrderStatus)
        if (providerContact == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields inline right after the flag, and the
            // constructor passes that same position to the type's CREATOR.
            providerContact.writeToParcel(parcel, flags)
        }
        if (consumerReceiptMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            consumerReceiptMethod.writeToParcel(parcel, flags)
        }
        if (payableAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // payableAmount is a val, so the null check above smart-casts it to Double for
            // writeDouble.
            parcel.writeDouble(payableAmount)
        }
        if (customerContact == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customerContact.writeToParcel(parcel, flags)
        }
        parcel.writeString(providerTransactionMetadata)
        parcel.writeString(disputeStatus)
        parcel.writeString(providerName)
        if (orderExpiryTimestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(orderExpiryTimestamp)
        }
        parcel.writeString(disputeReference)
        if (fundedProviderAtTimeStamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(fundedProviderAtTimeStamp)
        }
        if (receivableAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(receivableAmount)
        }
        if (receivableAmountWithoutMarkup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(receivableAmountWithoutMarkup)
        }
        if (orderCompletedAtTimeStamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(orderCompletedAtTimeStamp)
        }
        if (fundedCustomerAtTimeStamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(fundedCustomerAtTimeStamp)
        }
        parcel.writeString(payInCurrencyCode)
        if (consumerPaymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            consumerPaymentMethod.writeToParcel(parcel, flags)
        }
        if (providerPaymentMethods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            providerPaymentMethods.writeToParcel(parcel, flags)
        }
        parcel.writeString(providerFirstName)
        parcel.writeString(orderReference)
        parcel.writeString(receiveInCurrencyCode)
        parcel.writeString(providerEmail)
        if (initiatedAtTimestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(initiatedAtTimestamp)
        }
    }

    // Returns 0, which declares no file descriptors among the flattened contents.
    override fun describeContents(): Int {
        return 0
    }

    // Because the companion is named CREATOR, it compiles to the static CREATOR field that
    // Android's Parcel looks up when it unparcels Data, including when Data sits inside arrays or
    // other parcelables.
    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        /**
         * Only allocates an array of nulls of the requested size, and the caller fills in the
         * entries afterwards.
         */
        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }

    // Joins the amount's default Double text, a space and the pay-in code, so 25.0 with USD gives
    // "25.0 USD". A null on either side appears as the word null, because Kotlin's toString and
    // String.plus render null that way.
    val formattedSwapAmount: String
        get() = payableAmount.toString() + " " + payInCurrencyCode

    // Built the same way from receivableAmount and receiveInCurrencyCode, so 980.0 with EUR reads
    // "980.0 EUR".
    val formattedReceiveAmount: String
        get() = receivableAmount.toString() + " " + receiveInCurrencyCode

    // Looks up the string resource through App.getContext() on every access and passes
    // payInCurrencyCode as the format argument. The text therefore follows the current resources,
    // and it needs the application context to be available when read.
    val swapDescription: String
        get() = App.getContext().getString(R.string.currency_successfully_swapped, payInCurrencyCode)
}
