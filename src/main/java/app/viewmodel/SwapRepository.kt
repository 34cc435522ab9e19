/*
 * Wraps the swap API for coroutine callers and reads the saved user from preferences where a
 * request needs it. getSwapOtp turns the reply into an ApiResult, mapping non-2xx codes and thrown
 * exceptions to Error text. The other calls return the raw Retrofit Response for the caller to
 * check.
 */
package app.viewmodel

import android.app.Application
import api.SwapApi
import app.network.ApiClients
import app.result.ApiErrors
import app.result.ApiResult
import app.util.AppPreferences
import com.teldabex.app.R
import com.teldabex.teldabex.App
import com.teldabex.teldabex.models.swap.P2pOrderPlacementResponse
import com.teldabex.teldabex.models.swap.SwapRateResponse
import com.teldabex.teldabex.models.swap.SwapRequestDTO
import com.teldabex.teldabex.models.transactionCharge.TransactionChargeResponse
import java.util.concurrent.CancellationException
import retrofit2.Response

class SwapRepository(application: Application) {

    private val application: Application
    private val swapService: SwapApi
    val storage: AppPreferences

    init {
        this.application = application
        storage = AppPreferences.getInstance(application)
        swapService = ApiClients.createService(SwapApi::class.java)
    }

    suspend fun getSwapOtp(currencyId: Int): ApiResult<Unit> {
        try {
            // A 2xx reply becomes Success with no payload, and the response body is not read.
            val res = swapService.getSwapOtp(currencyId)
            if (res.isSuccessful) {
                return ApiResult.Success(Unit)
            } else {
                // A non-2xx reply becomes Error, with the message text taken from the response by
                // ApiErrors.
                return ApiResult.Error(ApiErrors.getErrorMessage(res))
            }
        } catch (e: Exception) {
            // Coroutine cancellation is caught here, because kotlinx's CancellationException
            // aliases this class. It is rethrown so that the cancellation carries on to the
            // caller.
            if (e is CancellationException) {
                throw e
            } else {
                // Any other exception, such as a network failure, becomes an Error carrying its
                // localized message.
                return ApiResult.Error("${e.localizedMessage}")
            }
        }
        return ApiResult.Error(App.getInstance().getString(R.string.something_went_wrong_error_msg))
    }

    suspend fun placeP2pOrder(swapRequestBody: SwapRequestDTO): Response<P2pOrderPlacementResponse> {
        // Reads the id of the user saved in preferences, so a user must be stored before this is
        // called.
        val userId = storage.user.id
        return swapService.swapCrypto(userId = userId, swapRequestDTO = swapRequestBody)
    }

    suspend fun getSwapRate(
        buyingCurrencyId: Int,
        sellingCurrencyId: Int
    ): Response<SwapRateResponse> {
        // Returns the raw Response, so the caller must check isSuccessful and the body.
        return swapService.getSwapRate(buyingCurrencyId, sellingCurrencyId)
    }

    suspend fun getTransactionCharge(forId: Int, amount: Double): Response<TransactionChargeResponse> {
        return swapService.getSwapTransactionCharge(currencyId = forId, amount = amount)
    }
}
