/*
 * Wraps the device-minting endpoints of DeviceMintApi and turns each asynchronous Retrofit call
 * into updates of MutableLiveData fields that screens observe. Every public method sets loading to
 * true, enqueues one request, and sets it back to false in whichever callback fires first. A
 * callback then either publishes the response data to a LiveData or shows a toast. Purchase
 * history is paged: page, hasNext and records persist between calls, so repeated calls to
 * loadPurchaseHistory append results. A successful purchase also sends an analytics event built
 * from the stored user.
 */
package app.data

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.teldabex.app.R
import com.teldabex.teldabex.models.deviceMint.HubForSaleResponse
import com.teldabex.teldabex.models.deviceMint.PurchasedHubHistoryResponse
import com.teldabex.teldabex.models.deviceMint.ValidateReferralResponse
import com.teldabex.teldabex.models.deviceMint.belvoTia.BelvoTiaRequest
import com.teldabex.teldabex.models.deviceMint.belvoTia.BelvoTiaResponse
import com.teldabex.teldabex.models.deviceMint.shippingInfo.DeleteShippingInfoResponse
import com.teldabex.teldabex.models.deviceMint.shippingInfo.PreferredShippingInfoResponse
import com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse
import com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingInfoCreationRequest
import com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingInfoCreationResponse

import api.DeviceMintApi

import app.events.MintDeviceEvent
import app.model.WalletType
import app.network.RetrofitClient
import app.util.AnalyticsTracker
import app.util.AppPreferences
import app.util.ViewUtil

import java.util.ArrayList
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Application context is used for preferences, string resources and toasts.
 */
class DeviceMintViewModel(val context: Application) {
    val hotspotHubs = MutableLiveData<List<HubForSaleResponse.HotspotHub>>()
    val shippingInfoList =
        MutableLiveData<List<ShippingDetailsResponse.ShippingDetailsData.ShippingInfo>>()

    val purchaseHistory = MutableLiveData<List<PurchasedHubHistoryResponse.Data.Record>>()
    /**
     * Set to false when each history request starts, and to true only when the first page comes
     * back with no records.
     */
    val noRecords = MutableLiveData<Boolean>()
    /**
     * Written both by addShippingInfo, with the newly created entry, and by
     * loadPreferredShippingInfo, so it holds whichever of the two responses arrived last.
     */
    val selectedShippingInfo = MutableLiveData<ShippingDetailsResponse.ShippingDetailsData.ShippingInfo>()

    val loading = MutableLiveData<Boolean>()
    /**
     * A flag rather than a count: true when the server reports more than zero free shipping-info
     * slots.
     */
    val availableSlots = MutableLiveData<Boolean>()

    val purchaseResult = MutableLiveData<BelvoTiaResponse.BelvoTiaData>()
    val referralValid = MutableLiveData<Boolean>()

    /**
     * Next history page to request, starting at 1; it advances only after a successful response.
     */
    private var page = 1
    private var pageSize = 10
    /**
     * Becomes false once the server says there are no more pages, after which loadPurchaseHistory
     * returns without calling the network.
     */
    private var hasNext = true
    /**
     * Holds every history record loaded so far across pages, and is what purchaseHistory
     * publishes.
     */
    val records = ArrayList<PurchasedHubHistoryResponse.Data.Record>()

    private val deviceMintService =
        RetrofitClient.getInstance()
            .createService(DeviceMintApi::class.java)

    /**
     * Records a minting-completed analytics event for the current user. It takes the user's id
     * from AppPreferences, the current time, the given device type and the fixed wallet type WNT.
     */
    private fun logEvent(deviceType: String) {
        AppPreferences.getInstance(context).user.apply {
            val walletType = WalletType.WNT

            val mintingCompletedEvent =
                MintDeviceEvent(Date(), deviceType, walletType, id)

            AnalyticsTracker.trackMintingCompleted(context, mintingCompletedEvent)
        }
    }


    /**
     * Submits a hub purchase. On success it publishes the result data to purchaseResult and logs
     * the analytics event; every other outcome ends in a toast.
     */
    fun purchaseHub(data: BelvoTiaRequest) {
        loading.setValue(true)
        deviceMintService.belvoTia(data)
            .enqueue(object : Callback<BelvoTiaResponse> {
                override fun onFailure(call: Call<BelvoTiaResponse>, t: Throwable) {
                    loading.setValue(false)
                    ViewUtil.showShortToast(
                        context,
                        context.getString(R.string.device_purchase_failure_msg)
                    )
                }

                override fun onResponse(
                    call: Call<BelvoTiaResponse>,
                    response: Response<BelvoTiaResponse>
                ) {
                    loading.setValue(false)
                    if (response.isSuccessful) {
                        response.body()?.apply {
                            // There are two levels of success here. The envelope flag success
                            // covers the request as a whole, while data.isSuccessful covers the
                            // purchase itself, whose failureReason is shown when it is false.
                            if (success) {
                                if (this.data.isSuccessful){
                                    // The analytics event is sent before purchaseResult is set,
                                    // and only for a completed purchase.
                                    logEvent(this.data.displayName)
                                    purchaseResult.setValue(this.data)
                                }else{
                                    ViewUtil.showShortToast(context, this.data.failureReason)
                                }
                            } else {
                                // Only the first server error message is shown to the user.
                                ViewUtil.showShortToast(context, errors[0])
                            }
                        }
                    } else {
                        ViewUtil.showShortToast(
                            context,
                            context.getString(R.string.default_unsuccessful_response_msg)
                        )
                    }
                }
            })
    }

    /**
     * Creates a shipping-info entry and, when the server reports it created, makes it the selected
     * entry.
     */
    fun addShippingInfo(data: ShippingInfoCreationRequest) {
        loading.setValue(true)
        deviceMintService.addShippingInfo(data)
            .enqueue(object : Callback<ShippingInfoCreationResponse> {
                override fun onFailure(call: Call<ShippingInfoCreationResponse>, t: Throwable) {
                    loading.setValue(false)
                    ViewUtil.showShortToast(
                        context,
                        context.getString(R.string.add_shipping_info_failure_msg)
                    )
                }

                override fun onResponse(
                    call: Call<ShippingInfoCreationResponse>,
                    response: Response<ShippingInfoCreationResponse>
                ) {
                    loading.setValue(false)
                    if (response.isSuccessful) {
                        response.body()?.apply {
                            if (success) {
                                if (this.data.isCreated) {
                                    selectedShippingInfo.setValue(this.data.shippingInfo)
                                } else {
                                    ViewUtil.showShortToast(context, this.data.failureReason)
                                }
                            } else {
                                ViewUtil.showShortToast(context, errors[0])
                            }
                        }

                    } else {
                        ViewUtil.showShortToast(
                            context,
                            context.getString(R.string.default_unsuccessful_response_msg)
                        )
                    }
                }
            })
    }

    /**
     * Deletes one shipping-info entry by id. The response carries the user's updated shipping
     * details, so the list and the slot flag are refreshed from it without a separate
     * loadShippingDetails call.
     */
    fun deleteShippingInfo(shippingInfoId: String) {
        loading.setValue(true)

        deviceMintService.deleteShippingInfo(shippingInfoId)
            .enqueue(object : Callback<DeleteShippingInfoResponse> {
                override fun onFailure(call: Call<DeleteShippingInfoResponse>, t: Throwable) {
                    loading.setValue(false)
                    ViewUtil.showShortToast(
                        context,
                        context.getString(R.string.delete_shipping_info_failure_msg)
                    )
                }

                override fun onResponse(
                    call: Call<DeleteShippingInfoResponse>,
                    response: Response<DeleteShippingInfoResponse>
                ) {
                    loading.setValue(false)
                    if (response.isSuccessful) {
                        response.body()?.apply {
                            if (success) {
                                if (data.isSuccessful) {
                                    // Example: if availableSlots comes back as 0, this posts
                                    // false, and if it comes back as 2, it posts true.
                                    availableSlots.setValue(data.userShippingDetails.availableSlots > 0)
                                    shippingInfoList.setValue(data.userShippingDetails.shippingInfo)
                                } else {
                                    ViewUtil.showShortToast(context, data.failureReason)
                                }

                            } else {
                                ViewUtil.showShortToast(context, errors[0])
                            }
                        }
                    } else {
                        ViewUtil.showShortToast(
                            context,
                            context.getString(R.string.default_unsuccessful_response_msg)
                        )
                    }
                }
            })
    }

    /**
     * Fetches the hubs offered for sale into hotspotHubs. Here the loading flag is updated with
     * postValue, which is applied on the main thread after the current callback returns, unlike
     * the setValue calls elsewhere.
     */
    fun loadHubsForSale() {
        loading.postValue(true)
        deviceMintService.hubsForSale()
            .enqueue(object : Callback<HubForSaleResponse> {
                override fun onFailure(call: Call<HubForSaleResponse>, t: Throwable) {
                    loading.setValue(false)
                    ViewUtil.showShortToast(
                        context,
                        context.getString(R.string.get_hub_for_purchase_failure_msg)
                    )
                }

                override fun onResponse(
                    call: Call<HubForSaleResponse>,
                    response: Response<HubForSaleResponse>
                ) {
                    loading.postValue(false)
                    if (response.isSuccessful) {
                        response.body()?.apply {
                            if (success) {
                                hotspotHubs.setValue(data)

                            } else {
                                ViewUtil.showShortToast(context, errors[0])
                            }
                        }

                    } else {
                        ViewUtil.showShortToast(
                            context,
                            context.getString(R.string.default_unsuccessful_response_msg)
                        )
                    }
                }
            })
    }

    /**
     * Fetches the user's preferred shipping entry into selectedShippingInfo.
     */
    fun loadPreferredShippingInfo() {
        loading.setValue(true)
        deviceMintService.preferredShippingInfo()
            .enqueue(object : Callback<PreferredShippingInfoResponse> {
                override fun onFailure(call: Call<PreferredShippingInfoResponse>, t: Throwable) {
                    loading.setValue(false)
                    ViewUtil.showShortToast(
                        context,
                        context.getString(R.string.get_preferred_shipping_info_failure_msg)
                    )
                }

                override fun onResponse(
                    call: Call<PreferredShippingInfoResponse>,
                    response: Response<PreferredShippingInfoResponse>
                ) {
                    loading.setValue(false)
                    if (response.isSuccessful) {
                        response.body()?.apply {
                            if (success) {
                                // postValue delivers the value on a later main-thread pass rather
                                // than right away inside this callback.
                                selectedShippingInfo.postValue(data)
                            } else {
                                ViewUtil.showShortToast(context, errors[0])
                            }
                        }

                    } else {
                        ViewUtil.showShortToast(
                            context,
                            context.getString(R.string.default_unsuccessful_response_msg)
                        )
                    }
                }
            })
    }

    // Loads the next page of purchase history until the server reports no further pages.
    fun loadPurchaseHistory() {
        // Once the final page has loaded, further calls do nothing and do not change the loading
        // or noRecords flags.
        if (!hasNext) return
        loading.setValue(true)
        noRecords.setValue(false)

        // Example: on the first call this requests page 1 with 10 records per page.
        deviceMintService.purchaseHistory(page, pageSize)
            .enqueue(object : Callback<PurchasedHubHistoryResponse> {
                override fun onFailure(call: Call<PurchasedHubHistoryResponse>, t: Throwable) {
                    loading.setValue(false)
                    ViewUtil.showShortToast(
                        context,
                        context.getString(R.string.get_purchase_history_failure_msg)
                    )
                }

                override fun onResponse(
                    call: Call<PurchasedHubHistoryResponse>,
                    response: Response<PurchasedHubHistoryResponse>
                ) {
                    loading.setValue(false)
                    if (response.isSuccessful) {
                        response.body()?.apply {
                            if (success) {
                                // An empty result is reported only for page 1. An empty later page
                                // just ends the paging through hasNext.
                                if (page == 1 && data.records.isEmpty()) {
                                    noRecords.setValue(true)
                                }

                                // hasNext is stored before page advances. A failed or unsuccessful
                                // response changes neither, so the next call asks for the same
                                // page again.
                                hasNext = data.hasNext()
                                page += 1
                                // New records are appended after earlier pages. Example: after two
                                // full pages, records holds 20 entries and page is 3.
                                records.addAll(data.records)

                                // The full accumulated list is published, not just the page that
                                // just arrived.
                                purchaseHistory.postValue(records)
                            } else {
                                ViewUtil.showShortToast(context, errors[0])
                            }
                        }

                    } else {
                        ViewUtil.showShortToast(
                            context,
                            context.getString(R.string.default_unsuccessful_response_msg)
                        )
                    }
                }
            })
    }

    /**
     * Loads all saved shipping entries into shippingInfoList, along with the free-slot flag.
     */
    fun loadShippingDetails() {
        loading.postValue(true)
        deviceMintService.shippingDetails().enqueue(object : Callback<ShippingDetailsResponse> {
            override fun onFailure(call: Call<ShippingDetailsResponse>, t: Throwable) {
                loading.setValue(false)
                ViewUtil.showShortToast(
                    context,
                    context.getString(R.string.get_shipping_details_failure_msg)
                )

            }

            override fun onResponse(
                call: Call<ShippingDetailsResponse>,
                response: Response<ShippingDetailsResponse>
            ) {
                loading.postValue(false)
                if (response.isSuccessful) {
                    response.body()?.apply {
                        if (success) {
                            // The flag is derived the same way as in deleteShippingInfo, from a
                            // count greater than zero.
                            availableSlots.setValue(data.availableSlots > 0)
                            shippingInfoList.setValue(data.shippingInfo)
                        } else {
                            ViewUtil.showShortToast(context, errors[0])
                        }
                    }
                } else {
                    ViewUtil.showShortToast(
                        context,
                        context.getString(R.string.default_unsuccessful_response_msg)
                    )
                }
            }

        })
    }

    /**
     * Checks a referral code and publishes the result to referralValid.
     */
    fun validateReferral(referralCode: String) {
        loading.setValue(true)
        deviceMintService.validateReferral(referralCode)
            .enqueue(object : Callback<ValidateReferralResponse> {
                override fun onFailure(call: Call<ValidateReferralResponse>, t: Throwable) {
                    loading.setValue(false)
                    ViewUtil.showShortToast(
                        context,
                        context.getString(R.string.device_referral_validation_failure_msg)
                    )
                }

                override fun onResponse(
                    call: Call<ValidateReferralResponse>,
                    response: Response<ValidateReferralResponse>
                ) {
                    loading.setValue(false)
                    if (response.isSuccessful) {
                        response.body()?.apply {
                            // The result is taken from data.isValid directly. Unlike the other
                            // handlers, no success flag is checked and no server error message is
                            // shown.
                            referralValid.setValue(data.isValid)

                        }
                    } else {
                        ViewUtil.showShortToast(
                            context,
                            context.getString(R.string.default_unsuccessful_response_msg)
                        )
                    }
                }
            })
    }
}
