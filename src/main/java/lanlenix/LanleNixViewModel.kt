/*
 * Republishes the LiveData of a repository, imported under the alias RewardBoostRepository, and
 * adds event streams for the boost screen. A fetch of current details starts when the view model
 * is built and again on each refresh. updateDetails and requestCancel set values on SingleLiveData
 * streams, which the fragment turns into the cancel dialog and the FAQ screen.
 */
package lanlenix

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.events.ConsumableValue
import app.events.SingleLiveData
import app.util.AppPreferences
import app.viewmodel.LanleNixViewModel as RewardBoostRepository
import com.teldabex.teldabex.models.lanlenix.CurrentLanleNixDetails

class LanleNixViewModel(val appContext: Application) : AndroidViewModel(appContext) {
    private val repository = RewardBoostRepository(appContext)
    private val messageEvent = MutableLiveData<ConsumableValue<String>>()
    private val boostEnabled = repository.lanleNixEnabled
    private val activeBoost = repository.loading
    private val service by lazy { AppPreferences.getInstance(appContext) }
    private val detailsUpdates = SingleLiveData<CurrentLanleNixDetails>()
    /**
     * Properties initialise in declaration order, so the repository already exists when this line
     * starts the fetch.
     */
    private val currentDetails = repository.currentDetails.also { repository.fetchCurrentLanleNixDetails() }
    val cancelRequested = SingleLiveData<Boolean>()

    fun getCurrentDetails(): MutableLiveData<CurrentLanleNixDetails?> {
        return currentDetails
    }

    fun getDetailsUpdates(): SingleLiveData<CurrentLanleNixDetails> {
        return detailsUpdates
    }

    fun getMessageEvent(): LiveData<ConsumableValue<String>> {
        return messageEvent
    }

    fun getBoostEnabled(): LiveData<Boolean?> {
        return boostEnabled
    }

    fun getActiveBoost(): LiveData<Boolean> {
        return activeBoost
    }


    fun updateDetails(currentLanleNixDetails: CurrentLanleNixDetails) {
        detailsUpdates.setValue(currentLanleNixDetails)
    }

    fun requestCancel() {
        cancelRequested.setValue(true)
    }

    fun refresh() {
        repository.fetchCurrentLanleNixDetails()
    }


}
