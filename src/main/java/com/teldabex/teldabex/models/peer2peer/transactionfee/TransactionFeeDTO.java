/*
 * Reads the same two keys as TransactionFeeData but into ints, so Gson rejects a fractional amount
 * or fee here with a parse error.
 */
package com.teldabex.teldabex.models.peer2peer.transactionfee;

import com.google.gson.annotations.SerializedName;

public class TransactionFeeDTO {

    @SerializedName("chargedAmount")
    private int chargedAmount;
    @SerializedName("trasacationFee")
    private int trasacationFee;


    public int getChargedAmount() {
        return chargedAmount;
    }

    public int getTrasacationFee() {
        return trasacationFee;
    }
}
