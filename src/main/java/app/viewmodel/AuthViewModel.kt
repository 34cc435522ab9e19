/*
 * Drives the sign-in, sign-up, one-time-code and password-reset screens. Each public method sets
 * loading to true and starts a request through UserApi, a Volley request built with ApiRequest, or
 * Google Sign-In. The matching callback clears loading and then sets one of the Boolean LiveData
 * flags or posts a message. Draft account data (email, name, pin, referrer) lives in the NewUser
 * object between calls, so setEmail or saveNewUserDetails must run before resendOtp, verifyOtp,
 * verifyPin or submitRegistration. A successful login saves the User in AppPreferences before
 * signInSuccess is set. A successful registration keeps its data in pendingUser until
 * completeSignUp saves it.
 */
package app.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import device.DeviceUtils
import app.events.AccountEvent
import app.events.ConsumableValue
import app.events.UserEvent
import app.network.ApiRequest
import app.network.RequestClient
import app.network.UserApi
import app.util.AnalyticsTracker
import app.util.ApiConstants
import app.util.AppPreferences
import app.util.AudienceTopics
import app.util.GoogleSignInHelper
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.teldabex.app.R
import com.teldabex.teldabex.models.NewUser
import com.teldabex.teldabex.models.User
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

/**
 * Authentication state holder backed by the Volley-based [UserApi].
 */
class AuthViewModel(val application: Application) :
    UserApi.OtpListener, UserApi.VerifyOtpListener, UserApi.EmailCheckListener, UserApi.UserListener,
    UserApi.LogoutListener,
    UserApi.ResetListener {
    /**
     * Every user-facing text goes here, wrapped in a ConsumableValue by showMessage.
     */
    val messages = MutableLiveData<ConsumableValue<String>>()

    private val sessionStore = AppPreferences.getInstance(application)
    val loading = MutableLiveData<Boolean>()
    val newUserDetected = MutableLiveData<Boolean>()
    val userNotFound = MutableLiveData<Boolean>()
    val signInSuccess = MutableLiveData<Boolean>()
    val otpSent = MutableLiveData<Boolean>()
    val userCheckFailed = MutableLiveData<Boolean>()
    val verificationRequired = MutableLiveData<Boolean>()
    val signUpSuccess = MutableLiveData<Boolean>()
    val resetRequested = MutableLiveData<Boolean>()
    val accountNotFound = MutableLiveData<Boolean>()

    /**
     * Reads the draft email from NewUser on each access, so it always reflects the last setEmail
     * or saveNewUserDetails call.
     */
    val email2: String
        get() = NewUser.getEmail()

    /**
     * Holds the account JSON from a successful registration response. It stays null until
     * onRegisterResponse succeeds, and completeSignUp builds the User from it.
     */
    private var pendingUser: JSONObject? = null
    private val userClient by lazy { UserApi.getInstance(application) }
    private val requestQueue by lazy { RequestClient.getInstance(application) }

    /**
     * Posts the whole NewUser draft as the JSON body with a 60000 ms timeout and one retry. The
     * reply goes to onRegisterResponse, or to onRegisterError on a Volley error.
     */
    fun submitRegistration() {
        loading.setValue(true)
        val newUser = NewUser.getData()
        val request = ApiRequest.RequestBuilder(application, ApiConstants.registrationUrl)
            .onSuccess(createRegisterListener())
            .onError(createRegisterErrorListener())
            .withJsonBody(newUser)
            .setRetries(1)
            .setMethod(Request.Method.POST)
            .setTimeout(60000)
            .build()
        requestQueue.add(request)
    }

    /**
     * Triggers the password reset flow once the new credentials are provided.
     *
     * @param email    account email.
     * @param otp      verification code.
     * @param password new password selected by the user.
     */
    fun resetPassword(email: String, otp: String, password: String) {
        loading.setValue(true)
        userClient.resetPassword(email, otp, password, this)
    }

    /**
     * Sends the code again to the draft email held in NewUser rather than to a passed address.
     */
    fun resendOtp() {
        loading.setValue(true)
        userClient.requestOtp(email2, this)
    }

    fun requestOtpForEmail(email: String) {
        loading.setValue(true)
        userClient.requestOtp(email, this)
    }

    /**
     * This view model is passed as the listener, so the outcome arrives in one of its callbacks,
     * and each of those clears loading.
     */
    fun checkEmailRegistration(email: String) {
        loading.setValue(true)
        userClient.checkLogout(email, this)
    }

    /**
     * The onError callbacks share this shape: they clear loading and show the message, which is
     * asserted non-null.
     */
    override fun onError2(message: String?) {
        loading.setValue(false)
        showMessage(message!!)
    }

    override fun onError5(message: String?) {
        loading.setValue(false)
        showMessage(message!!)
    }

    override fun onEmailExists() {
        loading.setValue(false)
        resetRequested.setValue(true)
    }

    override fun onReset() {
        loading.setValue(false)
        accountNotFound.setValue(true)
    }

    override fun onError3(message: String?) {
        loading.setValue(false)
        showMessage(message!!)
    }

    override fun onLoggedOut() {
        loading.setValue(false)
        val message = application.getString(R.string.reset_otp_sent_success_msg)
        showMessage(message)
        otpSent.setValue(true)
    }

    override fun onError6(message: String?) {
        loading.setValue(false)
        showMessage(message!!)
    }

    override fun onEmailAvailable(message: String?) {
        loading.setValue(false)
        newUserDetected.setValue(true)
        AnalyticsTracker.trackSignUpStart(application, AccountEvent(NewUser.getEmail(), Date()))
        showMessage(application.getString(R.string.new_user_detected_msg))
    }

    fun setEmail(email: String) {
        NewUser.setEmail(email)
    }

    fun setPin(pin: String) {
        NewUser.setPin(pin)
    }

    /**
     * Logs in with the draft email, the given pin and the device MAC address. The reply arrives in
     * one of this class's listener callbacks.
     */
    fun verifyPin(pin: String) {
        loading.setValue(true)
        userClient.login(NewUser.getEmail(), pin, DeviceUtils.getMacAddress(), this)
    }

    override fun onOtpSent() {
        loading.setValue(false)
        otpSent.setValue(true)
        showMessage(application.getString(R.string.otp_sent_success_msg))
    }

    override fun onError(message: String?) {
        loading.setValue(false)
        showMessage(message!!)
    }

    fun setReferrer(referrer: String?) {
        NewUser.setReferrer(referrer)
    }

    fun clearOtpSent() {
        otpSent.setValue(false)
    }

    /**
     * Joins the two names with one space, so "Jane" and "Doe" are stored as "Jane Doe".
     */
    fun saveNewUserDetails(firstName: String, lastName: String, email: String) {
        NewUser.setName("$firstName $lastName")
        NewUser.setEmail(email)
    }

    /**
     * On a successful login, signUpSuccess is set first, then storeUser saves the account and
     * raises signInSuccess, and the first-launch flag is cleared last.
     */
    override fun onUser(data: JSONObject?) {
        loading.setValue(false)
        signUpSuccess.setValue(true)
        storeUser(data!!)
        AnalyticsTracker.trackLogin(application, UserEvent(NewUser.getEmail(), Date()))
        sessionStore.markNotFirstLaunch()
    }

    override fun onError4(message: String?) {
        loading.setValue(false)
        showMessage(message!!)
    }

    /**
     * Must follow a successful registration response, because it builds the User from pendingUser.
     * It saves that user, clears the first-launch flag and passes the new JWT to
     * GoogleSignInHelper.clearAccount.
     */
    fun completeSignUp() {
        val registeredUser = User(pendingUser)
        sessionStore.saveUser(registeredUser)
        sessionStore.markNotFirstLaunch()
        val msg = application.getString(R.string.singup_success_msg)
        showMessage(msg)
        GoogleSignInHelper.clearAccount(application, registeredUser.jwt)
    }

    override fun onOtpValid() {
        loading.setValue(false)
        verificationRequired.setValue(true)
    }

    fun verifyOtp(otp: String) {
        loading.setValue(true)
        userClient.verifyOtp(email2, otp, this)
    }

    fun requestPasswordReset(userMail: String) {
        loading.setValue(true)
        userClient.checkEmailExists(userMail, this)
    }

    /**
     * Requests an ID token for the web client id held in the google_client string resource, plus
     * the email. handleGoogleSignInResult later reads both from the returned account.
     */
    fun getGoogleSignInClient(activity: Activity): GoogleSignInClient {
        val defaultWebClientId = application.getString(R.string.google_client)
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(defaultWebClientId)
            .requestEmail()
            .build()

        // Build a GoogleSignInClient with the options specified by gso.
        return GoogleSignIn.getClient(activity, gso)
    }

    /**
     * For a signed-in account, copies the email and name into NewUser, then requestGoogleLogin
     * sends the token and email to the server. Loading stays set until the Volley reply arrives.
     */
    private fun handleGoogleSignInResult(data: Intent) {

        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            val account = task.getResult(ApiException::class.java)
            if (account != null) {
                GoogleSignInHelper.onSignOut(account.idToken)
                NewUser.setEmail(account.email)
                NewUser.setName(account.displayName)
                // The same idToken value passed to onSignOut is sent as idToken; a null value or a
                // null email throws here.
                requestGoogleLogin(account.idToken!!, account.email!!)
            } else {
                loading.setValue(false)
            }
        } catch (e: ApiException) {
            e.printStackTrace()
            // Only cancellation and network errors produce a message; any other status code just
            // clears loading without showing anything.
            when (e.statusCode) {
                GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> showMessage(application.getString(R.string.google_signin_cancelled_msg))
                CommonStatusCodes.NETWORK_ERROR -> showMessage(application.getString(R.string.google_signin_network_error_msg))
            }
            loading.setValue(false)

        }
    }

    /**
     * The save must come before completeSignIn, which reads the JWT back from sessionStore rather
     * than from the User built here.
     */
    private fun storeUser(data: JSONObject) {
        val user = User(data)
        sessionStore.saveUser(user)
        completeSignIn()
    }

    private fun completeSignIn() {
        GoogleSignInHelper.clearAccount(application, sessionStore.getUser().getJwt())
        signInSuccess.setValue(true)
        showMessage(application.getString(R.string.sigin_success_msg))
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, result: Intent) {
        // Either condition alone is enough: request code 13000 with any result code, or RESULT_OK
        // with any request code, sends the intent to handleGoogleSignInResult. The connection
        // error is shown only when both fail.
        if (requestCode == 13000 || resultCode == Activity.RESULT_OK)
            handleGoogleSignInResult(result)
        else {
            loading.setValue(false)
            showMessage(application.getString(R.string.google_signin_conn_error_msg))
        }
    }

    private fun createSuccessListener(): Response.Listener<JSONObject> {
        return Response.Listener { jsonObject: JSONObject ->
            onUserCheckResponse(
                jsonObject
            )
        }
    }

    private fun createErrorListener(): Response.ErrorListener {
        return Response.ErrorListener { error: VolleyError -> onUserCheckError(error) }
    }

    private fun createRegisterListener(): Response.Listener<JSONObject> {
        return Response.Listener { jsonObject: JSONObject -> onRegisterResponse(jsonObject) }
    }

    private fun createRegisterErrorListener(): Response.ErrorListener {
        return Response.ErrorListener { error: VolleyError -> onRegisterError(error) }
    }

    /**
     * Builds the body {idToken, email, macAddress} and posts it to auth/google/login under the
     * base URL with a 5000 ms timeout. A JSONException while filling the body is only printed, and
     * the request is still sent.
     */
    private fun requestGoogleLogin(googleToken: String, email: String) {
        val url = ApiConstants.apiBaseUrl + "auth/google/login"
        val params = JSONObject()
        try {
            params.put("idToken", googleToken)
            params.put("email", email)
            params.put("macAddress", DeviceUtils.getMacAddress())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val request = ApiRequest.RequestBuilder(application, url)
            .onSuccess(createSuccessListener())
            .onError(createErrorListener())
            .withJsonBody(params)
            .setMethod(Request.Method.POST)
            .setTimeout(5000)
            .build()
        RequestClient.getInstance(application).add(request)
    }

    private fun onUserCheckResponse(response: JSONObject) {
        // When the success field is true, the data object is saved as the user and sign-in
        // completes. Otherwise the first entry of the errors array decides the outcome.
        loading.postValue(false)
        if (response.optBoolean("success", false)) {
            sessionStore.markNotFirstLaunch()
            val data: JSONObject = response.optJSONObject("data")
            storeUser(data)
            AnalyticsTracker.trackLogin(application, UserEvent(NewUser.getEmail(), Date()))
        } else {
            val errors = response.optJSONArray("errors")
            val message: String? = errors?.optString(0)

            when (message) {
                "User not found" -> {
                    // For "User not found", loading is set back to true, userNotFound is raised
                    // and a sign-up start is tracked; no message is shown in this case. Any other
                    // first error is shown as is.
                    loading.postValue(true)
                    userNotFound.postValue(true)
                    AnalyticsTracker.trackSignUpStart(
                        application,
                        AccountEvent(NewUser.getEmail(), Date())
                    )
                }

                else -> showMessage(message!!)
            }
        }
    }

    /**
     * The shown text is the message field of a JSON error body, or else the
     * default_user_check_error_msg string. A missing network response or a non-JSON body keeps the
     * default; for example, the body {"message":"Blocked"} shows "Blocked".
     */
    private fun onUserCheckError(error: VolleyError) {
        loading.postValue(false)
        userCheckFailed.postValue(true)
        val data = error.networkResponse?.data?.let { String(it, Charsets.UTF_8) }

        var msg: String? = application.getString(R.string.default_user_check_error_msg)
        try {
            val errJson = data?.let { JSONObject(it) }
            msg = errJson?.optString("message", msg)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        showMessage(msg ?: "An Error Occurred, Please retry")
    }

    /**
     * On success the data object is kept in pendingUser for completeSignUp instead of being saved
     * now. For a failure with errors ["Invalid refcode"], the localized invalid-referral string is
     * shown in place of the raw text.
     */
    private fun onRegisterResponse(response: JSONObject) {
        loading.postValue(false)
        if (response.optBoolean("success", false)) {
            signUpSuccess.postValue(true)
            pendingUser = response.optJSONObject("data")
            AnalyticsTracker.trackSignUpComplete(
                application,
                AccountEvent(NewUser.getEmail(), Date())
            )

        } else {
            val error = response.optJSONArray("errors")?.optString(0) ?: ""
            // optString(0) gives "" for an empty array, so an empty message is shown, as for a
            // failure response without errors.
            if ("Invalid refcode" == error) {
                val invalidReferrerMsg = application.getString(R.string.invalid_ref_code_msg)
                showMessage(invalidReferrerMsg)
            } else {
                showMessage(error)
            }
        }
    }

    /**
     * Always shows the generic registration-failure string, whatever the VolleyError contains.
     */
    private fun onRegisterError(error: VolleyError?) {
        loading.postValue(false)
        val msg = application.getString(R.string.registration_failed_msg)
        showMessage(msg)

    }

    /**
     * postValue allows calls from any thread; LiveData delivers the latest value on the main
     * thread.
     */
    private fun showMessage(message: String) {
        messages.postValue(ConsumableValue(message))
    }


    /**
     * The completion listener runs on both success and failure, and onTopicSubscribed then passes
     * a fixed text to GoogleSignInHelper.onSignOut.
     */
    fun subscribeToTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic(AudienceTopics.UNREGISTERED_TOPIC).addOnCompleteListener { task ->
            this.onTopicSubscribed(task)
        }
    }

    private fun onTopicSubscribed(task: Task<*>) {
        GoogleSignInHelper.onSignOut("Subscribed to unregistered topic")
    }

    /**
     * Resets the stored tour flags.
     */
    fun resetPreferenceFlags() {
        sessionStore.setHasSeenTour(false)
        sessionStore.setHasSeenExplorerTour(false)
        sessionStore.setHasSeenWithdrawalTour(false)
    }
}
