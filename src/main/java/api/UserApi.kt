/*
 * Declares two parameterless GET endpoints for the current user's summary and billing rate.
 */
package api

import com.teldabex.teldabex.models.billingrate.UserBillingRateResponse
import com.teldabex.teldabex.models.userssummary.UserSummaryResponse
import retrofit2.Call
import retrofit2.http.GET

interface UserApi {

    @GET("users/summary")
    fun getUserSummary(): Call<UserSummaryResponse>

    @GET("users/rate")
    fun getUserBillingRate(): Call<UserBillingRateResponse>



}
