/*
 * Validates a referral code locally and forwards referral actions to its own AuthViewModel, whose
 * messages, loading and signUpSuccess LiveData it exposes. Each action maps to one repository
 * call: claimReferral runs submitRegistration, applyReferral runs setReferrer, and cancel runs
 * completeSignUp.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.ConsumableValue
import app.viewmodel.AuthViewModel

class ReferralViewModel2(private val context: Application) : AndroidViewModel(context) {

    private val refCodeValid = MutableLiveData<Boolean>()
    private val repository: AuthViewModel = AuthViewModel(context)
    private val referralEvent = repository.messages

    private val loading = repository.loading
    private val done = repository.signUpSuccess

    fun validateRefCode(refCode: String) {
        // Whitespace alone counts as empty. " " trims to "" and posts false, while " ab " posts
        // true.
        val isRefCodeValid = refCode.trim().isNotEmpty()

        refCodeValid.value = isRefCodeValid

    }

    fun getRefCodeValid(): LiveData<Boolean> {
        return refCodeValid
    }

    fun getReferralEvent(): LiveData<ConsumableValue<String>> {
        return referralEvent
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getDone(): LiveData<Boolean> {
        return done
    }

    fun claimReferral() {
        repository.submitRegistration()

    }

    fun applyReferral(referrer: String?) {
        repository.setReferrer(referrer)

    }

    fun cancel() {
        repository.completeSignUp()

    }


}
