package com.teldabex.teldabex.models.peer2peer.submitappeal;

import bb.c_2;

/**
 * Read-only chat entry with no setters. Each field keeps whatever value it was filled with;
 * reference fields stay null and the timestamp stays 0.0 if never set.
 */
public class DisputeChatItem {

    @c_2("attachmentUrl")
    private  String attachmentUrl;
    @c_2("id")
    private String id;
    @c_2("message")
    private String message;
    @c_2("receivedAt")
    private String receievedAt;
    /**
     * A double, unlike the long timestamps in OrderResponse, so a fractional part is kept.
     */
    @c_2("receievedAtTimestamp")
    private double receievedAtTimestamp;
    @c_2("senderName")
    private String senderName;
    @c_2("sentBy")
    private String sentBy;
    @c_2("sentTo")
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
