/*
 * Retrofit interface for posting and reading dispute chat comments, raising a dispute on a
 * peer-to-peer order and one parameterless details lookup; each method only builds a Call that the
 * caller must enqueue or execute.
 */
package api;

import com.teldabex.teldabex.models.peer2peer.submitappeal.GetDisputeChatResponse;
import com.teldabex.teldabex.models.peer2peer.submitappeal.PostCommentDTO;
import com.teldabex.teldabex.models.peer2peer.submitappeal.PostDisputeCommentResponse;
import com.teldabex.teldabex.models.peer2peer.submitappeal.RaiseDisputeDTO;
import com.teldabex.teldabex.models.peer2peer.submitappeal.RaisedDisputeResponse;
import com.teldabex.teldabex.models.peer2peer.xendBridgeDetails.XendBridgeDetailsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DisputeApi {
    @POST("Dispute/ThirdParty/Comment")
    Call<PostDisputeCommentResponse> postComment(@Body PostCommentDTO postCommentDTO);

    @GET("Dispute/ThirdParty/DisputeChatsByRef")
    Call<GetDisputeChatResponse> getDisputeChat(
            @Query("disputeReference") String reference);

    /**
     * Paths starting with a slash resolve from the host root, bypassing any path in the base URL,
     * unlike the relative Dispute paths above.
     */
    @POST("/api/v2/P2POrder/raiseDispute")
    Call<RaisedDisputeResponse> raiseDispute(@Body RaiseDisputeDTO postCommentDTO);

    @GET("/api/v2/P2POrder/xendbridgedetail")
    Call<XendBridgeDetailsResponse> getXendBridgeDetails();

}
