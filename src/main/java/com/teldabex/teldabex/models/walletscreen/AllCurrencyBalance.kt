/*
 * Holds the wallet's per-currency balances and one USD figure for all of them combined, as parsed
 * from JSON.
 */
package com.teldabex.teldabex.models.walletscreen

import com.google.gson.annotations.SerializedName

data class AllCurrencyBalance(@SerializedName("balances")
                              val balances: List<CurrencyBalance>,

                              @SerializedName("usdWorthOfAllBalances")
                              val usdWorthOfAllBalances: Double? = null
)
