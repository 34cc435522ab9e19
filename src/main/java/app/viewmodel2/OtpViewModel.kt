/*
 * Backs an OTP entry screen with its own AuthViewModel instance. That instance's messages, loading
 * and verificationRequired are re-exposed as the message, enabled and resend-enabled LiveData, and
 * submit and resend calls are forwarded to it. Only the length check on the entered code is done
 * here.
 */
package app.viewmodel2

import android.app.Application
import android.text.Editable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.ConsumableValue
import app.viewmodel.AuthViewModel

class OtpViewModel constructor(application: Application) : AndroidViewModel(application) {

    private val appContext: Application = application

    private val repository: AuthViewModel = AuthViewModel(application)

    private val otpMessage = repository.messages

    private val otpEnabled = repository.loading

    private val otpValid = MutableLiveData<Boolean>()

    fun getOtpValid(): LiveData<Boolean> {
        return otpValid
    }

    fun getOtpText(): String {
        return repository.email2
    }

    fun getOtpMessage(): LiveData<ConsumableValue<String>> {
        return otpMessage
    }

    fun getOtpEnabled(): LiveData<Boolean> {
        return otpEnabled
    }

    fun getResendEnabled(): LiveData<Boolean> {
        return resendEnabled
    }

    fun validateOtp(otp: Editable?) {
        // A null Editable, or any length other than 6, gives false. The characters are not
        // checked, so "abcdef" passes.
        val valid = otp != null && otp.toString().length == 6
        otpValid.value = valid
    }

    fun resendOtp() {
        repository.resendOtp()
    }

    /**
     * This is initialized with the other properties at construction, so getResendEnabled, though
     * declared above it, returns it once the object exists.
     */
    private val resendEnabled = repository.verificationRequired

    fun submitOtp(otp: String) {
        repository.verifyOtp(otp)
    }
}
