/*
 * Holds the backend addresses as static strings. The server root comes from a system property or a
 * default, and all but the default IP lookup are built by concatenation onto it.
 */
package app.util;

/**
 * Addresses of the backend. The system property "teldabex.api.url" (the server's root, ending in
 * "/") points the app at another server; the start command and the tests point it at the local one.
 */
public class ApiConstants {
    /**
     * Read once during class initialization; setting the property after ApiConstants is first used
     * changes none of these fields.
     */
    public static final String serverUrl = System.getProperty("teldabex.api.url", "https://api.hotspot.example/");
    /**
     * A root ending in "/" plus "api/v4/" forms the base; a root without that slash would join the
     * segments with no separator.
     */
    public static final String apiBaseUrl = serverUrl + "api/v4/";
    /**
     * Staking, explorer and bridge bases sit beside api/v4/ under the same root, not inside it.
     */
    public static final String stakingBaseUrl = serverUrl + "staking/api/v1/";
    public static final String explorerBaseUrl = serverUrl + "explorer/";
    public static final String xendBridgeUrl = serverUrl + "xendbridge/";
    public static final String xendBridgeKey = "";
    public static final boolean debugEnabled = false;
    // The public-IP lookup; a server set by the setting answers it too.
    public static final String ipLookupUrl = System.getProperty("teldabex.api.url") == null
            ? "https://api.ipify.org/?format=json" : serverUrl + "ip?format=json";

    /**
     * The auth, user, session, bank and payment endpoints below all hang off apiBaseUrl, so they
     * follow the same server root.
     */
    public static final String loginUrl = apiBaseUrl + "auth/login";
    public static final String registrationUrl = apiBaseUrl + "auth/register";
    public static final String validatePinUrl = apiBaseUrl + "auth/pin/validate";
    public static final String emailOtpGenerateUrl = apiBaseUrl + "auth/email/otp";
    public static final String emailOtpValidateUrl = apiBaseUrl + "auth/email/otp/validate";
    public static final String emailStatusUrl = apiBaseUrl + "auth/email/status";
    public static final String passwordOtpResetUrl = apiBaseUrl + "auth/password/otp";
    public static final String passwordResetWithOtpUrl = apiBaseUrl + "auth/password/reset";
    public static final String referralsUrl = apiBaseUrl + "users/referrals";
    public static final String usersRateUrl = apiBaseUrl + "users/rate";
    public static final String userTokenUrl = apiBaseUrl + "users/token";
    public static final String allTransactionsUrl = apiBaseUrl + "transactions";
    public static final String historyUrl = apiBaseUrl + "sessions/history";
    public static final String androidVersionUrl = apiBaseUrl + "utils/androidVersion";
    public static final String countryRateUrl = apiBaseUrl + "utils/countryRate";
    public static final String banksUrl = apiBaseUrl + "banks";
    public static final String fiatAccountNameUrl = apiBaseUrl + "banks/accountName";
    public static final String sessionsUrl = apiBaseUrl + "sessions";
    /**
     * A format pattern: String.format(sessionDataUsageUrl, 42) fills %d and gives the
     * sessions/42/usage path under apiBaseUrl.
     */
    public static final String sessionDataUsageUrl = apiBaseUrl + "sessions/%d/usage";
    public static final String pendingRatingUrl = apiBaseUrl + "sessions/rating/pending";
    public static final String rateConnectionUrl = apiBaseUrl + "sessions/rating";
    public static final String walletBalanceUrl = apiBaseUrl + "users/balance";
    public static final String transferRecipientUrl = apiBaseUrl + "transfers/transfer-recipient";
    public static final String walletTransferUrl = apiBaseUrl + "transfers/wallet";
    // The card gateway keys; one server here serves both environments.
    public static final boolean isStaging = false;
    public static final String paymentKeysUrl = apiBaseUrl + "payments/keys";
    public static final String paymentKeysStagingUrl = apiBaseUrl + "payments/keys";
    public static final String paymentsUrl = apiBaseUrl + "payments";
    public static final String fundingAccountUrl = apiBaseUrl + "users/funding-account";
}
