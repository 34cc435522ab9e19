package com.teldabex.teldabex.models.peer2peer.transactionfee;

import bb.c_2;

/**
 * Same keys as TransactionFeeData but held as int, so fractional amounts cannot be represented.
 */
public class TransactionFeeDTO {

    @c_2("chargedAmount")
    private int chargedAmount;
    @c_2("trasacationFee")
    private int trasacationFee;


    public int getChargedAmount() {
        return chargedAmount;
    }

    public int getTrasacationFee() {
        return trasacationFee;
    }
}
