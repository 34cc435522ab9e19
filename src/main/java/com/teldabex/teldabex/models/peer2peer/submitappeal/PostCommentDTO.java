package com.teldabex.teldabex.models.peer2peer.submitappeal;

import bb.c_2;

public class PostCommentDTO {

    @c_2("disputeReference")
    private String disputeReference;

    @c_2("base64Attachment")
    private String base64Attachment;

    @c_2("emailAddress")
    private String emailAddress;

    @c_2("recipient")
    private int recipient;

    @c_2("comment")
    private String comment;


    /**
     * The argument order differs from the field order. base64Attachment comes last here but first
     * in RaiseDisputeDTO, and swapped String arguments still compile.
     */
    public PostCommentDTO(String disputeReference, String emailAddress, int recipient, String comment, String base64Attachment) {
        this.disputeReference = disputeReference;
        this.emailAddress = emailAddress;
        this.recipient = recipient;
        this.comment = comment;
        this.base64Attachment = base64Attachment;
    }
}
