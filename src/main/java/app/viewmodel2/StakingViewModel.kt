package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.ConsumableValue
import app.model.Currency2
import app.util.AppPreferences
import app.viewmodel.StakingRepository
import com.teldabex.teldabex.models.User
import com.teldabex.teldabex.models.staking.StakingUserInfoResponse
import com.teldabex.teldabex.models.staking.stake.StakeDTO

/**
 * The stake form: the amount typed, the lock period picked, the reward estimated for them, the
 * WNT balance, and placing the stake. The requests are made by StakingRepository.
 */
class StakingViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = StakingRepository(application)
    private val storage = AppPreferences.getInstance(application)

    /**
     * The picked lock period; a stake is placed only once there is one.
     */
    private val stakeEvent = MutableLiveData<Int>()
    private var amount = 0.0

    /**
     * What is already staked when this is a top-up, else 0.
     */
    private var currentDeposit = 0.0

    fun getLoading(): LiveData<Boolean> = repository.loadingLiveData

    /**
     * The formatted reward estimate, e.g. "0.0000 WNT".
     */
    fun getReward(): LiveData<String> = repository.estimatedInterestLiveData

    fun getErrorEvent(): LiveData<ConsumableValue<String>> = repository.errorEvent

    /**
     * The server's reason when a stake is refused.
     */
    fun getTransactionError(): LiveData<ConsumableValue<String>> = repository.messageEvent

    fun getStakeEvent(): LiveData<Int> = stakeEvent

    fun getUser(): User = storage.user

    fun setDeposit(deposit: Boolean, currentDeposit: Double) {
        this.currentDeposit = if (deposit) currentDeposit else 0.0
    }

    fun setAmount(amount: Double) {
        this.amount = amount
    }

    /**
     * Picks the lock period (a LockDuration code) and estimates the reward for it.
     */
    fun selectFeeOption(period: Int) {
        stakeEvent.value = period
        recalculate()
    }

    /**
     * Estimates, without the loading flag, the reward of the stake the form would leave: the
     * amount plus what is already staked. Nothing is asked before a period is picked or while the
     * amount is 0.
     */
    fun recalculate() {
        val period = stakeEvent.value ?: return
        if (amount > 0) repository.estimateInterestRewardSilently(amount + currentDeposit, period)
    }

    /**
     * Marks the error being shown as handled, so that it is not shown again when the screen comes
     * back.
     */
    fun clearError() {
        repository.errorEvent.value?.take()
    }

    /**
     * The WNT balance in the stored wallet balance, "0.0" when there is none.
     */
    fun getBalance(): String {
        val wnt = storage.walletBalance?.balances?.lastOrNull { it.symbol == Currency2.WNT.name }
        return (wnt?.balance ?: 0.0).toString()
    }

    fun submitStake(stake: StakeDTO): LiveData<StakingUserInfoResponse> = repository.stake(stake)
}
