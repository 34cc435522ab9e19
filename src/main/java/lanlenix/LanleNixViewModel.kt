package lanlenix

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.a_2
import androidx.lifecycle.z_2
import app.events.ConsumableValue
import app.events.SingleLiveData
import app.util.AppPreferences
import repository.RewardBoostRepository
import com.teldabex.teldabex.models.lanlenix.CurrentLanleNixDetails

class LanleNixViewModel(val appContext: Application) : a_2(appContext) {
    private val repository = RewardBoostRepository(appContext)
    private val messageEvent = z_2<ConsumableValue<String>>()
    private val boostEnabled = repository.lanleNixEnabled
    private val activeBoost = repository.loading
    private val service by lazy { AppPreferences.getInstance(appContext) }
    /**
     * SingleLiveData carries one-off updates that the fragment turns into a dialog.
     */
    private val detailsUpdates = SingleLiveData<CurrentLanleNixDetails>()
    /**
     * Fetched once when the view model is built; this returned object is what getCurrentDetails
     * always gives back.
     */
    private val currentDetails = repository.fetchCurrentDetails()
    val cancelRequested = SingleLiveData<Boolean>()

    fun getCurrentDetails(): z_2<CurrentLanleNixDetails> {
        return currentDetails
    }

    fun getDetailsUpdates(): SingleLiveData<CurrentLanleNixDetails> {
        return detailsUpdates
    }

    fun getMessageEvent(): LiveData<ConsumableValue<String>> {
        return messageEvent
    }

    fun getBoostEnabled(): LiveData<Boolean> {
        return boostEnabled
    }

    fun getActiveBoost(): LiveData<Boolean> {
        return activeBoost
    }


    fun updateDetails(currentLanleNixDetails: CurrentLanleNixDetails) {
        detailsUpdates.p(currentLanleNixDetails)
    }

    fun requestCancel() {
        cancelRequested.p(true)
    }

    fun refresh() {
        // The returned value is dropped, and currentDetails keeps the object from construction.
        repository.fetchCurrentDetails()
    }


}
