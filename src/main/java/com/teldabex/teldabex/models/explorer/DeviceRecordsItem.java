/*
 * One device entry in the explorer list, filled by Gson from JSON and made Parcelable so Android
 * can pass it between components. The Parcel constructor and writeToParcel have to handle the
 * fields in the same sequence: the ints and strings first, then the three nested objects as JSON
 * strings, then isSynced as a byte. The nested location, position and session objects are not
 * Parcelable, so Gson carries them as text.
 */
package com.teldabex.teldabex.models.explorer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class DeviceRecordsItem implements Parcelable {

    @SerializedName("imageUri")
    private String imageUri;

    @SerializedName("walletAddress")
    private String walletAddress;

    @SerializedName("deviceName")
    private String deviceName;

    @SerializedName("isp")
    private String isp;

    @SerializedName("blockHeight")
    private int blockHeight;

    @SerializedName("location")
    private DeviceLocation deviceLocation;

    @SerializedName("blockTimeStamp")
    private int blockTimeStamp;

    @SerializedName("tokenId")
    private int tokenId;

    @SerializedName("id")
    private String id;

    @SerializedName("position")
    private DeviceLngLat deviceLngLat;

    @SerializedName("tokenUri")
    private String tokenUri;

    @SerializedName("simulatedSessionResponse")
    private DeviceSimulatedSessionResponse deviceSimulatedSessionResponse;

    @SerializedName("nftMetaData")
    private String nftMetaData;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("isSynced")
    private boolean isSynced;

    @SerializedName("connectionSpeed")
    private String connectionSpeed;

    /**
     * Rebuilds an item by reading values in the order writeToParcel wrote them; one read out of
     * place would shift every later value onto the wrong field.
     */
    protected DeviceRecordsItem(Parcel in) {
        tokenId = in.readInt();
        tokenUri = in.readString();
        isp = in.readString();
        nftMetaData = in.readString();
        deviceId = in.readString();
        deviceName = in.readString();
        imageUri = in.readString();
        blockHeight = in.readInt();
        blockTimeStamp = in.readInt();
        id = in.readString();
        walletAddress = in.readString();
        connectionSpeed = in.readString();
        // A new default Gson has the same configuration as the one in writeToParcel, so each
        // nested object round-trips through its JSON text.
        Gson gson = new Gson();
        deviceLocation = gson.fromJson(in.readString(), DeviceLocation.class);
        deviceLngLat = gson.fromJson(in.readString(), DeviceLngLat.class);
        deviceSimulatedSessionResponse =
                gson.fromJson(in.readString(), DeviceSimulatedSessionResponse.class);
        // Any non-zero byte means true, matching the 1 or 0 that writeToParcel writes.
        isSynced = in.readByte() != 0;
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single items and item arrays from a
     * Parcel.
     */
    public static final Creator<DeviceRecordsItem> CREATOR = new Creator<DeviceRecordsItem>() {
        @Override
        public DeviceRecordsItem createFromParcel(Parcel in) {
            return new DeviceRecordsItem(in);
        }

        @Override
        public DeviceRecordsItem[] newArray(int size) {
            return new DeviceRecordsItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells Android that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    /**
     * Writes every field in the fixed sequence the Parcel constructor reads, so a new field needs
     * a matching write here and read there, at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tokenId);
        dest.writeString(tokenUri);
        dest.writeString(isp);
        dest.writeString(nftMetaData);
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeString(imageUri);
        dest.writeInt(blockHeight);
        dest.writeInt(blockTimeStamp);
        dest.writeString(id);
        dest.writeString(walletAddress);
        dest.writeString(connectionSpeed);
        Gson gson = new Gson();
        // Gson writes a null nested object as the JSON text null, and the constructor reads that
        // back as null.
        dest.writeString(gson.toJson(deviceLocation));
        dest.writeString(gson.toJson(deviceLngLat));
        dest.writeString(gson.toJson(deviceSimulatedSessionResponse));
        // The boolean is stored as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isSynced ? 1 : 0));
    }

    public String getIsp() {
        return isp;
    }

    public boolean getIsSynced() {
        return isSynced;
    }

    public DeviceLocation getLocation() {
        return deviceLocation;
    }

    public DeviceLngLat getPosition() {
        return deviceLngLat;
    }

    public DeviceSimulatedSessionResponse getSimulatedSessionResponse() {
        return deviceSimulatedSessionResponse;
    }

    public int getBlockHeight() {
        return blockHeight;
    }

    public int getBlockTimeStamp() {
        return blockTimeStamp;
    }

    public int getTokenId() {
        return tokenId;
    }

    public String getId() {
        return id;
    }

    public String getTokenUri() {
        return tokenUri;
    }

    public String getNftMetaData() {
        return nftMetaData;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getWalletAddress() {
        return walletAddress;
    }

    public String getConnectionSpeed() {
        return connectionSpeed;
    }

}
