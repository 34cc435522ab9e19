/*
 * Carries the reward popup's text and amount; the initializers leave "" and 0.0 when Gson finds a
 * key absent, but an explicit JSON null still overwrites them with null.
 */
package com.teldabex.teldabex.models.AirdropModels;

import com.google.gson.annotations.SerializedName;

public class AirdropActivityPopup {

    @SerializedName("description")
    private String description = "";

    @SerializedName("amonut")
    private Double amonut = 0.0;

    public Double getAmonut(){
        return amonut;
    }

    public String getDescription(){
        return description;
    }

}
