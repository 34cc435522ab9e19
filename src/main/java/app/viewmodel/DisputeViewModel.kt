/*
 * Sends peer-to-peer dispute actions to the server and exposes each result as LiveData for a
 * screen to observe. postComment and loadDisputeChat go through the public service and
 * raiseDispute through the root service, each queued asynchronously with its own Retrofit
 * callback. Each callback clears loading, then either publishes the response data or turns the
 * failure into a message on errorEvents. Transport failures get a fixed connection message, while
 * non-2xx replies get the server's error body, capitalized.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.DisputeApi
import app.events.ConsumableValue
import app.network.ApiClients
import app.util.StringUtil
import com.teldabex.app.R
import com.teldabex.teldabex.models.peer2peer.submitappeal.DisputeChatItem
import com.teldabex.teldabex.models.peer2peer.submitappeal.GetDisputeChatResponse
import com.teldabex.teldabex.models.peer2peer.submitappeal.PostCommentDTO
import com.teldabex.teldabex.models.peer2peer.submitappeal.PostDisputeCommentResponse
import com.teldabex.teldabex.models.peer2peer.submitappeal.RaiseDisputeDTO
import com.teldabex.teldabex.models.peer2peer.submitappeal.RaisedDisputeResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DisputeViewModel(val application: Application) {

    /**
     * Shared by all three requests: postComment and raiseDispute set it true, and every callback
     * sets it false.
     */
    val loading = MutableLiveData<Boolean>()
    val disputeRaised = MutableLiveData<Boolean>()
    val commentPosted = MutableLiveData<Boolean>()
    val disputeChat = MutableLiveData<List<DisputeChatItem>>()
    /**
     * Two services built from the same interface: raiseDispute uses the root one, and the other
     * two calls use the public one.
     */
    private val rootService = ApiClients.createRootService(DisputeApi::class.java)
    private val publicService = ApiClients.createPublicService(DisputeApi::class.java)
    /**
     * Holds nullable text so an event is still delivered when no message is available.
     */
    val errorEvents = MutableLiveData<ConsumableValue<String?>>()

    private fun postError(error: String?) {
        // Uses a direct assignment, unlike the postValue calls around it, so it must run on the
        // main thread.
        errorEvents.value = ConsumableValue(error)
    }

    fun postComment(postDisputeCommentBody: PostCommentDTO?) {
        loading.postValue(true)
        publicService.postComment(postDisputeCommentBody)
            .enqueue(object : Callback<PostDisputeCommentResponse> {
                // Reached on transport errors such as a lost connection, not on HTTP error codes.
                override fun onFailure(call: Call<PostDisputeCommentResponse>, t: Throwable) {
                    loading.postValue(false)
                    postError(
                        application.getString(
                            R.string.something_went_wrong_please_check_your_internet_connection
                        )
                    )
                }

                override fun onResponse(
                    call: Call<PostDisputeCommentResponse>,
                    response: Response<PostDisputeCommentResponse>
                ) {
                    loading.postValue(false)
                    // A 2xx reply with an empty body publishes nothing, so observers see only the
                    // loading change.
                    if (response.isSuccessful) {
                        if (null != response.body()) {
                            commentPosted.postValue(response.body()?.isSuccessful)
                        }
                    } else {
                        // For a non-2xx reply, the raw error body is read once and capitalized for
                        // display.
                        postError(
                            StringUtil.getCapitalizedErrorMessage(response.errorBody()?.string()!!)
                        )
                    }
                }
            })
    }

    fun raiseDispute(raiseDisputeBody: RaiseDisputeDTO?) {
        loading.postValue(true)
        rootService.raiseDispute(raiseDisputeBody)
            .enqueue(object : Callback<RaisedDisputeResponse> {
                override fun onFailure(call: Call<RaisedDisputeResponse>, t: Throwable) {
                    loading.postValue(false)
                    postError(
                        application.getString(
                            R.string.something_went_wrong_please_check_your_internet_connection
                        )
                    )
                }

                override fun onResponse(
                    call: Call<RaisedDisputeResponse>,
                    response: Response<RaisedDisputeResponse>
                ) {
                    loading.postValue(false)
                    if (response.isSuccessful) {
                        if (null != response.body()) {
                            // Posts the nested success flag. If data is absent, the posted value
                            // is null.
                            disputeRaised.postValue(response.body()?.data?.isIsSuccessful)
                        }
                    } else {
                        postError(
                            StringUtil.getCapitalizedErrorMessage(response.errorBody()?.string()!!)
                        )
                    }
                }
            })
    }

    fun loadDisputeChat(disputeId: String?) {
        // Unlike the other calls, this one never sets loading to true, though both callbacks still
        // set it false.
        publicService.getDisputeChat(disputeId)
            .enqueue(object : Callback<GetDisputeChatResponse> {
                override fun onFailure(call: Call<GetDisputeChatResponse>, t: Throwable) {
                    loading.postValue(false)
                    postError(
                        application.getString(
                            R.string.something_went_wrong_please_check_your_internet_connection
                        )
                    )
                }

                override fun onResponse(
                    call: Call<GetDisputeChatResponse>,
                    response: Response<GetDisputeChatResponse>
                ) {
                    loading.postValue(false)
                    if (response.isSuccessful) {
                        if (null != response.body()) {
                            // The new chat list replaces whatever list disputeChat held before.
                            disputeChat.postValue(response.body()?.data)
                        }
                    } else {
                        postError(
                            StringUtil.getCapitalizedErrorMessage(response.errorBody()?.string()!!)
                        )
                    }
                }
            })
    }
}
