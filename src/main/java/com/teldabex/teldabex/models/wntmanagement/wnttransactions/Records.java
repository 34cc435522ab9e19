/*
 * Describes one transaction record, with its amount, fee, currency, category, credit and
 * verification flags, timestamps and hash, mapped from JSON by Gson. toJson converts a record back
 * into an org.json JSONObject by serializing it with Gson to a string and then parsing that
 * string, and returns null if parsing throws. Getters and setters follow the fields one for one.
 */
package com.teldabex.teldabex.models.wntmanagement.wnttransactions;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Records {

    @SerializedName("amount")
    private double amount;

    @SerializedName("category")
    private String category;

    /**
     * createdAt and verifiedAt are kept as raw strings, and no date parsing happens here.
     */
    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("currency")
    private String currency;

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private String id;

    /**
     * isCredit and isVerified are exposed through getIsCredit and getIsVerified; the JSON keys
     * come from the annotations, so renaming the accessors does not change the mapping.
     */
    @SerializedName("isCredit")
    private boolean isCredit;

    @SerializedName("isVerified")
    private boolean isVerified;

    /**
     * realAmount and transactionFee are stored beside amount as separate values from the server;
     * none of them is derived from the others in this class.
     */
    @SerializedName("realAmount")
    private double realAmount;

    @SerializedName("transactionFee")
    private double transactionFee;

    @SerializedName("transactionHash")
    private String transactionHash;

    @SerializedName("transactionSubCategory")
    private String transactionSubCategory;

    /**
     * transactionType is read as a double, so a JSON integer such as 2 is held as 2.0.
     */
    @SerializedName("transactionType")
    private double transactionType;

    @SerializedName("verifiedAt")
    private String verifiedAt;

    public JSONObject toJson()
    {
        Gson gson = new Gson();
        String jsonString = gson.toJson(this);
        // json starts as null so that the catch path can return null, and callers must check for
        // it.
        JSONObject json = null;
        try {
            json = new JSONObject(jsonString);
            return json;
        }
        catch (JSONException e)
        {
            return null;
        }
    }

    public double getAmount() {
        return amount;
    }

    public String getCategory() {
        return category;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public boolean getIsCredit() {
        return isCredit;
    }

    public boolean getIsVerified() {
        return isVerified;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public double getTransactionFee() {
        return transactionFee;
    }

    public String getTransactionHash() {
        return transactionHash;
    }

    public String getTransactionSubCategory() {
        return transactionSubCategory;
    }

    public double getTransactionType() {
        return transactionType;
    }

    public String getVerifiedAt() {
        return verifiedAt;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCredit(boolean isCredit) {
        this.isCredit = isCredit;
    }

    public void setIsVerified(boolean isVerified) {
        this.isVerified = isVerified;
    }

    public void setRealAmount(double realAmount) {
        this.realAmount = realAmount;
    }

    public void setTransactionFee(double transactionFee) {
        this.transactionFee = transactionFee;
    }

    public void setTransactionHash(String transactionHash) {
        this.transactionHash = transactionHash;
    }

    public void setTransactionSubCategory(String transactionSubCategory) {
        this.transactionSubCategory = transactionSubCategory;
    }

    public void setTransactionType(double transactionType) {
        this.transactionType = transactionType;
    }

    public void setVerifiedAt(String verifiedAt) {
        this.verifiedAt = verifiedAt;
    }
}
