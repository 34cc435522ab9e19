/*
 * Runs a two-step account deletion: verifyPin passes the PIN to UserApi with this object as its
 * PinListener, and the three listener callbacks clear pinInProgress and then either set
 * pinVerified or show a toast. deleteAccount then calls AccountService asynchronously, holding
 * deleting true until a reply arrives, and sets accountDeleted only when the body reports success.
 * The class does not enforce that order itself; the observer of pinVerified decides when
 * deleteAccount runs. Every state change is written with postValue, so the callbacks may run on
 * any thread.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.AccountService
import app.network.RetrofitClient
import app.network.UserApi
import app.util.ViewUtil
import com.teldabex.app.R
import com.teldabex.teldabex.models.AccountDeletionResponse

class AccountDeletionViewModel(val context: Context) : UserApi.PinListener {

    val pinInProgress = MutableLiveData<Boolean>()
    val deleting = MutableLiveData<Boolean>()
    val accountDeleted = MutableLiveData<Boolean>()
    val pinVerified = MutableLiveData<Boolean>()
    private val client = UserApi.getInstance(context)
    private val accountService =
        RetrofitClient.getInstance().createService(AccountService::class.java)

    /**
     * Shared failure path of the PIN check; pinVerified is left untouched, so the user stays on
     * the PIN step.
     */
    override fun onError(err: String?) {
        pinInProgress.postValue(false)
        ViewUtil.showShortToast(context, err)
    }

    fun deleteAccount() {
        deleting.postValue(true)
        accountService.deleteAccount().enqueue(object : retrofit2.Callback<AccountDeletionResponse> {
            override fun onFailure(call: retrofit2.Call<AccountDeletionResponse>, t: Throwable) {
                deleting.postValue(false)
                ViewUtil.showShortToast(
                    context,
                    context.getString(R.string.default_internet_error_response_msg)
                )
            }

            override fun onResponse(call: retrofit2.Call<AccountDeletionResponse>, response: retrofit2.Response<AccountDeletionResponse>
            ) {
                deleting.postValue(false)
                // A 2xx reply with an empty body is handled like a failed reply and gets the
                // generic message below.
                if (response.isSuccessful && response.body() != null) {
                    val data = response.body()!!
                    if (data.success) {
                        accountDeleted.postValue(true)
                     } else {
                        ViewUtil.showShortToast(context, data.errors[0])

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

    override fun onPinValid() {
        pinInProgress.postValue(false)
        pinVerified.postValue(true)
    }

    fun verifyPin(pin: String) {
        pinInProgress.postValue(true)
        client.verifyPin(pin, this)
    }

    override fun onPinInvalid(errorMsg: String?) {
        pinInProgress.postValue(false)
        ViewUtil.showShortToast(context, errorMsg)
    }
}
