/*
 * Backs a hotspot hub purchase screen. It exposes the prices of one hub and reads the stored
 * wallet's WNT balance for display and for the affordability check. It forwards purchase requests
 * to DeviceMintViewModel and re-exposes that object's result and loading LiveData. Callers observe
 * getAffordability and then call checkAffordability to fill it.
 */
package app.belvotia

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.data.DeviceMintViewModel

import app.util.AppPreferences

import com.teldabex.app.R
import com.teldabex.teldabex.models.deviceMint.HubForSaleResponse
import com.teldabex.teldabex.models.deviceMint.belvoTia.BelvoTiaRequest
import com.teldabex.teldabex.models.deviceMint.belvoTia.BelvoTiaResponse
import com.teldabex.teldabex.models.walletscreen.CurrencyBalance

class BelvoTiaViewModel(
    private val application: Application,
    hotspotHub: HubForSaleResponse.HotspotHub
) : ViewModel() {
    private val repository = DeviceMintViewModel(application)
    /**
     * These are the repository's own LiveData objects, so results and loading changes from
     * repository.purchaseHub reach observers here.
     */
    private val purchaseData = repository.purchaseResult
    private val purchasing = repository.loading
    private var hotspot = hotspotHub
    private val affordability = MutableLiveData<Boolean>()
    private val sessionManager = AppPreferences.getInstance(application)

    fun getHotspot(): HubForSaleResponse.HotspotHub {
        return hotspot
    }

    fun getPurchaseData(): LiveData<BelvoTiaResponse.BelvoTiaData> {
        return purchaseData
    }

    fun getPurchasing(): LiveData<Boolean> {
        return purchasing
    }

    fun getDiscountPriceInUsd(): String {
        return hotspot.formattedDiscountPriceInUSD
    }

    fun getWntPrice(): String {
        return hotspot.formattedWntPrice
    }

    fun getSingleDeviceDiscountPriceInUsd(): String {
        return hotspot.singleDeviceFormattedDiscountPriceInUSD
    }

    fun getSingleDeviceWntPrice(): String {
        return hotspot.singleDeviceFormattedWntPrice
    }

    fun getFormattedWntBalance(): String {
        return getWntBalance().getFormattedBalance()
    }

    private fun getWntBalance(): CurrencyBalance {
        val walletBalance = sessionManager.getWalletBalance()

        val wntBalance = walletBalance.balances.filter { balance -> balance.symbol == "WNT" }

        // Takes the first balance whose symbol is WNT, so the stored wallet balance must hold at
        // least one WNT entry.
        return wntBalance[0]
    }

    fun checkAffordability() {
        val wntBalance = getWntBalance().balance
        // The check is inclusive: a balance of 40 against an equivalent of 40 posts true.
        // postValue delivers the result to observers on the main thread.
        affordability.postValue(wntBalance >= hotspot.getWntEquivalent(hotspot.quantity))
    }

    fun getAffordability(): MutableLiveData<Boolean> {
        return affordability
    }

    fun getBalanceLabel(): String {
        return application.getString(
            R.string.currency_balance,
            getWntBalance().symbol
        )
    }

    fun purchaseHub(deviceId: String, quantity: Int, pin: String, walletAddress: String?, shippingInfoId: String){
        // walletAddress must be non-null here; a null address throws before any request reaches
        // the repository.
        val request = BelvoTiaRequest(deviceId, quantity, pin, walletAddress!!, shippingInfoId)
        repository.purchaseHub(request)
    }
}
