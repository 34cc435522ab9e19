/*
 * Holds a swap-rate reply that Gson fills by the annotated JSON names, and lets it pass between
 * Android components in a Parcel. The outer writeToParcel writes data, success and message in that
 * order, and hands the rate and currency to the nested SwapRateInfo. Each Creator reads the fields
 * back in exactly that order.
 */
package com.teldabex.teldabex.models.swap

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SwapRateResponse(
	@field:SerializedName("data")
	val data: SwapRateInfo? = null,
	
	@field:SerializedName("success")
	val success: Boolean? = null,
	
	@field:SerializedName("message")
	val message: String? = null
): Parcelable {
	data class SwapRateInfo(
		@field:SerializedName("rate")
		val rate: Double,
		@field:SerializedName("currency")
		val currency: String
	): Parcelable {
		
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeDouble(rate)
			parcel.writeString(currency)
		}
		
		override fun describeContents(): Int {
			return 0
		}
		
		class Creator : Parcelable.Creator<SwapRateInfo> {
			override fun createFromParcel(parcel: Parcel): SwapRateInfo {
				// Reads rate then currency, matching writeToParcel; the !! throws a
				// NullPointerException if a null string was stored.
				return SwapRateInfo(parcel.readDouble(), parcel.readString()!!)
			}
			
			override fun newArray(size: Int): Array<SwapRateInfo?> {
				return arrayOfNulls(size)
			}
		}
		
		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<SwapRateInfo> = Creator()
		}
	}
	
	class Creator : Parcelable.Creator<SwapRateResponse> {
		override fun createFromParcel(parcel: Parcel): SwapRateResponse {
			// Arguments are evaluated left to right, so flags and values are consumed in write
			// order; for example, null data with success true arrives as ints 0, 1, 1.
			return SwapRateResponse(
				if (parcel.readInt() == 0) null else SwapRateInfo.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString())
		}
		
		override fun newArray(size: Int): Array<SwapRateResponse?> {
			return arrayOfNulls(size)
		}
	}
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SwapRateResponse> = Creator()
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable values are preceded by a presence flag (0 = null, 1 = present)
		if (data == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			// The nested fields follow the flag inline with no size prefix, so the reader must
			// hand off to SwapRateInfo's creator at exactly this point.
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
}
