/*
 * Builds the fixed list of languages the app offers, each pairing a localized display name from
 * string resources with a locale code and an unchecked flag.
 */
package com.teldabex.teldabex.models

import com.teldabex.app.R
import com.teldabex.teldabex.App

data class Language(
    val name: String,
    val locale: String,
    var isChecked: Boolean,
) {
    companion object {
        @JvmStatic
        fun getSupportedLanguages(): MutableList<Language> {
            val list = mutableListOf<Language>()
            list.add(
                Language(
                    App.getContext().getString(R.string.english),
                    "en",
                    false
                )
            )
            list.add(
                Language(
                    App.getContext().getString(R.string.chinese),
                    "zh",
                    false
                )
            )
            // Every call returns a new list, so toggling isChecked does not change later results.
            return list
        }
    }
}
