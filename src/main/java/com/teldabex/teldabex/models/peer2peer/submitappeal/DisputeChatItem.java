/*
 * Holds one message of a dispute chat as Gson fills it from JSON. Each field takes the key named
 * in its annotation and is only exposed through getters, with no setters or logic. Keys missing
 * from the JSON leave the strings null and the timestamp at 0.
 */
package com.teldabex.teldabex.models.peer2peer.submitappeal;

import com.google.gson.annotations.SerializedName;

public class DisputeChatItem {

    @SerializedName("attachmentUrl")
    private  String attachmentUrl;
    @SerializedName("id")
    private String id;
    @SerializedName("message")
    private String message;
    @SerializedName("receivedAt")
    private String receievedAt;
    /**
     * The JSON key here is spelled receievedAtTimestamp, while the string field above maps from
     * receivedAt; Gson matches keys exactly, so both spellings must stay as the server sends them.
     */
    @SerializedName("receievedAtTimestamp")
    private double receievedAtTimestamp;
    @SerializedName("senderName")
    private String senderName;
    @SerializedName("sentBy")
    private String sentBy;
    @SerializedName("sentTo")
    private String sentTo;

    /**
     * @return The attachmentUrl
     */
    public  String getAttachmentUrl() {
        return attachmentUrl;
    }


    /**
     * @return The id
     */
    public String getId() {
        return id;
    }



    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return The receievedAt
     */
    public String getReceievedAt() {
        return receievedAt;
    }

    /**
     * @return The receievedAtTimestamp
     */
    public double getReceievedAtTimestamp() {
        return receievedAtTimestamp;
    }


    /**
     * @return The senderName
     */
    public String getSenderName() {
        return senderName;
    }



    /**
     * @return The sentBy
     */
    public String getSentBy() {
        return sentBy;
    }

    /**
     * @return The sentTo
     */
    public String getSentTo() {
        return sentTo;
    }


}
