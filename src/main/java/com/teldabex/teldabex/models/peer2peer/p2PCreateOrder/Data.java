package com.teldabex.teldabex.models.peer2peer.p2PCreateOrder;

import bb.c_2;

/**
 * Payload for one peer-to-peer order. No code here assigns any field, so unset longs and doubles
 * read as 0 and unset references stay null.
 */
public class Data {

    /**
     * Untyped Objects, so callers must check and cast them themselves.
     */
    @c_2("consumerPaymentMethods")
    private Object consumerPaymentMethods;

    @c_2("consumerReceiptMethods")
    private Object consumerReceiptMethods;

    @c_2("customerContact")
    private CustomerContact customerContact;

    @c_2("disputeStatus")
    private String disputeStatus;

    /**
     * A primitive long cannot be null, so an unset timestamp reads as 0 and cannot be told apart
     * from an explicit zero.
     */
    @c_2("fundedCustomerAtTimeStamp")
    private long fundedCustomerAtTimeStamp;

    @c_2("fundedProviderAtTimeStamp")
    private long fundedProviderAtTimeStamp;

    /**
     * The initiation time is held both as text and as a long timestamp. Nothing here keeps the two
     * in step.
     */
    @c_2("initiatedAt")
    private String initiatedAt;

    @c_2("initiatedAtTimestamp")
    private long initiatedAtTimestamp;

    @c_2("orderCompletedAtTimeStamp")
    private long orderCompletedAtTimeStamp;

    /**
     * Expiry also comes twice, as a string and as orderExpiryTimestamp below. Pick one source
     * consistently.
     */
    @c_2("orderExpiryDate")
    private String orderExpiryDate;

    @c_2("orderExpiryTimestamp")
    private long orderExpiryTimestamp;

    @c_2("orderReference")
    private String orderReference;

    @c_2("orderType")
    private String orderType;

    @c_2("p2POrderStatus")
    private String p2POrderStatus;

    @c_2("payInCurrencyCode")
    private String payInCurrencyCode;

    /**
     * payableAmount goes with payInCurrencyCode and receivableAmount with receiveInCurrencyCode.
     * The two may be in different currencies, so do not compare them directly.
     */
    @c_2("payableAmount")
    private double payableAmount;

    @c_2("providerContact")
    private ProviderContact providerContact;

    @c_2("providerEmail")
    private String providerEmail;

    @c_2("providerFirstName")
    private String providerFirstName;

    @c_2("providerLastName")
    private String providerLastName;

    @c_2("providerName")
    private String providerName;

    @c_2("providerPaymentMethods")
    private ProviderPaymentMethods providerPaymentMethods;

    @c_2("providerTransactionMetadata")
    private Object providerTransactionMetadata;

    @c_2("receivableAmount")
    private double receivableAmount;

    @c_2("receiveInCurrencyCode")
    private String receiveInCurrencyCode;

    public Object getConsumerPaymentMethods() {
        return consumerPaymentMethods;
    }

    public Object getConsumerReceiptMethods() {
        return consumerReceiptMethods;
    }

    public CustomerContact getCustomerContact() {
        return customerContact;
    }

    public String getDisputeStatus() {
        return disputeStatus;
    }

    public long getFundedCustomerAtTimeStamp() {
        return fundedCustomerAtTimeStamp;
    }

    public long getFundedProviderAtTimeStamp() {
        return fundedProviderAtTimeStamp;
    }

    public String getInitiatedAt() {
        return initiatedAt;
    }

    public long getInitiatedAtTimestamp() {
        return initiatedAtTimestamp;
    }

    public long getOrderCompletedAtTimeStamp() {
        return orderCompletedAtTimeStamp;
    }

    public String getOrderExpiryDate() {
        return orderExpiryDate;
    }

    public long getOrderExpiryTimestamp() {
        return orderExpiryTimestamp;
    }

    public String getOrderReference() {
        return orderReference;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getP2POrderStatus() {
        return p2POrderStatus;
    }

    public String getPayInCurrencyCode() {
        return payInCurrencyCode;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public ProviderContact getProviderContact() {
        return providerContact;
    }

    public String getProviderEmail() {
        return providerEmail;
    }

    public String getProviderFirstName() {
        return providerFirstName;
    }

    public String getProviderLastName() {
        return providerLastName;
    }

    public String getProviderName() {
        return providerName;
    }

    public ProviderPaymentMethods getProviderPaymentMethods() {
        return providerPaymentMethods;
    }

    public Object getProviderTransactionMetadata() {
        return providerTransactionMetadata;
    }

    public double getReceivableAmount() {
        return receivableAmount;
    }

    public String getReceiveInCurrencyCode() {
        return receiveInCurrencyCode;
    }
}
