/*
 * Drives a contact form with two modes, chosen by AuthViewModel's newUserDetected value. When that
 * value is true, the form needs a first and last name and saves the profile. Otherwise it needs
 * only an email and requests a password reset. Every LiveData exposed here belongs to the private
 * AuthViewModel instance, so that object's updates reach observers through these getters. The mode
 * value is set to false at construction, so the email-only path applies until AuthViewModel
 * changes it.
 */
package app.viewmodel2

import android.app.Application
import android.text.InputFilter
import android.text.Spanned
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.ConsumableValue
import app.viewmodel.AuthViewModel

class ContactInfoViewModel(application: Application) : AndroidViewModel(application) {

    private val allowedChars = "1234567890"
    private val authViewModel = AuthViewModel(application)
    private val validity = MutableLiveData<Boolean>()
    /**
     * These fields re-expose AuthViewModel LiveData under other names: canSubmit is
     * resetRequested, isLoading is newUserDetected, isEnabled is otpSent, errorMessage is messages
     * and validState is loading.
     */
    private val canSubmit = authViewModel.resetRequested
    private val isLoading = authViewModel.newUserDetected.apply { value = false }
    private val isEnabled = authViewModel.otpSent
    private val errorMessage = authViewModel.messages
    private val validState = authViewModel.loading

    fun validateForm(firstName: String, lastName: String, email: String) {
        // The mode value is asserted non-null here and in submitForm. In name mode, "Ann", "" and
        // any email give false because the last name is empty; the email is not checked in that
        // mode.
        val validity = if (getIsLoadingState().value!!) {
            firstName.isNotEmpty() && lastName.isNotEmpty()
        } else {
            email.isNotEmpty()
        }
        this.validity.value = validity
    }

    fun submitForm(firstName: String, lastName: String, email: String) {
        if (getIsLoadingState().value!!) {
            saveContact(firstName, lastName, email)
        } else {
            requestOtp(email)
        }
    }

    private fun requestOtp(email: String) {
        authViewModel.requestPasswordReset(email)
    }

    private fun filterCharacters(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Returning an empty string drops the inserted text, and returning null keeps it. The test
        // is a substring match of the whole source against the digit string, so "7" or "345" is
        // dropped while "a" or "73" is kept.
        return if (source != null && allowedChars.contains("" + source)) "" else null
    }

    fun getValidity(): LiveData<Boolean> {
        return validity
    }

    fun getInputFilters(): Array<InputFilter> {
        // Adapts the private filter to the six-argument InputFilter interface, passing every
        // argument through in order.
        return arrayOf(InputFilter { first, second, third, fourth, fifth, sixth ->
            filterCharacters(
                first,
                second,
                third,
                fourth,
                fifth,
                sixth
            )
        })
    }

    private fun saveContact(firstName: String, lastName: String, email: String) {
        // The profile gets trimmed values, while storeEmail passes the email on as typed.
        updateProfile(firstName.trim(), lastName.trim(), email.trim())
        storeEmail(email)
    }

    fun getErrorMessage(): LiveData<ConsumableValue<String>> {
        return errorMessage
    }


    fun getCanSubmit(): LiveData<Boolean> {
        return canSubmit
    }


    /**
     * Returns AuthViewModel's loading value, not the isLoading field; that field is read through
     * getIsLoadingState.
     */
    fun getIsLoading(): LiveData<Boolean> {
        return validState
    }


    fun getIsEnabled(): LiveData<Boolean> {
        return isEnabled
    }

    fun getIsLoadingState(): LiveData<Boolean> {
        return isLoading
    }

    fun updateEmail(email: String) {
        authViewModel.setEmail(email)
    }

    private fun updateProfile(firstName: String, lastName: String, email: String) {
        authViewModel.saveNewUserDetails(firstName, lastName, email)
    }

    private fun storeEmail(email: String) {
        authViewModel.requestOtpForEmail(email)
    }
}
