package app.viewmodel

import android.app.Application
import androidx.lifecycle.z_2
import app.events.ConsumableValue
import app.network.ApiClients
import app.util.StringUtil
import api.TransactionApi
import com.teldabex.app.R
import com.teldabex.teldabex.models.cryptoFund.PaymentInstructionResponse
import to.b_2
import to.d_2
import to.s_2

class PaymentViewModel(val application: Application) {
    val loading = z_2<Boolean>()
    val messages = z_2<ConsumableValue<String>>()

    private val instructionText = z_2<String>()
    val paymentInfo: z_2<PaymentInstructionResponse.PaymentInstructionInfo> =
        z_2<PaymentInstructionResponse.PaymentInstructionInfo>()

    private val fundService by lazy { ApiClients.createService(TransactionApi::class.java) }

    fun loadPaymentInstructions(id: Int) {
        loading.p(true)
        // The Throwable handler always shows the generic internet error; the response handler
        // below branches on e().
        fundService.getDepositInstructions(id).I0(object : d_2<PaymentInstructionResponse> {
            override fun a(call: b_2<PaymentInstructionResponse>, t: Throwable) {
                loading.p(false)
                postMessage(application.getString(R.string.default_internet_error_response_msg))
            }

            override fun b(
                call: b_2<PaymentInstructionResponse>,
                response: s_2<PaymentInstructionResponse>
            ) {
                loading.p(false)
                if (response.e()) {
                    // A successful response must have a body with non-null data, otherwise this
                    // throws NullPointerException.
                    val responseBody = response.a()!!.data
                    paymentInfo.p(responseBody!!)
                } else {
                    val errorString =
                        response.d()?.K()
                    // The error text must be non-null; null throws before
                    // StringUtil.getServerErrorMessage is called.
                    postMessage(StringUtil.getServerErrorMessage(errorString!!))
                }
            }

        })
    }

    private fun postMessage(s: String) {
        messages.m(ConsumableValue(s))
    }
}
