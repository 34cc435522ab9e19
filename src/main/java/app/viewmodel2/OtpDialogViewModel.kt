/*
 * Backs an OTP dialog by generating a time-based code and exposing it to data binding, together
 * with the user's email and the dialog's button actions. Construction loads the email first and
 * then generates the first code, so both fields are filled before any view binds. The close and
 * open-browser callbacks are fixed by the constructor. The copy callback is attached later and may
 * be missing. Session values come from a UserSessionHelper created for this instance.
 */
package app.viewmodel2

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.events.SingleLiveData
import app.util.StringUtil
import app.util.TotpUtil
import app.viewmodel.UserSessionHelper

class OtpDialogViewModel(
    private val context: Application,
    private val onCloseClick: () -> Unit,
    private val onOpenBrowserClick: () -> Unit
) : ViewModel() {

    // ------------------------------------------------------------------
    // OTP Configuration
    // ------------------------------------------------------------------
    private val timeoutSeconds = 300
    /**
     * Stays null until setCopyOtpAction runs, and invokeCopyOtpAction does nothing while it is
     * null. A copy tap before the action is wired is therefore ignored.
     */
    private var onCopyOtpClicked: (() -> Unit)? = null

    // ------------------------------------------------------------------
    // LiveData and ObservableFields for observation
    // ------------------------------------------------------------------
    private val timerStarted = SingleLiveData<Boolean>()
    private val otpField = ObservableField<String>()
    private val emailField = ObservableField<String>()

    // ------------------------------------------------------------------
    // Storage helper for user session data
    // ------------------------------------------------------------------
    private val storage = UserSessionHelper(context)

    // ------------------------------------------------------------------
    // UI Actions
    // ------------------------------------------------------------------
    fun getCloseAction(): () -> Unit = onCloseClick
    fun getOpenBrowserAction(): () -> Unit = onOpenBrowserClick
    fun getTimerStarted(): LiveData<Boolean> = timerStarted

    init {
        loadEmailField()
        startTimer()
    }

    private fun loadEmailField() {
        val valid = storage.isSessionValid()
        val email = storage.getUserEmail()
        // The email is masked only when isSessionValid returns true. Otherwise the stored value is
        // shown unchanged.
        val emailToShow = if (valid) StringUtil.maskEmail(email) else email
        emailField.set(emailToShow)
    }

    // ------------------------------------------------------------------
    // Data getters
    // ------------------------------------------------------------------
    fun getRouterLoginUrl(): String {
        return storage.getRouterLoginUrl()
    }

    fun getOtpField(): ObservableField<String> = otpField



    fun getOtp(): String? {
        return otpField.get()
    }

    fun getTimeoutSeconds(): Int = timeoutSeconds


    fun setCopyOtpAction(onCopyOtpClicked: () -> Unit) {
        this.onCopyOtpClicked = onCopyOtpClicked
    }

    fun invokeCopyOtpAction() {
        onCopyOtpClicked?.invoke()
    }

    fun getEmailField(): ObservableField<String> = emailField

    /**
     * Each call stores a new code from TotpUtil, which is given timeoutSeconds of 300, and only
     * then signals timerStarted. An observer that reacts to the signal therefore reads the new
     * code from otpField.
     */
    fun startTimer() {
        val otp = TotpUtil.generateTotpCode(timeoutSeconds, context)
        otpField.set(otp)
        timerStarted.setValue(true)
    }

}
