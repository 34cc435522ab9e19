package app.boost

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.ConsumableValue
import app.viewmodel.LanleNixViewModel
import com.teldabex.teldabex.models.lanlenix.CurrentLanleNixDetails
import com.teldabex.teldabex.models.lanlenix.LanleNixOptInOptOutDTO

/**
 * Backs the cancel-boost dialog: holds the boost being cancelled and sends the opt-out for it.
 */
class CancelBoostViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = LanleNixViewModel(application)
    private val details = MutableLiveData<CurrentLanleNixDetails>()

    fun getDetails(): LiveData<CurrentLanleNixDetails> = details

    fun getLoading(): LiveData<Boolean> = repository.loading

    /** True once the server accepted the opt-out, false when it failed. */
    fun getOptOutResult(): LiveData<Boolean?> = repository.optOutResult

    /** Why the opt-out failed, to be shown once. */
    fun getErrorMessage(): LiveData<ConsumableValue<String>> = repository.errorMessage

    fun setDetails(currentDetails: CurrentLanleNixDetails) {
        details.value = currentDetails
    }

    /**
     * Opts the user out of the boost shown; a missing boost sends nothing.
     */
    fun confirmRewardClaim(currentDetails: CurrentLanleNixDetails?) {
        currentDetails ?: return
        repository.optOut(LanleNixOptInOptOutDTO(currentDetails.lockPeriodInMonths.toString(), "Inactive"))
    }
}
