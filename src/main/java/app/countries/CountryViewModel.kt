/*
 * Builds every country known to the JVM from its ISO country codes, one Country per code, and
 * returns them sorted by name.
 */
package app.countries

import androidx.lifecycle.ViewModel

import com.teldabex.teldabex.models.Country

import java.util.Locale

class CountryViewModel: ViewModel() {

    fun getCountries(): ArrayList<Country>{
         val countryCodes = Locale.getISOCountries()

         val countryList : ArrayList<Country> = ArrayList()

        for(countryCode in countryCodes){
            // The empty language gives a locale that carries only the region.
            val locale = Locale("", countryCode)
             var country = Country(locale)
            countryList.add(country)
        }

        countryList.sortWith { country1: Country, country2: Country ->
            country1.name.compareTo(country2.name)
        }

        return countryList
    }
}
