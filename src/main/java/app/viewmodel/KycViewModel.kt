/*
 * Sends a know-your-customer submission: submitKyc turns the two image files and two text fields
 * of a KycDTO into multipart parts and bodies, then uploadKyc enqueues one asynchronous upload.
 * Observers watch loading, set true on entry and false once the call ends, and submitted, which
 * becomes true only on an HTTP success. A success also rewrites the stored user's verification
 * status to PENDING before submitted is set, so observers reacting to submitted see the updated
 * user.
 */
package app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import api.KycService
import app.network.RetrofitClient
import app.util.AppPreferences
import com.teldabex.teldabex.models.User
import com.teldabex.teldabex.models.kyc.KycDTO
import com.teldabex.teldabex.models.kyc.KycResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KycViewModel(val application: Application) {
    private val kycService = RetrofitClient.retrofitServiceBuilder.createService(KycService::class.java)
    val loading = MutableLiveData<Boolean>()
    val submitted = MutableLiveData<Boolean>()
    private fun uploadKyc(
        identityCardImage: MultipartBody.Part,
        selfieImage: MultipartBody.Part,
        idType: RequestBody,
        countryCode: RequestBody
    ) {
        kycService
            .uploadKyc(identityCardImage, selfieImage, idType, countryCode)
            .enqueue(object : Callback<KycResponse> {
                // Transport-level failure with no HTTP reply: the submission is reported as not
                // done, and the throwable is not logged.
                override fun onFailure(call: Call<KycResponse>, t: Throwable) {
                    loading.value = false
                    submitted.value = false
                }

                override fun onResponse(call: Call<KycResponse>, response: Response<KycResponse>) {
                    loading.value = false
                    if (response.isSuccessful) {
                        // The stored user is read, changed and saved back, so the local copy shows
                        // PENDING without fetching the profile again.
                        val storage = AppPreferences.getInstance(application)
                        val user = storage.user
                        user.verificationStatus = User.VerificationStatus.PENDING
                        storage.saveUser(user)
                        submitted.value = true
                    } else {
                        // Non-2xx reply: only the status message is logged, and the error body is
                        // left unread.
                        Log.d("Response", "onResponse: " + response.message())
                        submitted.value = false
                    }
                }
            })
    }

    fun submitKyc(kycDTO: KycDTO) {
        loading.setValue(true)
        // A null field throws NullPointerException here, after loading is already true, and no
        // request is sent.
        val identityCardImage = kycDTO.idCardImage!!
        val identityCardBody =
            identityCardImage.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val selfieImage = kycDTO.selfieImage!!
        val selfieBody =
            selfieImage.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val identityCard = MultipartBody.Part.createFormData(
            "IdentityCardImage",
            identityCardImage.name,
            identityCardBody
        )
        val selfie = MultipartBody.Part.createFormData(
            "SelfieImage",
            selfieImage.name,
            selfieBody
        )
        val idType = kycDTO.idType!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val countryCode =
            kycDTO.countryCode!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        uploadKyc(identityCard, selfie, idType, countryCode)
    }
}
