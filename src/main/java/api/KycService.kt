package api

import com.teldabex.teldabex.models.kyc.KycResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The two images arrive as ready-made parts carrying their own form field names.
 */
interface KycService {
    @Multipart
    @POST("kyc")
    fun uploadKyc(
        @Part identityCardImage: MultipartBody.Part,
        @Part selfieImage: MultipartBody.Part,
        @Part("IdType") idType: RequestBody,
        @Part("CountryCode") countryCode: RequestBody
    ): Call<KycResponse>
}
