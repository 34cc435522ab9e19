/*
 * Holds a transaction-charge reply that Gson fills by the annotated JSON names, and lets it travel
 * in an Android Parcel. Data, success and message are written and read in that order, with Data
 * writing its three amounts inline after its flag. Data also offers a display string for the
 * charge.
 */
package com.teldabex.teldabex.models.transactionCharge

import android.icu.text.DecimalFormat
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransactionChargeResponse(
	@field:SerializedName("data")
	val data: Data? = null,
	
	@field:SerializedName("success")
	val success: Boolean? = null,
	
	@field:SerializedName("message")
	val message: String? = null
): Parcelable {
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable values are preceded by a presence flag (0 = null, 1 = present)
		if (data == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			// Data's doubles follow this flag directly, so the Creator below must read Data at
			// this same position.
			data.writeToParcel(parcel, flags)
		}
		
		if (success == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(if (success) 1 else 0)
		}
		
		parcel.writeString(message)
	}
	
	override fun describeContents(): Int {
		return 0
	}
	
	data class Data(
		@field:SerializedName("amount")
		val amount: Double,
		@field:SerializedName("chargeableAmount")
		val chargeableAmount: Double,
		@field:SerializedName("transactionCharge")
		val transactionCharge: Double
	): Parcelable {
		
		/**
		 * Built anew on each read. The pattern keeps at most four fraction digits and drops
		 * trailing zeros, so 2.0 gives "2" and 0.123456 gives "0.1235", with separators taken from
		 * the default locale.
		 */
		val formattedTransactionCharge: String
			get() = DecimalFormat("#.####").format(transactionCharge)
		
		/**
		 * The order amount, chargeableAmount, transactionCharge must match createFromParcel,
		 * because all three are bare doubles and a mismatch would swap values silently.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeDouble(amount)
			parcel.writeDouble(chargeableAmount)
			parcel.writeDouble(transactionCharge)
		}
		
		override fun describeContents(): Int {
			return 0
		}
		
		class Creator : Parcelable.Creator<Data> {
			override fun createFromParcel(parcel: Parcel): Data {
				return Data(parcel.readDouble(), parcel.readDouble(), parcel.readDouble())
			}
			
			override fun newArray(size: Int): Array<Data?> {
				return arrayOfNulls(size)
			}
		}
		
		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Data> = Creator()
		}
	}
	
	class Creator : Parcelable.Creator<TransactionChargeResponse> {
		override fun createFromParcel(parcel: Parcel): TransactionChargeResponse {
			// Each readInt takes a presence flag before its value, so a reply with data absent and
			// success false reads as 0, 1, 0.
			return TransactionChargeResponse(
				if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString())
		}
		
		override fun newArray(size: Int): Array<TransactionChargeResponse?> {
			return arrayOfNulls(size)
		}
	}
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TransactionChargeResponse> = Creator()
	}
}
