/*
 * Holds a chat user record as Gson reads it: ids, a restore id, an entity status and creation and
 * update times. Every field is kept as a raw string, and nothing here parses the timestamps, so
 * callers get exactly the text the server sent.
 */
package com.teldabex.teldabex.models.FreshChat;

import com.google.gson.annotations.SerializedName;

public class FreshChatUser {

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("entityStatus")
    private String entityStatus;

    @SerializedName("id")
    private String id;

    @SerializedName("restoreId")
    private String restoreId;

    @SerializedName("updatedAt")
    private String updatedAt;

    @SerializedName("userId")
    private String userId;

    public String getCreatedAt(){
        return createdAt;
    }

    public String getEntityStatus(){
        return entityStatus;
    }

    public String getId(){
        return id;
    }

    public String getRestoreId(){
        return restoreId;
    }

    public String getUpdatedAt(){
        return updatedAt;
    }

    public String getUserId(){
        return userId;
    }



}
