/*
 * Full detail of one peer-to-peer order as Gson reads it inside P2PPendingOrder: the consumer's
 * deposit and receipt methods, customer and provider contacts, provider payment methods, dispute
 * state, timestamps, amounts and currency codes. Almost everything is exposed read-only through
 * getters; orderId and orderType are public fields, and orderId has no getter. The two formatted
 * getters combine an amount with its currency code for display and use only fields Gson has
 * already set.
 */
package com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails;

import com.google.gson.annotations.SerializedName;
import com.teldabex.teldabex.models.peer2peer.CustomerContact;

import java.util.Locale;

public class OrderResponse  {

    @SerializedName("consumerDepositMethod")
    private ConsumerDepositMethod consumerDepositMethod;
    @SerializedName("consumerReceiptMethod")
    private ConsumerReceiptMethod consumerReceiptMethod;
    @SerializedName("customerContact")
    private CustomerContact customerContact;
    /**
     * The key is disputeReference but the field and getter use disputeRef; keep the annotation
     * when renaming so the mapping survives.
     */
    @SerializedName("disputeReference")
    private String disputeRef;
    @SerializedName("disputeStatus")
    private String disputeStatus;
    /**
     * Timestamps are read as longs; a missing key leaves 0, the same value an explicit zero would
     * give.
     */
    @SerializedName("fundedCustomerAtTimeStamp")
    private long fundedCustomerAtTimeStamp;
    @SerializedName("fundedProviderAtTimeStamp")
    private long fundedProviderAtTimeStamp;
    @SerializedName("initiatedAt")
    private String initiatedAt;
    @SerializedName("initiatedAtTimestamp")
    private long initiatedAtTimestamp;
    @SerializedName("orderCompletedAtTimeStamp")
    private long orderCompletedAtTimeStamp;
    /**
     * Expiry arrives both as this date string and as orderExpiryTimestamp below; the two are read
     * separately and nothing here keeps them in step.
     */
    @SerializedName("orderExpiryDate")
    private String orderExpiryDate;
    @SerializedName("orderExpiryTimestamp")
    private long orderExpiryTimestamp;
    /**
     * Public and without a getter, so outside access to this value can only go through the field
     * itself.
     */
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("orderReference")
    private String orderReference;
    /**
     * Public as well as reachable through getOrderType, so it can be read or overwritten directly
     * after parsing.
     */
    @SerializedName("orderType")
    public String orderType;
    @SerializedName("p2POrderStatus")
    private String p2POrderStatus;
    @SerializedName("payInCurrencyCode")
    private String payInCurrencyCode;
    /**
     * payableAmount pairs with payInCurrencyCode, and receivableAmount with receiveInCurrencyCode,
     * in the formatted getters below.
     */
    @SerializedName("payableAmount")
    private double payableAmount;
    /**
     * ProviderContact is a class in this package, while customerContact uses the CustomerContact
     * type from the parent package.
     */
    @SerializedName("providerContact")
    private ProviderContact providerContact;
    @SerializedName("providerEmail")
    private String providerEmail;
    @SerializedName("providerFirstName")
    private String providerFirstName;
    @SerializedName("providerLastName")
    private String providerLastName;
    @SerializedName("providerName")
    private String providerName;
    @SerializedName("providerPaymentMethods")
    private ProviderPaymentMethods providerPaymentMethods;
    /**
     * Typed as Object, so Gson fills it with whatever generic structure the JSON holds, such as a
     * map, list, string, double or null.
     */
    @SerializedName("providerTransactionMetadata")
    private Object providerTransactionMetadata;
    @SerializedName("receivableAmount")
    private double receivableAmount;
    @SerializedName("receiveInCurrencyCode")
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
     * Formats receivableAmount with grouping separators and exactly four decimals, then a space
     * and receiveInCurrencyCode, using the device locale: 1234.5 with USD gives 1,234.5000 USD
     * under an English locale and 1.234,5000 USD under German. A null currency code is printed as
     * the word null.
     */
    public String getFormattedReceiveAmount() {
        String formattedReceivableAmount = String.format(Locale.getDefault(), "%,.4f %s", receivableAmount, receiveInCurrencyCode);
        return formattedReceivableAmount;
    }

    /**
     * Same pattern for the pay side, using payableAmount and payInCurrencyCode: 0.5 with BTC gives
     * 0.5000 BTC.
     */
    public String getFormattedSwapAmount() {
        String formattedReceivableAmount = String.format(Locale.getDefault(), "%,.4f %s", payableAmount, payInCurrencyCode);
        return formattedReceivableAmount;
    }

}
