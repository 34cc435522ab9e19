/*
 * Fetches deposit instructions for one id through the Retrofit TransactionApi service and exposes
 * the result as paymentInfo, with loading and messages reporting progress and errors. Retrofit's
 * enqueue runs the call off the main thread and, on Android, calls back on the main thread, which
 * is why the callbacks can use setValue.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.events.ConsumableValue
import app.network.ApiClients
import app.util.StringUtil
import api.TransactionApi
import com.teldabex.app.R
import com.teldabex.teldabex.models.cryptoFund.PaymentInstructionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentViewModel(val application: Application) {
    val loading = MutableLiveData<Boolean>()
    val messages = MutableLiveData<ConsumableValue<String>>()

    private val instructionText = MutableLiveData<String>()
    val paymentInfo: MutableLiveData<PaymentInstructionResponse.PaymentInstructionInfo> =
        MutableLiveData<PaymentInstructionResponse.PaymentInstructionInfo>()

    private val fundService by lazy { ApiClients.createService(TransactionApi::class.java) }

    fun loadPaymentInstructions(id: Int) {
        loading.setValue(true)
        // The Throwable handler always shows the generic internet error; the response handler
        // below branches on isSuccessful.
        fundService.getDepositInstructions(id).enqueue(object : Callback<PaymentInstructionResponse> {
            override fun onFailure(call: Call<PaymentInstructionResponse>, t: Throwable) {
                loading.setValue(false)
                postMessage(application.getString(R.string.default_internet_error_response_msg))
            }

            override fun onResponse(
                call: Call<PaymentInstructionResponse>,
                response: Response<PaymentInstructionResponse>
            ) {
                loading.setValue(false)
                if (response.isSuccessful) {
                    // A successful status puts the body's data into paymentInfo; both the body and
                    // its data are asserted non-null.
                    val responseBody = response.body()!!.data
                    paymentInfo.setValue(responseBody!!)
                } else {
                    // For an error status, the raw error-body text goes to
                    // StringUtil.getServerErrorMessage, and its result is posted as the message.
                    val errorString =
                        response.errorBody()?.string()
                    postMessage(StringUtil.getServerErrorMessage(errorString!!))
                }
            }

        })
    }

    private fun postMessage(s: String) {
        messages.postValue(ConsumableValue(s))
    }
}
