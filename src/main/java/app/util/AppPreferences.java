package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.teldabex.teldabex.models.User;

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

    private static AppPreferences instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private AppPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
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

    public void clearAll() {
        prefs.edit().clear().apply();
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
}
