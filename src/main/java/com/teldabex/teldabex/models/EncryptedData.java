/*
 * Holds a cipher text and its IV as byte arrays and carries them across Android Parcels, with
 * setters to replace either array.
 */
package com.teldabex.teldabex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class EncryptedData implements Parcelable {
    private byte[] cipherText;
    private byte[] cipherIV;

    public static final Creator<EncryptedData> CREATOR = new Creator<EncryptedData>() {
        @Override
        public EncryptedData createFromParcel(Parcel parcel) {
            return new EncryptedData(parcel);
        }

        @Override
        public EncryptedData[] newArray(int size) {
            return new EncryptedData[size];
        }
    };

    /**
     * Stores the given arrays as they are, without copying, and the getters hand back those same
     * arrays.
     */
    public EncryptedData(byte[] cipherText, byte[] cipherIV) {
        this.cipherText = cipherText;
        this.cipherIV = cipherIV;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The cipher text is written before the IV, and the Parcel constructor must read them back
        // in this same order.
        dest.writeByteArray(cipherText);
        dest.writeByteArray(cipherIV);
    }

    protected EncryptedData(Parcel parcel) {
        cipherText = parcel.createByteArray();
        cipherIV = parcel.createByteArray();
    }

    public byte[] getCipherIV() {
        return cipherIV;
    }

    public byte[] getCipherText() {
        return cipherText;
    }

    public void setCipherIV(byte[] cipherIV) {
        this.cipherIV = cipherIV;
    }

    public void setCipherText(byte[] cipherText) {
        this.cipherText = cipherText;
    }
}
