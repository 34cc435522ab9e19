/*
 * Re-exposes the loading, error, retry and referral-list LiveData of a ReferralsViewModel to a
 * referral screen, and forwards its referral code. refreshReferrals only calls loadMore on that
 * instance.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.events.ConsumableValue
import app.viewmodel.ReferralsViewModel
import com.teldabex.teldabex.models.Referral

class ReferralViewModel constructor(application: Application) : AndroidViewModel(application) {

    private val appContext: Application = application

    private val repository: ReferralsViewModel = ReferralsViewModel(application)

    private val loading = repository.loading

    private val error = repository.errorEvent

    /**
     * loadError is backed by the repository's retry event.
     */
    private val loadError = repository.retryEvent

    private val referrals = repository.referrals

    fun getReferralCode(): String {
        // Asks the repository on every call; the code is not cached here.
        return repository.getRefCode2()
    }

    fun getReferrals(): LiveData<List<Referral>> {
        return referrals
    }

    fun getLoadError(): LiveData<Boolean> {
        // True or false comes straight from the repository's retry event; this class never writes
        // it.
        return loadError
    }

    fun getError(): LiveData<ConsumableValue<String>> {
        return error
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun refreshReferrals() {
        repository.loadMore()
    }
}
