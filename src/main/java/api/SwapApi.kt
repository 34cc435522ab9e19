/*
 * Declares the swap endpoints as suspend functions returning Response, so HTTP errors arrive as an
 * unsuccessful Response rather than an exception. Several path values default to enum names, sent
 * as their name strings. A swap typically uses getSwapRate, getSwapTransactionCharge and
 * getSwapOtp before swapCrypto submits the order, though nothing here enforces that order.
 */
package api

import app.model.TradeType
import app.model.TransactionType2
import app.model.TransferType
import com.teldabex.teldabex.models.BaseResponse
import com.teldabex.teldabex.models.swap.P2pOrderPlacementResponse
import com.teldabex.teldabex.models.swap.SwapRateResponse
import com.teldabex.teldabex.models.swap.SwapRequestDTO
import com.teldabex.teldabex.models.transactionCharge.TransactionChargeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SwapApi {
    /**
     * With both defaults left in place, the path becomes
     * transaction-category/WithdrawalP2P/currency/{currencyId}/channel/XendBridge. Since amount
     * follows defaulted parameters, callers that skip the defaults must pass amount by name.
     */
    @GET("transaction-charges/transaction-category/{transactionCategory}/currency/{currencyId}/channel/{channel}")
    suspend fun getSwapTransactionCharge(
        @Path("transactionCategory") transactionCategory: String = TransactionType2.WithdrawalP2P.name,
        @Path("currencyId") currencyId: Int,
        @Path("channel") channel: String = TransferType.XendBridge.name,
        @Query("amount") amount: Double
    ): Response<TransactionChargeResponse>

    @GET("p2p-orders/otp/currency/{currencyId}/channel/{channel}")
    suspend fun getSwapOtp(
        @Path("currencyId") currencyId: Int,
        @Path("channel") channel: String = TransferType.XendBridge.name
    ): Response<BaseResponse>




    /**
     * orderType defaults to TradeType.Swap.name, which makes the same p2p-orders endpoint place a
     * swap order.
     */
    @POST("p2p-orders/{orderType}/user/{userId}")
    suspend fun swapCrypto(
        @Path("orderType") orderType: String = TradeType.Swap.name,
        @Path("userId") userId: String,
        @Body swapRequestDTO: SwapRequestDTO
    ): Response<P2pOrderPlacementResponse>

    @GET("p2p-orders/rate/outbound-currency/{outBoundCurrencyId}/inbound-currency/{inboundCurrencyId}")
    suspend fun getSwapRate(
        @Path("outBoundCurrencyId") outBoundCurrencyId: Int,
        @Path("inboundCurrencyId") inboundCurrencyId: Int
    ): Response<SwapRateResponse>
}
