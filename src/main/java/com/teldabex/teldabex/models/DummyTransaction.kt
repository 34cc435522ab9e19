/*
 * Holds one transaction's details as display strings plus a TransactionState, and derives view
 * attributes from them. Every field has a default, so a no-argument call yields a successful Swap
 * withdrawal. The state drives the icon, label and text-colour getters. detailType is mapped to a
 * WalletCategory, which in turn picks the type text. Derived values are recomputed on every
 * access, not stored.
 */
package com.teldabex.teldabex.models

import com.teldabex.app.R
import transaction.TransactionState
import app.model.WalletCategory

data class DummyTransaction(
    val date: String = "12-10-2021 13:14:08",
    val type: String = "Withdrawal",
    val detailType: String = "Swap",
    val Wallet: String = "0xfgrgrhjrjjr",
    val amountSent: String = "23,000 NGN",
    val network: String = "BSC",
    val networkFee: String = "0.005 WNT",
    val transactionID: String = "123456770",
    val liquidityProvider: String = "Lumen",
    val buyCurrency: String = "WNT",
    val sellCurrency: String = "Naira",
    val buyAmount: String = "500 WNT",
    val sellAmount: String = "20000 Naira",
    val wntSent: String = "3400 WNT",
    val busdRecieved: String = "60 USDT",
    val recipient: String = "recipient@mail.example",
    val amount: String = "3400 WNT",
    val state: TransactionState = TransactionState.SUCCESS,
){
    /**
     * Drawable resource id for the state. The when has no else branch, so adding a state forces a
     * new branch here.
     */
    val stateIcon : Int
        get() = when(state){
            TransactionState.PENDING->{
                R.drawable.ic_trans_pending
            }
            TransactionState.SUCCESS->{
                R.drawable.ic_transfer_success
            }
            TransactionState.FAILED->{
                R.drawable.ic_cancel
            }
        }

    /**
     * Each branch returns its own state's label, so the result always equals state.label.
     */
    val stateLabel : String
        get() = when(state){
            TransactionState.PENDING->{
                TransactionState.PENDING.label
            }
            TransactionState.SUCCESS->{
                TransactionState.SUCCESS.label
            }
            TransactionState.FAILED->{
                TransactionState.FAILED.label
            }
        }

    /**
     * Returns a colour resource id rather than a resolved colour value.
     */
    val stateTextColor : Int
        get() = when(state){
            TransactionState.PENDING->{
                R.color.deep_yellow
            }
            TransactionState.SUCCESS->{
                R.color.green00C
            }
            TransactionState.FAILED->{
                R.color.darkRed
            }
        }

    /**
     * Matching is exact and case-sensitive, so any other string, such as "Transfer", falls through
     * to WalletTransfer.
     */
    val transactionDetailType : WalletCategory
        get() = when(detailType){
            "PeerToPeer" -> WalletCategory.PeerToPeer
            "Swap" -> WalletCategory.Swap
            "Crypto" -> WalletCategory.Crypto
            else-> WalletCategory.WalletTransfer
        }

    /**
     * Only Crypto distinguishes direction: a type of "Funding" gives "Funding", and anything else
     * gives "Withdrawal". Every other category uses its own label.
     */
    val transactionTypeText : String
        get() = when(transactionDetailType){
            WalletCategory.Crypto -> {
                if (type == "Funding") "Funding"
                else "Withdrawal"
            }
            else -> transactionDetailType.label
        }

    val isFunding : Boolean
        get() = type == "Funding"

}
