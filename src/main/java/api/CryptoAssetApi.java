/*
 * Retrofit interface declaring one GET that fetches a page of crypto-asset transactions, filtered
 * by business, user, category and currency query parameters.
 */
package api;

import com.teldabex.teldabex.models.wntmanagement.wnttransactions.WntTransactionsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CryptoAssetApi {

    /**
     * Retrofit leaves out any String filter passed as null.
     */
    @GET("CryptoAsset/transactions")
    Call<WntTransactionsResponse> getTransactions(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("businessId") String businessId,
            @Query("userId") String userId,
            @Query("transactionCategory") String transactionCategory,
            @Query("currency") String currency
        );
};
