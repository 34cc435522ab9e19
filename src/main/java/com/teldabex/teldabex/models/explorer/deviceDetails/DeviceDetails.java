package com.teldabex.teldabex.models.explorer.deviceDetails;

import bb.c_2;

/**
 * Full detail for one device. DeviceStatistics takes the place of the simulated session found on
 * DeviceRecordsItem.
 */
public class DeviceDetails {

    @c_2("id")
    private String id;
    @c_2("deviceId")
    private String deviceId;
    @c_2("deviceName")
    private String deviceName;
    @c_2("walletAddress")
    private String walletAddress;
    @c_2("isp")
    private String isp;
    @c_2("blockHeight")
    private int blockHeight;
    @c_2("connectionSpeed")
    private String connectionSpeed;
    @c_2("location")
    private Location location;
    @c_2("position")
    private Position position;

    public Position getPosition() {
        return position;
    }

    /**
     * The key is sessionResponse, but the type is DeviceStatistics: duration, session count and
     * active flag.
     */
    @c_2("sessionResponse")
    private DeviceStatistics sessionResponse;
    @c_2("tokenId")
    private int tokenId;
    @c_2("tokenUri")
    private String tokenUri;
    /**
     * A boxed Long, unlike the int in DeviceRecordsItem, so it can be null. Check before unboxing.
     */
    @c_2("blockTimeStamp")
    private Long blockTimeStamp;
    @c_2("nftMetaData")
    private String nftMetaData;
    @c_2("isSynced")
    private boolean isSynced;
    @c_2("imageUri")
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
