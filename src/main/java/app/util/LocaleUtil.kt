package app.util

import android.content.Context
import java.util.Locale

object LocaleUtil {

    /**
     * Returns the currently selected language code.
     */
    @JvmStatic
    fun getLanguageCode(context: Context): String? {
        return PermanentPreferences.getInstance(context).getLanguage()
    }

    /**
     * Applies the stored locale to the given context's resources.
     */
    private fun applyLocale(context: Context) {
        val languageCode = getLanguageCode(context)
        val locale = Locale(languageCode!!)

        // Set default locale globally
        Locale.setDefault(locale)

        // Update context configuration
        val resources = context.resources
        val config = resources.configuration
        config.setLocale(locale)

        // Apply updated configuration
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Saves the selected language code and updates locale in the app context.
     */
    @JvmStatic
    fun setLanguage(context: Context, languageCode: String) {
        // Save user-selected language
        PermanentPreferences.getInstance(context).setLanguage(languageCode)

        // Apply locale to the passed context
        applyLocale(context)

        // Also apply to application-level context
        applyLocale(context.applicationContext)
    }
}
