/*
 * Supplies booster plans to the Paging library, twenty per request, with pages numbered from 1.
 * load asks the repository for a page and turns a successful reply into a Page with neighbouring
 * keys. An unsuccessful reply becomes an error carrying the server's message, and caught IO or
 * HTTP exceptions are returned as errors rather than thrown.
 */
package app.transactions

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.util.StringUtil
import app.viewmodel.LanleNixViewModel
import com.teldabex.teldabex.models.rewardBooster.BoosterPlan
import retrofit2.HttpException
import java.io.IOException

class ActiveBoosterPlansPagingSource(
    private val repository: LanleNixViewModel
) : PagingSource<Int, BoosterPlan>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BoosterPlan> {

        try {
            val page = params.key ?: 1

            val response = repository.getActiveBoosterPlan(page, 20)
            if (response.isSuccessful) {
                val responseData = response.body()?.data!!
                val commissionList = responseData.records
                val commissions: MutableList<BoosterPlan> = ArrayList()
                commissions.addAll(commissionList)
                // Appending stops once the server's current page reaches its page count. For
                // example, currentPage 2 of totalPages 5 gives next key 3, and 5 of 5 gives null.
                val nextKey = if (responseData.currentPage < responseData.totalPages)
                    page + 1
                else
                    null
                val previousKey = if (page == 1) null else page - 1
                return LoadResult.Page(commissions, previousKey, nextKey)

            } else {
                val message = StringUtil.getServerErrorMessage(response.errorBody()?.string()!!)
                return LoadResult.Error(Exception(message))
            }
        } catch (e: IOException) {
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, BoosterPlan>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        // Recovers the anchor page's own number from its neighbours. A nextKey of 4 gives 3, and
        // on the last page, where nextKey is null, a prevKey of 2 gives 3.
        return page.nextKey?.minus(1) ?: page.prevKey?.plus(1)
    }

    companion object
}
