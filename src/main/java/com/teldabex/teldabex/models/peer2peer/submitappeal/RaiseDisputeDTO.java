/*
 * Request body for raising a dispute on an order; the constructor fills all four fields and Gson
 * writes them under the annotated keys.
 */
package com.teldabex.teldabex.models.peer2peer.submitappeal;

import com.google.gson.annotations.SerializedName;

public class RaiseDisputeDTO {

    @SerializedName("base64Attachment")
    private String base64Attachment;

    @SerializedName("emailAddress")
    private String emailAddress;

    @SerializedName("orderReference")
    private String orderReference;

    @SerializedName("remark")
    private String remark;


    /**
     * With Gson's default settings a null argument, such as no attachment, is left out of the JSON
     * rather than sent as null.
     */
    public RaiseDisputeDTO(String base64Attachment, String emailAddress, String orderReference, String remark) {
        this.base64Attachment = base64Attachment;
        this.emailAddress = emailAddress;
        this.orderReference = orderReference;
        this.remark = remark;
    }
}
