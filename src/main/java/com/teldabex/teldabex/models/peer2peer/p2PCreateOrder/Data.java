/*
 * Order record returned in a P2P order response: status and dispute fields, both parties' contact
 * details, the amounts and currencies on each side, and timestamps for the order's stages. Gson
 * fills it and the getters only read, so no field is computed from another. initiatedAt and
 * initiatedAtTimestamp, like orderExpiryDate and orderExpiryTimestamp, are separate keys parsed
 * independently and can disagree. Absent long keys read as 0, absent doubles as 0.0 and absent
 * references as null.
 */
package com.teldabex.teldabex.models.peer2peer.p2PCreateOrder;

import com.google.gson.annotations.SerializedName;
import com.teldabex.teldabex.models.peer2peer.CustomerContact;
import com.teldabex.teldabex.models.peer2peer.ProviderContact;

public class Data {

    /**
     * Untyped, so Gson gives a generic map, list or primitive, and callers must inspect or cast
     * it.
     */
    @SerializedName("consumerPaymentMethods")
    private Object consumerPaymentMethods;

    @SerializedName("consumerReceiptMethods")
    private Object consumerReceiptMethods;

    @SerializedName("customerContact")
    private CustomerContact customerContact;

    @SerializedName("disputeStatus")
    private String disputeStatus;

    /**
     * A primitive long, so this field alone cannot tell an absent key from an explicit 0; the same
     * holds for the other long timestamps.
     */
    @SerializedName("fundedCustomerAtTimeStamp")
    private long fundedCustomerAtTimeStamp;

    @SerializedName("fundedProviderAtTimeStamp")
    private long fundedProviderAtTimeStamp;

    /**
     * Kept as the raw string from the JSON; nothing here parses it or checks it against
     * initiatedAtTimestamp.
     */
    @SerializedName("initiatedAt")
    private String initiatedAt;

    @SerializedName("initiatedAtTimestamp")
    private long initiatedAtTimestamp;

    @SerializedName("orderCompletedAtTimeStamp")
    private long orderCompletedAtTimeStamp;

    @SerializedName("orderExpiryDate")
    private String orderExpiryDate;

    @SerializedName("orderExpiryTimestamp")
    private long orderExpiryTimestamp;

    @SerializedName("orderReference")
    private String orderReference;

    @SerializedName("orderType")
    private String orderType;

    /**
     * Status text exactly as sent; no enum limits its values.
     */
    @SerializedName("p2POrderStatus")
    private String p2POrderStatus;

    @SerializedName("payInCurrencyCode")
    private String payInCurrencyCode;

    /**
     * Pairs with payInCurrencyCode, as receivableAmount pairs with receiveInCurrencyCode; no
     * conversion between the two sides happens here.
     */
    @SerializedName("payableAmount")
    private double payableAmount;

    @SerializedName("providerContact")
    private ProviderContact providerContact;

    @SerializedName("providerEmail")
    private String providerEmail;

    @SerializedName("providerFirstName")
    private String providerFirstName;

    @SerializedName("providerLastName")
    private String providerLastName;

    /**
     * Read from its own key, not built from providerFirstName and providerLastName.
     */
    @SerializedName("providerName")
    private String providerName;

    @SerializedName("providerPaymentMethods")
    private ProviderPaymentMethods providerPaymentMethods;

    /**
     * Another untyped value, parsed into Gson's generic maps, lists or primitives.
     */
    @SerializedName("providerTransactionMetadata")
    private Object providerTransactionMetadata;

    @SerializedName("receivableAmount")
    private double receivableAmount;

    @SerializedName("receiveInCurrencyCode")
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
