/*
 * Retrofit interface for crypto money movement: looking up the charge for a transaction,
 * requesting deposit instructions, fetching a withdrawal OTP and submitting a crypto withdrawal,
 * all keyed by a numeric currency id placed in the path.
 */
package api;

import com.google.gson.JsonObject;
import com.teldabex.teldabex.models.cryptoFund.PaymentInstructionResponse;
import com.teldabex.teldabex.models.cryptowithdraw.CryptoWithdrawRequestDTO;
import com.teldabex.teldabex.models.cryptowithdraw.CryptoWithdrawResponse;
import com.teldabex.teldabex.models.transactionCharge.TransactionChargeResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TransactionApi {

    /**
     * Category, currency id and channel fill path segments, while the amount goes in as a query
     * parameter.
     */
    @GET("transaction-charges/transaction-category/{transactionCategory}/currency/{currencyId}/channel/{channel}")
    Call<TransactionChargeResponse> getTransactionCharge(
            @Path("transactionCategory") String transactionCategory,
            @Path("currencyId") int currencyId,
            @Path("channel") String channel,
            @Query("amount") double amount);

    @POST("withdrawal/crypto/currency/{currencyId}")
    Call<CryptoWithdrawResponse> withdrawCrypto(
            @Path("currencyId") int currencyId,
            @Body CryptoWithdrawRequestDTO requestDTO);

    @GET("payment-instructions/deposit/currency/{currencyId}")
    Call<PaymentInstructionResponse> getDepositInstructions(
            @Path("currencyId") int currencyId);

    /**
     * The response is left as a raw Gson JsonObject instead of a typed model.
     */
    @GET("withdrawal/otp/currency/{currencyId}/channel/{channel}")
    Call<JsonObject> getWithdrawalOtp(
            @Path("currencyId") int currencyId,
            @Path("channel") String channel);
}
