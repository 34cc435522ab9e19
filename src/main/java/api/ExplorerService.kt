/*
 * Declares the Retrofit calls that read explorer data and claim a reward. The reads cover the
 * device list, one device by id or by address, a device's paged statistics, its transactions, a
 * paged transaction feed and a wallet overview. Each method returns a Call that the caller runs. A
 * device can be reached two ways: by id under devices/{id}, or by address under
 * devices/address/{address}.
 */
package api

import com.google.gson.JsonObject
import com.teldabex.teldabex.models.explorer.AllDeviceResponse
import com.teldabex.teldabex.models.explorer.ClaimRewardResponse
import com.teldabex.teldabex.models.explorer.OverViewResponse
import com.teldabex.teldabex.models.explorer.deviceDetails.DeviceDetailsResponse
import com.teldabex.teldabex.models.explorer.deviceStatistics.DeviceStatisticsResponse
import com.teldabex.teldabex.models.explorer.dorneNor.DorneNorResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths are relative to the explorer base URL. A null path value fails the call when it is
 * enqueued, and a null query value is left out.
 */
interface ExplorerService {
    /**
     * The JsonObject body is sent as the caller built it. The response type is declared nullable,
     * so callers must handle a call that succeeds with no body.
     */
    @POST("rewards/claim")
    fun claimReward(@Body body: JsonObject): Call<ClaimRewardResponse?>

    @GET("devices")
    fun getAllDevices(): Call<AllDeviceResponse>

    @GET("devices/{id}")
    fun getDeviceDetails(@Path("id") id: String?): Call<DeviceDetailsResponse>

    @GET("devices/address/{address}")
    fun getDeviceDetailsByAddress(@Path("address") address: String?): Call<DeviceDetailsResponse>

    /**
     * Here the id fills a path segment, so a null id fails the call rather than being left out.
     */
    @GET("devices/{id}/statistics")
    fun getDeviceStatistics(
        @Path("id") id: Int?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<DeviceStatisticsResponse>

    /**
     * The device id travels as a query here, not in the path. With a null id, only the address,
     * page and size are sent.
     */
    @GET("devices/address/{address}/statistics")
    fun getDeviceStatisticsByAddress(
        @Path("address") address: String?,
        @Query("deviceId") id: Int?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<DeviceStatisticsResponse>

    @GET("devices/{deviceId}/transactions")
    fun getDeviceTransactions(@Path("deviceId") deviceId: String): Call<DorneNorResponse>

    /**
     * Only a page number is sent, with no size parameter.
     */
    @GET("transactions")
    fun getDeviceTransactionsPage(@Query("page") page: Int): Call<DorneNorResponse>

    @GET("overview/{walletAddress}")
    fun getOverView(
        @Path("walletAddress") walletAddress: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<OverViewResponse>
}
