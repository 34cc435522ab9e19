/*
 * Gson-mapped payment channel whose name, matched by exact string, picks both a PaymentMethod and
 * an icon.
 */
package com.teldabex.teldabex.models.walletscreen

import com.google.gson.annotations.SerializedName

import com.teldabex.app.R

import app.model.PaymentMethod

data class PaymentModeFromServer(

    @SerializedName("name")
    val name: String,

    @SerializedName("channel")
    val channel: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("id")
    val id: String

){

    /**
     * Case-sensitive match; any other name, including "Peer To Peer", falls through to P2P.
     */
    fun returnFundType(): PaymentMethod =
        when(name){
            "Transfer to User" -> PaymentMethod.TRANSFER

            "Crypto" -> PaymentMethod.CRYPTO

            else -> PaymentMethod.P2P
        }

    /**
     * Returns a drawable id; "Peer To Peer" and unknown names share the same icon.
     */
    fun setIcon() =
        when(name){
            "Transfer to User" -> R.drawable.ic_transfer

            "Crypto" -> R.drawable.ic_crypto_withdraw_gold

            "Peer To Peer" -> R.drawable.ic_peer_to_peer

            else -> R.drawable.ic_peer_to_peer
        }

}
