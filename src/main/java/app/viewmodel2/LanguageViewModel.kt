/*
 * Publishes the supported language list with the current app language marked as checked. The list
 * is built at construction and rebuilt after each changeLanguage call. changeLanguage stores the
 * new code through LocaleUtil before it reloads, so the reload marks the new code.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.util.LocaleUtil
import com.teldabex.teldabex.models.Language

class LanguageViewModel constructor(application: Application) : AndroidViewModel(application) {

    private val appContext: Application = application

    private val languages = MutableLiveData<List<Language>>()

    fun getLanguages(): MutableLiveData<List<Language>> {
        return languages
    }

    init {
        loadLanguages()
    }

    private fun loadLanguages() {
        val chosenLanguageCode = LocaleUtil.getLanguageCode(appContext)
        val languageList = Language.getSupportedLanguages()
        // Only entries whose locale equals the current code are set to checked; no entry is
        // cleared here.
        languageList.forEach {
            if (it.locale == chosenLanguageCode) {
                it.isChecked = true
            }
        }

        languages.value = languageList
    }

    fun changeLanguage(languageCode: String) {
        LocaleUtil.setLanguage(appContext, languageCode)
        loadLanguages()
    }

}
