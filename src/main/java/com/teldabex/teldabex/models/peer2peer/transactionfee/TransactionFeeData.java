/*
 * Charged amount and fee read as doubles, so fractional values survive; the fee key keeps the
 * trasacationFee spelling, which Gson must match exactly.
 */
package com.teldabex.teldabex.models.peer2peer.transactionfee;

import com.google.gson.annotations.SerializedName;

public class TransactionFeeData {

    @SerializedName("chargedAmount")
    private double chargedAmount;
    @SerializedName("trasacationFee")
    private double trasacationFee;


    public double getChargedAmount() {
        return chargedAmount;
    }

    public double getTrasacationFee() {
        return trasacationFee;
    }

}
