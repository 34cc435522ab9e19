// Stand-in for the card checkout SDK's split-payment account (service not available): an account id and its share.
package com.flutterwave.raveandroid.rave_java_commons;

public class SubAccount {
    private final String id;
    private final String transactionSplitRatio;

    public SubAccount(String id, String transactionSplitRatio) {
        this.id = id;
        this.transactionSplitRatio = transactionSplitRatio;
    }

    public String getId() {
        return id;
    }

    public String getTransactionSplitRatio() {
        return transactionSplitRatio;
    }
}
