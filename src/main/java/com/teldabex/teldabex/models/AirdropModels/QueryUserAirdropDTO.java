/*
 * Request body that names an airdrop activity and says whether to claim it. It has no getters, so
 * its values are read only by a serializer such as Gson, under the annotated keys.
 */
package com.teldabex.teldabex.models.AirdropModels;

import com.google.gson.annotations.SerializedName;

public class QueryUserAirdropDTO {

    @SerializedName("airdropActivityId")
    private String airdropActivityId;

    @SerializedName("claim")
    private boolean claim;

    /**
     * Sets both fields together, so the activity id and the claim choice are always supplied as a
     * pair.
     */
    public void setAirdropActivityId(String airdropActivityId, boolean claim) {
        this.airdropActivityId = airdropActivityId;
        this.claim = claim;
    }
}
