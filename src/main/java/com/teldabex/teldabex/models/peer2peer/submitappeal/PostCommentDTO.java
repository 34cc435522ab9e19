/*
 * Request body for posting a dispute comment, set once through the constructor and then written by
 * Gson from its fields; it has no getters.
 */
package com.teldabex.teldabex.models.peer2peer.submitappeal;

import com.google.gson.annotations.SerializedName;

public class PostCommentDTO {

    @SerializedName("disputeReference")
    private String disputeReference;

    @SerializedName("base64Attachment")
    private String base64Attachment;

    @SerializedName("emailAddress")
    private String emailAddress;

    @SerializedName("recipient")
    private int recipient;

    @SerializedName("comment")
    private String comment;


    /**
     * The arguments run in a different order from the fields, with base64Attachment last, unlike
     * RaiseDisputeDTO where it comes first, so pass them by position with care.
     */
    public PostCommentDTO(String disputeReference, String emailAddress, int recipient, String comment, String base64Attachment) {
        this.disputeReference = disputeReference;
        this.emailAddress = emailAddress;
        this.recipient = recipient;
        this.comment = comment;
        this.base64Attachment = base64Attachment;
    }
}
