/*
 * Wraps the list of currencies under the JSON key "currencies". To parcel it, the code writes the
 * item count and then writes each currency inline by calling Currencyv4's own writeToParcel.
 * Reading takes the count and then calls Currencyv4.createFromParcel that many times.
 */
package com.teldabex.teldabex.models.currenciesv4

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("currencies")
    val currencies: List<Currencyv4>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size followed by each item, without per-item null markers
        parcel.writeInt(currencies.size)
        for (currency in currencies) {
            currency.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            // The count comes first. For example, with 2, exactly two Currencyv4 records are read
            // next from the same parcel position.
            val size = parcel.readInt()
            val list = ArrayList<Currencyv4>(size)
            var i = 0
            while (i != size) {
                list.add(Currencyv4.createFromParcel(parcel))
                i++
            }
            return Data(list)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
