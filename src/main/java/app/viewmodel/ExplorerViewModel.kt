/*
 * Wraps the explorer API in a view model that starts requests asynchronously and publishes each
 * outcome through MutableLiveData fields that the UI observes. Each load method follows the same
 * steps. It sets the shared loading flag and enqueues a Retrofit call. It then returns the field
 * that its callback fills later, so a caller can start observing the returned object before any
 * data arrives. When a request fails, depending on the method, the field may receive null,
 * errorMessage may receive a localized message through postError, or both may happen. Every
 * request uses the one loading flag, and each callback clears it when its own response or failure
 * arrives.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.ExplorerService
import app.events.ConsumableValue
import app.network.ApiClients
import app.util.AppPreferences
import app.util.ViewUtil
import com.google.gson.JsonObject
import com.teldabex.app.R
import com.teldabex.teldabex.models.explorer.AllDeviceResponse
import com.teldabex.teldabex.models.explorer.AllDevices
import com.teldabex.teldabex.models.explorer.ClaimRewardResponse
import com.teldabex.teldabex.models.explorer.OverViewData
import com.teldabex.teldabex.models.explorer.OverViewResponse
import com.teldabex.teldabex.models.explorer.deviceDetails.DeviceDetails
import com.teldabex.teldabex.models.explorer.deviceDetails.DeviceDetailsResponse
import com.teldabex.teldabex.models.explorer.deviceStatistics.DeviceStatistics
import com.teldabex.teldabex.models.explorer.deviceStatistics.DeviceStatisticsResponse
import com.teldabex.teldabex.models.explorer.dorneNor.DorneNor
import com.teldabex.teldabex.models.explorer.dorneNor.DorneNorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Application resolves the string resources for error messages and is the context passed to
 * the server error toast helper.
 */
class ExplorerViewModel (val application: Application) {

    private val storage: AppPreferences by lazy {
        AppPreferences.getInstance(application)
    }

    /**
     * The service is created once, when the view model is constructed, and every request in this
     * class goes through it.
     */
    private val explorerService: ExplorerService = ApiClients.createExplorerService(
        ExplorerService::class.java
    )

    /**
     * Every request in this class shares this flag. Each method sets it to true before enqueuing,
     * and each callback sets it back to false. With overlapping requests, it reads false as soon
     * as the first of them completes.
     */
    val loading = MutableLiveData<Boolean>()
    val devices = MutableLiveData<AllDevices>()
    val overViewData = MutableLiveData<OverViewData>()
    val deviceDetails = MutableLiveData<DeviceDetails>()
    val deviceStatistics = MutableLiveData<DeviceStatistics>()
    val deviceTransactions = MutableLiveData<DorneNor>()
    private val claimReward = MutableLiveData<ClaimRewardResponse>()
    /**
     * Each message is wrapped in a new ConsumableValue by postError before it is set.
     */
    val errorMessage = MutableLiveData<ConsumableValue<String>>()
    /**
     * This is nullable because the success branch forwards the body's isSuccess as it is. It stays
     * unset when a successful response has no body.
     */
    val claimSuccess = MutableLiveData<Boolean?>()

    /**
     * Sends a claim request built from the three JSON properties set below. claimSuccess becomes
     * false on a transport failure or on any non-2xx status. On a 2xx response with a body, it
     * mirrors isSuccess.
     */
    fun claimReward(): Unit {
        val jsonObject = JsonObject()
        jsonObject.addProperty("walletName", "")
        jsonObject.addProperty("walletAddress", "")
        jsonObject.addProperty("toInternalWallet", true)
        loading.postValue(true)
        explorerService.claimReward(jsonObject).enqueue(object: Callback<ClaimRewardResponse?> {
            override fun onFailure(call: Call<ClaimRewardResponse?>, t: Throwable) {
                loading.postValue(false)
                claimSuccess.postValue(false)
                postError(application.getString(R.string.an_error_occured_please_try_again))
            }

            override fun onResponse(call: Call<ClaimRewardResponse?>, response: Response<ClaimRewardResponse?>) {
                loading.postValue(false)
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        val responseBody = response.body()
                        claimSuccess.postValue(responseBody?.isSuccess)
                    }
                }else {
                    claimSuccess.postValue(false)
                    // For 400 and 500, the error body text goes to the toast helper instead of
                    // errorMessage. Any other failing status, for example 404, posts the generic
                    // retry message. Reading errorBody().string() consumes the body, so it is read
                    // only here.
                    if (response.code() == 400 || response.code() == 500) {
                        val responseBody = response.errorBody()?.string()
                        ViewUtil.showServerErrorToast(application, responseBody)
                    }else {
                        postError(application.getString(R.string.an_error_occured_please_try_again))
                    }
                }
            }

        })
    }

    /**
     * Unlike the other loaders, this one never posts to errorMessage. A transport failure sets
     * devices to null, while an unsuccessful status or an empty body leaves devices unchanged.
     */
    fun loadAllDevices(): MutableLiveData<AllDevices> {

        loading.postValue((true))
        explorerService.getAllDevices().enqueue(object :
            Callback<AllDeviceResponse> {
            override fun onFailure(
                call: Call<AllDeviceResponse>,
                t: Throwable
            ) {
                loading.postValue(false)
                // setValue delivers null to active observers immediately, but loading is cleared
                // through postValue. Observers can therefore see the null before loading turns
                // false.
                devices.value = null
            }

            override fun onResponse(
                call: Call<AllDeviceResponse>,
                response: Response<AllDeviceResponse>
            ) {
                loading.postValue(false)
                if (response.isSuccessful && response.body() != null) {
                    devices.value = response.body()!!.data
                }
            }
        })

        return devices
    }

    /**
     * When idOrAddress is true, the device is looked up by id. When it is false, the same string
     * goes to the by-address endpoint. Both Call objects are built, but only the chosen one is
     * enqueued, and a Retrofit Call sends nothing until it is executed.
     */
    fun loadDeviceDetails(id: String?, idOrAddress: Boolean): MutableLiveData<DeviceDetails> {
        loading.postValue(true)
        val call1 = explorerService.getDeviceDetails(id)

        val call = if (!idOrAddress) {
            explorerService.getDeviceDetailsByAddress(id)
        } else {
            call1
        }

        call.enqueue(object : Callback<DeviceDetailsResponse> {
            override fun onFailure(call: Call<DeviceDetailsResponse>, t: Throwable) {
                loading.postValue(false)
                // Observers must handle a null DeviceDetails after a failure. A non-2xx status
                // posts nothing, so the previous details remain.
                deviceDetails.postValue(null)
            }

            override fun onResponse(call: Call<DeviceDetailsResponse>, response: Response<DeviceDetailsResponse>) {
                loading.postValue(false)

                if (response.isSuccessful && response.body() != null) {
                    deviceDetails.postValue(response.body()!!.data)
                }
            }
        })

        return deviceDetails
    }

    /**
     * When byId is true, the request uses id, page and size. When it is false, idOrAddress is sent
     * together with id, page and size to the by-address endpoint. As in loadDeviceDetails, the
     * unused Call is built but never enqueued.
     */
    fun loadDeviceStatistics(id: Int?, idOrAddress: String?, byId: Boolean, page: Int, size: Int): MutableLiveData<DeviceStatistics> {
        loading.postValue(true)

        val call1 = explorerService.getDeviceStatistics(id, page, size)

        val call = if (!byId) {
            explorerService.getDeviceStatisticsByAddress(idOrAddress, id, page, size)
        } else call1


        call.enqueue(object : Callback<DeviceStatisticsResponse> {
            override fun onFailure(call: Call<DeviceStatisticsResponse>, t: Throwable) {
                // Here the null is posted before loading is cleared, but both go through
                // postValue, so observers receive them in that order.
                deviceStatistics.postValue(null)
                loading.postValue(false)
            }

            override fun onResponse(call: Call<DeviceStatisticsResponse>, response: Response<DeviceStatisticsResponse>) {
                loading.postValue(false)

                if (response.isSuccessful && response.body() != null) {
                    deviceStatistics.postValue(response.body()!!.data)
                }
            }
        })

        return deviceStatistics
    }

    /**
     * When paginate is true, the page endpoint is called with only page, so deviceId does not
     * affect the request. When it is false, deviceId is used and page is ignored. The call is
     * built before loading is set, which makes no difference because nothing is sent until
     * enqueue.
     */
    fun loadDeviceTransactions(page: Int, deviceId: String, paginate: Boolean): MutableLiveData<DorneNor> {
        val call1 = explorerService.getDeviceTransactions(deviceId)

        val call = if (paginate) {
            explorerService.getDeviceTransactionsPage(page)
        } else call1

        loading.postValue(true)
        call.enqueue(object : Callback<DorneNorResponse> {
            override fun onFailure(call: Call<DorneNorResponse>, t: Throwable) {
                deviceTransactions.postValue(null)
                loading.postValue(false)
                // A transport failure both clears deviceTransactions and posts the generic retry
                // message. An unsuccessful status only clears loading.
                postError(application.getString(R.string.an_error_occured_please_try_again))
            }

            override fun onResponse(call: Call<DorneNorResponse>, response: Response<DorneNorResponse>) {
                loading.postValue(false)
                if (response.isSuccessful && response.body() != null) {
                    deviceTransactions.postValue(response.body()!!.data)
                }
            }
        })

        return deviceTransactions
    }

    /**
     * A transport failure uses the connectivity message, while an unsuccessful status uses the
     * generic retry message. The walletAddress, page and size are passed to the endpoint
     * unchanged.
     */
    fun loadOverView(walletAddress: String, page: Int, size: Int): MutableLiveData<OverViewData> {
        val call = explorerService.getOverView(walletAddress, page, size)
        loading.postValue(true)
        call.enqueue(object : Callback<OverViewResponse> {
            override fun onFailure(call: Call<OverViewResponse>, t: Throwable) {
                loading.postValue(false)
                // This uses setValue, unlike the postValue used on success, so the null is visible
                // to observers as soon as this line runs.
                overViewData.value = null
                postError(application.getString(R.string.unable_to_lead_please_check_your_internet))
            }

            override fun onResponse(call: Call<OverViewResponse>, response: Response<OverViewResponse>) {
                // The loading flag is cleared on any status. A successful response
                // with no body leaves overViewData unchanged.
                loading.postValue(false)
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        overViewData.postValue(response.body()!!.data)
                    }
                } else {
                    postError(application.getString(R.string.an_error_occured_please_try_again))
                }
            }
        })

        return overViewData
    }



    /**
     * LiveData allows setValue only on the main thread, so every caller of postError must be
     * running there. Two errors posted in a row each produce a separate wrapped value.
     */
    private fun postError(msg: String) {
        errorMessage.value = ConsumableValue(msg)
    }

}
