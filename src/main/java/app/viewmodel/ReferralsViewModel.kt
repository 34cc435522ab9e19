/*
 * Pages through the user's referrals: loadMore asks UserApi for the current page, and this object
 * receives the reply as its ReferralsListener. Each page is appended to allReferrals and the whole
 * list is republished; a page shorter than pageSize, for example 12 of 30, marks the end.
 * isLoading and hasMore stop loadMore from issuing overlapping or extra requests. onError raises
 * retryEvent without advancing page, so a retry fetches the same page again.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.events.ConsumableValue
import app.events.SingleLiveData
import app.network.UserApi
import app.util.AppPreferences
import com.teldabex.teldabex.models.Referral

class ReferralsViewModel(val context: Application) : UserApi.ReferralsListener {


    private var isLoading = false
    var loading = MutableLiveData<Boolean>()
    var errorEvent = MutableLiveData<ConsumableValue<String>>()
    var retryEvent = SingleLiveData<Boolean>()
    var referrals = MutableLiveData<List<Referral>>()
    private val client by lazy {
        UserApi.getInstance(context)
    }
    private val storage by lazy {
        AppPreferences.getInstance(context)
    }
    private var hasMore = true
    private var page = 1
    private var pageSize = 30
    private var allReferrals = ArrayList<Referral>()

    fun getRefCode2(): String = storage.user.refCode

    override fun onReferrals(referrals: List<Referral>?) {
        loading.value = false
        isLoading = false
        if (referrals?.size!! < pageSize) {
            hasMore = false
        }
        page++
        allReferrals.addAll(referrals)
        this.referrals.value = allReferrals
    }

    override fun onError(error: String?) {
        loading.value = false
        isLoading = false
        retryEvent.setValue(true)
    }

    fun loadMore() {
        if (!isLoading && hasMore) {
            client.fetchReferrals(page, pageSize, this)
            loading.value = true
            isLoading = true
        }
    }
}
