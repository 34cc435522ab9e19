package api

/**
 * The wallet endpoints under the name the wallet view model uses; TransactionHistoryPagingSource
 * takes the same service as WalletApi.
 */
typealias WalletService = WalletApi
