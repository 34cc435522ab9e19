package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.map
import app.events.ConsumableValue
import app.model.Currency2
import app.model.LockDuration
import app.util.AppPreferences
import app.viewmodel.StakingRepository
import app.viewmodel.WalletViewModel
import com.teldabex.app.R
import com.teldabex.teldabex.models.User
import com.teldabex.teldabex.models.staking.StakingUserInfoResponse
import com.teldabex.teldabex.models.staking.stake.StakeDTO
import java.util.Locale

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

    private val agreed = MutableLiveData(false)
    private val autoFee = MutableLiveData(false)
    private val infoEvent = MutableLiveData<ConsumableValue<Int>>()
    private val stakeButtonText = MutableLiveData(application.getString(R.string.stake))
    private val balanceText = MutableLiveData(getBalance())

    /**
     * The stake the last estimate was asked for (amount plus what is already staked), e.g.
     * "1,250.0000 WNT", and whether that stake earns anything.
     */
    private val estimateAmount = MutableLiveData<String>()
    private val canClaim = MutableLiveData(false)

    /**
     * Kind of staking the picked period gives (flexible without a lock, else fixed), and its
     * description.
     */
    private val estimateLabel = stakeEvent.map {
        application.getString(if (it == LockDuration.NO_LOCK.code) R.string.flexible_staking else R.string.fixed_staking)
    }
    private val hint = stakeEvent.map {
        application.getString(if (it == LockDuration.NO_LOCK.code) R.string.flexible_staking_desc else R.string.fixed_staking_description)
    }
    private val interestVisible = stakeEvent.map { true }

    /**
     * The form binding shows the reward estimate while this is true: once one is asked for an
     * amount and a lock period (the same state as getCanClaim).
     */
    fun getLoading(): LiveData<Boolean> = canClaim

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
        stakeButtonText.value = getApplication<Application>().getString(if (deposit) R.string.top_up_stake else R.string.stake)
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
     * amount plus what is already staked, and shows it. Nothing is asked before a period is picked
     * or while the amount is 0.
     */
    fun recalculate() {
        val period = stakeEvent.value ?: return
        canClaim.value = amount > 0
        if (amount > 0) {
            estimateAmount.value = String.format(Locale.getDefault(), "%,.4f WNT", amount + currentDeposit)
            repository.estimateInterestRewardSilently(amount + currentDeposit, period)
        }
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

    /**
     * Places the stake; once the backend takes it, the stored wallet balance is loaded anew, as
     * the wallet tab stores it.
     */
    fun submitStake(stake: StakeDTO): LiveData<StakingUserInfoResponse?> =
        Transformations.map(repository.stake(stake)) { response: StakingUserInfoResponse? ->
            if (response?.isSuccess == true) WalletViewModel(getApplication()).loadCurrencyBalances()
            response
        }

    /**
     * The balance of getBalance, for the form.
     */
    fun getBalanceText(): LiveData<String> = balanceText

    /**
     * The stake button is enabled once the terms are agreed.
     */
    fun isStakeEnabled(): LiveData<Boolean> = agreed

    /** A tap on the agreement radio agrees (a radio button is never unchecked by a tap). */
    fun onAgreementClicked() {
        agreed.value = true
    }

    /**
     * Which info the user asked for, handled once by the screen.
     */
    fun onInfoClicked(which: Int) {
        infoEvent.value = ConsumableValue(which)
    }

    fun getInfoEvent(): LiveData<ConsumableValue<Int>> = infoEvent

    fun isAutoFee(): LiveData<Boolean> = autoFee

    fun setAutoFee(auto: Boolean) {
        autoFee.value = auto
    }

    fun getStakeButtonText(): LiveData<String> = stakeButtonText

    fun getEstimateLabel(): LiveData<String> = estimateLabel

    fun getHint(): LiveData<String> = hint

    fun isInterestVisible(): LiveData<Boolean> = interestVisible

    fun getEstimateAmount(): LiveData<String> = estimateAmount

    fun getCanClaim(): LiveData<Boolean> = canClaim

    fun getFeeTitle(): String = getApplication<Application>().getString(R.string.staking_points_info_icon_text)
}
