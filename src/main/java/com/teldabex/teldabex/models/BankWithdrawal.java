/*
 * Holds the details of a bank withdrawal request, built up through chained setters that each
 * return this, so a caller can write new BankWithdrawal().setBankId(...).setAmount(...) in one
 * expression. isValid checks only the fields a request cannot go without, and toJSON turns the
 * object into an org.json object by way of Gson.
 */
package com.teldabex.teldabex.models;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class BankWithdrawal {
    private String accountName, accountNumber;
    private double amount, wcAmount;
    private String pin;
    private long bankId;
    private String bankName, otp, currency, narration;

    public BankWithdrawal() {
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public double getAmount() {
        return amount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCurrency() {
        return currency;
    }

    public double getWcAmount() {
        return wcAmount;
    }

    /**
     * Requires a positive bankId and amount and a non-empty accountNumber and currency;
     * accountName, bankName, pin, otp, narration and wcAmount are not checked, so an object with
     * wcAmount 0 still passes.
     */
    public boolean isValid() {
        return
                bankId > 0 &&
                        !TextUtils.isEmpty(accountNumber) &&
                        amount > 0.0 &&
                        !TextUtils.isEmpty(currency);

    }

    public BankWithdrawal setAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    public BankWithdrawal setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
        return this;
    }

    public BankWithdrawal setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public BankWithdrawal setBankId(long bankId) {
        this.bankId = bankId;
        return this;
    }

    public BankWithdrawal setBankName(String bankName) {
        this.bankName = bankName;
        return this;
    }

    public BankWithdrawal setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public BankWithdrawal setNarration(String narration) {
        this.narration = narration;
        return this;
    }

    public BankWithdrawal setOtp(String otp) {
        this.otp = otp;
        return this;
    }

    public BankWithdrawal setPin(String pin) {
        this.pin = pin;
        return this;
    }

    public BankWithdrawal setWcAmount(double wcAmount) {
        this.wcAmount = wcAmount;
        return this;
    }

    /**
     * Gson writes the fields to text and JSONObject parses it back; Gson leaves out null fields by
     * default, so unset strings are absent from the result rather than null. If parsing fails, an
     * empty object is returned rather than null.
     */
    public JSONObject toJSON() {
        Gson gson = new Gson();

        String json = gson.toJson(this);
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            // fall back to an empty object
        }
        return new JSONObject();
    }
}
