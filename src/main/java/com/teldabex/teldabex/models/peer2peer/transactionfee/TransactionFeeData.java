package com.teldabex.teldabex.models.peer2peer.transactionfee;

import bb.c_2;

/**
 * Double counterpart of TransactionFeeDTO. Both amounts read 0.0 when never set, which looks the
 * same as a real zero fee.
 */
public class TransactionFeeData {

    @c_2("chargedAmount")
    private double chargedAmount;
    @c_2("trasacationFee")
    private double trasacationFee;


    public double getChargedAmount() {
        return chargedAmount;
    }

    public double getTrasacationFee() {
        return trasacationFee;
    }

}
