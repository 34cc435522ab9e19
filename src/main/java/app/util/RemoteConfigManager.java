/*
 * Reads feature flags and support contact details from Firebase Remote Config, where each value is
 * a JSON string parsed on every call. fetchRemoteConfig must run first: it sets the remoteConfig
 * field that every getter reads through getRemoteString, then starts an asynchronous
 * fetch-and-activate. Each getter starts from a default, true for flags and an empty string for
 * contact fields, and keeps it when the JSON cannot be parsed or the key is missing. One shared
 * instance comes from the synchronized getInstance.
 */
package app.util;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.teldabex.app.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfigManager {

    /**
     * Set only from the fetch callback; it holds the result that fetchAndActivate reported, not
     * whether any fetch has happened.
     */
    private boolean activated;
    private FirebaseRemoteConfig remoteConfig;
    private static RemoteConfigManager instance;

    /**
     * Returns null when the stored value is not a JSON object, and callers read null as "keep the
     * default".
     */
    private JSONObject parseJson(String key) {
        String jsonString = getRemoteString(key);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Lazily creates the one shared instance; synchronized so two threads calling it first cannot
     * end up with different instances.
     */
    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    /**
     * Every dashboard feature lives in the single ANDROID_DASHBOARD_FEATURE value, keyed by
     * feature name. For {"staking":{"enable":false,"isNew":true}}, type "staking" returns the
     * inner object; an absent name makes getJSONObject throw and null is returned.
     */
    private JSONObject getFeatureObject(String type) {
        String jsonString = getRemoteString("ANDROID_DASHBOARD_FEATURE");
        JSONObject jsonObject = null;
        try {
            JSONObject baseObject = new JSONObject(jsonString);
            jsonObject = baseObject.getJSONObject(type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Reads enableRouterLogin from the SESSION_TIMEOUT_FEATURE JSON; a missing key makes
     * getBoolean throw, the catch leaves enabled at true.
     */
    public boolean isRouterLoginEnabled() {
        boolean enabled = true;
        try {
            JSONObject object = parseJson("SESSION_TIMEOUT_FEATURE");
            if (object != null) {
                enabled = object.getBoolean("enableRouterLogin");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return enabled;
    }

    /**
     * Returns "" when CUSTOMER_CARE_DETAILS is unparsable or has no email key, so callers should
     * treat an empty result as not configured.
     */
    public String getSupportEmail() {
        String email = "";
        try {
            JSONObject object = parseJson("CUSTOMER_CARE_DETAILS");
            if (object != null) {
                email = object.getString("email");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return email;
    }


    /**
     * Parses CUSTOMER_CARE_DETAILS again on its own rather than sharing the object read by
     * getSupportEmail.
     */
    public String getSupportPhone() {
        String phone = "";
        try {
            JSONObject object = parseJson("CUSTOMER_CARE_DETAILS");
            if (object != null) {
                phone = object.getString("phone_number");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return phone;
    }
    /**
     * Reads tawk_url from the TAWK_URL JSON value, falling back to an empty string.
     */
    public String getTawkUrl() {
        String url = "";
        try {
            JSONObject object = parseJson("TAWK_URL");
            if (object != null) {
                url = object.getString("tawk_url");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return url;
    }
    /**
     * activated changes only on the task.isSuccessful() branch; on failure it keeps its earlier value.
     */
    public void fetchRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L).build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // The bundled remote_config_defaults values answer the getters until fetched values are
        // activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            // getResult is true only when new values were activated; a successful
                            // fetch of an unchanged config yields false, so activated can be false
                            // after a good fetch.
                            boolean updated = task.getResult();
                            Log.d("Remote Config", "Config params updated: " + updated);
                            setActivated(updated);
                        } else {
                            Log.d("Remote Config", "Fetch Failed");
                        }
                    }
                });
    }

    /**
     * Reads deviceMinting.enable from the dashboard features, true when absent or unparsable.
     */
    public boolean isDeviceMintingEnabled() {
        boolean enabled = true;
        try {
            JSONObject object = getFeatureObject("deviceMinting");
            if (object != null) {
                enabled = object.getBoolean("enable");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return enabled;
    }

    /**
     * Reads deviceMinting.isNew the same way, again true by default.
     */
    public boolean isDeviceMintingNew() {
        boolean isNew = true;
        try {
            JSONObject object = getFeatureObject("deviceMinting");
            if (object != null) {
                isNew = object.getBoolean("isNew");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isNew;
    }

    public boolean isStakingEnabled() {
        // By default, staking is enabled
        boolean enabled = true;
        try {
            JSONObject object = getFeatureObject("staking");
            if (object != null) {
                enabled = object.getBoolean("enable");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return enabled;
    }

    public boolean isStakingNew() {
        // By default, staking is new
        boolean isNew = true;
        try {
            JSONObject object = getFeatureObject("staking");
            if (object != null) {
                isNew = object.getBoolean("isNew");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isNew;
    }

    /**
     * Reads obscureEmail from SESSION_TIMEOUT_FEATURE; like the other flags it stays true when the
     * value cannot be read.
     */
    public boolean isEmailObscured() {
        boolean enabled = true;
        try {
            JSONObject object = parseJson("SESSION_TIMEOUT_FEATURE");
            if (object != null) {
                enabled = object.getBoolean("obscureEmail");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return enabled;
    }
    private String getRemoteString(String key) {
        // getRemoteConfig is null until fetchRemoteConfig has run, so a getter called earlier
        // throws NullPointerException here.
        return getRemoteConfig().getString(key);

    }

    private void setActivated(boolean activated) {
        this.activated = activated;
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public boolean isActivated() {
        return activated;
    }
}
