package com.teldabex.teldabex.models.peer2peer.submitappeal;

import bb.c_2;

public class RaiseDisputeDTO {

    @c_2("base64Attachment")
    private String base64Attachment;

    @c_2("emailAddress")
    private String emailAddress;

    @c_2("orderReference")
    private String orderReference;

    @c_2("remark")
    private String remark;


    /**
     * Four String parameters in a row, so a swapped pair compiles unnoticed. base64Attachment is
     * first here, unlike in PostCommentDTO.
     */
    public RaiseDisputeDTO(String base64Attachment, String emailAddress, String orderReference, String remark) {
        this.base64Attachment = base64Attachment;
        this.emailAddress = emailAddress;
        this.orderReference = orderReference;
        this.remark = remark;
    }
}
