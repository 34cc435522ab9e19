package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings that outlive a session: AppPreferences.clearAll does not touch them.
 */
public class PermanentPreferences {
    private static final String PREFS_NAME = "permanent_preferences";
    private static final String KEY_LANGUAGE = "language";

    private final SharedPreferences prefs;

    private PermanentPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A light handle on the application's preferences file; the file itself is shared.
     */
    public static PermanentPreferences getInstance(Context context) {
        return new PermanentPreferences(context);
    }

    /**
     * The chosen language code, or null to keep the system's.
     */
    public String getLanguage() {
        return prefs.getString(KEY_LANGUAGE, null);
    }

    public void setLanguage(String languageCode) {
        prefs.edit().putString(KEY_LANGUAGE, languageCode).apply();
    }
}
