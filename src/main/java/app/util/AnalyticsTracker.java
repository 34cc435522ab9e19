/*
 * Sends app analytics to two sinks at once, Mixpanel and the Facebook App Events logger, from
 * static methods that take small event objects. Each track method builds a JSONObject of
 * properties for Mixpanel, then a Bundle with the same keys for Facebook, and logs both under one
 * event name. A JSONException on the Mixpanel side is printed and recorded in Crashlytics, and the
 * Facebook side still runs afterwards. No state is held between calls: the Mixpanel instance and a
 * new Facebook logger are looked up on each call, and flushEvents pushes only Mixpanel's queue.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.teldabex.app.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.events.AccountEvent;
import app.events.BalanceEvent;
import app.events.CompleteStakeEvent;
import app.events.DataUsageEvent;
import app.events.MintDeviceEvent;
import app.events.RateEvent;
import app.events.RouterEvent;
import app.events.StakeEvent;
import app.events.UnstakeEvent;
import app.events.UserEvent;
import app.events.WithdrawalEvent;
import app.events.WntClaimEvent;

/**
 * Every member is static and the class has no fields, so each call stands alone and nothing needs
 * to be set up or torn down.
 */
public class AnalyticsTracker {
    /**
     * Ties later Mixpanel events and the People profile to the stored user's email, which serves
     * as the distinct id, and copies email and name into the reserved $email and $name profile
     * properties. A null user from AppPreferences throws NullPointerException while the first
     * argument is evaluated, before any identify call runs.
     */
    public static void identifyUser(Context context) {
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        MixpanelAPI mixpanel = getMixpanel(context);
        mixpanel.identify(appPreferences.getUser().getEmail());
        mixpanel.getPeople().identify(appPreferences.getUser().getEmail());
        mixpanel.getPeople().set("$email", appPreferences.getUser().getEmail());
        mixpanel.getPeople().set("$name", appPreferences.getUser().getName());
    }

    /**
     * Every method comes through here with the one token ApiConstants.xendBridgeKey, so all events
     * and the profile land in the same Mixpanel project.
     */
    private static MixpanelAPI getMixpanel(Context context) {
        return MixpanelAPI.getInstance(context, ApiConstants.xendBridgeKey);
    }

    /**
     * Logs "Add New Router" with the event date and router id. putOpt skips a null value, so
     * Mixpanel simply omits a missing router id, while the Bundle below still gets the key.
     */
    public static void trackRouterAdded(Context context, RouterEvent event) {
        try {
            JSONObject properties = new JSONObject();
            properties.putOpt("date", event.getDate());
            properties.putOpt("routerID", event.getRouterId());
            getMixpanel(context).track("Add New Router", properties);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Bundle fbParams = new Bundle();
        // Facebook receives the date as its toString text, while Mixpanel got the date object
        // itself. A null date throws NullPointerException here, after Mixpanel has already tracked
        // the event.
        fbParams.putString("date", event.getDate().toString());
        fbParams.putString("routerID", event.getRouterId());

        getAppEvents(context).logEvent("Add New Router", fbParams);
    }

    /**
     * A submitted bank withdrawal: wallet, account and amount go to both sinks.
     */
    public static void trackWithdrawal(Context context, WithdrawalEvent event) {
        try {
            JSONObject properties = new JSONObject();
            // The wallet type goes to Mixpanel as its own value but to Facebook as String.valueOf
            // text, so a null type is dropped from Mixpanel yet arrives in the Bundle as the
            // string "null".
            properties.putOpt("wallet", event.getWalletType());
            properties.putOpt("accountNumber", event.getAccountNumber());
            properties.putOpt("accountName", event.getAccountName());
            properties.putOpt("amount", event.getAmount());
            properties.putOpt("date", event.getDate());
            getMixpanel(context).track("Withdrawal", properties);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Bundle fbParams = new Bundle();
        fbParams.putString("wallet", String.valueOf(event.getWalletType()));
        fbParams.putString("accountNumber", event.getAccountNumber());
        fbParams.putString("accountName", event.getAccountName());
        // putDouble keeps amount numeric in the Bundle, matching the number Mixpanel receives
        // rather than turning it into text.
        fbParams.putDouble("amount", event.getAmount());
        fbParams.putString("date", event.getDate().toString());
        getAppEvents(context).logEvent("Withdrawal", fbParams);
    }

    /**
     * Creates a new AppEventsLogger on every call; this class keeps no reference to it between
     * events.
     */
    private static AppEventsLogger getAppEvents(Context context) {
        return AppEventsLogger.newLogger(context);
    }

    /**
     * Has no properties and takes no event object; the same name goes to both sinks.
     */
    public static void trackAppOpen(Context context) {
        getMixpanel(context).track("App Open");
        getAppEvents(context).logEvent("App Open");
    }

    /**
     * Same two-sink pattern under "Claim WNT": date, user id and wallet type, with identical keys
     * in the JSON and the Bundle.
     */
    public static void trackWntClaimed(Context context, WntClaimEvent event) {
        try {
            JSONObject properties = new JSONObject();
            properties.putOpt("date", event.getDate());
            properties.putOpt("userId", event.getUserId());
            properties.putOpt("walletType", event.getWalletType());
            getMixpanel(context).track("Claim WNT", properties);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Bundle fbParams = new Bundle();
        fbParams.putString("date", event.getDate().toString());
        fbParams.putString("userId", event.getUserId());
        fbParams.putString("walletType", event.getWalletType());

        getAppEvents(context).logEvent("Claim WNT", fbParams);
    }

    public static void trackMintingCompleted(Context context, MintDeviceEvent event) {
        try {
            JSONObject properties = new JSONObject();
            properties.putOpt("date", event.getDate());
            // The device id is sent under the property key userId, here, in the Bundle below and
            // in trackMintingStarted, so start and complete minting events carry matching keys.
            properties.putOpt("userId", event.getDeviceId());
            properties.putOpt("deviceType", event.getDeviceType());
            properties.putOpt("walletType", event.getWalletTypeName());
            getMixpanel(context).track("Complete Minting Device", properties);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Bundle fbParams = new Bundle();
        fbParams.putString("date", event.getDate().toString());
        fbParams.putString("userId", event.getDeviceId());
        fbParams.putString("deviceType", event.getDeviceType());
        fbParams.putString("walletType", event.getWalletTypeName());

        getAppEvents(context).logEvent("Complete Minting Device", fbParams);
    }

    public static void trackStaking(Context context, CompleteStakeEvent event, boolean topup) {
        // topup only picks the event name, true giving "Complete Top Up Staking" and false
        // "Complete Staking"; the properties are the same either way.
        String action = topup ? "Complete Top Up Staking" : "Complete Staking";
        try {
            JSONObject properties = new JSONObject();
            properties.putOpt("date", event.getDate());
            // The stake duration is reported under the key stakeType in both sinks.
            properties.putOpt("stakeType", event.getStakeDuration());
            properties.putOpt("userId", event.getUserId());
            properties.putOpt("amountStaked", event.getAmountStaked());
            properties.putOpt("walletType", event.getWalletTypeName());
            getMixpanel(context).track(action, properties);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Bundle fbParams = new Bundle();
        fbParams.putString("date", event.getDate().toString());
        fbParams.putString("stakeType", event.getStakeDuration());
        fbParams.putString("userId", event.getUserId());
        fbParams.putDouble("amountStaked", event.getAmountStaked());
        fbParams.putString("walletType", event.getWalletTypeName());

        getAppEvents(context).logEvent(action, fbParams);
    }

    /**
     * Reports only the sold and bought figures, with no date or user id, and both go to Facebook
     * as doubles.
     */
    public static void trackDataUsage(Context context, DataUsageEvent event) {
        try {
            JSONObject properties = new JSONObject();
            properties.putOpt("sold", event.getSold());
            properties.putOpt("bought", event.getBought());
            getMixpanel(context).track("Data Usage", properties);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Bundle fbParams = new Bundle();
        fbParams.putDouble("sold", event.getSold());
        fbParams.putDouble("bought", event.getBought());

        getAppEvents(context).logEvent("Data Usage", fbParams);
    }

    public static void trackLogin(Context context, UserEvent event) {
        try {
            JSONObject properties = new JSONObject();
            properties.putOpt("date", event.getDate());
            // This event and the router events spell the key userID with a capital D, while the
            // staking, minting and claim events use userId; the two spellings are separate
            // property keys.
            properties.putOpt("userID", event.getUserId());
            getMixpanel(context).track("App Login", properties);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Bundle fbParams = new Bundle();
        fbParams.putString("date", event.getDate().toString());
        fbParams.putString("userID", event.getUserId());

        getAppEvents(context).logEvent("App Login", fbParams);
    }

    /**
     * Same payload as trackBillingRateStart, amount and date, so the start and complete events of
     * rate set-up compare directly.
     */
    public static void trackBillingRateSet(Context context, RateEvent event) {
        try {
            JSONObject properties = new JSONObject();
            properties.putOpt("amount", event.getAmount());
            properties.putOpt("date", event.getDate());
            getMixpanel(context).track("Complete Billing Rate Set-up", properties);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Bundle fbParams = new Bundle();
        fbParams.putDouble("amount", event.getAmount());
        fbParams.putString("date", event.getDate().toString());

        getAppEvents(context).logEvent("Complete Billing Rate Set-up", fbParams);
    }

    /**
     * Mirrors trackRouterAdded with the same keys, only the event name differs.
     */
    public static void trackRouterDeleted(Context context, RouterEvent event) {
        try {
            JSONObject properties = new JSONObject();
            properties.putOpt("date", event.getDate());
            properties.putOpt("routerID", event.getRouterId());
            getMixpanel(context).track("Delete Router", properties);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Bundle fbParams = new Bundle();
        fbParams.putString("date", event.getDate().toString());
        fbParams.putString("routerID", event.getRouterId());

        getAppEvents(context).logEvent("Delete Router", fbParams);
    }

    /**
     * Pairs with trackSignUpStart; both carry date and email so the two steps can be matched per
     * address.
     */
    public static void trackSignUpComplete(Context context, AccountEvent event) {
        try {
            JSONObject properties = new JSONObject();
            properties.putOpt("date", event.getDate());
            properties.putOpt("email", event.getEmail());
            getMixpanel(context).track("Complete Sign Up", properties);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Bundle fbParams = new Bundle();
        fbParams.putString("date", event.getDate().toString());
        fbParams.putString("email", event.getEmail());

        getAppEvents(context).logEvent("Complete Sign Up", fbParams);
    }

    public static void trackMintingStarted(Context context, MintDeviceEvent event) {
        try {
            JSONObject properties = new JSONObject();
            properties.putOpt("date", event.getDate());
            properties.putOpt("userId", event.getDeviceId());
            properties.putOpt("deviceType", event.getDeviceType());
            properties.putOpt("walletType", event.getWalletTypeName());
            getMixpanel(context).track("Start Minting Device", properties);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Bundle fbParams = new Bundle();
        fbParams.putString("date", event.getDate().toString());
        fbParams.putString("userId", event.getDeviceId());
        fbParams.putString("deviceType", event.getDeviceType());
        fbParams.putString("walletType", event.getWalletTypeName());

        getAppEvents(context).logEvent("Start Minting Device", fbParams);
    }

    public static void trackBillingRateStart(Context context, RateEvent event) {
        try {
            JSONObject properties = new JSONObject();
            properties.putOpt("amount", event.getAmount());
            properties.putOpt("date", event.getDate());
            getMixpanel(context).track("Start Billing Rate Set-up", properties);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Bundle fbParams = new Bundle();
        fbParams.putDouble("amount", event.getAmount());
        fbParams.putString("date", event.getDate().toString());

        getAppEvents(context).logEvent("Start Billing Rate Set-up", fbParams);
    }

    public static void trackSignUpStart(Context context, AccountEvent event) {
        try {
            JSONObject properties = new JSONObject();
            properties.putOpt("date", event.getDate());
            properties.putOpt("email", event.getEmail());
            getMixpanel(context).track("Start Sign Up", properties);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Bundle fbParams = new Bundle();
        fbParams.putString("date", event.getDate().toString());
        fbParams.putString("email", event.getEmail());

        getAppEvents(context).logEvent("Start Sign Up", fbParams);
    }

    public static void trackStakingStart(Context context, StakeEvent event, boolean topup) {
        // topup picks "Start Top Up Staking" or "Start Staking"; unlike the completion event, no
        // amount or stake type is sent.
        String action = topup ? "Start Top Up Staking" : "Start Staking";
        try {
            JSONObject properties = new JSONObject();
            properties.putOpt("date", event.getDate());
            properties.putOpt("userId", event.getUserId());
            properties.putOpt("walletType", event.getWalletTypeName());
            getMixpanel(context).track(action, properties);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Bundle fbParams = new Bundle();
        fbParams.putString("date", event.getDate().toString());
        fbParams.putString("userId", event.getUserId());
        fbParams.putString("walletType", event.getWalletTypeName());

        getAppEvents(context).logEvent(action, fbParams);
    }

    /**
     * Sends the total balance amount and date under "Total Balance"; the Bundle holds the same two
     * keys.
     */
    public static void trackBalance(Context context, BalanceEvent event) {
        try {
            JSONObject properties = new JSONObject();
            properties.putOpt("amount", event.getAmount());
            properties.putOpt("date", event.getDate());
            getMixpanel(context).track("Total Balance", properties);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Bundle fbParams = new Bundle();
        fbParams.putString("date", event.getDate().toString());
        fbParams.putDouble("amount", event.getAmount());

        getAppEvents(context).logEvent("Total Balance", fbParams);
    }

    public static void trackUnstaking(Context context, UnstakeEvent event, boolean onceOff) {
        // onceOff true names the event "Complete Force Unstaking", false "Complete Unstaking"; the
        // date, user id and amount are sent either way.
        String action = onceOff ? "Complete Force Unstaking" : "Complete Unstaking";
        try {
            JSONObject properties = new JSONObject();
            properties.putOpt("date", event.getDate());
            properties.putOpt("userId", event.getUserId());
            properties.putOpt("amountUnstaked", event.getAmountUnstaked());
            getMixpanel(context).track(action, properties);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Bundle fbParams = new Bundle();
        fbParams.putString("date", event.getDate().toString());
        fbParams.putString("userId", event.getUserId());
        fbParams.putDouble("amountUnstaked", event.getAmountUnstaked());

        getAppEvents(context).logEvent(action, fbParams);
    }

    /**
     * Forces Mixpanel to send its queued events now; Facebook events are not flushed by this
     * method.
     */
    public static void flushEvents(Context context) {
        getMixpanel(context).flush();
    }

    public static void initFacebook(Application application) {
        // Uses the application context so the pending lookup does not hold on to an activity.
        Context context = application.getApplicationContext();
        // The Facebook app id comes from the facebook_app_id string resource, and the deferred
        // link result is handed to onFacebookInit when the lookup finishes.
        AppLinkData.fetchDeferredAppLinkData(context, context.getString(R.string.facebook_app_id), result -> onFacebookInit(result));
    }

    /**
     * Started and completed transfers share trackTransfer, so both events always carry the same
     * four keys.
     */
    public static void trackTransferStarted(Context context, oa.TransferRecord record) {
        trackTransfer(context, "Transfer Started", record);
    }

    public static void trackTransferCompleted(Context context, oa.TransferRecord record) {
        trackTransfer(context, "Transfer Completed", record);
    }

    /**
     * The source wallet, the recipient's email and the amount, in both sinks.
     */
    private static void trackTransfer(Context context, String name, oa.TransferRecord record) {
        try {
            JSONObject properties = new JSONObject();
            // Unlike trackWithdrawal, the wallet type is turned into text for Mixpanel too, so a
            // null type arrives as "null" in both sinks instead of being dropped from one.
            properties.putOpt("wallet", String.valueOf(record.getWalletType()));
            properties.putOpt("email", record.getEmail());
            properties.putOpt("amount", record.getAmount());
            properties.putOpt("date", record.getDate());
            getMixpanel(context).track(name, properties);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Bundle fbParams = new Bundle();
        fbParams.putString("wallet", String.valueOf(record.getWalletType()));
        fbParams.putString("email", record.getEmail());
        fbParams.putDouble("amount", record.getAmount());
        fbParams.putString("date", record.getDate().toString());

        getAppEvents(context).logEvent(name, fbParams);
    }

    /**
     * Started and completed funding share trackFunding, so both events carry the same keys.
     */
    public static void trackFundingStarted(Context context, app.events.FundTransaction event) {
        trackFunding(context, "Funding Started", event);
    }

    public static void trackFundingCompleted(Context context, app.events.FundTransaction event) {
        trackFunding(context, "Funding Completed", event);
    }

    /**
     * The wallet, the payment method and the amount, in both sinks.
     */
    private static void trackFunding(Context context, String name, app.events.FundTransaction event) {
        try {
            JSONObject properties = new JSONObject();
            // The wallet type is sent as String.valueOf text to both sinks, as in trackTransfer.
            properties.putOpt("wallet", String.valueOf(event.getWalletType()));
            properties.putOpt("method", event.getMethod());
            properties.putOpt("amount", event.getAmount());
            properties.putOpt("date", event.getDate());
            getMixpanel(context).track(name, properties);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Bundle fbParams = new Bundle();
        fbParams.putString("wallet", String.valueOf(event.getWalletType()));
        fbParams.putString("method", event.getMethod());
        fbParams.putDouble("amount", event.getAmount());
        fbParams.putString("date", event.getDate().toString());

        getAppEvents(context).logEvent(name, fbParams);
    }

    private static void onFacebookInit(AppLinkData result) {
    }
}
