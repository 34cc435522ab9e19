/*
 * Checks the length of a typed PIN locally and submits the PIN through its own AuthViewModel. That
 * instance's messages, loading and signUpSuccess LiveData are exposed here as the error,
 * submitting and saved states.
 */
package app.viewmodel2

import android.app.Application
import android.text.Editable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.ConsumableValue
import app.viewmodel.AuthViewModel

class PinEntryViewModel(context: Application) : AndroidViewModel(context) {

    private val pinValid = MutableLiveData<Boolean>()
    private val repository: AuthViewModel = AuthViewModel(context)
    private val errorEvent = repository.messages
    private val submitting = repository.loading
    private val saved = repository.signUpSuccess

    fun validatePin(editable: Editable?) {
        // Passes only with exactly four characters. A null editable yields a null length, which
        // compares false, so "123", "12345" and null all post false.
        val isPinLengthValid = editable?.toString()?.length == 4
        pinValid.value = isPinLengthValid
    }

    fun getPinValid(): LiveData<Boolean> {
        return pinValid
    }

    fun getErrorEvent(): LiveData<ConsumableValue<String>> {
        return errorEvent
    }

    fun getSubmitting(): LiveData<Boolean> {
        return submitting
    }

    fun getSaved(): LiveData<Boolean> {
        return saved
    }

    fun submitPin(pin: String) {
        repository.verifyPin(pin)

    }


}
