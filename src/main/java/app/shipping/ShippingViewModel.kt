/*
 * Backs a shipping-address screen by using a DeviceMintViewModel as its repository and passing
 * that object's LiveData through read-only getters. It also owns the address list adapter and a
 * country adapter. Properties initialize top to bottom, so both adapters exist before init calls
 * fetchShippingInfos. The view model never observes the repository itself. Whoever observes
 * shippingInfosLive must call onShippingInfosLoaded to push each loaded list into the adapter.
 * Create, delete and fetch calls return nothing, and their results show up only through the
 * repository's LiveData.
 */
package app.shipping

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapters.CountryAdapter
import app.adapters.ShippingInfoAdapter
import app.data.DeviceMintViewModel
import app.util.AppPreferences
import com.teldabex.teldabex.models.Country
import com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse.ShippingDetailsData.ShippingInfo
import com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingInfoCreationRequest
import java.util.Locale

class ShippingViewModel(
    application: Application,
    onClick: (ShippingInfo) -> Unit,
    onDeleteClick: (ShippingInfo) -> Unit
) : AndroidViewModel(application) {

    /**
     * A separate repository instance is built for each view model, so its LiveData is not shared
     * with other screens.
     */
    private val repository = DeviceMintViewModel(application)

    private val userStorage: AppPreferences = AppPreferences.getInstance(application)
    // LiveData
    private val shippingInfos: LiveData<List<ShippingInfo>> = repository.shippingInfoList
    private val loading: LiveData<Boolean> = repository.availableSlots
    private val selectedShippingInfo: LiveData<ShippingInfo> = repository.selectedShippingInfo
    private val deleting: LiveData<Boolean> = repository.loading


    /**
     * Unlike the pass-through fields, these two are owned here and changed only by the setters
     * below. setValue must run on the main thread.
     */
    val loadingState = MutableLiveData(false)
     val deleteStatus = MutableLiveData<Boolean>()


    // LiveData exposed to the view
    val shippingInfosLive: LiveData<List<ShippingInfo>> get() = shippingInfos
    val loadingLive: LiveData<Boolean> get() = loading
    val selectedLive: LiveData<ShippingInfo> get() = selectedShippingInfo
    val deleteLive: LiveData<Boolean> get() = deleting

    // ShippingInfoAdapter initialization
    val adapter: ShippingInfoAdapter = ShippingInfoAdapter(
        onClick = { shippingInfo -> onClick(shippingInfo) },
        onDeleteClick = { shippingInfo -> onDeleteClick(shippingInfo) }
    )

    /**
     * Built once when the view model is constructed, holding every ISO country in sorted order.
     */
    val countryAdapter = CountryAdapter(application, getCountries())


    init {
        // Fetch shipping info when the ViewModel is initialized
        fetchShippingInfos()
    }

    // Logic to get countries list, sorted by name
    private fun getCountries(): ArrayList<Country> {
        val countries = ArrayList<Country>()
        // getISOCountries yields two-letter codes. A Locale with an empty language and that code
        // carries only the country.
        for (countryCode in Locale.getISOCountries()) {
            val locale = Locale("", countryCode)
            countries.add(Country(locale))
        }
        countries.sortWith { o1: Country, o2: Country -> compareCountries(o1, o2) }
        return countries
    }

    fun createShippingInfo(
        streetAddress: String,
        apartmentNo: String,
        country: String,
        state: String,
        zipCode: String,
        city: String,
        phoneNumber: String,
        isPreferred: Boolean
    ) {
        // The stored user's name is sent as preferredName, not a name typed into the form.
        val user = userStorage.user
        val name = user.name

        // isPreferred is sent in the isSavedLocation field.
        val shippingInfoCreationRequest = ShippingInfoCreationRequest(
            streetAddress = streetAddress,
            apartmentNo = apartmentNo,
            country = country,
            state = state,
            zipCode = zipCode,
            city = city,
            phoneNumber = phoneNumber,
            isSavedLocation = isPreferred,
            preferredName = name
        )

        repository.addShippingInfo(shippingInfoCreationRequest)
    }

    fun onShippingInfosLoaded(shippingInfo: List<ShippingInfo>) {
        // Copies into a new ArrayList so the adapter holds its own list rather than the one inside
        // the LiveData.
        adapter.submitList(ArrayList(shippingInfo))
        // Each loaded list resets deleteStatus to false, which ends a delete that was in progress.
        deleteStatus.setValue(false)
    }


    // Compare function for countries
    private fun compareCountries(o1: Country, o2: Country): Int {
        return o1.name.compareTo(o2.name)
    }

    fun setLoadingState(loading: Boolean) { loadingState.setValue(loading) }

    // Public methods
    fun deleteShippingInfo(shippingInfo: ShippingInfo) {
        // Only the id is sent, and the list updates once the repository reloads it.
        repository.deleteShippingInfo(shippingInfo.id)
    }

    fun setDeleteStatus(it: Boolean) {
        deleteStatus.setValue(it)
    }

    // Fetches shipping info from the repository
    fun fetchShippingInfos() {
        repository.loadShippingDetails()
    }
}
