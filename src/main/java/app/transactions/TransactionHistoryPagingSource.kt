/*
 * Feeds the user's transaction history to Jetpack Paging, ten records per page, keyed by 1-based
 * page numbers. The user id is read from AppPreferences on each load. A loading LiveData is set
 * true before each call and false after success or failure, and getLoading exposes it.
 */
package app.transactions

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import api.WalletApi

import app.util.AppPreferences

import com.teldabex.teldabex.models.transactionhistory.TransactionRecord

class TransactionHistoryPagingSource(
    private val walletService: WalletApi,
    private val context: Context
) : PagingSource<Int, TransactionRecord>() {

    private val loading = MutableLiveData<Boolean>()

    override fun getRefreshKey(state: PagingState<Int, TransactionRecord>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage: LoadResult.Page<Int, TransactionRecord>? = state.closestPageToPosition(anchorPosition)
            // Example: if the closest page has prevKey 2, that page is 3 and refresh restarts
            // there. For the first page prevKey is null, so nextKey 2 minus 1 gives 1.
            anchorPage?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionRecord> {
        // Paging passes a null key on the first load, so paging starts at page 1.
        val pageNumber = params.key ?: 1
        val pageSize = 10
        val userId = AppPreferences.getInstance(context).getUser().id

        return try {
            loading.postValue(true)
            val response = walletService.getTransactionHistoryPage(userId, pageNumber, pageSize)
            loading.postValue(false)
            // An empty or missing record list ends paging; a missing list gives no data and no
            // next key.
            LoadResult.Page(
                data =  response.transactionHistory?.records ?: emptyList(),
                prevKey = if (pageNumber == 1) null else pageNumber - 1,
                nextKey = if (response.transactionHistory?.records.isNullOrEmpty()) null else pageNumber + 1
            )
        } catch (e: Exception) {
            // Clears the flag so the indicator does not stay on, and hands the exception to Paging
            // as an error result instead of throwing.
            loading.postValue(false)
            LoadResult.Error(e)
        }
    }

    fun getLoading(): MutableLiveData<Boolean> = loading

}
