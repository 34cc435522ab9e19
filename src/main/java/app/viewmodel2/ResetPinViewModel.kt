/*
 * Runs two checks that write the same validity LiveData: an email check and an OTP-plus-new-PIN
 * check. Whichever check ran last decides the value. Requests go to its own AuthViewModel:
 * requestOtp calls checkEmailRegistration, resetPin calls resetPassword, and sendOtp calls
 * clearOtpSent. The status getters expose that instance's LiveData, so getEmailSent returns
 * loading and getPinChanged returns accountNotFound.
 */
package app.viewmodel2

import android.app.Application
import android.text.Editable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.ConsumableValue
import app.viewmodel.AuthViewModel

class ResetPinViewModel(context: Application) : AndroidViewModel(context) {

    private val repository: AuthViewModel = AuthViewModel(context)

    private val validity = MutableLiveData<Boolean>()
    private val errorEvent = repository.messages
    private var emailSent = repository.loading
    private var otpSent = repository.otpSent
    private val pinChanged = repository.accountNotFound


    fun validateEmail(userMail: String) {
        // Any non-empty text passes, including spaces alone, so " " posts true.
        val isEmailValid = userMail.isNotEmpty()
        validity.value = isEmailValid
    }

    fun validatePin(otp: Editable?, newPin: Editable?, confirmPin: Editable?) {
        val isOtpValid = !otp.isNullOrEmpty()
        val isNewPinValid = !newPin.isNullOrEmpty()
        val isConfirmPinValid = !confirmPin.isNullOrEmpty()

        // Needs a 6-character OTP and two equal 4-character PINs. ("123456", "1234", "1234") posts
        // true, while ("123456", "1234", "1243") posts false. An empty or null field posts false
        // before any length is checked.
        validity.value = when {
            !isOtpValid || !isNewPinValid || !isConfirmPinValid -> false
            else -> {
                val otpStr = otp.toString()
                val newPinStr = newPin.toString()
                val confirmPinStr = confirmPin.toString()

                otpStr.length == 6 &&
                        newPinStr.length == 4 &&
                        confirmPinStr.length == 4 &&
                        newPinStr == confirmPinStr
            }
        }
    }

    fun getValidity(): LiveData<Boolean> {
        return validity
    }

    fun getErrorEvent(): LiveData<ConsumableValue<String>> {
        return errorEvent
    }

    fun getEmailSent(): LiveData<Boolean> {
        return emailSent
    }

    fun getOtpSent(): LiveData<Boolean> {
        return otpSent
    }

    fun getPinChanged(): LiveData<Boolean> {
        return pinChanged
    }

    fun sendOtp() {
        repository.clearOtpSent()
    }

    fun resetPin(email: String, otp: String, newPin: String) {
        repository.resetPassword(email, otp, newPin)

    }

    fun requestOtp(userMail: String) {
        repository.checkEmailRegistration(userMail)
    }


}
