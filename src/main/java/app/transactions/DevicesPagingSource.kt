/*
 * Pages through the hub service's device list twenty at a time, starting at page 1. load builds
 * each Page from the returned hubs block, and getRefreshKey picks the page to reload around the
 * scroll anchor.
 */
package app.transactions

import android.content.Context
import api.HubsService
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.teldabex.teldabex.models.Device

class DevicesPagingSource(
    private val hubsService: HubsService,
    private val context: Context
) : PagingSource<Int, Device>() {


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Device> {
        val page = params.key ?: 1
        return try {
            val response = hubsService.getHubs(page, 20)
            val responseData = response.hubs
            val commissionList = response.hubs.records
            val commissions: MutableList<Device> = java.util.ArrayList()
            commissions.addAll(commissionList)
            val nextKey = if (responseData.currentPage < responseData.totalPages) page + 1 else null
            val previousKey = if (page == 1) null else page - 1
            LoadResult.Page(commissions, previousKey, nextKey)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Device>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        // Prefers nextKey minus one and falls back to prevKey plus one when the anchor page is the
        // last, so both give the anchor page's own number.
        return state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
            ?: state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
    }

    companion object {

    }
}
