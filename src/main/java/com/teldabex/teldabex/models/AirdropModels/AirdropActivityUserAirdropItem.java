/*
 * Describes one entry in the user's airdrop list: its type, amount, text, icon, status, ids and
 * claim flag, as read by Gson. Only the activity id, the claim flag and the description have
 * setters, so those three can be changed on an item after it is parsed while the rest stay as the
 * server sent them.
 */
package com.teldabex.teldabex.models.AirdropModels;

import com.google.gson.annotations.SerializedName;

public class AirdropActivityUserAirdropItem {


    @SerializedName("activityType")
    private String activityType;

    @SerializedName("amonut")
    private double amonut;

    @SerializedName("description")
    private String description;

    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("status")
    private String status;

    @SerializedName("id")
    private String id;

    /**
     * Typed as Object so Gson accepts any JSON type here: a boolean arrives as Boolean, a string
     * as String and a number as Double. Readers must check the runtime type before using it.
     */
    @SerializedName("isClaimed")
    private Object isClaimed;

    @SerializedName("airdropActivityId")
    private String airdropActivityId;

    public String getActivityType(){
        return activityType;
    }

    public double getAmonut(){
        return amonut;
    }

    public String getDescription(){
        return description;
    }

    public String getIconUrl(){
        return iconUrl;
    }

    public String getStatus(){
        return status;
    }

    public String getId(){
        return id;
    }

    public Object getIsClaimed(){
        return isClaimed;
    }


    public String getAirdropActivityId(){
        return airdropActivityId;
    }

    public void setAirdropActivityId(String airdropActivityId) {
        this.airdropActivityId = airdropActivityId;
    }

    public void setClaimed(Object isClaimed) {
        this.isClaimed = isClaimed;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
