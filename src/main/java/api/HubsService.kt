package api

import com.teldabex.teldabex.models.hubs.HubsResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Built on the root client, so the path is absolute. It is the route of DeviceApi.fetchDevices:
 * the signed-in user's hubs, one page of records with currentPage and totalPages.
 */
interface HubsService {
    @GET("/api/v4/devices/my")
    suspend fun getHubs(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): HubsResponse
}
