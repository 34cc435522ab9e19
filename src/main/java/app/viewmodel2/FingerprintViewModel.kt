/*
 * Adapts a BiometricViewModel for a fingerprint screen. It makes its own instance of that class,
 * gives that instance's LiveData fields new getter names, and forwards each action to a single
 * repository call. On construction it first runs checkSessionExpired and then
 * setTimeoutEnabled(true). verifyFingerprint reads the stored fingerprint setting before any
 * repository check. The only value this class writes itself is the error event it posts when that
 * setting is off.
 */
package app.viewmodel2

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.events.ConsumableValue
import app.viewmodel.BiometricViewModel
import com.teldabex.app.R

class FingerprintViewModel(private val context: Application) : AndroidViewModel(context) {

    private val repository: BiometricViewModel = BiometricViewModel(context)

    /**
     * Each field below holds the repository's own LiveData object, so whatever the repository
     * posts reaches observers of these getters directly. The pairings go by the assignments below,
     * not by the names. For example, fingerprintEnabled is loginSuccess and authenticated is
     * biometricAvailable.
     */
    private val fingerprintEnabled = repository.loginSuccess
    private val statusMessage = repository.decryptedPin
    private val headerText = repository.errorMessage
    private val scanning = repository.sessionExpired
    private val pinRequired = repository.loadingState
    private val errorEvent = repository.errorEvents
    private val authenticated = repository.biometricAvailable
    private val cancelled = repository.logoutEvent

    init {
        resetAttempts()
        setSessionActive(true)
    }

    private fun isFingerprintOn(): Boolean {
        return repository.getStorageAccess().isFingerprintEnabled
    }

    fun verifyFingerprint() {

        if (isFingerprintOn()) {
            startScan()
        } else postError(context.getString(R.string.fingerprint_isn_t_enabled_on_the_app))
    }

    private fun startScan() {
        repository.checkBiometricAvailability()
    }

    private fun resetAttempts() {
        repository.checkSessionExpired()
    }

    fun getAuthenticated(): LiveData<Boolean> {
        return authenticated
    }

    fun getScanning(): LiveData<Boolean> {
        return scanning
    }

    fun getHeaderText(): LiveData<String> {
        return headerText
    }

    fun isLockedOut(): Boolean {
        return repository.isLoggedIn()
    }

    fun getStatusMessage(): LiveData<String> {
        return statusMessage
    }

    private fun postError(string: String) {
        errorEvent.postValue(ConsumableValue(string))
    }

    fun getErrorEvent(): LiveData<ConsumableValue<String>> {
        return errorEvent
    }

    fun startAuthentication(fragment: Fragment) {
        repository.authenticateWithBiometric(fragment)
    }

    fun getPinRequired(): LiveData<Boolean> {
        return pinRequired
    }

    fun verifyPin(pin: String) {
        repository.login(pin)
    }

    fun getFingerprintEnabled(): LiveData<Boolean> {
        return fingerprintEnabled
    }

    fun setEnabled(enabled: Boolean) {
        repository.setBiometricEnabled(enabled)
    }

    fun getCancelled(): LiveData<Boolean> {
        return cancelled
    }

    fun showBiometricPrompt(activity: Activity) {
        repository.logout(activity)
    }

    fun setSessionActive(active: Boolean) {
        repository.setTimeoutEnabled(active)
    }

    /**
     * headerText is a format pattern whose placeholder receives the stored user's name, so "Hi %s"
     * becomes "Hi " followed by that name. A pattern that expects a non-string argument, such as
     * %d, makes String.format throw.
     */
    fun formatHeader(headerText: String): String {
        val user_name = repository.getStorageAccess().user.name
        return String.format(headerText, user_name)
    }



}
