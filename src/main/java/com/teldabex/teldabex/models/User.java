/*
 * Builds the signed-in user's profile from a JSON object by passing each field through its setter,
 * then exposes balances, roles, verification state and reward status. Missing strings become
 * empty, and missing numbers become 0 or NaN depending on whether a fallback is given. The roles
 * decide isBusiness, which in turn decides whether getBalances adds a business wallet next to the
 * personal one. pin, macAddress, rewarded and wntUsdBalanceValue are not read from the JSON and
 * change only through their setters.
 */
package com.teldabex.teldabex.models;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.WalletType;

public class User {
    public enum VerificationStatus {
        /**
         * The numeric codes do not follow declaration order (VERIFIED 2, UNVERIFIED 1, PENDING 3),
         * so compare by getValue or by constant, never by ordinal.
         */
        VERIFIED(2),
        UNVERIFIED(1),
        PENDING(3);
        private final int value;

        VerificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private String businessId;
    private String connectionId;
    private String id;
    private String name;
    private String username;
    private String email;

    private ArrayList<String> roles = new ArrayList<>();

    private String jwt;

    private double balance;

    private double businessBalance;
    private double promoBalance;

    private String refCode;

    private double rate;

    private String token;

    private Offer reward;

    private String pin;
    private boolean rewarded;

    private String userLocation;

    private String restoreId;

    private VerificationStatus verificationStatus;

    private String macAddress;

    private boolean enableAirdrop;

    private long sold, bought;

    private double wntBalance, wntUsdBalanceValue;

    public User(JSONObject data) {
        super();
        this.setId(data.optString("id"));
        this.setUsername(data.optString("username"));
        this.setBalance(data.optDouble("balance", 0));
        this.setToken(data.optString("token"));
        this.setEmail(data.optString("email"));
        this.setJwt(data.optString("jwt"));
        this.setRate(data.optDouble("rate", 0));
        this.setRefCode(data.optString("refCode"));
        this.setName(data.optString("name"));
        this.setBusinessId(data.optString("businessId"));
        this.setConnectionId(data.optString("connectionId"));
        // These two calls use optDouble without a fallback, which gives NaN rather than 0 for a
        // missing key.
        this.setPromoBalance(data.optDouble("promoBalance"));
        this.setBusinessBalance(data.optDouble("businessBalance"));
        // Uses the String overload, which maps empty or unknown text to UNVERIFIED.
        this.setVerificationStatus(data.optString("verificationStatus"));
        this.setRoles(data.optJSONArray("roles"));
        this.setEnableAirdrop(data.optBoolean("enableAirdrop"));
        this.setUserLocation(data.optString("userLocation"));
        this.setRestoreId(data.optString("restoreId"));

        // The WNT balance is read from the "cryptoAssetBalance" key, not from a key named after
        // the field.
        this.setWntBalance(data.optDouble("cryptoAssetBalance", 0));

        // reward stays null when the key is absent, which makes hasReward false.
        JSONObject o = data.optJSONObject("reward");
        if (o != null) {
            Offer offer = new Offer(o);
            this.setReward(offer);
        }

        JSONObject usage = data.optJSONObject("usage");

        // sold and bought keep their default 0 when "usage" is absent.
        if (usage != null) {
            this.sold = usage.optLong("sold", 0);
            this.bought = usage.optLong("bought", 0);
        }
    }

    /**
     * A null array becomes an empty list, so roles is not null after construction; elements are
     * copied in array order through optString.
     */
    private void setRoles(JSONArray objects) {
        if (objects == null) {
            setRoles(new ArrayList<>());
            return;
        }
        ArrayList<String> a = new ArrayList<>();


        for (int i = 0; i < objects.length(); i++) {
            a.add(objects.optString(i));
        }

        setRoles(a);
    }

    /**
     * The personal balance always comes first, and a business balance is added second only when
     * isBusiness is true; each call builds new Balance objects.
     */
    public ArrayList<Balance> getBalances(Context context) {
        ArrayList<Balance> balances = new ArrayList<>();

        balances.add(new Balance(context, balance, WalletType.Personal));

        if (isBusiness())
            balances.add(new Balance(context, businessBalance, WalletType.Business));

        return balances;
    }

    /**
     * Gives the WNT balance the same list shape as getBalances, holding a single entry.
     */
    public ArrayList<Balance> getWntBalanceAsList(Context context) {
        Balance balance = new Balance(context, wntBalance, WalletType.WNT);
        ArrayList<Balance> b = new ArrayList<>();
        b.add(balance);
        return b;
    }

    /**
     * The match is exact and case-sensitive, so a role of "business" does not count; the null
     * check covers setRoles being passed null.
     */
    public boolean isBusiness() {
        if (roles == null)
            return false;
        return roles.contains("Business");
    }

    public void setVerificationStatus(VerificationStatus verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    public void setRoles(ArrayList<String> roles) {
        this.roles = roles;
    }

    public double getBalance() {
        return balance;
    }

    public long getBought() {
        return bought;
    }

    public double getBusinessBalance() {
        return businessBalance;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getJwt() {
        return jwt;
    }

    public String getMac() {
        return macAddress;
    }

    public String getName() {
        return name;
    }

    public String getPin() {
        return pin;
    }

    public double getPromoBalance() {
        return promoBalance;
    }

    public double getRate() {
        return rate;
    }

    public String getRefCode() {
        return refCode;
    }

    public String getRestoreId() {
        return restoreId;
    }

    public Offer getReward() {
        return reward;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change what isBusiness
     * sees.
     */
    public ArrayList<String> getRoles() {
        return roles;
    }

    public long getSold() {
        return sold;
    }

    public String getToken() {
        return token;
    }

    /**
     * Adds only personal and business balances, leaving promo and WNT out; balance 10 and
     * businessBalance 2.5 give 12.5.
     */
    public double getTotalBalance() {
        return getBalance() + getBusinessBalance();
    }

    public String getUserLocation() {
        return userLocation;
    }

    public String getUsername() {
        return username;
    }

    public VerificationStatus getVerificationStatus() {
        return verificationStatus;
    }

    public double getWntBalance() {
        return wntBalance;
    }

    public boolean hasReward() {
        // True only while an offer is attached and setRewarded(true) has not been called; rewarded
        // starts false.
        return reward != null && !isRewarded();
    }

    public boolean isEnableAirdrop() {
        return enableAirdrop;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBought(long bought) {
        this.bought = bought;
    }

    public void setBusinessBalance(double businessBalance) {
        this.businessBalance = businessBalance;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setConnectionId(String connectionId) {
        this.connectionId = connectionId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnableAirdrop(boolean enableAirdrop) {
        this.enableAirdrop = enableAirdrop;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public void setMacAddress(String mac) {
        this.macAddress = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setPromoBalance(double promoBalance) {
        this.promoBalance = promoBalance;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public void setRestoreId(String restoreId) {
        this.restoreId = restoreId;
    }

    public void setReward(Offer reward) {
        this.reward = reward;
    }

    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public void setSold(long sold) {
        this.sold = sold;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * valueOf needs the exact constant name, so "VERIFIED" maps to VERIFIED, while "verified" or
     * an unknown word throws and is caught as UNVERIFIED; null or empty text is replaced by
     * UNVERIFIED before the lookup.
     */
    public void setVerificationStatus(String verificationStatus) {
        if (TextUtils.isEmpty(verificationStatus))
            verificationStatus = VerificationStatus.UNVERIFIED.name();
        try {
            this.verificationStatus = VerificationStatus.valueOf(verificationStatus);
        } catch (Exception e) {
            this.verificationStatus = VerificationStatus.UNVERIFIED;
        }
    }

    public void setWntBalance(double wntBalance) {
        this.wntBalance = wntBalance;
    }

    /**
     * Not read from JSON; it stays 0 until setWntUsdBalanceValue is called.
     */
    public double getWntUsdBalanceValue() {
        return wntUsdBalanceValue;
    }

    public void setWntUsdBalanceValue(double wntUsdBalanceValue) {
        this.wntUsdBalanceValue = wntUsdBalanceValue;
    }
}
