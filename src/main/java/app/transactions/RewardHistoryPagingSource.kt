/*
 * Loads booster reward history page by page, twenty records per request from page 1, filtered by a
 * cycle identifier and an optional date range. The filters are fixed at construction and sent with
 * every page, so changing the cycle or dates needs a new source instance. Each reply becomes a
 * Page, a server error message, or a caught IO or HTTP error.
 */
package app.transactions

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.util.StringUtil
import app.viewmodel.LanleNixViewModel
import com.teldabex.teldabex.models.rewardBooster.Reward
import retrofit2.HttpException
import java.io.IOException

/**
 * startDate and endDate may be null and are passed to the repository unchanged; cycleId is sent as
 * the type argument.
 */
class RewardHistoryPagingSource(
    private val repository: LanleNixViewModel,
    private val cycleId: String,
    private val startDate: Long?,
    private val endDate: Long?
) : PagingSource<Int, Reward>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Reward> {

        try {
            val page = params.key ?: 1

            // Writes each requested page number to the debug log under the PAGE tag.
            Log.d("PAGE", "PAGE_IS: $page")
            val response = repository.getBoosterRewardsHistory(
                type = cycleId,
                startDate,
                endDate,
                page,
                20
            )
            if (response.isSuccessful) {
                val responseData = response.body()?.data!!
                val commissionList = responseData.records
                val commissions: MutableList<Reward> = ArrayList()
                commissions.addAll(commissionList)
                // With currentPage 3 of totalPages 3, the next key is null and no further pages
                // are requested.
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

    override fun getRefreshKey(state: PagingState<Int, Reward>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        // Recovers the anchor page's number as prevKey plus one. For page 1, which has no prevKey,
        // it uses nextKey minus one, so a nextKey of 2 gives 1.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

    companion object
}
