/*
 * Detailed record for a single device, read by Gson from the data object of DeviceDetailsResponse.
 * It repeats most DeviceRecordsItem fields but uses its own Location, Position and
 * DeviceStatistics types, and it does not implement Parcelable.
 */
package com.teldabex.teldabex.models.explorer.deviceDetails;

import com.google.gson.annotations.SerializedName;

public class DeviceDetails {

    @SerializedName("id")
    private String id;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("deviceName")
    private String deviceName;
    @SerializedName("walletAddress")
    private String walletAddress;
    @SerializedName("isp")
    private String isp;
    /**
     * A primitive, so an absent blockHeight reads as 0.
     */
    @SerializedName("blockHeight")
    private int blockHeight;
    @SerializedName("connectionSpeed")
    private String connectionSpeed;
    @SerializedName("location")
    private Location location;
    @SerializedName("position")
    private Position position;

    public Position getPosition() {
        return position;
    }

    /**
     * Sits after getPosition yet is still an ordinary Gson field; the JSON key sessionResponse
     * maps to DeviceStatistics, which holds activity, duration and session count.
     */
    @SerializedName("sessionResponse")
    private DeviceStatistics sessionResponse;
    @SerializedName("tokenId")
    private int tokenId;
    @SerializedName("tokenUri")
    private String tokenUri;
    /**
     * A boxed Long, so a missing or null blockTimeStamp stays null instead of becoming 0;
     * getBlockTimeStamp can return null, and unboxing that value throws.
     */
    @SerializedName("blockTimeStamp")
    private Long blockTimeStamp;
    @SerializedName("nftMetaData")
    private String nftMetaData;
    @SerializedName("isSynced")
    private boolean isSynced;
    @SerializedName("imageUri")
    private String imageUri;


    public int getBlockHeight() {
        return blockHeight;
    }

    public Long getBlockTimeStamp() {
        return blockTimeStamp;
    }

    public String getConnectionSpeed() {
        return connectionSpeed;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getId() {
        return id;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getIsp() {
        return isp;
    }

    public Location getLocation() {
        return location;
    }

    public String getNftMetaData() {
        return nftMetaData;
    }

    public DeviceStatistics getSessionResponse() {
        return sessionResponse;
    }

    public int getTokenId() {
        return tokenId;
    }

    public String getTokenUri() {
        return tokenUri;
    }

    public String getWalletAddress() {
        return walletAddress;
    }

    public boolean isSynced() {
        return isSynced;
    }
}
