/*
 * Declares the wallet screen's read-only endpoints, covering currencies, balances, channels,
 * transaction history and open P2P orders. It mixes Call-returning methods with suspend functions.
 * Query names such as PageNumber and PageSize are sent with exactly the capitalisation shown.
 */
package api

import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.P2PPendingOrderResponse
import com.teldabex.teldabex.models.transactiondetail.TransactionDetailsResponse
import com.teldabex.teldabex.models.transactionhistory.UserTransactionHistoryResponse
import com.teldabex.teldabex.models.walletscreen.CurrencyBalanceResponse
import com.teldabex.teldabex.models.walletscreen.SupportedCurrencyResponse
import com.teldabex.teldabex.models.walletscreen.TransactionChannelResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface WalletApi {


    @GET("supported-currencies/{transactionCategory}")
    fun getSupportedCurrencies(
        @Path("transactionCategory") transactionCategory: String
    ): Call<SupportedCurrencyResponse>

    @GET("wallet-balance/user/{userId}")
    fun getWalletBalance(
        @Path("userId") userId: String
    ): Call<CurrencyBalanceResponse>


    /**
     * The callback form of the history request, matching getTransactionHistoryPage below.
     */
    @GET("transaction-history/user/{userId}")
    fun getTransactionHistory(
        @Path("userId") userId: String,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int
    ): Call<UserTransactionHistoryResponse>

    /**
     * Because this suspend function returns the body itself, a non-2xx status is thrown as
     * retrofit2.HttpException instead of being returned. That suits callers that page through
     * history inside a coroutine.
     */
    @GET("transaction-history/user/{userId}")
    suspend fun getTransactionHistoryPage(
        @Path("userId") userId: String,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int
    ): UserTransactionHistoryResponse

    /**
     * Wrapped in Response, so the caller must check isSuccessful, and the body may be null.
     */
    @GET("transaction-history/details/{transactionId}")
    suspend fun getTransactionDetails(
        @Path("transactionId") transactionId: String
    ): Response<TransactionDetailsResponse>


    /**
     * Both values are path segments, and the category string is sent as given.
     */
    @GET("supported-transaction-channels/{transactionCategory}/currency/{currencyId}")
    fun getTransactionChannels(
        @Path("transactionCategory") transactionCategory: String,
        @Path("currencyId") currencyId: Int
    ): Call<TransactionChannelResponse>

    @GET("p2p-orders/open-order/user/{userId}")
    fun getOpenP2pOrder(
        @Path("userId") userId: String
    ): Call<P2PPendingOrderResponse>

}
