/*
 * Holds a crypto withdrawal: currency code, destination wallet address, amounts, status, creation
 * time and id read from a JSON object, plus a PIN and OTP set through setters. fromJSON builds an
 * instance from a response object. toJSON serializes every non-null field through Gson, PIN and
 * OTP included, back into an org.json object.
 */
package com.teldabex.teldabex.models;

import android.text.TextUtils;

import com.google.gson.Gson;

import app.util.DateUtil;
import app.util.NumberUtil;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoWithdrawal  {
    private String currency;
    private String pin;
    private String otp;
    private String walletAddress;
    private double transferAmount;
    private double amount;
    private Date createdAt;
    private String status;
    private String id;

    public static CryptoWithdrawal fromJSON(JSONObject obj){
        final CryptoWithdrawal cryptoWithdrawal = new CryptoWithdrawal();
        // Expects a nested currency object and keeps only its code. If the key is absent,
        // currencyObj is null and the next line throws a NullPointerException.
        JSONObject currencyObj = obj.optJSONObject("currency");
        cryptoWithdrawal.setCurrency(currencyObj.optString("code"));
        cryptoWithdrawal.setWalletAddress(obj.optString("walletAddress"));
        // org.json's optDouble returns NaN, not 0, for a missing or non-numeric value, both here
        // and for amount below.
        cryptoWithdrawal.setTransferAmount(obj.optDouble("transferAmount"));
        cryptoWithdrawal.createdAt = DateUtil.parseIsoDate(obj.optString("createdAt"));
        cryptoWithdrawal.status = obj.optString("status");
        cryptoWithdrawal.setAmount(obj.optDouble("amount"));
        cryptoWithdrawal.id = obj.optString("id");
        return cryptoWithdrawal;
    }

    public CryptoWithdrawal setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public JSONObject toJSON() {
        // Gson includes pin and otp, which fromJSON never sets, and omits any null field. Returns
        // null if parsing the result again fails.
        String jsonStr = new Gson().toJson(this);
        try {
            return new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    public CryptoWithdrawal setAmount(String amount) {
        // Null or empty input gives 0 without calling the parser; any other text goes to
        // NumberUtil.parseNumber.
        this.amount = TextUtils.isEmpty(amount) ? 0 :NumberUtil.parseNumber(amount);
        return this;
    }

    public double getAmount() {
        return amount;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getCurrency(){
        return currency;
    }

    public String getId() {
        return id;
    }

    public String getOtp() {
        return otp;
    }

    public String getPin() {
        return pin;
    }

    public String getStatus() {
        return status;
    }

    public double getTransferAmount() {
        return transferAmount;
    }

    public String getWalletAddress() {
        return walletAddress;
    }

    public CryptoWithdrawal setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public CryptoWithdrawal setOtp(String otp) {
        this.otp = otp;
        return this;
    }

    public CryptoWithdrawal setPin(String pin) {
        this.pin = pin;
        return this;
    }

    public CryptoWithdrawal setTransferAmount(double transferAmount) {
        this.transferAmount = transferAmount;
        return this;
    }

    public CryptoWithdrawal setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
        return this;
    }
}
