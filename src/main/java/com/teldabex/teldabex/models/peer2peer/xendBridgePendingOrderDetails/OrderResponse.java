package com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails;

import bb.c_2;

import java.util.Locale;

/**
 * Order snapshot with no setters. Reference fields stay null and numbers 0 unless filled. orderId
 * and orderType are public, so any holder can overwrite them.
 */
public class OrderResponse  {

    @c_2("consumerDepositMethod")
    private ConsumerDepositMethod consumerDepositMethod;
    @c_2("consumerReceiptMethod")
    private ConsumerReceiptMethod consumerReceiptMethod;
    @c_2("customerContact")
    private CustomerContact customerContact;
    @c_2("disputeReference")
    private String disputeRef;
    @c_2("disputeStatus")
    private String disputeStatus;
    /**
     * Timestamps are long and read 0 when never set. Treat 0 as unset before turning any of them
     * into a time.
     */
    @c_2("fundedCustomerAtTimeStamp")
    private long fundedCustomerAtTimeStamp;
    @c_2("fundedProviderAtTimeStamp")
    private long fundedProviderAtTimeStamp;
    /**
     * Kept beside initiatedAtTimestamp. Nothing here keeps the string and the number in step.
     */
    @c_2("initiatedAt")
    private String initiatedAt;
    @c_2("initiatedAtTimestamp")
    private long initiatedAtTimestamp;
    @c_2("orderCompletedAtTimeStamp")
    private long orderCompletedAtTimeStamp;
    @c_2("orderExpiryDate")
    private String orderExpiryDate;
    @c_2("orderExpiryTimestamp")
    private long orderExpiryTimestamp;
    /**
     * Public and without a getter, so it can only be read through the field itself.
     */
    @c_2("orderId")
    public String orderId;
    @c_2("orderReference")
    private String orderReference;
    /**
     * Public although getOrderType exists, so a direct write changes what the getter returns.
     */
    @c_2("orderType")
    public String orderType;
    @c_2("p2POrderStatus")
    private String p2POrderStatus;
    @c_2("payInCurrencyCode")
    private String payInCurrencyCode;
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
    /**
     * Untyped. Check its runtime type before casting it to anything.
     */
    @c_2("providerTransactionMetadata")
    private Object providerTransactionMetadata;
    @c_2("receivableAmount")
    private double receivableAmount;
    @c_2("receiveInCurrencyCode")
    private String receiveInCurrencyCode;

    /**
     * @return The consumerDepositMethod
     */
    public ConsumerDepositMethod getConsumerDepositMethod() {
        return consumerDepositMethod;
    }

    /**
     * @return The consumerReceiptMethod
     */
    public ConsumerReceiptMethod getConsumerReceiptMethod() {
        return consumerReceiptMethod;
    }

    /**
     * @return The customerContact
     */
    public CustomerContact getCustomerContact() {
        return customerContact;
    }


    /**
     * @return The disputeRef
     */
    public String getDisputeRef() {
        return disputeRef;
    }

    /**
     * @return The disputeStatus
     */
    public String getDisputeStatus() {
        return disputeStatus;
    }


    /**
     * @return The fundedCustomerAtTimeStamp
     */
    public long getFundedCustomerAtTimeStamp() {
        return fundedCustomerAtTimeStamp;
    }


    /**
     * @return The fundedProviderAtTimeStamp
     */
    public long getFundedProviderAtTimeStamp() {
        return fundedProviderAtTimeStamp;
    }


    /**
     * @return The initiatedAt
     */
    public String getInitiatedAt() {
        return initiatedAt;
    }


    /**
     * @return The initiatedAtTimestamp
     */
    public long getInitiatedAtTimestamp() {
        return initiatedAtTimestamp;
    }


    /**
     * @return The orderCompletedAtTimeStamp
     */
    public long getOrderCompletedAtTimeStamp() {
        return orderCompletedAtTimeStamp;
    }


    /**
     * @return The orderExpiryDate
     */
    public String getOrderExpiryDate() {
        return orderExpiryDate;
    }


    /**
     * @return The orderExpiryTimestamp
     */
    public long getOrderExpiryTimestamp() {
        return orderExpiryTimestamp;
    }



    /**
     * @return The orderReference
     */
    public String getOrderReference() {
        return orderReference;
    }


    /**
     * @return The orderType
     */
    public String getOrderType() {
        return orderType;
    }


    /**
     * @return The p2POrderStatus
     */
    public String getP2POrderStatus() {
        return p2POrderStatus;
    }


    /**
     * @return The payInCurrencyCode
     */
    public String getPayInCurrencyCode() {
        return payInCurrencyCode;
    }


    /**
     * @return The payableAmount
     */
    public double getPayableAmount() {
        return payableAmount;
    }


    /**
     * @return The providerContact
     */
    public ProviderContact getProviderContact() {
        return providerContact;
    }


    /**
     * @return The providerEmail
     */
    public String getProviderEmail() {
        return providerEmail;
    }



    /**
     * @return The providerFirstName
     */
    public String getProviderFirstName() {
        return providerFirstName;
    }


    /**
     * @return The providerLastName
     */
    public String getProviderLastName() {
        return providerLastName;
    }


    /**
     * @return The providerName
     */
    public String getProviderName() {
        return providerName;
    }



    /**
     * @return The providerPaymentMethods
     */
    public ProviderPaymentMethods getProviderPaymentMethods() {
        return providerPaymentMethods;
    }


    /**
     * @return The providerTransactionMetadata
     */
    public Object getProviderTransactionMetadata() {
        return providerTransactionMetadata;
    }


    /**
     * @return The receivableAmount
     */
    public double getReceivableAmount() {
        return receivableAmount;
    }


    /**
     * @return The receiveInCurrencyCode
     */
    public String getReceiveInCurrencyCode() {
        return receiveInCurrencyCode;
    }


    /**
     * Uses the device locale, four decimals and digit grouping. For example, 1234.5 with "USDT"
     * gives "1,234.5000 USDT" in an English locale and "1.234,5000 USDT" in a German one. A null
     * code prints as "null".
     */
    public String getFormattedReceiveAmount() {
        String formattedReceivableAmount = String.format(Locale.getDefault(), "%,.4f %s", receivableAmount, receiveInCurrencyCode);
        return formattedReceivableAmount;
    }

    /**
     * Same format as getFormattedReceiveAmount, but uses payableAmount with payInCurrencyCode. The
     * output depends on locale, so do not parse it back as a number.
     */
    public String getFormattedSwapAmount() {
        String formattedReceivableAmount = String.format(Locale.getDefault(), "%,.4f %s", payableAmount, payInCurrencyCode);
        return formattedReceivableAmount;
    }

}
