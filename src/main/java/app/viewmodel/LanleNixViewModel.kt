/*
 * Drives the reward boost screens: it holds one LiveData per server result and fills them from
 * Retrofit callbacks, while the three suspend functions return raw Response objects that callers
 * must check themselves. Construction reads the stored user's id and at once requests the status;
 * a success with isEnabled true chains into fetching the current details, so details normally
 * arrive after lanleNixEnabled. Every callback-based request posts true to the one shared loading
 * flag first and clears it on any outcome. Error text reaches observers only through errorMessage,
 * wrapped in ConsumableValue.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.LanleNixService
import app.events.ConsumableValue
import app.network.ApiClients
import app.util.AppPreferences
import app.util.StringUtil
import com.teldabex.app.R
import com.teldabex.teldabex.models.rewardBooster.ActiveBoosterPlanResponse
import com.teldabex.teldabex.models.rewardBooster.BoosterRewardsHistoryResponse
import com.teldabex.teldabex.models.rewardBooster.faq.FAQResponse
import com.teldabex.teldabex.models.lanlenix.CurrentLanleNixDetails
import com.teldabex.teldabex.models.lanlenix.CurrentLanleNixDetailsResponse
import com.teldabex.teldabex.models.lanlenix.LanleNixAPR
import com.teldabex.teldabex.models.lanlenix.LanleNixAPRResponse
import com.teldabex.teldabex.models.lanlenix.LanleNixEstimatedInterest
import com.teldabex.teldabex.models.lanlenix.LanleNixEstimatedInterestDTO
import com.teldabex.teldabex.models.lanlenix.LanleNixEstimatedInterestResponse
import com.teldabex.teldabex.models.lanlenix.LanleNixOptInOptOutDTO
import com.teldabex.teldabex.models.lanlenix.LanleNixOptInOptOutData
import com.teldabex.teldabex.models.lanlenix.LanleNixOptInOptOutResponse
import com.teldabex.teldabex.models.lanlenix.LanleNixStatusResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LanleNixViewModel(val context: Application) {
    /**
     * Lazy so AppPreferences is not opened until first use; the init block triggers that
     * immediately by reading the user.
     */
    private val storage by lazy { AppPreferences.getInstance(context) }
    private val lanleNixService = ApiClients.createService(LanleNixService::class.java)
    val loading = MutableLiveData<Boolean>()
    /**
     * Written only by postError, always through postValue, so it may be set from any thread.
     */
    val errorMessage = MutableLiveData<ConsumableValue<String>>()
    /**
     * Stays null until a status reply arrives.
     */
    val lanleNixEnabled = MutableLiveData<Boolean?>()
    val currentDetails = MutableLiveData<CurrentLanleNixDetails?>()
    val aprs = MutableLiveData<List<LanleNixAPR>?>()
    val estimatedInterest = MutableLiveData<LanleNixEstimatedInterest?>()
    val optInOptOutData = MutableLiveData<LanleNixOptInOptOutData?>()
    /**
     * optInResult and optOutResult become false after a failure or error reply and otherwise copy
     * the body's success flag; an empty successful body leaves them unchanged.
     */
    val optInResult = MutableLiveData<Boolean?>()
    val optOutResult = MutableLiveData<Boolean?>()
    /**
     * Unlike loading, true here means an estimate was received, not that a request is in flight;
     * it is never set to true before the call.
     */
    val estimatedInterestLoading = MutableLiveData<Boolean>()
    private var userId: String

    init {
        // userId is read once here, so every later request uses this id even if the stored user
        // changes. It must be set before fetchLanleNixStatus runs, because that call sends it.
        userId = storage.user.id
        fetchLanleNixStatus()
    }

    /**
     * Posts the opt-in choice for the id read at construction; on success optInOptOutData and
     * optInResult are both taken from the same body, and optOutResult is left alone.
     */
    fun optIn(lanleNixOptInOptOutDTO: LanleNixOptInOptOutDTO) {
        loading.postValue(true)
        lanleNixService.optIn(userId, lanleNixOptInOptOutDTO)
            .enqueue(object : Callback<LanleNixOptInOptOutResponse> {
                override fun onFailure(
                    call: Call<LanleNixOptInOptOutResponse>,
                    t: Throwable
                ) {
                    loading.value = false
                    optInResult.value = false
                    postError(context.getString(R.string.default_unsuccessful_response_msg))
                }

                override fun onResponse(
                    call: Call<LanleNixOptInOptOutResponse>,
                    response: Response<LanleNixOptInOptOutResponse>
                ) {
                    // loading is posted here but set directly in onFailure; Retrofit on Android
                    // delivers both callbacks on the main thread, where setValue is allowed.
                    loading.postValue(false)
                    if (response.isSuccessful) {
                        response.body()?.let {
                            optInOptOutData.value = it.lanleNixOptInOptOutData
                            optInResult.value = it.success
                        }
                    } else {
                        // The raw error body text is handed to StringUtil to extract the message
                        // posted to errorMessage.
                        postError(StringUtil.getServerErrorMessage(response.errorBody()!!.string()))
                        optInResult.value = false
                    }
                }
            })
    }

    /**
     * Mirrors optIn against the opt-out endpoint; it writes the same optInOptOutData but reports
     * through optOutResult.
     */
    fun optOut(lanleNixOptInOptOutDTO: LanleNixOptInOptOutDTO) {
        loading.postValue(true)
        lanleNixService.optOut(userId, lanleNixOptInOptOutDTO)
            .enqueue(object : Callback<LanleNixOptInOptOutResponse> {
                override fun onFailure(
                    call: Call<LanleNixOptInOptOutResponse>,
                    t: Throwable
                ) {
                    loading.value = false
                    optOutResult.value = false
                    postError(context.getString(R.string.default_unsuccessful_response_msg))
                }

                override fun onResponse(
                    call: Call<LanleNixOptInOptOutResponse>,
                    response: Response<LanleNixOptInOptOutResponse>
                ) {
                    loading.postValue(false)
                    if (response.isSuccessful) {
                        response.body()?.let {
                            optInOptOutData.value = it.lanleNixOptInOptOutData
                            optOutResult.value = it.success
                        }
                    } else {
                        postError(StringUtil.getServerErrorMessage(response.errorBody()!!.string()))
                        optOutResult.value = false
                    }
                }
            })
    }

    /**
     * The suspend functions bypass loading and errorMessage: they return Retrofit's Response
     * unchanged, so callers check isSuccessful and the error body themselves. FAQ paging sends no
     * user id; the other two send the id read at construction.
     */
    suspend fun getFaq(page: Int, pageSize: Int): Response<FAQResponse> =
        lanleNixService.faq(page, pageSize)

    suspend fun getActiveBoosterPlan(page: Int, pageSize: Int): Response<ActiveBoosterPlanResponse> =
        lanleNixService
            .activeBoosterPlan(userId, page, pageSize)

    /**
     * type, fromTime and toTime are passed straight through unchecked, null included, alongside
     * the page index and size.
     */
    suspend fun getBoosterRewardsHistory(
        type: String?,
        fromTime: Long?,
        toTime: Long?,
        page: Int,
        pageSize: Int
    ): Response<BoosterRewardsHistoryResponse> = lanleNixService
        .boosterRewardsHistory(userId, type, fromTime, toTime, page, pageSize)

    /**
     * Requests an estimate for the given input; the result lands in estimatedInterest, which
     * becomes null when a successful body is empty, and estimatedInterestLoading turns true on any
     * successful reply, even an empty one.
     */
    fun fetchEstimatedInterest(lanleNixEstimatedInterestDTO: LanleNixEstimatedInterestDTO) {
        loading.postValue(true)
        lanleNixService.estimatedInterest(lanleNixEstimatedInterestDTO)
            .enqueue(object : Callback<LanleNixEstimatedInterestResponse> {
                override fun onFailure(
                    call: Call<LanleNixEstimatedInterestResponse>,
                    t: Throwable
                ) {
                    estimatedInterestLoading.value = false
                    loading.value = false
                    postError(context.getString(R.string.default_unsuccessful_response_msg))
                }

                override fun onResponse(
                    call: Call<LanleNixEstimatedInterestResponse>,
                    response: Response<LanleNixEstimatedInterestResponse>
                ) {
                    loading.postValue(false)
                    if (response.isSuccessful) {
                        estimatedInterest.value = response.body()?.lanleNixEstimatedInterest
                        estimatedInterestLoading.value = true
                    } else {
                        estimatedInterestLoading.value = false
                        postError(StringUtil.getServerErrorMessage(response.errorBody()!!.string()))
                    }
                }
            })
    }

    /**
     * Loads APRs for one lock period; a later call replaces the list, and an empty successful body
     * sets aprs to null.
     */
    fun fetchAprs(lockPeriod: String) {
        loading.postValue(true)
        lanleNixService.aprs(lockPeriod)
            .enqueue(object : Callback<LanleNixAPRResponse> {
                override fun onFailure(call: Call<LanleNixAPRResponse>, t: Throwable) {
                    loading.value = false
                    postError(context.getString(R.string.default_unsuccessful_response_msg))
                }

                override fun onResponse(
                    call: Call<LanleNixAPRResponse>,
                    response: Response<LanleNixAPRResponse>
                ) {
                    loading.postValue(false)
                    if (response.isSuccessful) {
                        aprs.value = response.body()?.lanleNixAPRs
                    } else {
                        postError(StringUtil.getServerErrorMessage(response.errorBody()!!.string()))
                    }
                }
            })
    }

    /**
     * Called by fetchLanleNixStatus when boost is enabled and also callable directly; an empty
     * successful body sets currentDetails to null.
     */
    fun fetchCurrentLanleNixDetails() {
        loading.postValue(true)
        lanleNixService.currentLanleNixDetails(userId)
            .enqueue(object : Callback<CurrentLanleNixDetailsResponse> {
                override fun onFailure(
                    call: Call<CurrentLanleNixDetailsResponse>,
                    t: Throwable
                ) {
                    loading.value = false
                    postError(context.getString(R.string.default_unsuccessful_response_msg))
                }

                override fun onResponse(
                    call: Call<CurrentLanleNixDetailsResponse>,
                    response: Response<CurrentLanleNixDetailsResponse>
                ) {
                    loading.postValue(false)
                    if (response.isSuccessful) {
                        currentDetails.value = response.body()?.currentLanleNixDetails
                    } else {
                        postError(StringUtil.getServerErrorMessage(response.errorBody()!!.string()))
                    }
                }
            })
    }

    /**
     * Runs from init, so it fires as soon as the model is built; calling it again re-reads the
     * status and may fetch the details again.
     */
    fun fetchLanleNixStatus() {
        loading.postValue(true)
        lanleNixService.status(userId).enqueue(object : Callback<LanleNixStatusResponse> {
            override fun onFailure(call: Call<LanleNixStatusResponse>, t: Throwable) {
                loading.value = false
                postError(context.getString(R.string.default_unsuccessful_response_msg))
            }

            override fun onResponse(
                call: Call<LanleNixStatusResponse>,
                response: Response<LanleNixStatusResponse>
            ) {
                loading.postValue(false)
                if (response.isSuccessful) {
                    val data = response.body()
                    // The qualified this@LanleNixViewModel names the outer property from inside
                    // the anonymous Callback object; a missing body or status object sets null,
                    // not false.
                    this@LanleNixViewModel.lanleNixEnabled.value =
                        data?.lanleNixStatus?.isEnabled
                    // Load the current details only when reward boost is enabled
                    if (data?.lanleNixStatus?.isEnabled == true) {
                        fetchCurrentLanleNixDetails()
                    }
                } else {
                    postError(StringUtil.getServerErrorMessage(response.errorBody()!!.string()))
                }
            }
        })
    }

    /**
     * postValue makes this callable from any thread; several errors posted before the main thread
     * runs collapse into the last one.
     */
    private fun postError(error: String) {
        errorMessage.postValue(ConsumableValue(error))
    }
}
