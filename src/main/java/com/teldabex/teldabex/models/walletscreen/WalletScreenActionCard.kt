/*
 * One wallet-screen action tile; showNewLabel and isActive stay mutable after creation.
 */
package com.teldabex.teldabex.models.walletscreen

data class WalletScreenActionCard(
    val cardImage: Int,
    val cardDescription: String,
    val transactionType: TransactionType,
    var showNewLabel: Boolean,
    var isActive: Boolean
)
