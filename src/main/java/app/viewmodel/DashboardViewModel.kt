/*
 * Loads the dashboard's data when constructed. The init block enqueues eight Retrofit requests,
 * and most of their responses are written into AppPreferences; the rest feed LiveData for the
 * screen. The greeting and the sold and bought sizes are first posted from the cached user, then
 * posted again by applyUserSummary when the summary arrives. The default currency response picks a
 * country, and loadCountryRate stores that country's rate as the last rate. updateConvertedValue
 * multiplies that stored rate by the billing rate. Nothing orders the responses, so the converted
 * value uses whichever last rate is stored when the billing rate arrives.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.BannerApi
import api.CountryRateApi
import api.CurrenciesApi
import api.DefaultCurrencyApi
import api.DisputeApi
import api.StakingApi
import api.UserApi
import api.WalletApi
import app.network.ApiClients
import app.network.RetrofitClient
import app.util.AppPreferences
import app.util.GoogleSignInHelper
import app.util.ImageFileWriter
import app.util.NumberUtil
import app.util.StringUtil
import app.util.ViewUtil
import com.teldabex.app.R
import com.teldabex.teldabex.models.DefaultCurrencyResponse
import com.teldabex.teldabex.models.bannerall.BannerAllResponse
import com.teldabex.teldabex.models.bannerall.BannerDataItemAll
import com.teldabex.teldabex.models.billingrate.UserBillingRateResponse
import com.teldabex.teldabex.models.countryrate.CountryRateResponse
import com.teldabex.teldabex.models.currencies.SupportedCurrenciesResponse
import com.teldabex.teldabex.models.peer2peer.xendBridgeDetails.XendBridgeDetailsResponse
import com.teldabex.teldabex.models.staking.stakeinfo.StakeInfoResponse
import com.teldabex.teldabex.models.staking.wntmarketprice.WNTMarketPriceResponse
import com.teldabex.teldabex.models.userssummary.UserSummary
import com.teldabex.teldabex.models.userssummary.UserSummaryResponse
import com.teldabex.teldabex.models.walletscreen.CurrencyBalanceResponse
import java.text.DecimalFormat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A plain class rather than an androidx ViewModel. It keeps the Application to read string
 * resources and preferences.
 */
class DashboardViewModel(val application: Application) {
    /**
     * Though lazy, this is resolved during construction, because userId below reads storage.user.
     */
    private val storage by lazy { AppPreferences.getInstance(application) }

    private val userService = RetrofitClient.getInstance().createService(UserApi::class.java)
    private val bannerService = RetrofitClient.getInstance().createService(BannerApi::class.java)
    private val currencyService = RetrofitClient.getInstance().createService(DefaultCurrencyApi::class.java)
    private val countryRateService = RetrofitClient.getInstance().createService(CountryRateApi::class.java)
    private val supportedCurrencyService = RetrofitClient.getInstance().createService(CurrenciesApi::class.java)
    private val stakingService = ApiClients.createStakingService(StakingApi::class.java)
    private val teldabexService = ApiClients.createRootService(DisputeApi::class.java)
    private val walletService = ApiClients.createService(WalletApi::class.java)

    /**
     * Read once at construction. loadCurrencyBalance keeps using this id even if the stored user
     * changes later.
     */
    private val userId: String = storage.user.id
    /**
     * One flag shared by every request. Each request sets it true when it starts and false when it
     * completes, so it can turn false while other requests are still pending.
     */
    private val loadingState = MutableLiveData<Boolean>()
    private val bannersState = MutableLiveData<List<BannerDataItemAll>?>()
    private val soldTextState = MutableLiveData<String>()
    private val boughtTextState = MutableLiveData<String>()
    private val greetingState = MutableLiveData<String>()
    private val convertedAmountState = MutableLiveData<String>()
    private val pricePerGbState = MutableLiveData<String>()

    /**
     * These getters return the backing MutableLiveData objects themselves. Observers therefore see
     * the same objects the callbacks write to, and could also write to them.
     */
    val loading: MutableLiveData<Boolean> get() = loadingState
    val banners: MutableLiveData<List<BannerDataItemAll>?> get() = bannersState
    val sentText: MutableLiveData<String> get() = soldTextState
    val receivedText: MutableLiveData<String> get() = boughtTextState
    val greeting: MutableLiveData<String> get() = greetingState
    val convertedAmount: MutableLiveData<String> get() = convertedAmountState
    val pricePerGbText: MutableLiveData<String> get() = pricePerGbState

    /**
     * Requests are only enqueued here, and their callbacks run later in any order. The cached
     * user's values are posted right away so the screen has text before loadUserSummary replaces
     * it.
     */
    init {
        loadXendBridgeDetails()
        loadUserSummary(application)
        loadBillingRate()
        loadMarketPrice()
        loadCurrencyBalance()
        loadSupportedCurrencies()
        loadStakeInfo()
        loadDefaultCurrency()
        storage.user.let { user ->
            boughtTextState.postValue(ImageFileWriter.formatDataSize(user.bought))
            soldTextState.postValue(ImageFileWriter.formatDataSize(user.sold))

            val welcomeText = "${application.getString(R.string.hello)} ${StringUtil.toTitleCase(user.name)}"
            greetingState.postValue(welcomeText)
        }
    }

    private fun loadXendBridgeDetails() {
        teldabexService.getXendBridgeDetails()
            .enqueue(object : Callback<XendBridgeDetailsResponse> {
                override fun onResponse(call: Call<XendBridgeDetailsResponse>, response: Response<XendBridgeDetailsResponse>) {
                    // Only successful responses are stored. A failure leaves the saved details as
                    // they were, and onFailure does nothing.
                    if (response.isSuccessful) {
                        storage.saveXendBridgeDetails(response.body())
                    }
                }

                override fun onFailure(call: Call<XendBridgeDetailsResponse>, t: Throwable) {

                }

            })
    }

    /**
     * When currencyName is null, nothing runs, not even the loading flag. On success, a missing
     * rate falls back to 0.0 and an empty code, and both are saved over the previous preferred
     * currency and last rate, which updateConvertedValue reads.
     */
    private fun loadCountryRate(currencyName: String?) {
        currencyName?.let { country ->
            loadingState.postValue(true)
            countryRateService.getCountryRate(country).enqueue(object : Callback<CountryRateResponse> {
                override fun onResponse(call: Call<CountryRateResponse>, response: Response<CountryRateResponse>) {
                    loadingState.value = false
                    if (response.isSuccessful) {
                        val rate = response.body()?.countryRate
                        val amount = rate?.rate ?: 0.0
                        val code = rate?.code ?: ""
                        storage.savePreferredCurrency(code)
                        storage.saveLastRate(amount, code)
                    }
                }

                override fun onFailure(call: Call<CountryRateResponse>, t: Throwable) {
                    loadingState.value = false
                }
            })
        }
    }

    /**
     * Caches the supported currency list only when the response is successful and has a body.
     */
    fun loadSupportedCurrencies() {
        loadingState.postValue(true)
        supportedCurrencyService.getSupportedCurrencies().enqueue(object : Callback<SupportedCurrenciesResponse> {
            override fun onResponse(call: Call<SupportedCurrenciesResponse>, response: Response<SupportedCurrenciesResponse>) {
                loadingState.value = false
                if (response.isSuccessful && response.body() != null) {
                    storage.saveSupportedCurrencies(response.body())
                }
            }

            override fun onFailure(call: Call<SupportedCurrenciesResponse>, t: Throwable) {
                loadingState.value = false
            }
        })
    }

    fun loadMarketPrice() {
        loadingState.postValue(true)
        stakingService.getWntMarketPrice().enqueue(object : Callback<WNTMarketPriceResponse> {
            override fun onResponse(call: Call<WNTMarketPriceResponse>, response: Response<WNTMarketPriceResponse>) {
                // Uses postValue, unlike most callbacks here, so the update is queued to the main
                // thread rather than set directly.
                loadingState.postValue(false)
                if (response.isSuccessful && response.body() != null) {
                    storage.saveWntMarketPrice(response.body())
                }
            }

            override fun onFailure(call: Call<WNTMarketPriceResponse>, t: Throwable) {
                loadingState.postValue(false)
            }
        })
    }

    /**
     * Chains into loadCountryRate. Data "NGN" gives "Nigeria", and any other non-null code, such
     * as "USD", gives "America". Null data passes null, so loadCountryRate does nothing.
     */
    fun loadDefaultCurrency() {
        val currency = currencyService.defaultCurrency
        loadingState.postValue(true)
        currency.enqueue(object : Callback<DefaultCurrencyResponse> {
            override fun onResponse(call: Call<DefaultCurrencyResponse>, response: Response<DefaultCurrencyResponse>) {
                loadingState.value = false
                if (response.isSuccessful) {
                    response.body()!!.data?.let {
                        val countryName = if (it == "NGN") "Nigeria" else "America"
                        loadCountryRate(countryName)
                    } ?: run {
                        loadCountryRate(null)
                    }
                }
            }

            override fun onFailure(call: Call<DefaultCurrencyResponse>, t: Throwable) {
                loadingState.value = false
            }
        })
    }

    /**
     * Not called from init. It returns bannersState at once, before the request completes, so
     * callers must observe it to get the filtered list.
     */
    fun loadBanners(): MutableLiveData<List<BannerDataItemAll>?> {
        loadingState.postValue(true)

        bannerService.bannerAll.enqueue(object : Callback<BannerAllResponse> {
            override fun onFailure(call: Call<BannerAllResponse>, t: Throwable) {
                loadingState.value = false
                // A failed request clears the banners to null. A null body instead leaves the
                // previous list in place.
                bannersState.value = null
            }

            override fun onResponse(call: Call<BannerAllResponse>, response: Response<BannerAllResponse>) {
                loadingState.value = false
                val list = mutableListOf<BannerDataItemAll>()
                val body = response.body()
                val data = body?.data
                if (data != null) {
                    data.indices.forEach {
                        val dataItem = data[it]
                        // && binds tighter than ||. An item passes when it is a WriteUp banner
                        // flagged to show, or an Image banner whose shouldShowBanner() is true;
                        // any other category is dropped. For example, a shown WriteUp, a hidden
                        // Image and an item of another category give a one-item list.
                        if (dataItem.bannerCategory == "WriteUp" && dataItem.writeupBanner.isShowBanner ||
                            dataItem.bannerCategory == "Image" && dataItem.imageBanner.shouldShowBanner()) {
                            list.add(dataItem)
                        }
                    }
                    // The filtered list is both posted and saved, even when it is empty.
                    bannersState.postValue(list)
                    storage.saveBannerItems(list)
                } else {
                    loadingState.value = false
                }
            }
        })

        return bannersState
    }

    fun loadBillingRate() {
        loadingState.value = true
        userService.getUserBillingRate().enqueue(object : Callback<UserBillingRateResponse> {
            override fun onResponse(call: Call<UserBillingRateResponse>, response: Response<UserBillingRateResponse>) {
                loadingState.value = false
                if (response.isSuccessful) {
                    // Falls back to 0.0 when the body or its data is null. The same value is saved
                    // and passed to updateConvertedValue.
                    val rate = response.body()?.data ?: 0.0
                    GoogleSignInHelper.onSignOut(rate.toString())
                    storage.setRate(rate)
                    updateConvertedValue(rate)
                }
            }

            override fun onFailure(call: Call<UserBillingRateResponse>, t: Throwable) {
                loadingState.value = false
            }
        })
    }

    /**
     * The Application comes in as a parameter, although the class already holds one, and is
     * forwarded to applyUserSummary for string resources. A successful response without a
     * userSummary changes nothing.
     */
    fun loadUserSummary(application: Application) {
        loadingState.value = true
        userService.getUserSummary().enqueue(object : Callback<UserSummaryResponse> {
            override fun onResponse(call: Call<UserSummaryResponse>, response: Response<UserSummaryResponse>) {
                loadingState.value = false
                if (response.isSuccessful) {
                    val summary = response.body()?.userSummary
                    summary?.let { applyUserSummary(it, application) }
                }
            }

            override fun onFailure(call: Call<UserSummaryResponse>, t: Throwable) {
                loadingState.value = false
            }
        })
    }

    fun loadCurrencyBalance() {
        loadingState.value = true
        walletService.getWalletBalance(userId).enqueue(object : Callback<CurrencyBalanceResponse> {
            override fun onResponse(call: Call<CurrencyBalanceResponse>, response: Response<CurrencyBalanceResponse>) {
                loadingState.value = false
                // When the HTTP response is unsuccessful, the error body text is shown in a toast.
                // A network failure only clears the loading flag.
                if (response.isSuccessful) {
                    storage.saveWalletBalance(response.body()?.allCurrencyBalance)
                } else {
                    ViewUtil.showServerErrorToast(application, response.errorBody()?.string())
                }
            }

            override fun onFailure(call: Call<CurrencyBalanceResponse>, t: Throwable) {
                loadingState.postValue(false)
            }
        })
    }

    /**
     * Multiplies the last rate stored by loadCountryRate by amount. The result then passes through
     * NumberUtil's mbToBytes and floorToTwoDecimals before formatting. If no country rate has been
     * saved yet, the result depends on what lastRate returns by default.
     */
    fun updateConvertedValue(amount: Double) {
        val rate = storage.lastRate
        val currency = storage.lastCurrency
        // For example, a lastRate of 2.0 and an amount of 3.0 give a totalAmount of 6.0 before
        // conversion.
        val totalAmount = rate * amount
        // For example, a lastCurrency of "NGN" gives "NGN/GB".
        val pricePerGb = String.format("%s/GB", currency)
        // Groups thousands and shows at most two fraction digits, dropping trailing zeros, using
        // the default locale's symbols. So 1234567.5 becomes "1,234,567.5" and 12.0 becomes "12".
        val amountFormat = DecimalFormat("#,###.##")
        val convertedBytes = NumberUtil.floorToTwoDecimals(NumberUtil.mbToBytes(totalAmount))
        val formattedConverted = amountFormat.format(convertedBytes)
        // setValue must run on the main thread. Here it is reached from loadBillingRate's Retrofit
        // callback, which Retrofit delivers on the main thread on Android.
        convertedAmountState.value = formattedConverted
        pricePerGbState.value = pricePerGb
    }

    /**
     * Same pattern as loadMarketPrice. The stake report is cached only when the response is
     * successful and has a body.
     */
    fun loadStakeInfo() {
        loadingState.postValue(true)
        stakingService.getStakeReport().enqueue(object : Callback<StakeInfoResponse> {
            override fun onResponse(call: Call<StakeInfoResponse>, response: Response<StakeInfoResponse>) {
                loadingState.postValue(false)
                if (response.isSuccessful && response.body() != null) {
                    storage.saveStakeInfo(response.body())
                }
            }

            override fun onFailure(call: Call<StakeInfoResponse>, t: Throwable) {
                loadingState.postValue(false)
            }
        })
    }

    /**
     * Copies the summary into the stored user and saves it. Null numbers become 0, null strings
     * become empty, and a null enableAirdrop becomes false. A null routerUrl saves the
     * default_router_url resource instead. Nothing happens when storage.user is null.
     */
    fun applyUserSummary(userSummary: UserSummary, application: Application) {
        storage.user?.let { user ->
            user.sold = userSummary.sold ?: 0L
            user.bought = userSummary.bought ?: 0L
            user.balance = userSummary.balance ?: 0.0
            user.promoBalance = userSummary.promoBalance ?: 0.0
            user.connectionId = userSummary.connectionId.orEmpty()
            user.businessBalance = userSummary.businessBalance ?: 0.0
            user.setVerificationStatus(userSummary.verificationStatus.orEmpty())
            user.userLocation = userSummary.userLocation.orEmpty()
            user.isEnableAirdrop = userSummary.enableAirdrop ?: false
            storage.saveUser(user)
            storage.saveRouterLoginUrl(userSummary.routerUrl ?: application.getString(R.string.default_router_url))
            // Replaces the texts that init posted from the cached user with the new totals.
            boughtTextState.postValue(ImageFileWriter.formatDataSize(user.bought))
            soldTextState.postValue(ImageFileWriter.formatDataSize(user.sold))
            val welcomeText = "${application.getString(R.string.hello)} ${StringUtil.toTitleCase(user.name)}"
            greetingState.postValue(welcomeText)
        }
    }
}
