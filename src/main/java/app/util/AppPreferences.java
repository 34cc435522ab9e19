package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.Bank;
import com.teldabex.teldabex.models.EncryptedData;
import com.teldabex.teldabex.models.User;
import com.teldabex.teldabex.models.bannerall.BannerDataItemAll;
import com.teldabex.teldabex.models.currencies.SupportedCurrenciesResponse;
import com.teldabex.teldabex.models.peer2peer.xendBridgeDetails.XendBridgeDetailsResponse;
import com.teldabex.teldabex.models.staking.stakeinfo.StakeInfoResponse;
import com.teldabex.teldabex.models.staking.wntmarketprice.WNTMarketPriceResponse;
import com.teldabex.teldabex.models.walletscreen.AllCurrencyBalance;

import java.util.ArrayList;
import java.util.List;

import app.model.ThemeOption;
import app.model.WalletType;

/**
 * The signed-in user's session and the app's flags, kept in SharedPreferences.
 */
public class AppPreferences {
    private static final String PREFS_NAME = "app_preferences";
    private static final String KEY_USER = "user";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_SEEN_TOUR = "seen_tour";
    private static final String KEY_SEEN_EXPLORER_TOUR = "seen_explorer_tour";
    private static final String KEY_SEEN_WITHDRAWAL_TOUR = "seen_withdrawal_tour";
    private static final String KEY_SEEN_SESSION_TIMEOUT_TOUR = "seen_session_timeout_tour";
    private static final String KEY_SEEING_INACTIVE_DIALOG = "seeing_inactive_dialog";
    private static final String KEY_BOOST_REWARD_ENABLED = "boost_reward_enabled";
    private static final String KEY_EXPLORER_ENABLED = "explorer_enabled";
    private static final String KEY_DEVICES_ENABLED = "devices_enabled";
    private static final String KEY_STAKING_ENABLED = "staking_enabled";
    private static final String KEY_SEEN_MINT_DEVICE = "seen_mint_device";
    private static final String KEY_LAST_RATE = "last_rate";
    private static final String KEY_LAST_CURRENCY = "last_currency";
    private static final String KEY_DEVICE_ONBOARDING_SEEN = "device_onboarding_seen";
    private static final String KEY_EXPLORER_ONBOARDING_SEEN = "explorer_onboarding_seen";
    private static final String KEY_REWARD_BOOSTER_ONBOARDING_SEEN = "reward_booster_onboarding_seen";
    private static final String KEY_REWARD_BOOSTER_OPENED = "reward_booster_opened";
    private static final String KEY_WALLET_ADDRESS = "wallet_address";
    private static final String KEY_LAST_LOCATION = "last_location";
    private static final String KEY_DEVICE_LOCATION = "device_location_";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_DARK_SETTINGS = "dark_settings";
    private static final String KEY_BANKS = "banks";
    private static final String KEY_BANNER_ITEMS = "banner_items";
    private static final String KEY_CONNECTION_SSID = "connection_ssid";
    private static final String KEY_CONNECTION_BSSID = "connection_bssid";
    private static final String KEY_DATA_USAGE = "data_usage";
    private static final String KEY_ROUTER_LOGIN_URL = "router_login_url";
    private static final String KEY_ENCRYPTED_DATA = "encrypted_data";
    private static final String KEY_PREFERRED_CURRENCY = "preferred_currency";
    private static final String KEY_XEND_BRIDGE_DETAILS = "xend_bridge_details";
    private static final String KEY_SUPPORTED_CURRENCIES = "supported_currencies";
    private static final String KEY_WNT_MARKET_PRICE = "wnt_market_price";
    private static final String KEY_WALLET_BALANCE = "wallet_balance";
    private static final String KEY_STAKE_INFO = "stake_info";
    private static final String KEY_PRIVATE_KEY = "private_key";
    private static final String KEY_TRIGGER_AT = "trigger_at";

    private final SharedPreferences prefs;
    /**
     * The default preferences, where the settings screen keeps its switches.
     */
    private final SharedPreferences settings;
    private final String fingerprintKey;
    private final String defaultRouterUrl;
    // A user read without promoBalance or businessBalance holds NaN there, which plain Gson refuses.
    private final Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();

    private AppPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        settings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        fingerprintKey = context.getString(R.string.key_fingerprint_switch);
        defaultRouterUrl = context.getString(R.string.default_router_url);
    }

    /**
     * A light handle on the application's preferences file; the file itself is shared.
     */
    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public boolean isLoggedIn() {
        return prefs.contains(KEY_USER);
    }

    public void saveUser(User user) {
        prefs.edit().putString(KEY_USER, gson.toJson(user)).apply();
    }

    /**
     * The stored user, or null when nobody is signed in.
     */
    public User getUser() {
        String json = prefs.getString(KEY_USER, null);
        return json == null ? null : gson.fromJson(json, User.class);
    }

    /**
     * The bearer token of the signed-in user, or null.
     */
    public String getToken() {
        User user = getUser();
        return user == null ? null : user.getJwt();
    }

    public boolean isFirstLaunch() {
        return prefs.getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public void markNotFirstLaunch() {
        prefs.edit().putBoolean(KEY_FIRST_LAUNCH, false).apply();
    }

    /**
     * Clears the session and flags; the first-launch mark stays.
     */
    public void clearAll() {
        boolean firstLaunch = isFirstLaunch();
        prefs.edit().clear().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
    }

    public boolean hasSeenTour() {
        return prefs.getBoolean(KEY_SEEN_TOUR, false);
    }

    public void setHasSeenTour(boolean seen) {
        prefs.edit().putBoolean(KEY_SEEN_TOUR, seen).apply();
    }

    public boolean hasSeenExplorerTour() {
        return prefs.getBoolean(KEY_SEEN_EXPLORER_TOUR, false);
    }

    public void setHasSeenExplorerTour(boolean seen) {
        prefs.edit().putBoolean(KEY_SEEN_EXPLORER_TOUR, seen).apply();
    }

    public void setHasSeenWithdrawalTour(boolean seen) {
        prefs.edit().putBoolean(KEY_SEEN_WITHDRAWAL_TOUR, seen).apply();
    }

    public boolean hasSeenSessionTimeoutTour() {
        return prefs.getBoolean(KEY_SEEN_SESSION_TIMEOUT_TOUR, false);
    }

    public void setHasSeenSessionTimeoutTour(boolean seen) {
        prefs.edit().putBoolean(KEY_SEEN_SESSION_TIMEOUT_TOUR, seen).apply();
    }

    public boolean wasSeeingInactiveDialog() {
        return prefs.getBoolean(KEY_SEEING_INACTIVE_DIALOG, false);
    }

    public void setWasSeeingInactiveDialog(boolean seeing) {
        prefs.edit().putBoolean(KEY_SEEING_INACTIVE_DIALOG, seeing).apply();
    }

    public boolean isBoostRewardEnabled() {
        return prefs.getBoolean(KEY_BOOST_REWARD_ENABLED, false);
    }

    public void setBoostRewardEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_BOOST_REWARD_ENABLED, enabled).apply();
    }

    public boolean isExplorerEnabled() {
        return prefs.getBoolean(KEY_EXPLORER_ENABLED, false);
    }

    public void setExplorerEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_EXPLORER_ENABLED, enabled).apply();
    }

    public boolean isDevicesEnabled() {
        return prefs.getBoolean(KEY_DEVICES_ENABLED, false);
    }

    public void setDevicesEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_DEVICES_ENABLED, enabled).apply();
    }

    public boolean isStakingEnabled() {
        return prefs.getBoolean(KEY_STAKING_ENABLED, false);
    }

    public void setStakingEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_STAKING_ENABLED, enabled).apply();
    }

    public boolean hasSeenMintDevice() {
        return prefs.getBoolean(KEY_SEEN_MINT_DEVICE, false);
    }

    public void setHasSeenMintDevice(boolean seen) {
        prefs.edit().putBoolean(KEY_SEEN_MINT_DEVICE, seen).apply();
    }

    /**
     * The last conversion rate from USD to the user's currency, and that currency's code.
     */
    public void saveLastRate(double rate, String currencyCode) {
        prefs.edit()
                .putFloat(KEY_LAST_RATE, (float) rate)
                .putString(KEY_LAST_CURRENCY, currencyCode)
                .apply();
    }

    public double getLastRate() {
        return prefs.getFloat(KEY_LAST_RATE, 1f);
    }

    public String getLastCurrency() {
        return prefs.getString(KEY_LAST_CURRENCY, null);
    }

    /**
     * The router login page of the signed-in user; the default router page before the first user
     * summary, as the dashboard stores when the summary names none.
     */
    public String getRouterLoginUrl() {
        return prefs.getString(KEY_ROUTER_LOGIN_URL, defaultRouterUrl);
    }

    public void saveRouterLoginUrl(String url) {
        prefs.edit().putString(KEY_ROUTER_LOGIN_URL, url).apply();
    }

    /**
     * The PIN encrypted for biometric unlock, or null when none was saved.
     */
    public EncryptedData getEncryptedData() {
        String json = prefs.getString(KEY_ENCRYPTED_DATA, null);
        return json == null ? null : gson.fromJson(json, EncryptedData.class);
    }

    /**
     * The user's billing rate, kept on the stored user; nothing is saved when nobody is signed in.
     */
    public void setRate(double rate) {
        User user = getUser();
        if (user != null) {
            user.setRate(rate);
            saveUser(user);
        }
    }

    public void savePreferredCurrency(String currencyCode) {
        prefs.edit().putString(KEY_PREFERRED_CURRENCY, currencyCode).apply();
    }

    /**
     * The stored payment-bridge details (with the public key its requests carry), or null.
     */
    public XendBridgeDetailsResponse getXendBridgeDetails() {
        String json = prefs.getString(KEY_XEND_BRIDGE_DETAILS, null);
        return json == null ? null : gson.fromJson(json, XendBridgeDetailsResponse.class);
    }

    public void saveXendBridgeDetails(XendBridgeDetailsResponse details) {
        putJson(KEY_XEND_BRIDGE_DETAILS, details);
    }

    /**
     * The key the backend returned for this device's messaging token, or null.
     */
    public String getPrivateKey() {
        return prefs.getString(KEY_PRIVATE_KEY, null);
    }

    public void savePrivateKey(String key) {
        prefs.edit().putString(KEY_PRIVATE_KEY, key).apply();
    }

    public void saveSupportedCurrencies(SupportedCurrenciesResponse currencies) {
        putJson(KEY_SUPPORTED_CURRENCIES, currencies);
    }

    public void saveWntMarketPrice(WNTMarketPriceResponse price) {
        putJson(KEY_WNT_MARKET_PRICE, price);
    }

    public void saveBannerItems(List<BannerDataItemAll> items) {
        prefs.edit().putString(KEY_BANNER_ITEMS,
                gson.toJson(items, new TypeToken<List<BannerDataItemAll>>() { }.getType())).apply();
    }

    public void saveWalletBalance(AllCurrencyBalance balance) {
        putJson(KEY_WALLET_BALANCE, balance);
    }

    public void saveStakeInfo(StakeInfoResponse stakeInfo) {
        putJson(KEY_STAKE_INFO, stakeInfo);
    }

    /**
     * Whether fingerprint unlock is switched on in the settings screen.
     */
    public boolean isFingerprintEnabled() {
        return settings.getBoolean(fingerprintKey, false);
    }

    /**
     * The currency code saved by savePreferredCurrency, or null.
     */
    public String getPreferredCurrency() {
        return prefs.getString(KEY_PREFERRED_CURRENCY, null);
    }

    /**
     * The balances saved by saveWalletBalance, or null.
     */
    public AllCurrencyBalance getWalletBalance() {
        String json = prefs.getString(KEY_WALLET_BALANCE, null);
        return json == null ? null : gson.fromJson(json, AllCurrencyBalance.class);
    }

    /**
     * The price saved by saveWntMarketPrice, or null.
     */
    public WNTMarketPriceResponse getWntMarketPrice() {
        String json = prefs.getString(KEY_WNT_MARKET_PRICE, null);
        return json == null ? null : gson.fromJson(json, WNTMarketPriceResponse.class);
    }

    /**
     * When the pending P2P order's countdown ends (epoch milliseconds), or 0 when none runs.
     */
    public long getTriggerAt() {
        return prefs.getLong(KEY_TRIGGER_AT, 0L);
    }

    public void saveTriggerAt(long triggerAt) {
        prefs.edit().putLong(KEY_TRIGGER_AT, triggerAt).apply();
    }

    /**
     * Stores value as JSON under key; a null value removes the key.
     */
    private void putJson(String key, Object value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    public boolean isDeviceOnBoardingSeen() {
        return prefs.getBoolean(KEY_DEVICE_ONBOARDING_SEEN, false);
    }

    public void setDeviceOnBoardingSeen(boolean seen) {
        prefs.edit().putBoolean(KEY_DEVICE_ONBOARDING_SEEN, seen).apply();
    }

    public boolean isExplorerOnboardingSeen() {
        return prefs.getBoolean(KEY_EXPLORER_ONBOARDING_SEEN, false);
    }

    public void setExplorerOnboardingSeen(boolean seen) {
        prefs.edit().putBoolean(KEY_EXPLORER_ONBOARDING_SEEN, seen).apply();
    }

    public boolean isRewardBoosterOnboardingSeen() {
        return prefs.getBoolean(KEY_REWARD_BOOSTER_ONBOARDING_SEEN, false);
    }

    public void setRewardBoosterOnboardingSeen(boolean seen) {
        prefs.edit().putBoolean(KEY_REWARD_BOOSTER_ONBOARDING_SEEN, seen).apply();
    }

    public void setRewardBoosterOpened(boolean opened) {
        prefs.edit().putBoolean(KEY_REWARD_BOOSTER_OPENED, opened).apply();
    }

    public void saveWalletAddress(String address) {
        prefs.edit().putString(KEY_WALLET_ADDRESS, address).apply();
    }

    public void saveLastLocation(String address) {
        prefs.edit().putString(KEY_LAST_LOCATION, address).apply();
    }

    /**
     * The address last set for the device at that index in the user's device list.
     */
    public void addLocation(String address, int deviceIndex) {
        prefs.edit().putString(KEY_DEVICE_LOCATION + deviceIndex, address).apply();
    }

    /**
     * The country code the stored currency belongs to, or null.
     */
    public String getCountry() {
        return prefs.getString(KEY_COUNTRY, null);
    }

    /**
     * The label of the chosen ThemeOption; the system default until one is chosen.
     */
    public String getDarkSettings() {
        return prefs.getString(KEY_DARK_SETTINGS, ThemeOption.SYSTEM_DEFAULT.getLabel());
    }

    /** Stores the label of the chosen ThemeOption. */
    public void saveDarkSettings(String label) {
        prefs.edit().putString(KEY_DARK_SETTINGS, label).apply();
    }

    public void saveEncryptedData(EncryptedData data) {
        prefs.edit().putString(KEY_ENCRYPTED_DATA, gson.toJson(data)).apply();
    }

    public void saveBanks(List<Bank> banks) {
        prefs.edit().putString(KEY_BANKS, gson.toJson(banks)).apply();
    }

    /**
     * The banks from the last bank list the server sent; empty before the first one.
     */
    public List<Bank> getBanks() {
        String json = prefs.getString(KEY_BANKS, null);
        return json == null ? new ArrayList<>() : gson.fromJson(json, new TypeToken<List<Bank>>() {}.getType());
    }

    /**
     * The banners from the last dashboard refresh, or null.
     */
    public List<BannerDataItemAll> getBannerItems() {
        String json = prefs.getString(KEY_BANNER_ITEMS, null);
        return json == null ? null : gson.fromJson(json, new TypeToken<List<BannerDataItemAll>>() {}.getType());
    }

    /**
     * The hub network the Wi-Fi session runs on.
     */
    public void saveConnection(String ssid, String bssid) {
        prefs.edit().putString(KEY_CONNECTION_SSID, ssid).putString(KEY_CONNECTION_BSSID, bssid).apply();
    }

    /**
     * The SSID of the current session's hub network, or null.
     */
    public String getConnectionName() {
        return prefs.getString(KEY_CONNECTION_SSID, null);
    }

    public void clearConnection() {
        prefs.edit().remove(KEY_CONNECTION_SSID).remove(KEY_CONNECTION_BSSID).remove(KEY_DATA_USAGE).apply();
    }

    public void saveDataUsage(long usage) {
        prefs.edit().putLong(KEY_DATA_USAGE, usage).apply();
    }

    /**
     * The stored user's balance; nothing is saved when nobody is signed in.
     */
    public void setBalance(double balance) {
        User user = getUser();
        if (user != null) {
            user.setBalance(balance);
            saveUser(user);
        }
    }

    /**
     * Writes the balance of one wallet of the stored user: Business to the business balance, WNT
     * to the WNT balance, any other type to the main balance.
     */
    public void updateBalance(double amount, WalletType type) {
        User user = getUser();
        if (user == null) {
            return;
        }
        if (type == WalletType.Business) {
            user.setBusinessBalance(amount);
        } else if (type == WalletType.WNT) {
            user.setWntBalance(amount);
        } else {
            user.setBalance(amount);
        }
        saveUser(user);
    }

    /**
     * The symbol of the last rate's currency (e.g. "₦" for NGN), or the code itself when the
     * locale has no symbol for it; "$" before any rate is stored.
     */
    public String getCurrencySymbol() {
        String code = getLastCurrency();
        if (code == null || code.isEmpty()) {
            return "$";
        }
        try {
            return java.util.Currency.getInstance(code).getSymbol();
        } catch (IllegalArgumentException e) {
            return code;
        }
    }

    // The bank account that funds each wallet by transfer, as last loaded (null before the first load).
    public String getPersonalAccountNumber() { return prefs.getString("personal_account_number", null); }

    public void setPersonalAccountNumber(String value) { prefs.edit().putString("personal_account_number", value).apply(); }

    public String getPersonalBankName() { return prefs.getString("personal_bank_name", null); }

    public void setPersonalBankName(String value) { prefs.edit().putString("personal_bank_name", value).apply(); }

    public String getPersonalAccountName() { return prefs.getString("personal_account_name", null); }

    public void setPersonalAccountName(String value) { prefs.edit().putString("personal_account_name", value).apply(); }

    public String getPersonalBankLogoSvgUrl() { return prefs.getString("personal_bank_logo_svg", null); }

    public void setPersonalBankLogoSvgUrl(String value) { prefs.edit().putString("personal_bank_logo_svg", value).apply(); }

    public String getPersonalBankLogoPngUrl() { return prefs.getString("personal_bank_logo_png", null); }

    public void setPersonalBankLogoPngUrl(String value) { prefs.edit().putString("personal_bank_logo_png", value).apply(); }

    public String getBusinessAccountNumber() { return prefs.getString("business_account_number", null); }

    public void setBusinessAccountNumber(String value) { prefs.edit().putString("business_account_number", value).apply(); }

    public String getBusinessBankName() { return prefs.getString("business_bank_name", null); }

    public void setBusinessBankName(String value) { prefs.edit().putString("business_bank_name", value).apply(); }

    public String getBusinessAccountName() { return prefs.getString("business_account_name", null); }

    public void setBusinessAccountName(String value) { prefs.edit().putString("business_account_name", value).apply(); }

    public String getBusinessBankLogoSvgUrl() { return prefs.getString("business_bank_logo_svg", null); }

    public void setBusinessBankLogoSvgUrl(String value) { prefs.edit().putString("business_bank_logo_svg", value).apply(); }

    public String getBusinessBankLogoPngUrl() { return prefs.getString("business_bank_logo_png", null); }

    public void setBusinessBankLogoPngUrl(String value) { prefs.edit().putString("business_bank_logo_png", value).apply(); }
}
