/*
 * Wraps the staking endpoints reached through StakingApiHolder and reports their results through
 * LiveData. The callback-style methods enqueue a Retrofit call and return a new MutableLiveData
 * for each request, which later receives the response body or null. The suspend methods await a
 * Deferred response and return its body directly. The loading flag, errorEvent and messageEvent
 * are shared by all requests, and error text comes from ErrorParser or StringUtil. Construction
 * immediately requests the stake report, and that report is saved into AppPreferences rather than
 * handed back.
 */
package app.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import api.CryptoAssetApi
import api.StakingApi
import api.StakingApiHolder

import app.events.ConsumableValue
import app.network.ApiClients
import app.network.RetrofitClient
import app.util.AppPreferences
import app.util.StringUtil

import com.teldabex.app.R
import com.teldabex.teldabex.models.staking.StakingUserInfoResponse
import com.teldabex.teldabex.models.staking.stakeinfo.StakeInfoResponse
import com.teldabex.teldabex.models.stakingimpl.DefaultResponse
import com.teldabex.teldabex.models.stakingimpl.EstimatedInterestRewardResponse
import com.teldabex.teldabex.models.stakingimpl.EstimatedPenaltyResponse
import com.teldabex.teldabex.models.staking.stake.StakeDTO
import com.teldabex.teldabex.models.stakingimpl.StakeGeneralInfoResponse
import com.teldabex.teldabex.models.stakingimpl.UserStakedInfoResponse
import com.teldabex.teldabex.models.stakingimpl.stakerequeststatus.StakeRequestStatusResponse
import com.teldabex.teldabex.models.wntmanagement.wntbalance.WntBalanceResponse

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StakingRepository(val application: Application) {

    /**
     * Preferences are not read until the storage getter is first used, for example when a stake
     * report arrives or a user id is needed. The default lazy mode means concurrent first reads
     * still create only one instance.
     */
    private val storageLazy = lazy { AppPreferences.getInstance(application) }
    private var walletService =
        RetrofitClient.getInstance().createService(CryptoAssetApi::class.java)
    private var stakingService = ApiClients.createStakingService(StakingApi::class.java)


    private val balanceLiveData = MutableLiveData<WntBalanceResponse>()
    val messageLiveData = MutableLiveData<String>()
    /**
     * Shared by every request that shows progress, so overlapping requests can clear the flag
     * while another call is still running.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Error and info texts are posted with postValue inside a ConsumableValue, so postError and
     * postMessage may be called from any thread.
     */
    val errorEvent = MutableLiveData<ConsumableValue<String>>()
    val messageEvent = MutableLiveData<ConsumableValue<String>>()
    val estimatedInterestLiveData = MutableLiveData<String>()

    /**
     * getStakeInfo sets loadingLiveData with setValue, which LiveData only allows on the main
     * thread, so this repository has to be constructed there.
     */
    init {

        estimatedInterestLiveData.value = "0.0000 WNT"
        getStakeInfo()

    }

    /**
     * Sends the claimStakeReward request and returns a LiveData for this one call. A transport
     * failure only leaves null in that LiveData, and nothing is posted to errorEvent.
     */
    fun unstake(): MutableLiveData<DefaultResponse> {
        val data = MutableLiveData<DefaultResponse>()
        val call = StakingApiHolder.instance.get().claimStakeReward()
        loadingLiveData.value = true
        call.enqueue(object : Callback<DefaultResponse> {
            override fun onFailure(call: Call<DefaultResponse>, t: Throwable) {
                data.value = null
                loadingLiveData.value = false
            }

            override fun onResponse(
                call: Call<DefaultResponse>,
                response: Response<DefaultResponse>
            ) {
                loadingLiveData.value = false
                if (response.isSuccessful) {
                    data.postValue(response.body())
                } else {
                    data.value = null
                    // A non-2xx response has its error body parsed, so {"message":"No reward"}
                    // reaches errorEvent as "No reward".
                    val errorMessage = ErrorParser.parseErrorMessage(response.errorBody()?.string())
                    postError(errorMessage)
                }
            }

        })
        return data
    }

    /**
     * Sends the forceUnlockStake request. Unlike unstake, a transport failure here also posts the
     * internet-connection string to errorEvent.
     */
    fun cancelStake(): MutableLiveData<DefaultResponse> {
        val data = MutableLiveData<DefaultResponse>()
        val call = StakingApiHolder.instance.get().forceUnlockStake()
        loadingLiveData.value = true
        call.enqueue(object : Callback<DefaultResponse> {
            override fun onFailure(call: Call<DefaultResponse>, t: Throwable) {
                data.value = null
                loadingLiveData.value = false
                postError(application.getString(R.string.something_went_wrong_please_check_your_internet_connection))
            }

            override fun onResponse(
                call: Call<DefaultResponse>,
                response: Response<DefaultResponse>
            ) {
                loadingLiveData.value = false
                if (response.isSuccessful) {
                    data.postValue(response.body())
                } else {
                    data.value = null
                    val errorMessage = ErrorParser.parseErrorMessage(response.errorBody()?.string())
                    postError(errorMessage)
                }
            }

        })
        return data
    }

    /**
     * The user id is read from preferences, so this is the first storage access if no stake report
     * has been saved yet.
     */
    suspend fun getCurrentUserStakingInfo(): UserStakedInfoResponse {

        val userId = storage.user.id
        val deferredResponse = StakingApiHolder.instance.get().getUserStakeInfo(userId)
        // Wrapping the await in async inside coroutineScope still just suspends until the Deferred
        // from the API completes.
        val response = coroutineScope {
            async {
                deferredResponse.await()
            }.await()
        }
        // On a non-2xx status, the parsed error is posted to errorEvent before the body is read.
        return if (response.isSuccessful) {
            response.body()!!
        } else {
            postError(ErrorParser.parseErrorMessage(response.errorBody()?.string()))
            response.body()!!
        }
    }

    /**
     * Unlike the other callback methods, this one does not toggle loadingLiveData, and a transport
     * failure posts no error.
     */
    fun getEstimatedPenalty(): MutableLiveData<EstimatedPenaltyResponse> {

        val data = MutableLiveData<EstimatedPenaltyResponse>()
        val call = StakingApiHolder.instance.get().getForceUnlockPenalty()
        call.enqueue(object : Callback<EstimatedPenaltyResponse> {
            override fun onFailure(call: Call<EstimatedPenaltyResponse>, t: Throwable) {
                data.value = null
            }

            override fun onResponse(
                call: Call<EstimatedPenaltyResponse>,
                response: Response<EstimatedPenaltyResponse>
            ) {
                if (response.isSuccessful) {
                    data.postValue(response.body())
                } else {
                    data.value = null
                    val errorMessage = ErrorParser.parseErrorMessage(response.errorBody()?.string())
                    postError(errorMessage)
                }
            }

        })
        return data
    }

    /**
     * Follows the same await-then-check pattern as getCurrentUserStakingInfo, using the overview
     * endpoint.
     */
    suspend fun getGeneralStakingInfo(): StakeGeneralInfoResponse {

        val deferredResponse = StakingApiHolder.instance.get().getStakeOverview()

        val response = coroutineScope {
            async {
                deferredResponse.await()
            }.await()
        }

        return if (response.isSuccessful) {
            response.body()!!
        } else {
            postError(ErrorParser.parseErrorMessage(response.errorBody()?.string()))
            response.body()!!
        }
    }

    /**
     * Called from init as well as by callers. The returned LiveData only ever receives null,
     * because a non-null report goes to storage instead.
     */
    fun getStakeInfo(): MutableLiveData<StakeInfoResponse> {

        loadingLiveData.value = true
        val data = MutableLiveData<StakeInfoResponse>()
        val call = StakingApiHolder.instance.get().getStakeReport()
        call.enqueue(object : Callback<StakeInfoResponse> {
            override fun onFailure(call: Call<StakeInfoResponse>, t: Throwable) {
                data.value = null
                loadingLiveData.value = false
            }

            override fun onResponse(
                call: Call<StakeInfoResponse>,
                response: Response<StakeInfoResponse>
            ) {
                loadingLiveData.value = false
                if (response.isSuccessful) {
                    // A successful response with a body is persisted through saveStakeInfo. A
                    // successful response with no body posts null. A non-2xx status changes
                    // nothing except the loading flag.
                    if (response.body() != null) {

                        storage.saveStakeInfo(response.body())
                    } else {
                        data.postValue(null)
                    }

                }
            }
        })

        return data

    }


    /**
     * Updates the shared estimatedInterestLiveData instead of returning a value, and shows
     * progress through loadingLiveData while the call runs.
     */
    fun estimateInterestReward(amount: Double, term: Int) {
        loadingLiveData.value = true
        // The term is sent as text, so a term of 30 becomes "30".
        val call = StakingApiHolder.instance.get().getEstimatedInterest(amount, "" + term)
        call.enqueue(object : Callback<EstimatedInterestRewardResponse> {
            override fun onFailure(call: Call<EstimatedInterestRewardResponse>, t: Throwable) {
                postError(application.getString(R.string.something_went_wrong_please_check_your_internet_connection))
                loadingLiveData.value = false
            }

            override fun onResponse(
                call: Call<EstimatedInterestRewardResponse>,
                response: Response<EstimatedInterestRewardResponse>
            ) {
                loadingLiveData.value = false
                if (response.isSuccessful) {
                    // If the body or its estimatedInterest is missing, the safe calls leave the
                    // displayed estimate as null.
                    estimatedInterestLiveData.value =
                        response.body()?.estimatedInterest?.formattedEstimatedInterest
                } else {
                    // This path uses StringUtil.getServerErrorMessage rather than ErrorParser, so
                    // the error text can differ from other endpoints for the same body.
                    val errorMessage = StringUtil.getServerErrorMessage(
                        response.errorBody()?.string()!!
                    )
                    postError(errorMessage)
                }

            }

        })


    }


    /**
     * Does the same as estimateInterestReward but never touches loadingLiveData, so no progress is
     * shown. Errors are still posted to errorEvent.
     */
    fun estimateInterestRewardSilently(amount: Double, term: Int) {

        val call = StakingApiHolder.instance.get().getEstimatedInterest(amount, "" + term)
        call.enqueue(object : Callback<EstimatedInterestRewardResponse> {
            override fun onFailure(call: Call<EstimatedInterestRewardResponse>, t: Throwable) {
                postError(application.getString(R.string.something_went_wrong_please_check_your_internet_connection))
            }

            override fun onResponse(
                call: Call<EstimatedInterestRewardResponse>,
                response: Response<EstimatedInterestRewardResponse>
            ) {
                if (response.isSuccessful) {
                    estimatedInterestLiveData.value =
                        response.body()?.estimatedInterest?.formattedEstimatedInterest
                } else {
                    val errorMessage = StringUtil.getServerErrorMessage(
                        response.errorBody()?.string()!!
                    )
                    postError(errorMessage)
                }

            }

        })


    }


    /**
     * Awaits the stake status the same way as the other suspend methods. On a non-2xx status, the
     * parsed error is posted first.
     */
    suspend fun getStakeRequestStatus(): StakeRequestStatusResponse {
        val deferredResponse = StakingApiHolder.instance.get().getStakeStatus()
        val response = coroutineScope {
            async {
                deferredResponse.await()
            }.await()
        }

        return if (response.isSuccessful) {
            response.body()!!
        } else {
            postError(ErrorParser.parseErrorMessage(response.errorBody()?.string()))
            response.body()!!
        }
    }


    /**
     * Submits a new stake built from the DTO. A success with a null body leaves the returned
     * LiveData unset, rather than setting it to null.
     */
    fun stake(dto: StakeDTO): MutableLiveData<StakingUserInfoResponse> {

        loadingLiveData.value = true
        val data = MutableLiveData<StakingUserInfoResponse>()
        val call = StakingApiHolder.instance.get().createStake(dto)
        call.enqueue(object : Callback<StakingUserInfoResponse> {
            override fun onFailure(call: Call<StakingUserInfoResponse>, t: Throwable) {
                data.value = null
                loadingLiveData.value = false
            }

            override fun onResponse(
                call: Call<StakingUserInfoResponse>,
                response: Response<StakingUserInfoResponse>
            ) {
                loadingLiveData.value = false
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        data.value = response.body()
                    }
                } else {
                    data.value = null
                    // Status 400 or 500 is sent to messageEvent, while any other non-2xx status
                    // goes to errorEvent. For example, 400 with {"message":"Amount too low"} posts
                    // "Amount too low" as a message, and 403 posts its text as an error.
                    if (response.code() == 400 || response.code() == 500) {
                        try {
                            val errorMessage =
                                ErrorParser.parseErrorMessage(response.errorBody()?.string())
                            postMessage(errorMessage)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        postError(ErrorParser.parseErrorMessage(response.errorBody()?.string()))
                    }

                }

            }

        })
        return data
    }

    /**
     * Calls the API's cancelStake endpoint and returns a LiveData for this call, using the same
     * success and error handling as unstake.
     */
    fun withdraw(): MutableLiveData<DefaultResponse> {
        val data = MutableLiveData<DefaultResponse>()
        val call = StakingApiHolder.instance.get().cancelStake()
        // postValue works from any thread, but it is applied later on the main thread. If true and
        // then false are both posted before dispatch, observers see only false.
        loadingLiveData.postValue(true)
        call.enqueue(object : Callback<DefaultResponse> {
            override fun onFailure(call: Call<DefaultResponse>, t: Throwable) {
                data.value = null
                loadingLiveData.postValue(false)
            }

            override fun onResponse(
                call: Call<DefaultResponse>,
                response: Response<DefaultResponse>
            ) {
                loadingLiveData.postValue(false)
                if (response.isSuccessful) {
                    data.postValue(response.body())
                } else {
                    data.value = null
                    val errorMessage = ErrorParser.parseErrorMessage(response.errorBody()?.string())
                    postError(errorMessage)
                }
            }

        })
        return data
    }


    /**
     * Defined as a getter rather than a stored field, so each read goes through storageLazy and
     * never triggers a second getInstance call.
     */
    private val storage: AppPreferences
        get() = storageLazy.value


    /**
     * The message is wrapped in a new ConsumableValue on each post, so repeating the same text
     * still produces a new value.
     */
    private fun postError(error: String) {
        errorEvent.postValue(ConsumableValue(error))
    }

    /**
     * Used only by stake for 400 and 500 responses, which keeps those texts apart from errorEvent.
     */
    private fun postMessage(message: String) {
        messageEvent.postValue(ConsumableValue(message))
    }


    /**
     * Pulls a readable message from a JSON error body. For {"message":"Insufficient balance"} it
     * returns "Insufficient balance". For "<html>…" or a body without "message" or "Message", getString throws
     * JSONException and the default text is returned.
     */
    object ErrorParser {
        /**
         * The fallback text is kept whenever JSON parsing or key lookup throws JSONException.
         */
        fun parseErrorMessage(errorRes: String?): String {
            var message = "Oops..Something went wrong"
            try {
                val jObjError = JSONObject(errorRes!!)
                // The lowercase key is tried first, and "Message" only when it is absent, so
                // {"Message":"Stake locked"} returns "Stake locked". If both keys are present, the
                // lowercase value wins.
                message = if (jObjError.has("message")) jObjError.getString("message") else jObjError.getString("Message")
                if (message == null) {
                    message = jObjError.getString("Message")
                }
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }

            return message
        }
    }
}
