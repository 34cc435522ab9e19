package boost

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.model.Currency2
import app.model.LockPeriod
import app.util.AppPreferences
import app.viewmodel.LanleNixViewModel
import com.teldabex.teldabex.models.lanlenix.LanleNixAPR
import com.teldabex.teldabex.models.lanlenix.LanleNixEstimatedInterest
import com.teldabex.teldabex.models.lanlenix.LanleNixEstimatedInterestDTO
import com.teldabex.teldabex.models.lanlenix.LanleNixOptInOptOutDTO

/**
 * The boost estimator: the APR of the picked lock period, the interest estimated for the amount,
 * and starting the boost. The requests are made by LanleNixViewModel.
 */
class RewardBoostViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = LanleNixViewModel(application)
    private val storage = AppPreferences.getInstance(application)
    private val period = MutableLiveData<LockPeriod>()
    private val enabled = period.map { true }
    private var amount = 0.0
    private val maxAmount = MutableLiveData<String>()

    fun getAprs(): LiveData<List<LanleNixAPR>?> = repository.aprs

    /**
     * The estimator binding shows the estimate card and the button that asks for the estimate
     * while this is true: once a lock period is picked.
     */
    fun getLoading(): LiveData<Boolean> = enabled

    fun getInterest(): LiveData<LanleNixEstimatedInterest?> = repository.estimatedInterest

    /** True once the server accepted the opt-in, false when it failed. */
    fun getOptInResult(): LiveData<Boolean?> = repository.optInResult

    /**
     * True once an estimate came back.
     */
    fun getExpanded(): LiveData<Boolean> = repository.estimatedInterestLoading

    /**
     * Staking is possible once a lock period is picked.
     */
    fun getEnabled(): LiveData<Boolean> = enabled

    /**
     * Picks the lock period by its LockPeriod name, e.g. "SixMonths", and loads its APR.
     */
    fun selectPeriod(name: String) {
        period.value = LockPeriod.valueOf(name)
        repository.fetchAprs(name)
        estimate()
    }

    /** The whole WNT balance, for the amount field, once "Use max balance" is tapped. */
    fun getMaxAmount(): LiveData<String> = maxAmount

    /** Estimates with the amount the user typed. */
    fun setAmount(value: Double) {
        amount = value
        estimate()
    }

    /**
     * Fills the amount field with the whole WNT balance; the field's amount is then estimated.
     */
    fun onMax() {
        val wnt = storage.walletBalance?.balances?.lastOrNull { it.symbol == Currency2.WNT.name }
        maxAmount.value = (wnt?.balance ?: 0.0).toString()
    }

    /**
     * Opts in for the picked lock period; nothing is sent before one is picked.
     */
    fun onStake() {
        val picked = period.value ?: return
        repository.optIn(LanleNixOptInOptOutDTO(picked.months.toString(), "Active"))
    }

    private fun estimate() {
        val picked = period.value ?: return
        if (amount > 0) repository.fetchEstimatedInterest(LanleNixEstimatedInterestDTO(picked.name, amount))
    }
}
