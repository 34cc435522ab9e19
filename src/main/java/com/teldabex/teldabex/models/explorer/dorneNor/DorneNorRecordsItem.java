/*
 * A single DorneNor record that Gson fills from JSON and that can also travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor form a pair. They handle
 * sessionTimeStamp behind a presence byte, then hostMacHash, clientMacHash, deviceName, dataUsage
 * and transactionId in one fixed order. CREATOR links the constructor to the platform.
 */
package com.teldabex.teldabex.models.explorer.dorneNor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.teldabex.teldabex.models.explorer.DeviceLocation;

public class DorneNorRecordsItem implements Parcelable {

    @SerializedName("deviceLocation")
    private DeviceLocation deviceLocation;

    /**
     * A boxed Long, so a missing timestamp stays null instead of becoming zero, and the parcel
     * code keeps that null through its flag byte.
     */
    @SerializedName("sessionTimeStamp")
    private Long sessionTimeStamp;

    @SerializedName("hostMacHash")
    private String hostMacHash;

    @SerializedName("clientMacHash")
    private String clientMacHash;

    @SerializedName("deviceName")
    private String deviceName;

    @SerializedName("dataUsage")
    private int dataUsage;

    @SerializedName("transactionId")
    private String transactionId;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later read. For example, a null timestamp arrives as byte 0, and the next
     * read is hostMacHash.
     */
    protected DorneNorRecordsItem(Parcel in) {
        // Any nonzero byte counts as present, though writeToParcel emits only 0 or 1.
        if (in.readByte() == 0) {
            sessionTimeStamp = null;
        } else {
            sessionTimeStamp = in.readLong();
        }
        hostMacHash = in.readString();
        clientMacHash = in.readString();
        deviceName = in.readString();
        dataUsage = in.readInt();
        transactionId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unboxing a null Long would throw, so the flag byte decides whether a long follows.
        if (sessionTimeStamp == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(sessionTimeStamp);
        }
        dest.writeString(hostMacHash);
        dest.writeString(clientMacHash);
        dest.writeString(deviceName);
        dest.writeInt(dataUsage);
        dest.writeString(transactionId);
    }

    /**
     * Zero because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Platform hook used to read single items or arrays back from a Parcel; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<DorneNorRecordsItem> CREATOR = new Creator<DorneNorRecordsItem>() {
        @Override
        public DorneNorRecordsItem createFromParcel(Parcel in) {
            return new DorneNorRecordsItem(in);
        }

        @Override
        public DorneNorRecordsItem[] newArray(int size) {
            return new DorneNorRecordsItem[size];
        }
    };

    public String getClientMacHash() {
        return clientMacHash;
    }

    public int getDataUsage() {
        return dataUsage;
    }

    public DeviceLocation getDeviceLocation() {
        return deviceLocation;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getHostMacHash() {
        return hostMacHash;
    }

    public Long getSessionTimeStamp() {
        return sessionTimeStamp;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
