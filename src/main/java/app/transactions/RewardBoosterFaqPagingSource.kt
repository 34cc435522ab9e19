/*
 * Supplies FAQ entries to the Paging library, twenty per page, starting from page 1. A successful
 * reply becomes a Page whose next key exists only while currentPage is below totalPages. A failed
 * reply becomes an error carrying the server's message, and IO or HTTP exceptions are returned as
 * errors instead of thrown.
 */
package app.transactions

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.util.StringUtil
import app.viewmodel.LanleNixViewModel
import com.teldabex.teldabex.models.rewardBooster.faq.FAQ
import retrofit2.HttpException
import java.io.IOException

class RewardBoosterFaqPagingSource(
    private val repository: LanleNixViewModel
) : PagingSource<Int, FAQ>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FAQ> {

        try {
            val page = params.key ?: 1

            val response = repository.getFaq(page, 20)
            if (response.isSuccessful) {
                val responseData = response.body()?.data!!
                val commissionList = responseData.records
                val commissions: MutableList<FAQ> = ArrayList()
                commissions.addAll(commissionList)
                val nextKey = if (responseData.currentPage < responseData.totalPages)
                    page + 1
                else
                    null
                val previousKey = if (page == 1) null else page - 1

                return LoadResult.Page(commissions, previousKey, nextKey)

            } else {
                // The error body text goes through StringUtil.getServerErrorMessage, so the
                // returned error's message is derived from the server's reply.
                val message = StringUtil.getServerErrorMessage(response.errorBody()?.string()!!)
                return LoadResult.Error(Exception(message))
            }
        } catch (e: IOException) {
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, FAQ>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        // prevKey is checked first, so a page with prevKey 2 refreshes at 3. Page 1 has no prevKey
        // and uses nextKey minus one, so a nextKey of 2 gives 1.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

    companion object
}
