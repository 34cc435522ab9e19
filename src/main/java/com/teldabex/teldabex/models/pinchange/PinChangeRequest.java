package com.teldabex.teldabex.models.pinchange;

import com.google.gson.annotations.SerializedName;

/**
 * Body of auth/password/change. The PIN is the account password, as at sign-up and reset.
 */
public class PinChangeRequest {

    @SerializedName("oldPassword")
    private final String oldPassword;

    @SerializedName("newPassword")
    private final String newPassword;

    public PinChangeRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
