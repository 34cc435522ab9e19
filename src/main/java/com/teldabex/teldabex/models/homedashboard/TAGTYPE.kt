package com.teldabex.teldabex.models.homedashboard

/**
 * Enum class representing different tag types for dashboard cards.
 */
enum class TAGTYPE {
    /**
     * Identifies a card independently of its position and display text.
     */
    CONNECT_WIFI,
    SET_BILLING_RATE,
    REFER_A_FRIEND,
    BOOST_REWARD,
    BROADCAST,
    EXPLORER,
    MY_DEVICES,
    STAKING,
    MINT_DEVICES
}
