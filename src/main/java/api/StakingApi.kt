/*
 * Declares the staking endpoints, resolved against the base URL of the client in RetrofitClient.
 * Most methods return a Call that the caller runs itself. The ones returning
 * Deferred<Response<...>> depend on the CoroutineCallAdapterFactory registered there, and non-2xx
 * results come back inside the Response instead of being thrown. Note that stake-report/overview
 * is declared twice, once for StakeInfoResponse and once for StakeGeneralInfoResponse, so the same
 * JSON is parsed into whichever type the chosen method names.
 */
package api

import com.teldabex.teldabex.models.staking.StakingUserInfoResponse
import com.teldabex.teldabex.models.staking.stakeinfo.StakeInfoResponse
import com.teldabex.teldabex.models.staking.wntmarketprice.WNTMarketPriceResponse
import com.teldabex.teldabex.models.stakingimpl.DefaultResponse
import com.teldabex.teldabex.models.stakingimpl.EstimatedInterestRewardResponse
import com.teldabex.teldabex.models.stakingimpl.EstimatedPenaltyResponse
import com.teldabex.teldabex.models.staking.stake.StakeDTO
import com.teldabex.teldabex.models.stakingimpl.StakeGeneralInfoResponse
import com.teldabex.teldabex.models.stakingimpl.UserStakedInfoResponse
import com.teldabex.teldabex.models.stakingimpl.stakerequeststatus.StakeRequestStatusResponse
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface StakingApi {
    @GET("market/wnt-price")
    fun getWntMarketPrice(): Call<WNTMarketPriceResponse>


    @POST("stake")
    fun createStake(@Body stakeDTO: StakeDTO): Call<StakingUserInfoResponse>

    @GET("stake-report/overview")
    fun getStakeReport(): Call<StakeInfoResponse>

    /**
     * Both path values are converted with toString, so an amount of 100.0 gives the segment
     * "100.0", not "100".
     */
    @GET("stake/estimate-interest/{Amount}/{Duration}")
    fun getEstimatedInterest(
        @Path("Amount") amount: Double,
        @Path("Duration") duration: String
    ): Call<EstimatedInterestRewardResponse>

    @GET("stake/force-unlock-penalty")
    fun getForceUnlockPenalty(): Call<EstimatedPenaltyResponse>

    /**
     * Sends a PUT with no body and no parameters; the request identifies no stake beyond the
     * Authorization header.
     */
    @PUT("stake")
    fun cancelStake(): Call<DefaultResponse>

    /**
     * A Deferred call starts the request when the method is invoked, and the caller awaits it.
     */
    @GET("stake/status")
    fun getStakeStatus(): Deferred<Response<StakeRequestStatusResponse>>

    @GET("stake-report/overview")
    fun getStakeOverview(): Deferred<Response<StakeGeneralInfoResponse>>

    @POST("stake/claim-reward")
    fun claimStakeReward(): Call<DefaultResponse>

    /**
     * userId is inserted as a path segment, so it is URL-encoded by Retrofit.
     */
    @GET("stake/user/{userId}")
    fun getUserStakeInfo(
        @Path("userId") userId: String
    ): Deferred<Response<UserStakedInfoResponse>>

    @PUT("stake/force-unlock")
    fun forceUnlockStake(): Call<DefaultResponse>

}
