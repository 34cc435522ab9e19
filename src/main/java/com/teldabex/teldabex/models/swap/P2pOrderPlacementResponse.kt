/*
 * Holds the reply to placing a P2P order: Gson fills each nullable field from the JSON key named
 * in its annotation, and Parcelable lets Android pass the object between components. writeToParcel
 * writes data, success and message in that order, and Creator must read them back in the same
 * order.
 */
package com.teldabex.teldabex.models.swap

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class P2pOrderPlacementResponse(

	@field:SerializedName("data")
	val data: Data ? = null,

	@field:SerializedName("success")
	val success: Boolean ? = null,

	@field:SerializedName("message")
	val message: String ? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// An int flag comes before each nullable non-string field, with 0 for null and 1 for
		// present, so a present data writes 1 and then the nested object's own fields.
		if (data==null) out.writeInt(0) else
		{
			out.writeInt(1)
			data.writeToParcel(out, flags)
		}
		// A present Boolean takes two ints, so a true success writes 1, 1, a false one writes 1,
		// 0, and a null one writes only 0.
		if (success==null) out.writeInt(0) else
		{
			out.writeInt(1)
			out.writeInt(if (success) 1 else 0 )
		}
		out.writeString(message)
	}

	class Creator : Parcelable.Creator<P2pOrderPlacementResponse> {
		override fun createFromParcel(parcel: Parcel): P2pOrderPlacementResponse {
			// Kotlin evaluates these arguments left to right, so the reads happen in the order the
			// fields were written.
			return P2pOrderPlacementResponse(
				if (parcel.readInt()==0) null else Data.CREATOR.createFromParcel(parcel) ,
				if (parcel.readInt()==0) null else parcel.readInt() != 0 ,
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<P2pOrderPlacementResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<P2pOrderPlacementResponse> = Creator()
	}
}
