/*
 * Declares the Retrofit calls for peer-to-peer orders: creating, confirming payment, cancelling
 * and fetching the open order, plus the supporting lookups for the conversion rate, supported
 * currencies, transaction charge and OTP. Each returns a Call that the caller runs. Every path
 * starts with a slash, so Retrofit resolves it against the host of the base URL and drops any base
 * path the client carries.
 */
package api

import com.teldabex.teldabex.models.peer2peer.ConversionPairRateResponse
import com.teldabex.teldabex.models.peer2peer.CustomerFundedProviderResponse
import com.teldabex.teldabex.models.peer2peer.OrderCancelledResponse
import com.teldabex.teldabex.models.peer2peer.P2PSupportedCurrencyResponse
import com.teldabex.teldabex.models.peer2peer.PeerToPeerOrderRequestDTO
import com.teldabex.teldabex.models.peer2peer.PeerToPeerResponseNew
import com.teldabex.teldabex.models.peer2peer.TransactionChargeResponse
import com.teldabex.teldabex.models.peer2peer.otp.OtpResponse
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.P2PPendingOrderResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Built on the root client, so every path is absolute. The routes are the v4 p2p-order routes
 * that SwapApi and WalletApi use relative to the v4 base URL.
 */
interface P2PService {
    /**
     * A PUT with no body. Both ids travel in the path.
     */
    @PUT("/api/v4/p2p-orders/{orderId}/confirm-payment/user/{userId}")
    fun confirmOrder(
        @Path("orderId") orderId: String,
        @Path("userId") userId: String
    ): Call<CustomerFundedProviderResponse>

    /**
     * The order type is a path segment, not a field of the body.
     */
    @POST("/api/v4/p2p-orders/{orderType}/user/{userId}")
    fun createOrder(
        @Path("orderType") orderType: String,
        @Path("userId") userId: String,
        @Body peerToPeerOrderRequestDTO: PeerToPeerOrderRequestDTO
    ): Call<PeerToPeerResponseNew>

    @PUT("/api/v4/p2p-orders/{orderId}/cancel/user/{userId}")
    fun cancelOrder(
        @Path("orderId") orderId: String,
        @Path("userId") userId: String
    ): Call<OrderCancelledResponse>

    @GET("/api/v4/p2p-orders/rate/outbound-currency/{outBoundCurrencyId}/inbound-currency/{inboundCurrencyId}")
    fun fetchConversionRate(
        @Path("outBoundCurrencyId") outBoundCurrencyId: Int,
        @Path("inboundCurrencyId") inboundCurrencyId: Int
    ): Call<ConversionPairRateResponse>

    /**
     * Fetches the open order for one user, with the user id as the only input.
     */
    @GET("/api/v4/p2p-orders/open-order/user/{userId}")
    fun fetchPendingOrder(
        @Path("userId") userId: String
    ): Call<P2PPendingOrderResponse>

    @GET("/api/v4/p2p-orders/supported-currencies/{orderType}")
    fun fetchSupportedCurrencies(
        @Path("orderType") orderType: String
    ): Call<P2PSupportedCurrencyResponse>

    /**
     * Three path segments select the charge, and the amount goes as a query. 25.0 is sent as
     * amount=25.0, because Kotlin prints a Double with its decimal point.
     */
    @GET("/api/v4/transaction-charges/transaction-category/{transactionCategory}/currency/{currencyId}/channel/{channel}")
    fun fetchTransactionCharge(
        @Path("transactionCategory") transactionCategory: String,
        @Path("currencyId") currencyId: Int,
        @Path("channel") channel: String,
        @Query("amount") amount: Double
    ): Call<TransactionChargeResponse>

    /**
     * Despite the name, this is a GET with no body. The currency id and channel are the only
     * inputs.
     */
    @GET("/api/v4/p2p-orders/otp/currency/{currencyId}/channel/{channel}")
    fun sendOtp(
        @Path("currencyId") currencyId: Int,
        @Path("channel") channel: String
    ): Call<OtpResponse>
}
