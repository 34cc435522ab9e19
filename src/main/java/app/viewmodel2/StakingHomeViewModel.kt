/*
 * Backs a staking screen. On construction it reads the wallet balance and cached market price from
 * AppPreferences, then starts three coroutine loads against StakingRepository that post their
 * results into LiveData. The loading, wallet address and error LiveData are the repository's own
 * objects, swapped in during init, so the repository and this class post to the same streams. The
 * remaining setters store caller-supplied values that are read back through matching getters, and
 * the withdraw, claim and unstake calls are passed straight to the repository.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.events.ConsumableValue
import app.model.Currency2
import app.util.AppPreferences
import app.viewmodel.StakingRepository
import com.teldabex.app.R
import com.teldabex.teldabex.models.staking.wntmarketprice.WNTMarketPrice
import com.teldabex.teldabex.models.stakingimpl.DefaultResponse
import com.teldabex.teldabex.models.staking.stakeinfo.StakeInfo as StakeGeneralInfo
import com.teldabex.teldabex.models.stakingimpl.UserStakeInfo
import com.teldabex.teldabex.models.stakingimpl.stakerequeststatus.StakeRequestStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import kotlinx.coroutines.withContext

class StakingHomeViewModel(
        private val stakingRepository: StakingRepository,
        val context: Application
) : AndroidViewModel(context) {
    /**
     * Resolved on the first read of storage, which already happens during init through
     * loadMarketPrice.
     */
    private val storageLazy = lazy { AppPreferences.getInstance(context) }
    /**
     * Declared var, as are walletAddress and errorEvent, because init replaces each with the
     * repository's LiveData and drops the object created here.
     */
    private var loading = MutableLiveData<Boolean>()
    /**
     * Starts false and turns true only once user stake info reports totalStakedWnt above zero.
     */
    private val ready = MutableLiveData(false)
    private var walletAddress = MutableLiveData<String>()
    private val userStakeInfo = MutableLiveData<UserStakeInfo>()
    private val stakeResponse = MutableLiveData<DefaultResponse>()
    private val generalInfo = MutableLiveData<StakeGeneralInfo>()
    private val stakingEnabled = MutableLiveData<Boolean>()
    private val requestStatus = MutableLiveData<StakeRequestStatus>()
    private val wntPrice = MutableLiveData<Double>()
    private val marketPrice = MutableLiveData<WNTMarketPrice>()
    private val increasedStake = MutableLiveData<UserStakeInfo>()
    private val canStake = MutableLiveData<Boolean>()
    private val unstakeInfo = MutableLiveData<UserStakeInfo>()
    private val rewards = MutableLiveData<Double>()
    private val withdrawInfo = MutableLiveData<UserStakeInfo>()
    private var errorEvent = MutableLiveData<ConsumableValue<String>>()

    /**
     * Order matters here. loading is swapped to the repository's LiveData before the three network
     * loads post to it. wntPrice is set to 0.0 before loadWalletBalance, so it stays 0.0 when no
     * WNT entry exists.
     */
    init {
        loadMarketPrice()
        walletAddress = stakingRepository.messageLiveData
        errorEvent = stakingRepository.errorEvent
        wntPrice.value = 0.0
        loading = stakingRepository.loadingLiveData
        loadWalletBalance()
        loadGeneralStakingInfo()
        loadUserStakingInformation()
        loadStakeRequestStatus()
    }


    /**
     * Writes the WNT entry's balance into wntPrice, and if several entries match, the last one
     * wins. It assigns value directly, which LiveData allows only on the main thread. A null
     * balance leaves wntPrice at 0.0 and posts an error.
     */
    private fun loadWalletBalance() {
        val walletBalance = storage.getWalletBalance()

        if (walletBalance != null) {
            for(b in walletBalance.balances) {
                if(b.symbol == Currency2.WNT.name) {
                    wntPrice.value = b.balance
                }
            }
        } else {
            val error = context.getString(R.string.error_while_loading_wallet_balance)
            postError(error)
        }
    }

    /**
     * With no cached price, marketPrice is never set and its observers receive nothing.
     */
    private fun loadMarketPrice() {
        if (storage.wntMarketPrice != null) {
            marketPrice.value = storage.wntMarketPrice.data
        }
    }

    /**
     * Each load posts loading true, then false on both success and failure. A failed connection
     * of the general and user info loads posts an error event; the request status load swallows its
     * exceptions. Earlier values stay in place. postValue is used
     * because the work runs on the IO dispatcher.
     */
    fun loadGeneralStakingInfo() {
        // All three loads share this one flag, so the first load to finish posts false while the
        // others may still be running.
        loading.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val generalInfo = stakingRepository.getGeneralStakingInfo()
                    // The qualifier is needed because the local generalInfo shadows the field.
                    this@StakingHomeViewModel.generalInfo.postValue(generalInfo.stakeGeneralInfo)
                    loading.postValue(false)
                } catch (e: Exception) {
                    loading.postValue(false)
                    postConnectionError(e)
                }
            }
        }
    }

    fun loadStakeRequestStatus() {
        loading.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val requestStatusResponse = stakingRepository.getStakeRequestStatus()
                    requestStatus.postValue(requestStatusResponse.stakeRequestStatus)
                    loading.postValue(false)
                } catch (e: Exception) {
                    loading.postValue(false)
                }
            }
        }
    }


    fun loadUserStakingInformation() {
        loading.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val userInfoResponse = stakingRepository.getCurrentUserStakingInfo()
                    val userStakeInfo = userInfoResponse.userStakeInfo
                    val totalStake = userStakeInfo.totalStakedWnt
                    val stakingReward = userStakeInfo.stakingReward.stakingReward
                    this@StakingHomeViewModel.userStakeInfo.postValue(userStakeInfo)
                    // For example, totalStakedWnt 0 with stakingReward 0.5 posts ready false and
                    // stakingEnabled true, both taken from the same response.
                    ready.postValue(totalStake > 0)
                    stakingEnabled.postValue(stakingReward > 0)
                    loading.postValue(false)
                } catch (e: Exception) {
                    loading.postValue(false)
                    postConnectionError(e)
                }
            }
        }

    }

    private val storage: AppPreferences
        get() = storageLazy.value


    fun getReady(): LiveData<Boolean> {
        return ready
    }

    fun getRequestStatus(): LiveData<StakeRequestStatus> {
        return requestStatus
    }

    fun getUserStakeInfo(): LiveData<UserStakeInfo> {
        return userStakeInfo
    }

    fun getWntPrice(): LiveData<Double> {
        return wntPrice
    }

    fun getMarketPrice(): LiveData<WNTMarketPrice> {
        return marketPrice
    }

    /**
     * These setters assign value directly, so they must be called on the main thread.
     */
    fun setRewards(rewards: Double) {
        this.rewards.value = rewards
    }

    fun setUnstakeInfo(info: UserStakeInfo) {
        unstakeInfo.value = info
    }

    fun enableStaking() {
        canStake.value = true
    }

    fun setIncreasedStake(info: UserStakeInfo) {
        increasedStake.value = info
    }

    fun setWithdrawInfo(info: UserStakeInfo) {
        withdrawInfo.value = info
    }

    /**
     * After init, errorEvent is the repository's own LiveData, so these messages reach the same
     * observers as the repository's errors.
     */
    private fun postError(message: String) {
        errorEvent.postValue(ConsumableValue(message))
    }

    /**
     * The repository has already posted an HTTP error; only a failed connection still needs a
     * message here.
     */
    private fun postConnectionError(e: Exception) {
        // Any other exception type only ends the load, with no message from this class.
        if (e is IOException) {
            postError(context.getString(R.string.default_internet_error_response_msg))
        }
    }

    /**
     * getClaimResponse calls unstake and getUnstakeResponse calls cancelStake. Each result comes
     * straight from StakingRepository without touching this class's LiveData.
     */
    fun getWithdrawResponse() = stakingRepository.withdraw()

    fun getClaimResponse() = stakingRepository.unstake()

    fun getUnstakeResponse() = stakingRepository.cancelStake()


    fun getWalletAddress(): LiveData<String> {
        return walletAddress
    }

    fun getGeneralInfo(): LiveData<StakeGeneralInfo> {
        return generalInfo
    }

    fun getUnstakeInfo(): LiveData<UserStakeInfo> {
        return unstakeInfo
    }

    fun getRewards(): LiveData<Double> {
        return rewards
    }

    fun getCanStake(): LiveData<Boolean> {
        return canStake
    }

    fun getIncreasedStake(): LiveData<UserStakeInfo> {
        return increasedStake
    }

    fun getWithdrawInfo(): LiveData<UserStakeInfo> {
        return withdrawInfo
    }

    /**
     * After init, this returns the repository's errorEvent, not the object created in the field
     * initializer.
     */
    fun getErrorEvents(): LiveData<ConsumableValue<String>> {
        return errorEvent
    }

    fun getStakingEnabled(): LiveData<Boolean> {
        return stakingEnabled
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }
}
