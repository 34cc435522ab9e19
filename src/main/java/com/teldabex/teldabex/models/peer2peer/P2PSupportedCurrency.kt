/*
 * Gson wrapper whose JSON key currencies fills a list of CryptoPaymentMode entries.
 */
package com.teldabex.teldabex.models.peer2peer

import com.google.gson.annotations.SerializedName
import com.teldabex.teldabex.models.CryptoPaymentMode

data class P2PSupportedCurrency(

	@SerializedName("currencies")
	val p2pSupportedCurrencies: List<CryptoPaymentMode>
)
