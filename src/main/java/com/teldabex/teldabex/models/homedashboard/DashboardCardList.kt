/*
 * Builds eight dashboard cards once, at construction, from string resources, local preferences and
 * remote configuration. Preference and remote flags set each card's new label. Remote flags alone
 * decide whether the staking and minting cards are shown.
 */
package com.teldabex.teldabex.models.homedashboard

import android.content.Context
import com.teldabex.app.R
import app.util.AppPreferences
import app.util.RemoteConfigManager

/**
 * A model class that represents the list of dashboard cards.
 */
class DashboardCardList(context: Context,remoteConfigService:RemoteConfigManager) {
    var storage : AppPreferences = AppPreferences.getInstance(context)
    var remoteConfigService: RemoteConfigManager = remoteConfigService

    /**
     * Declared after storage and remoteConfigService because its initializer calls helpers that
     * read them; placing it above would read them before they are assigned. It is typed as a
     * read-only List, yet each card's label and visibility flags are mutable vars. Example: if
     * isDevicesEnabled() returns false, the hub card gets showNewLabel true.
     */
    val list: List<DashboardCard> = mutableListOf(
        DashboardCard(R.drawable.ic_router_login_action, context.getString(R.string.connect_to_wi_fi), TAGTYPE.CONNECT_WIFI, false, showDashboardCard = true),
        DashboardCard(R.drawable.ic_billing_rate_action, context.getString(R.string.set_billing_rate), TAGTYPE.SET_BILLING_RATE, false,true),
        DashboardCard(R.drawable.ic_broadcast_action, context.getString(R.string.broadcast), TAGTYPE.BROADCAST, false,true),
        DashboardCard(R.drawable.ic_devices_connected_action, context.getString(R.string.my_hotspot_hubs), TAGTYPE.MY_DEVICES, !showMyDevicesNewLabel(),true),
        DashboardCard(R.drawable.ic_explorer_action, context.getString(R.string.my_explorer_text), TAGTYPE.EXPLORER, !showExplorerNewLabel(),true),
        DashboardCard(R.drawable.ic_stake_action, context.getString(R.string.staking_label), TAGTYPE.STAKING, showStakingNewLabel(), enableStakeFeature()),
        DashboardCard(R.drawable.ic_christmas_fireworks_yelow,context.getString(R.string.boost_rewards), TAGTYPE.BOOST_REWARD, !showBoostRewardNewLabel(),true),
        DashboardCard(R.drawable.ic_mint_action,context.getString(R.string.mint_hotspot_hub), TAGTYPE.MINT_DEVICES, showMintDeviceNewLabel(), enableDeviceMintingFeature())
    )
    private fun enableDeviceMintingFeature():Boolean{
        return remoteConfigService.isDeviceMintingEnabled()
    }
    private fun enableStakeFeature():Boolean{
        return remoteConfigService.isStakingEnabled()
    }
    private fun showBoostRewardNewLabel():Boolean{
        return storage.isBoostRewardEnabled()
    }
    private fun showExplorerNewLabel():Boolean{
        return  storage.isExplorerEnabled()
    }

    /**
     * True only when remote config marks minting as new and hasSeenMintDevice() is false.
     */
    private fun showMintDeviceNewLabel():Boolean{
        return remoteConfigService.isDeviceMintingNew() && !storage.hasSeenMintDevice()
    }
    private fun showMyDevicesNewLabel():Boolean{
       return storage.isDevicesEnabled()
    }
    /**
     * True only when remote config marks staking as new and the stored staking flag is false.
     */
    private fun showStakingNewLabel():Boolean{
        return  remoteConfigService.isStakingNew() && !storage.isStakingEnabled()
    }

    /**
     * Swaps in the current RemoteConfigManager singleton; list is not rebuilt, so existing cards
     * keep the flags computed at construction.
     */
    fun refresh() {
        remoteConfigService = RemoteConfigManager.getInstance()
    }

}
