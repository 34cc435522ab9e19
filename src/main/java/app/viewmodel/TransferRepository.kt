/*
 * Each step enqueues a Retrofit call and updates the LiveData fields from its callback, which
 * Retrofit runs on the main thread on Android, so values are set directly. The steps share
 * currencyId and recipientId: transfer sets them, and reset and sendTransfer read them, so the
 * lookup should succeed before those are called. Each failure path ends in fail, with errorOf
 * choosing the text.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.TransferApi
import app.events.ConsumableValue
import app.model.TransactionType2
import app.network.ApiClients
import app.result.ApiErrors
import app.util.AppPreferences
import com.google.gson.JsonObject
import com.teldabex.app.R
import com.teldabex.teldabex.models.transactionCharge.TransactionChargeResponse
import com.teldabex.teldabex.models.transfer.InitiateTransferResponse
import com.teldabex.teldabex.models.transfer.RecipientInfoResponse
import com.teldabex.teldabex.models.transfer.TransferRequestDTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The steps of a transfer to another user: [transfer] finds the recipient and quotes the charge
 * (pinMessage), [reset] sends the OTP (pinRequest), and [sendTransfer] makes the transfer
 * (transferResponse). Each step keeps the currency and recipient of the last [transfer] call.
 * Failures go to otpMessage; transferStatus is true while a request runs.
 */
class TransferRepository(private val application: Application) {

    val preferenceStorage: AppPreferences = AppPreferences.getInstance(application)
    private val transferService = ApiClients.createService(TransferApi::class.java)

    val transferStatus = MutableLiveData<Boolean>()
    val transferResponse = MutableLiveData<ConsumableValue<InitiateTransferResponse.TransferResponse>>()
    val otpMessage = MutableLiveData<ConsumableValue<String>>()
    val pinMessage = MutableLiveData<ConsumableValue<String>>()
    val otpRequest = MutableLiveData<Boolean>()
    val pinRequest = MutableLiveData<Boolean>()

    /**
     * These are zero and empty until transfer runs; reset and sendTransfer send them as they
     * stand.
     */
    private var currencyId = 0
    private var recipientId = ""

    fun transfer(currencyId: Int, email: String, amount: Double) {
        // Stored before the lookup, so the currency is kept even when the recipient is not found.
        this.currencyId = currencyId
        transferStatus.value = true
        transferService.getTransferRecipient(email).enqueue(object : Callback<RecipientInfoResponse> {
            // A network or processing failure reports the generic connection message whatever the
            // cause.
            override fun onFailure(call: Call<RecipientInfoResponse>, t: Throwable) {
                fail(application.getString(R.string.default_internet_error_response_msg))
            }

            override fun onResponse(call: Call<RecipientInfoResponse>, response: Response<RecipientInfoResponse>) {
                // A null body or null data falls through to the failure branch, as does any
                // non-2xx status.
                val recipient = response.body()?.data
                if (response.isSuccessful && recipient != null) {
                    // Set only on success, so a failed lookup leaves the previous call's recipient
                    // in place.
                    recipientId = recipient.id
                    // Chains the charge quote; transferStatus stays true across both requests and
                    // is cleared only when the quote arrives or on failure.
                    fetchCharge(currencyId, amount)
                } else {
                    fail(errorOf(response))
                }
            }
        })
    }

    private fun fetchCharge(currencyId: Int, amount: Double) {
        transferService.getTransactionCharge(TransactionType2.Transfer.name, currencyId, amount = amount)
            .enqueue(object : Callback<TransactionChargeResponse> {
                override fun onFailure(call: Call<TransactionChargeResponse>, t: Throwable) {
                    fail(application.getString(R.string.default_internet_error_response_msg))
                }

                override fun onResponse(
                    call: Call<TransactionChargeResponse>,
                    response: Response<TransactionChargeResponse>
                ) {
                    val charge = response.body()?.data
                    if (response.isSuccessful && charge != null) {
                        transferStatus.value = false
                        // The formatted charge goes out through pinMessage, which tells the screen
                        // the quote step is done.
                        pinMessage.value = ConsumableValue(charge.formattedTransactionCharge)
                    } else {
                        fail(errorOf(response))
                    }
                }
            })
    }

    /**
     * Sends (or sends again) the OTP for the current currency; pinRequest then asks for it.
     */
    fun reset() {
        transferStatus.value = true
        // Sends the currency of the last transfer call, or 0 if none has run.
        transferService.getTransferOtp(currencyId).enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                fail(application.getString(R.string.default_internet_error_response_msg))
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    transferStatus.value = false
                    // otpRequest stays true until a transfer succeeds and sendTransfer clears it.
                    otpRequest.value = true
                    otpMessage.value = ConsumableValue(application.getString(R.string.otp_sent_success_msg))
                    pinRequest.value = true
                } else {
                    fail(errorOf(response))
                }
            }
        })
    }

    fun sendTransfer(transfer: TransferRequestDTO) {
        transferStatus.value = true
        // The recipient is the one found by the last successful lookup; it is empty before any.
        transferService.initiateTransfer(currencyId, recipientId, transfer)
            .enqueue(object : Callback<InitiateTransferResponse> {
                override fun onFailure(call: Call<InitiateTransferResponse>, t: Throwable) {
                    fail(application.getString(R.string.default_internet_error_response_msg))
                }

                override fun onResponse(
                    call: Call<InitiateTransferResponse>,
                    response: Response<InitiateTransferResponse>
                ) {
                    val result = response.body()?.data
                    if (response.isSuccessful && result != null) {
                        transferStatus.value = false
                        otpRequest.value = false
                        transferResponse.value = ConsumableValue(result)
                    } else {
                        fail(errorOf(response))
                    }
                }
            })
    }

    /**
     * The server's message for a failed status, or the generic text for a 2xx without data.
     */
    private fun errorOf(response: Response<*>): String {
        // For example, a 200 reply with no data gives the generic unsuccessful text, while a 400
        // reply gives the server's message through ApiErrors.
        return if (response.isSuccessful) {
            application.getString(R.string.default_unsuccessful_response_msg)
        } else {
            ApiErrors.getErrorMessage(response)
        }
    }

    private fun fail(message: String) {
        // Every failure clears the loading flag and posts to otpMessage, the stream that also
        // carries the OTP-sent notice.
        transferStatus.value = false
        otpMessage.value = ConsumableValue(message)
    }
}
