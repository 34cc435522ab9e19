/*
 * Wallet action kinds, each carrying a fixed English display label.
 */
package com.teldabex.teldabex.models.walletscreen

enum class TransactionType(val label: String) {
    FUND("Funding"),
    WITHDRAW("Withdrawal"),
    SWAP("Swap"),
    STAKE("Staking")
}
