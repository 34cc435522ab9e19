/*
 * Declares the Retrofit calls for the reward booster: a user's status and current plan, opting in
 * and out, APRs for a lock period, an interest estimate, the FAQ, active plans and the rewards
 * history. Most routes carry the user id as a path segment. The first six return a Call that the
 * caller runs. The paged ones are suspend functions that return Response, so HTTP errors come back
 * as values for the caller to check.
 */
package api

import com.teldabex.teldabex.models.lanlenix.CurrentLanleNixDetailsResponse
import com.teldabex.teldabex.models.lanlenix.LanleNixAPRResponse
import com.teldabex.teldabex.models.lanlenix.LanleNixEstimatedInterestDTO
import com.teldabex.teldabex.models.lanlenix.LanleNixEstimatedInterestResponse
import com.teldabex.teldabex.models.lanlenix.LanleNixOptInOptOutDTO
import com.teldabex.teldabex.models.lanlenix.LanleNixOptInOptOutResponse
import com.teldabex.teldabex.models.lanlenix.LanleNixStatusResponse
import com.teldabex.teldabex.models.rewardBooster.ActiveBoosterPlanResponse
import com.teldabex.teldabex.models.rewardBooster.BoosterRewardsHistoryResponse
import com.teldabex.teldabex.models.rewardBooster.faq.FAQResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Reward-booster endpoints, relative to the v4 base URL. Page keys are spelled as in WalletApi.
 * Null filters of the rewards history are left out of the query.
 */
interface LanleNixService {
    @GET("reward-booster/status/user/{userId}")
    fun status(@Path("userId") userId: String): Call<LanleNixStatusResponse>

    @GET("reward-booster/current/user/{userId}")
    fun currentLanleNixDetails(@Path("userId") userId: String): Call<CurrentLanleNixDetailsResponse>

    /**
     * Opt-in and opt-out send the same DTO type and return the same response type. Only the path
     * segment selects the action.
     */
    @POST("reward-booster/opt-in/user/{userId}")
    fun optIn(
        @Path("userId") userId: String,
        @Body lanleNixOptInOptOutDTO: LanleNixOptInOptOutDTO
    ): Call<LanleNixOptInOptOutResponse>

    @POST("reward-booster/opt-out/user/{userId}")
    fun optOut(
        @Path("userId") userId: String,
        @Body lanleNixOptInOptOutDTO: LanleNixOptInOptOutDTO
    ): Call<LanleNixOptInOptOutResponse>

    /**
     * The lock period is a percent-encoded path segment, not a query.
     */
    @GET("reward-booster/aprs/{lockPeriod}")
    fun aprs(@Path("lockPeriod") lockPeriod: String): Call<LanleNixAPRResponse>

    @POST("reward-booster/estimated-interest")
    fun estimatedInterest(
        @Body lanleNixEstimatedInterestDTO: LanleNixEstimatedInterestDTO
    ): Call<LanleNixEstimatedInterestResponse>

    /**
     * A suspend function returning Response does not throw on an HTTP error status; it returns an
     * unsuccessful Response instead. Network failures still throw at the call site.
     */
    @GET("reward-booster/faq")
    suspend fun faq(
        @Query("PageNumber") page: Int,
        @Query("PageSize") pageSize: Int
    ): Response<FAQResponse>

    @GET("reward-booster/active-plans/user/{userId}")
    suspend fun activeBoosterPlan(
        @Path("userId") userId: String,
        @Query("PageNumber") page: Int,
        @Query("PageSize") pageSize: Int
    ): Response<ActiveBoosterPlanResponse>

    /**
     * With type null, from 1000, to 2000, page 1 and size 20, the query becomes
     * from=1000&to=2000&PageNumber=1&PageSize=20.
     */
    @GET("reward-booster/rewards-history/user/{userId}")
    suspend fun boosterRewardsHistory(
        @Path("userId") userId: String,
        @Query("type") type: String?,
        @Query("from") fromTime: Long?,
        @Query("to") toTime: Long?,
        @Query("PageNumber") page: Int,
        @Query("PageSize") pageSize: Int
    ): Response<BoosterRewardsHistoryResponse>
}
