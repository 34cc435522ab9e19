/*
 * Describes one Wi-Fi router entry for a data-bound list: the scan result it came from plus
 * display strings for name, SSID, signal, billing rate and speed. It extends BaseObservable, but
 * only setBillingRate and setConnected notify bindings, so changes through the other setters reach
 * a bound view only when it is bound again. A static helper picks a signal-bar drawable from a
 * strength value.
 */
package com.teldabex.teldabex.models;

import android.net.wifi.ScanResult;

import androidx.databinding.BaseObservable;

import com.teldabex.app.R;

public class RouterDetail extends BaseObservable {
    private String deviceName;
    private ScanResult scanResultDevice;
    private String wifiStrength;
    private String billingRate;
    private String networkSpeed;
    private boolean isConnected;
    private String deviceSSSID;

    public RouterDetail() {
        // All fields start null and the entry starts as not connected.
        this(null, null, null, null, null, null, false);
    }

    /**
     * The SSID argument comes third, before wifiStrength, though it is stored in deviceSSSID last.
     */
    public RouterDetail(ScanResult scanResultDevice, String deviceName, String deviceSsid, String wifiStrength, String billingRate, String networkSpeed, boolean isConnected) {
        this.scanResultDevice = scanResultDevice;
        this.deviceName = deviceName;
        this.wifiStrength = wifiStrength;
        this.billingRate = billingRate;
        this.networkSpeed = networkSpeed;
        this.isConnected = isConnected;
        this.deviceSSSID = deviceSsid;
    }

    public String getBillingRate() {
        return billingRate;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSSSID() {
        return deviceSSSID;
    }

    public String getNetworkSpeed() {
        return networkSpeed;
    }

    public ScanResult getScanResultDevice() {
        return scanResultDevice;
    }

    public String getWifiStrength() {
        return wifiStrength;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setBillingRate(String billingRate) {
        this.billingRate = billingRate;
        // data binding id of billingRate
        notifyPropertyChanged(1);
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
        // data binding id of connected
        notifyPropertyChanged(3);
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSSSID(String deviceSSSID) {
        this.deviceSSSID = deviceSSSID;
    }

    public void setNetworkSpeed(String networkSpeed) {
        this.networkSpeed = networkSpeed;
    }

    public void setScanResultDevice(ScanResult scanResultDevice) {
        this.scanResultDevice = scanResultDevice;
    }

    public void setWifiStrength(String wifiStrength) {
        this.wifiStrength = wifiStrength;
    }

    /**
     * Sorts a strength value into four bars: below 25 gives one bar, 25 to 49 two, 50 to 74 three,
     * and 75 or more four; e.g. 60 gives three bars, and negative values fall into the one-bar
     * case.
     */
    public static int getWifiStrengthImage(int wifiStrength) {
        int wifiImage = 0;
        if (wifiStrength < 25) {
            wifiImage = R.drawable.ic_wifi_1_bar;
        } else if (wifiStrength >= 25 && wifiStrength < 50) {
            wifiImage = R.drawable.ic_wifi_2_bars;
        } else if (wifiStrength >= 50 && wifiStrength < 75) {
            wifiImage = R.drawable.ic_wifi_3_bars;
        } else {
            wifiImage = R.drawable.ic_wifi_4_bars;
        }

        return wifiImage;
    }

    /**
     * These return fixed English labels written in code, not string resources, so they are not
     * translated.
     */
    public String ConnectString() {
        return "Connect";
    }

    public String DisconnectString() {
        return "Disconnect";
    }

    public String nAString() {
        return "n/a";
    }


}
