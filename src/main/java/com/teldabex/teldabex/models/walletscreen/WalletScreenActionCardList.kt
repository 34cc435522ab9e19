/*
 * Builds four wallet action cards in fixed order: fund, withdraw, swap, stake, with titles from
 * string resources. Fund, withdraw and swap are always active, and swap always shows its new
 * label. Whether staking is active, and whether its new label shows, come from the remote-config
 * manager together with a stored preference flag. Each getList call rebuilds the list, so a
 * refresh before it makes the cards read the manager returned by
 * RemoteConfigManager.getInstance().
 */
package com.teldabex.teldabex.models.walletscreen

import android.content.Context

import com.teldabex.app.R

import app.util.AppPreferences
import app.util.RemoteConfigManager

class WalletScreenActionCardList(
    val context: Context,
    var remoteConfigService: RemoteConfigManager
) {
    var storage: AppPreferences = AppPreferences.getInstance(context)
    fun getList(): List<WalletScreenActionCard> {
        return listOf(
            WalletScreenActionCard(
                R.drawable.ic_fund_new,
                context.getString(R.string.fund),
                TransactionType.FUND,
                showNewLabel = false,
                isActive = true
            ),
            WalletScreenActionCard(
                R.drawable.ic_withdraw_new,
                context.getString(R.string.withdraw),
                TransactionType.WITHDRAW,
                showNewLabel = false,
                isActive = true
            ),
            WalletScreenActionCard(
                R.drawable.ic_wallet_transfer_new,
                context.getString(R.string.swap),
                TransactionType.SWAP,
                showNewLabel = showSwapNewLabel(),
                isActive = enableSwapFeature()
            ),
            WalletScreenActionCard(
                R.drawable.ic_stake_new,
                context.getString(R.string.stake),
                TransactionType.STAKE,
                showNewLabel = showStakingNewLabel(),
                isActive = enableStakeFeature()
            )
        )
    }

    private fun enableStakeFeature(): Boolean = remoteConfigService.isStakingEnabled()

    private fun enableSwapFeature(): Boolean = true

    /**
     * The label shows only while remote config marks staking new and the stored staking flag is
     * false.
     */
    private fun showStakingNewLabel(): Boolean {
        return remoteConfigService.isStakingNew() && !storage.isStakingEnabled()
    }

    private fun showSwapNewLabel(): Boolean = true

    /**
     * Replaces the constructor-supplied manager; only later getList calls see the change.
     */
    fun refresh() {
        remoteConfigService = RemoteConfigManager.getInstance()
    }
}
