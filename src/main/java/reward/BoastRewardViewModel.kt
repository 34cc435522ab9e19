package reward

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.model.LockPeriod
import app.viewmodel.LanleNixViewModel
import com.teldabex.teldabex.models.lanlenix.LanleNixAPR
import com.teldabex.teldabex.models.lanlenix.LanleNixOptInOptOutDTO

/**
 * Confirming a reward boost: the lock period with its APR, the agreement, and the opt-in. The
 * requests are made by LanleNixViewModel.
 */
class BoastRewardViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = LanleNixViewModel(application)
    private val period = MutableLiveData<LockPeriod>()
    private val selected = period.map { true }
    private val agreed = MutableLiveData(false)

    fun getAprList(): MutableLiveData<List<LanleNixAPR>?> = repository.aprs

    fun isSelected(): LiveData<Boolean> = selected

    fun isAgreed(): LiveData<Boolean> = agreed

    fun isLoading(): LiveData<Boolean> = repository.loading

    /**
     * Picks the lock period by its LockPeriod name, e.g. "TwelveMonths", and loads its APR.
     */
    fun selectLockPeriod(name: String) {
        period.value = LockPeriod.valueOf(name)
        repository.fetchAprs(name)
    }

    fun onAgreementChecked(checked: Boolean) {
        agreed.value = checked
    }

    /**
     * Opts in for the picked lock period once the terms are agreed.
     */
    fun onConfirmClicked() {
        val picked = period.value ?: return
        if (agreed.value == true) repository.optIn(LanleNixOptInOptOutDTO(picked.months.toString(), "Active"))
    }
}
