/*
 * Checks that two four-character PIN entries match, and saves a PIN through an AuthViewModel whose
 * preference flags are reset as soon as this view model is created. getPinText returns that
 * instance's email2 value.
 */
package app.viewmodel2

import android.app.Application
import android.text.Editable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.AuthViewModel

class PinSetupViewModel constructor(application: Application) : AndroidViewModel(application) {

    private val appContext: Application = application

    private val repository: AuthViewModel = AuthViewModel(application).apply {
        resetPreferenceFlags()
    }

    fun getPinText(): String {
        return repository.email2
    }

    private val pinMatches = MutableLiveData<Boolean>()

    val matches: LiveData<Boolean>
        get() = pinMatches

    fun checkPinMatch(first: Editable?, second: Editable?) {
        // Kotlin turns a null Editable into the text "null", which has four characters. If both
        // entries are null, the length and equality checks pass, and only c1 makes the result
        // false.
        val firstPin = first.toString()
        val secondPin = second.toString()

        val c1 = first != null && second != null
        val c2 = firstPin.length == 4 && secondPin.length == 4
        val c3 = firstPin == secondPin

        pinMatches.value = c1 && c2 && c3
    }

    fun savePin(pin: String) {
        repository.setPin(pin)
    }
}
