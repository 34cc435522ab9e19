/*
 * Declares the Retrofit calls for listing hubs on sale, buying one, paging the purchase history,
 * checking a referral code and managing shipping addresses. Each method returns a Call, which the
 * caller runs with execute or enqueue. The shipping routes share the shipping-info path and differ
 * by HTTP method and suffix: GET lists the addresses, GET preferred fetches one, POST adds one and
 * DELETE removes one by id.
 */
package api

import com.teldabex.teldabex.models.deviceMint.HubForSaleResponse
import com.teldabex.teldabex.models.deviceMint.PurchasedHubHistoryResponse
import com.teldabex.teldabex.models.deviceMint.ValidateReferralResponse
import com.teldabex.teldabex.models.deviceMint.belvoTia.BelvoTiaRequest
import com.teldabex.teldabex.models.deviceMint.belvoTia.BelvoTiaResponse
import com.teldabex.teldabex.models.deviceMint.shippingInfo.DeleteShippingInfoResponse
import com.teldabex.teldabex.models.deviceMint.shippingInfo.PreferredShippingInfoResponse
import com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse
import com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingInfoCreationRequest
import com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingInfoCreationResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Hub sale, purchase and shipping endpoints, relative to the v4 base URL. The user is the one the
 * bearer token names.
 */
interface DeviceMintApi {
    @GET("hotspot-hubs/for-sale")
    fun hubsForSale(): Call<HubForSaleResponse>

    /**
     * The purchase is a POST of the request object, serialized by the client's converter.
     */
    @POST("hotspot-hubs/purchase")
    fun belvoTia(@Body request: BelvoTiaRequest): Call<BelvoTiaResponse>

    /**
     * The page keys are capitalized, so page 2 with size 10 is sent as PageNumber=2&PageSize=10.
     */
    @GET("hotspot-hubs/purchase-history")
    fun purchaseHistory(
        @Query("PageNumber") page: Int,
        @Query("PageSize") pageSize: Int
    ): Call<PurchasedHubHistoryResponse>

    /**
     * Retrofit percent-encodes the code as one path segment, so a slash inside it does not create
     * an extra segment.
     */
    @GET("hotspot-hubs/validate-referral/{referralCode}")
    fun validateReferral(@Path("referralCode") referralCode: String): Call<ValidateReferralResponse>

    @GET("shipping-info")
    fun shippingDetails(): Call<ShippingDetailsResponse>

    @GET("shipping-info/preferred")
    fun preferredShippingInfo(): Call<PreferredShippingInfoResponse>

    @POST("shipping-info")
    fun addShippingInfo(@Body request: ShippingInfoCreationRequest): Call<ShippingInfoCreationResponse>

    /**
     * The id is also encoded as a single segment after shipping-info.
     */
    @DELETE("shipping-info/{shippingInfoId}")
    fun deleteShippingInfo(@Path("shippingInfoId") shippingInfoId: String): Call<DeleteShippingInfoResponse>
}
