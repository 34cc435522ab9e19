/*
 * Exposes the sign-in state of one AuthViewModel to the UI. Each getter hands back one of that
 * object's LiveData fields unchanged, and Google sign-in client lookup and activity results are
 * forwarded to it.
 */
package app.viewmodel2

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.events.ConsumableValue
import app.viewmodel.AuthViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInClient

class SignInViewModel(
        private val context: Application
) : AndroidViewModel(context) {
    private val signInRepository = AuthViewModel(context)
    private val messageEvent = signInRepository.messages
    private val signedIn = signInRepository.signInSuccess
    private val loading = signInRepository.loading
    /**
     * getProgress exposes userNotFound and getResult exposes userCheckFailed, so observers of
     * those getters see these two flags.
     */
    private val progress = signInRepository.userNotFound
    private val result = signInRepository.userCheckFailed

    /**
     * Construction subscribes to the topic at once, so each new instance repeats the subscription.
     */
    init {
        refreshSession()
    }

    fun getSignInClient(activity: Activity): GoogleSignInClient? {
        return signInRepository.getGoogleSignInClient(activity)
    }

    fun getProgress(): LiveData<Boolean> {
        return progress
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }


    fun getMessage(): LiveData<ConsumableValue<String>> = messageEvent

    fun getSignedIn(): LiveData<Boolean> = signedIn

    fun getResult(): LiveData<Boolean> = result

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        signInRepository.handleActivityResult(requestCode, resultCode, data)
    }

    private fun refreshSession() {
        signInRepository.subscribeToTopic()
    }


    companion object
}
