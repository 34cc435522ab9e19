/*
 * Puts a time-based code into the timer text on construction and on each startTimer call, and
 * signals timerStarted after each one. otp and email are read from UserSessionHelper on every
 * access, with otp returning the value of getRouterLoginUrl. If TotpUtil returns null, the !! in
 * startTimer throws.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.SingleLiveData
import app.util.TotpUtil
import app.viewmodel.UserSessionHelper
import java.util.Date

class OtpTimerViewModel(private val context: Application) : AndroidViewModel(context) {

    private val timeoutSeconds = 300
    private val timerStarted = SingleLiveData<Boolean>()

    private fun getTimerTextSource(): LiveData<String> {
        return _timerText
    }
    private val _timerText = MutableLiveData<String>()

    private val storage = UserSessionHelper(context)
    val otp: String
        get() = storage.getRouterLoginUrl()
    val email: String
        get() = storage.getUserEmail()

    init {
        startTimer()
    }

    fun observeTimerStarted(): LiveData<Boolean> {
        return getTimerStartedSource()
    }

    private fun getTimerStartedSource(): LiveData<Boolean> {
        return timerStarted
    }

    fun observeTimerText(): LiveData<String> {
        return getTimerTextSource()
    }

    val remainingSeconds: Int
        get() {
            val now = Date()
            val secondsSinceEpoch = now.time / 1000
            // Gives the position within the current 300-second cycle, from 0 to 299. At epoch
            // second 1000 it is 1000 % 300 = 100.
            return (secondsSinceEpoch % timeoutSeconds).toInt()
        }

    fun startTimer() {
        _timerText.value = TotpUtil.generateTotpCode(timeoutSeconds, context)!!
        timerStarted.setValue(true)
    }

}
