/*
 * Declares the internal-transfer endpoints as Call-returning methods. They cover the charge
 * lookup, resolving a recipient, requesting an OTP, and then submitting the transfer with the
 * recipient's id.
 */
package api

import app.model.TransferType
import com.google.gson.JsonObject
import com.teldabex.teldabex.models.transactionCharge.TransactionChargeResponse
import com.teldabex.teldabex.models.transfer.InitiateTransferResponse
import com.teldabex.teldabex.models.transfer.RecipientInfoResponse
import com.teldabex.teldabex.models.transfer.TransferRequestDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TransferApi {
    /**
     * Shares its path with the swap charge lookup, but the channel defaults to Internal and there
     * is no default category.
     */
    @GET("transaction-charges/transaction-category/{transactionCategory}/currency/{currencyId}/channel/{channel}")
    fun getTransactionCharge(
        @Path("transactionCategory") transactionCategory: String,
        @Path("currencyId") currencyId: Int,
        @Path("channel") channel: String = TransferType.Internal.name,
        @Query("amount") amount: Double
    ): Call<TransactionChargeResponse>

    /**
     * The value is always sent as the email query parameter, whatever kind of identifier the
     * caller passes.
     */
    @GET("transfers/transfer-recipient")
    fun getTransferRecipient(
        @Query("email") emailOrIdentityNumber: String
    ): Call<RecipientInfoResponse>

    /**
     * Returns an untyped JsonObject, so callers read fields by key.
     */
    @GET("transfers/otp/currency/{currencyId}")
    fun getTransferOtp(
        @Path("currencyId") currencyId: Int
    ): Call<JsonObject>

    @POST("transfers/currency/{currencyId}/recipient/{recipientId}")
    fun initiateTransfer(
        @Path("currencyId") currencyId: Int,
        @Path("recipientId") recipientId: String,
        @Body transferRequestDTO: TransferRequestDTO
    ): Call<InitiateTransferResponse>

}
