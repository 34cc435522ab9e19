/*
 * Drives a PIN sign-in screen that can also unlock a stored PIN with strong biometrics.
 * checkBiometricAvailability checks the hardware. authenticateWithBiometric then builds a decrypt
 * cipher from the stored IV, the prompt unlocks it, and decryptPin publishes the plain PIN through
 * decryptedPin for the screen to pass to login. login registers this object with the user API as
 * its listener, so onUser or onError3 ends the loading state and reports the outcome. Results
 * reach the UI only through the LiveData fields, and logout wipes preferences and stops the
 * background workers.
 */
package app.viewmodel

import android.app.Activity
import android.app.Application
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.callback.Action
import device.DeviceUtils
import app.events.ConsumableValue
import app.events.SingleLiveData
import app.network.UserApi
import app.util.AppPreferences
import app.util.GoogleSignInHelper
import app.util.KeystoreCipher
import app.util.RemoteConfigManager
import com.teldabex.app.R
import com.teldabex.teldabex.models.EncryptedData
import com.teldabex.teldabex.models.User
import com.teldabex.teldabex.workers.LogWorker
import com.teldabex.teldabex.workers.TipWorker
import org.json.JSONObject

class BiometricViewModel(context: Application) : UserApi.UserListener {

    /**
     * No-op Action handed to the sign-out call in logout, where its result is not used.
     */
    class EmptyCallback : Action {
        override fun run() {}
    }

    val application: Application = context
    /**
     * Both are lazy, so neither singleton is fetched until the first call that needs it.
     */
    private val apiClient: UserApi by lazy { UserApi.getInstance(application) }
    private val storage by lazy { AppPreferences.getInstance(application) }

    fun getStorageAccess() = storage

    val loadingState = MutableLiveData<Boolean>()
    val loginSuccess = SingleLiveData<Boolean>()
    val errorMessage = SingleLiveData<String>()
    val biometricAvailable = SingleLiveData<Boolean>()
    /**
     * Wraps each error text in ConsumableValue so it can be taken once; only postError writes it.
     */
    val errorEvents = MutableLiveData<ConsumableValue<String>>()
    val decryptedPin = SingleLiveData<String>()
    val logoutEvent = SingleLiveData<Boolean>()
    val sessionExpired = MutableLiveData<Boolean>()

    private val cipherHelper = KeystoreCipher.getInstance()

    fun isLoggedIn(): Boolean {
        // Returns the session-timeout-tour flag from preferences, the flag that
        // setBiometricEnabled writes through setHasSeenSessionTimeoutTour.
        return storage.hasSeenSessionTimeoutTour()
    }

    fun authenticateWithBiometric(fragment: Fragment) {

        val encryptedData = storage.encryptedData

        // The main executor runs the callback on the main thread, which decryptPin needs because
        // it calls setValue.
        val executor = application.mainExecutor

        val biometricPrompt = BiometricPrompt(fragment, executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    // The !! holds because authenticate below always passes a CryptoObject. Only
                    // success is handled, so a cancel or an error leaves every field untouched.
                    decryptPin(result.cryptoObject!!, encryptedData)
                    super.onAuthenticationSucceeded(result)
                }
            })

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(application.getString(R.string.session_timeout_biometric_dialog_title))
            .setNegativeButtonText(application.getString(R.string.cancel))
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .build()

        // The cipher is keyed by the USER_PIN alias and the IV saved with the ciphertext, and the
        // prompt must unlock it before decrypt can use it.
        val cipher = cipherHelper.createDecryptCipher("USER_PIN", encryptedData.cipherIV)

        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }

    fun checkBiometricAvailability() {
        val biometricManager = BiometricManager.from(application)
        // Only four outcomes are handled. Any other status, such as no enrolled biometrics, posts
        // nothing to either field.
        when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> biometricAvailable.postValue(true)

            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                val errorMsg = application.getString(R.string.biometric_status_unknown_err_msg)
                postError(errorMsg)
            }

            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                val errorMsg = application.getString(R.string.biometric_hardware_unvailable_err_msg)
                postError(errorMsg)
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                val errorMsg = application.getString(R.string.biometric_no_hardware_err_msg)
                postError(errorMsg)
            }
        }
    }

    fun decryptPin(cryptoObject: BiometricPrompt.CryptoObject, encryptedData: EncryptedData) {
        val cipher = cryptoObject.cipher
        // The cipher comes from the CryptoObject the prompt authenticated, so decryption can only
        // follow a successful scan.
        val decrypted = cipherHelper.decrypt(encryptedData.cipherText, cipher)
        decryptedPin.setValue(decrypted)
    }

    /**
     * Failure path of login: ends loading, posts false and forwards the server body as the
     * message.
     */
    override fun onError3(body: String?) {
        loadingState.value = false
        loginSuccess.setValue(false)
        errorMessage.setValue(body!!)
    }
    override fun onUser(body: JSONObject?) {
        // Save the returned user details and signal a successful login

        val user = User(body)

        // The user is saved before loginSuccess fires, so observers reacting to it read the new
        // user.
        storage.saveUser(user)

        loadingState.value = false
        loginSuccess.setValue(true)
    }

    fun login(pin: String) {
        // onUser or onError3 clears this again once the API replies. The email comes from the user
        // saved at an earlier login.
        loadingState.value = true
        val user = storage.user
        apiClient.login(user.email, pin, DeviceUtils.getDeviceId(), this)
    }

    fun checkSessionExpired() {
        val remoteConfigManager = RemoteConfigManager.getInstance()
        remoteConfigManager.fetchRemoteConfig()
        sessionExpired.postValue(remoteConfigManager.isRouterLoginEnabled())
    }

    fun logout(activity: Activity) {
        // Preferences are wiped first, before the workers stop and observers hear of the logout.
        storage.clearAll()
        LogWorker.stopWork()
        TipWorker.stopWork()

        logoutEvent.postValue(true)
        GoogleSignInHelper.signOut(activity, EmptyCallback())
    }

    fun setBiometricEnabled(enabled: Boolean) {
        storage.setHasSeenSessionTimeoutTour(enabled)
    }

    fun setTimeoutEnabled(enabled: Boolean) {
        storage.setWasSeeingInactiveDialog(enabled)
    }

    /**
     * Sets the value directly rather than posting, so it must be called on the main thread.
     */
    private fun postError(error: String) {
        errorEvents.value = ConsumableValue(error)
    }
}
