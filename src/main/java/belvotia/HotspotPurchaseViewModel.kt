/*
 * Holds the purchase screen state for one hotspot: the selected quantity, a features list showing
 * either two entries or all of them, and shipping, loading and referral flags. The hotspot passed
 * in is mutated in place and the same object is re-posted to hotspotLiveData on each quantity
 * change. Shipping info comes straight from the repository's LiveData, as do getWarrantyState (the
 * repository's loading) and getActivationState (its referralValid), so the repository fills them
 * after loadPreferredShippingInfo or validateReferral.
 */
package belvotia

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.teldabex.teldabex.models.deviceMint.HubForSaleResponse
import com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse

import app.adapters.FeaturesAdapter
import app.adapters.HotspotImagesAdapter
import app.data.DeviceMintViewModel
import app.util.AppPreferences

class HotspotPurchaseViewModel(private val application: Application, hotspot: HubForSaleResponse.HotspotHub) : ViewModel() {
    private val loading = MutableLiveData<Boolean>()
    private val referralApplied = MutableLiveData<Boolean>()
    private val repository: DeviceMintViewModel = DeviceMintViewModel(context = application)
    private val featuresAdapter = FeaturesAdapter()
    /**
     * Backing list handed to featuresAdapter, which loadFeatures and expandFeatures rebuild to
     * hold the first two features or all of them.
     */
    private var visibleFeatures = ArrayList<String>()
    private val hotspotLiveData = MutableLiveData<HubForSaleResponse.HotspotHub>()
    private var hotspot: HubForSaleResponse.HotspotHub = hotspot
    private val featuresExpanded = MutableLiveData<Boolean>()
    private val shippingInfoData = repository.selectedShippingInfo
    private val warrantyState = repository.loading
    private val activationState = repository.referralValid
    private val shippingInfoLive: LiveData<ShippingDetailsResponse.ShippingDetailsData.ShippingInfo> = shippingInfoData
    private val warrantyStateLive: LiveData<Boolean> = warrantyState
    private val activationStateLive: MutableLiveData<Boolean> = activationState

    init {
        featuresExpanded.postValue(false)

        // Each screen starts at quantity 1 whatever the incoming hotspot carried, and 1 is the
        // floor decrementQuantity keeps.
        hotspot.quantity = 1
        hotspotLiveData.postValue(hotspot)

        loadFeatures()
        refreshData()
    }

    private fun loadFeatures() {
        for ((i, it) in hotspot.features.withIndex()) {
            if (i < 2) {
                visibleFeatures.add(it)
            }
        }
        featuresAdapter.submitFeatures(visibleFeatures)
    }

    fun decrementQuantity() {
        // At quantity 1 nothing changes and nothing is posted, so 3 goes to 2, then 1, then stays
        // 1.
        if (hotspot.quantity != 1) {
            hotspot.quantity--
            hotspotLiveData.postValue(hotspot)
        }
    }

    fun expandFeatures(expandIt: Boolean) {
        visibleFeatures.clear()

        if (expandIt) {
            // Expanding swaps in a fresh copy of all features, while collapsing refills the
            // cleared list with at most two, so five features show as 5 or 2.
            visibleFeatures = ArrayList(hotspot.features)
        } else {
            for ((i, it) in hotspot.features.withIndex()) {
                if (i < 2) {
                    visibleFeatures.add(it)
                }
            }
        }
        featuresAdapter.submitFeatures(visibleFeatures)
        featuresExpanded.postValue(expandIt)
    }

    fun incrementQuantity() {
        hotspot.quantity++
        hotspotLiveData.postValue(hotspot)
    }

    private fun refreshData() {
        repository.loadPreferredShippingInfo()
    }

    fun getReferralApplied() = referralApplied

    fun getFeaturesAdapter() = featuresAdapter

    fun getHotspot() = hotspot

    fun getHotspotLiveData() = hotspotLiveData

    fun createDeviceImageAdapter(): HotspotImagesAdapter {
        return HotspotImagesAdapter(
                hotspot.deviceImagesList
        )
    }

    fun getShippingInfoLiveData(): LiveData<ShippingDetailsResponse.ShippingDetailsData.ShippingInfo> {
        return shippingInfoLive
    }

    fun getWarrantyState(): LiveData<Boolean> {
        return warrantyStateLive
    }

    fun getStorage3(): AppPreferences {
        return AppPreferences.getInstance(application)
    }

    fun getUserId(): String = getStorage3().user.id

    fun getFeaturesExpanded() = featuresExpanded

    fun getActivationState() = activationStateLive

    fun getLoading() = loading

    fun setReferralApplied(referralApplied: Boolean) {
        this.referralApplied.postValue(referralApplied)
    }

    fun setLoading(loading: Boolean) {
        this.loading.postValue(loading)
    }

    fun updateShippingInfo(shippingInfo: ShippingDetailsResponse.ShippingDetailsData.ShippingInfo) {
        // Uses setValue on the repository's LiveData, unlike the postValue setters, so it must run
        // on the main thread and observers see it at once.
        shippingInfoData.value = shippingInfo
    }

    fun applyReferralCode(referralCode: String) {
        // Only hands the code to the repository; referralApplied changes solely through
        // setReferralApplied.
        repository.validateReferral(referralCode)
    }
}
