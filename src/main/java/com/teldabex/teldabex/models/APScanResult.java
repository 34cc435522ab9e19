/*
 * Holds what a network scan found for one host: its IP address, hardware address, device label and
 * whether it was reachable. The constructor sets those four fields. Data usage stays at zero until
 * setDataUsage is called, and every field can be changed later through its setter.
 */
package com.teldabex.teldabex.models;

public class APScanResult {
    private long dataUsage;
    private String ipAddress;
    private String hwAddress;
    private String device;
    private boolean isReachable;

    public APScanResult(String ipAddress, String hwAddress, String device, boolean isReachable) {
        this.ipAddress = ipAddress;
        this.hwAddress = hwAddress;
        this.device = device;
        this.isReachable = isReachable;
    }

    public long getDataUsage() {
        return dataUsage;
    }

    public String getDevice() {
        return device;
    }

    public String getHwAddress() {
        return hwAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public boolean isReachable() {
        return isReachable;
    }

    public void setDataUsage(long dataUsage) {
        this.dataUsage = dataUsage;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setHwAddress(String hwAddress) {
        this.hwAddress = hwAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * The parameter drops the "is" prefix, but it writes the same isReachable field that the
     * constructor sets.
     */
    public void setReachable(boolean reachable) {
        isReachable = reachable;
    }
}
