/*
 * Describes one device connected to a host and formats its usage figures for display. It is built
 * either field by field or from a server JSON object whose keys differ from the field names.
 * Amounts are shown in WNT with up to four decimals, or converted to fiat with the last rate and
 * currency symbol kept in AppPreferences, which are read through the context given to setContext;
 * neither constructor sets that context.
 */
package com.teldabex.teldabex.models;

import android.content.Context;
import android.text.TextUtils;

import java.text.DecimalFormat;

import org.json.JSONObject;

import utils.Messages;
import app.util.AppPreferences;

public class ConnectedDevice {
    private String macAddress, deviceName;
    private double connectionDurationMinutes, amountGenerated;
    private long dataUsageBytes;
    /**
     * Each '#' drops trailing zeros and ',' groups thousands, so 1234.5 prints as 1,234.5 and
     * 0.00001 as 0; separators follow the default locale.
     */
    private DecimalFormat dFormat = new DecimalFormat("#,###.####");
    /**
     * Same grouping with at most two decimals, used for the fiat amount.
     */
    private DecimalFormat currencyFormatter = new DecimalFormat("#,###.##");
    private Context mContext;

    public ConnectedDevice(String macAddress, String deviceName, double connectionDurationMinutes, double amountGenerated, long dataUsageBytes) {
        this.macAddress = macAddress;
        this.deviceName = deviceName;
        this.connectionDurationMinutes = connectionDurationMinutes;
        this.amountGenerated = amountGenerated;
        this.dataUsageBytes = dataUsageBytes;
    }

    /**
     * E.g. amountGenerated 1234.56789 gives "~ 1,234.5679 WNT" after rounding to four decimals.
     */
    public String getAmountGenerated() {
        return String.format("~ %s WNT",
                dFormat.format(amountGenerated));
    }

    public String getConnectionDurationMinutes() {
        return Messages.formatMinutes(connectionDurationMinutes);
    }

    public String getDataUsageBytes() {
        return Messages.formatBytes(dataUsageBytes);
    }

    public long getDataUsageBytesInLong() {
        return dataUsageBytes;
    }

    /**
     * Both null and an empty name show as N/A.
     */
    public String getDeviceName() {
        if (TextUtils.isEmpty(deviceName))
            return "N/A";
        return deviceName;
    }

    /**
     * Multiplies the WNT amount by the stored last rate, rounds through Messages.roundAmount, then
     * puts the currency symbol before the two-decimal figure.
     */
    public String getFiatAmountGenerated() {
        AppPreferences session = AppPreferences.getInstance(mContext);
        double converted = Messages.roundAmount(
                amountGenerated * session.getLastRate());

        return String.format("%s %s",
                session.getCurrencySymbol(),
                currencyFormatter.
                        format(converted));
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setAmountGenerated(double amountGenerated) {
        this.amountGenerated = amountGenerated;
    }

    public void setConnectionDurationMinutes(double connectionDurationMinutes) {
        this.connectionDurationMinutes = connectionDurationMinutes;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setDataUsageBytes(long dataUsageBytes) {
        this.dataUsageBytes = dataUsageBytes;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * optString gives an empty string for a missing key, which getDeviceName then shows as N/A;
     * missing numbers fall back to 0.
     */
    public ConnectedDevice(JSONObject details) {
        this.
                macAddress = details.optString("clientMacAddress");
        this.
                deviceName = details.optString("deviceName");
        this.
                connectionDurationMinutes = details.optDouble("sessionDurationInMinutes", 0.0);
        this.
                amountGenerated = details.optDouble("amountReceivedByHost", 0.0);
        this.
                dataUsageBytes = details.optLong("dataUsedInBytes", 0);
    }
}
