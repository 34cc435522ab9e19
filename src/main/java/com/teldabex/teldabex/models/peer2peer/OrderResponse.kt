/*
 * Holds one peer-to-peer order as Gson reads it from JSON, with nested contact, payment-method and
 * receipt-method objects. Each JSON key is bound through the SerializedName alias, so renaming a
 * Kotlin property leaves the wire format unchanged as long as its annotation string stays.
 */
package com.teldabex.teldabex.models.peer2peer

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Because every parameter defaults to null, Kotlin also emits a no-argument constructor, so Gson
 * can build the object and leave any key missing from the JSON as null. Callers must null-check
 * every field. Timestamp fields are Int, so a JSON number beyond the Int range fails parsing
 * rather than being stored.
 */
data class OrderResponse(

	@JsonKey("orderType")
	val orderType: String? = null,

	@JsonKey("providerLastName")
	val providerLastName: String? = null,

	@JsonKey("orderId")
	val orderId: String? = null,

	@JsonKey("p2POrderStatus")
	val p2POrderStatus: String? = null,

	@JsonKey("providerContact")
	val providerContact: ProviderContact? = null,

	@JsonKey("consumerReceiptMethod")
	val consumerReceiptMethod: ConsumerReceiptMethod? = null,

	@JsonKey("payableAmount")
	val payableAmount: Double? = null,

	@JsonKey("customerContact")
	val customerContact: CustomerContact? = null,

	@JsonKey("providerTransactionMetadata")
	val providerTransactionMetadata: String? = null,

	@JsonKey("disputeStatus")
	val disputeStatus: String? = null,

	@JsonKey("providerName")
	val providerName: String? = null,

	@JsonKey("orderExpiryTimestamp")
	val orderExpiryTimestamp: Int? = null,

	@JsonKey("disputeReference")
	val disputeReference: String? = null,

	@JsonKey("fundedProviderAtTimeStamp")
	val fundedProviderAtTimeStamp: Int? = null,

	@JsonKey("receivableAmount")
	val receivableAmount: Double? = null,

	@JsonKey("receivableAmountWithoutMarkup")
	val receivableAmountWithoutMarkup: Double? = null,

	@JsonKey("orderCompletedAtTimeStamp")
	val orderCompletedAtTimeStamp: Int? = null,

	@JsonKey("fundedCustomerAtTimeStamp")
	val fundedCustomerAtTimeStamp: Int? = null,

	@JsonKey("payInCurrencyCode")
	val payInCurrencyCode: String? = null,

	@JsonKey("consumerPaymentMethod")
	val consumerPaymentMethod: ConsumerPaymentMethod? = null,

	@JsonKey("providerPaymentMethods")
	val providerPaymentMethods: ProviderPaymentMethods? = null,

	@JsonKey("providerFirstName")
	val providerFirstName: String? = null,

	@JsonKey("orderReference")
	val orderReference: String? = null,

	@JsonKey("receiveInCurrencyCode")
	val receiveInCurrencyCode: String? = null,

	@JsonKey("providerEmail")
	val providerEmail: String? = null,

	@JsonKey("initiatedAtTimestamp")
	val initiatedAtTimestamp: Int? = null
)
