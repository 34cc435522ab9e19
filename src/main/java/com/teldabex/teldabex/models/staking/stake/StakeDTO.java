/*
 * Carries a stake's duration and amount for Gson to serialize under the keys "duration" and
 * "amount"; unlike the response models, it is built in code through its constructor and can be
 * changed with setters.
 */
package com.teldabex.teldabex.models.staking.stake;

import com.google.gson.annotations.SerializedName;

public class StakeDTO {
    @SerializedName("duration")
    private int duration;

    @SerializedName("amount")
    private double amount;

    public StakeDTO(int duration, double amount) {
        this.duration = duration;
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public int getDuration() {
        return duration;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
