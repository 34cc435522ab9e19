/*
 * Holds one transaction's details as parsed from JSON through the Gson keys, and turns its raw
 * strings into display values: status icon, colour and label, category, amount text, date and type
 * text. The status string maps to a StatusType, the category string to a TransactionCategory, and
 * transactionType to debit or credit. The amount then reads whichever nested detail object matches
 * the category. The object also writes itself to a Parcel and reads itself back, and
 * createFromParcel must read fields in exactly the order writeToParcel writes them.
 */
package com.teldabex.teldabex.models.transactiondetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonKey

import com.teldabex.app.R
import com.teldabex.teldabex.App

import app.util.DateUtil

import app.model.EntryType
import model.StatusType
import app.model.TransactionCategory
import kotlinx.parcelize.parcelableCreator

data class TransactionDetails(
    @JsonKey("reference")
    val reference: String? = null,
    @JsonKey("transactionType")
    val transactionType: String? = null,
    @JsonKey("stakingDetail")
    val stakingDetail: StakingDetail? = null,
    @JsonKey("fundingDetail")
    val fundingDetail: FundingDetail? = null,
    @JsonKey("p2PDetail")
    val p2PDetail: P2PDetail? = null,
    @JsonKey("transferDetail")
    val transferDetail: TransferDetail? = null,
    @JsonKey("description")
    val description: String? = null,
    @JsonKey("category")
    val category: String? = null,
    @JsonKey("transactionHash")
    val transactionHash: String? = null,
    @JsonKey("transactionTimestamp")
    val transactionTimestamp: Double? = null,
    @JsonKey("withdrawalDetail")
    val withdrawalDetail: WithdrawalDetail? = null,
    @JsonKey("status")
    val status: String? = null
) : Parcelable {



    /**
     * The icon follows getStatusType, so any status other than CONFIRMED or FAILED, null included,
     * shows the pending icon.
     */
    fun getStatusIcon(): Int {
        return when (getStatusType()) {
            StatusType.FAILED -> R.drawable.ic_cancel
            StatusType.PENDING -> R.drawable.ic_trans_pending
            StatusType.SUCCESS -> R.drawable.ic_transfer_success
        }
    }

    fun getStatusTextColor(): Int {
        return when (getStatusType()) {
            StatusType.FAILED -> R.color.darkRed
            StatusType.PENDING -> R.color.deep_yellow
            StatusType.SUCCESS -> R.color.green00C
        }

    }

    /**
     * Only the exact string "Debit" counts as a debit; null, "debit" or any other value is treated
     * as credit.
     */
    private fun getTransactionEntryType(): EntryType {
        return if (transactionType == "Debit") EntryType.DEBIT else EntryType.CREDIT
    }

    /**
     * "MiningRewardClaim" and "Funding" both give FUNDING, and "FundingP2P" and "WithdrawalP2P"
     * both give P2P; null or any unlisted category falls through to STAKING.
     */
    fun getOperationType(): TransactionCategory {
        return when (category) {
            "Transfer" -> {
                TransactionCategory.TRANSFER
            }
            "Withdrawal" -> {
                TransactionCategory.WITHDRAWAL
            }
            "MiningRewardClaim" -> {
                TransactionCategory.FUNDING
            }
            "Funding" -> {
                TransactionCategory.FUNDING
            }
            "FundingP2P" -> {
                TransactionCategory.P2P
            }
            "WithdrawalP2P" -> {
                TransactionCategory.P2P
            }
            else -> {
                TransactionCategory.STAKING
            }
        }
    }

    /**
     * The amount comes from the detail object for the current category, which must be present
     * because of the !!; for example, an unknown category resolves to STAKING, so stakingDetail is
     * then required.
     */
    fun getTransactionAmount(): String {
        return when (getOperationType()) {
            TransactionCategory.FUNDING -> {
                fundingDetail!!.formattedAmount()
            }
            TransactionCategory.WITHDRAWAL -> {
                withdrawalDetail!!.formattedAmountSent()
            }
            TransactionCategory.P2P -> {
                // For P2P, a debit entry shows the sell amount and a credit entry shows the buy
                // amount.
                if (getTransactionEntryType() == EntryType.DEBIT) {
                    p2PDetail!!.getFormattedSellAmount()
                } else {
                    p2PDetail!!.getFormattedBuyAmount()
                }
            }
            TransactionCategory.TRANSFER ->{
                transferDetail!!.formattedAmountSent()
            }
            TransactionCategory.STAKING -> {
                stakingDetail!!.formattedAmount()
            }
        }
    }

    fun getFormattedDate(): String {
        // The timestamp is truncated to a Long, and a missing one is passed on as null; the
        // pattern gives day-month-year with 24-hour time.
        return DateUtil.formatDate(transactionTimestamp?.toLong(), "dd-MM-yyyy HH:mm:ss")
    }

    /**
     * Transfers get the user-transfer label whatever their direction; every other category is
     * labelled by entry type, with withdrawal_2 for debit and funding otherwise, and all labels
     * are read through App.getContext().
     */
    fun getTransactionTypeText(): String {
        return when (getOperationType()) {
            TransactionCategory.TRANSFER -> {
                App.getContext().getString(R.string.user_transfer)
            }
            else -> {
                if (getTransactionEntryType() == EntryType.DEBIT) App.getContext().getString(R.string.withdrawal_2) else App.getContext().getString(
                    R.string.funding)
            }
        }
    }
    fun getStatusLabel(): String {
        return  getStatusType().label()
    }

    /**
     * Matching is exact and case-sensitive, so "confirmed", "PENDING" or null all become PENDING.
     */
    private fun getStatusType(): StatusType {
        return when (status) {
            "CONFIRMED" -> StatusType.SUCCESS
            "FAILED" -> StatusType.FAILED
            else -> StatusType.PENDING
        }
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    // Each nullable value is preceded by a 0/1 flag telling whether it is present.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Strings are written directly because writeString accepts null; the order of every write
        // here is the order createFromParcel reads.
        out.writeString(reference)
        out.writeString(transactionType)
        if (stakingDetail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested detail is written inline into the same parcel, so the reader has to
            // consume it through its creator at this exact position.
            stakingDetail.writeToParcel(out, flags)
        }
        if (fundingDetail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fundingDetail.writeToParcel(out, flags)
        }
        if (p2PDetail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            p2PDetail.writeToParcel(out, flags)
        }
        if (transferDetail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            transferDetail.writeToParcel(out, flags)
        }
        out.writeString(description)
        out.writeString(category)
        out.writeString(transactionHash)
        if (transactionTimestamp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(transactionTimestamp)
        }
        if (withdrawalDetail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            withdrawalDetail.writeToParcel(out, flags)
        }
        out.writeString(status)
    }

    /**
     * Each 0/1 flag decides whether to read the nested value or leave null; for example, if the
     * stakingDetail flag is 0, the next int read is fundingDetail's flag.
     */
    companion object CREATOR : Parcelable.Creator<TransactionDetails> {
        override fun createFromParcel(parcel: Parcel): TransactionDetails {
            return TransactionDetails(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0)null else StakingDetail.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0)null else FundingDetail.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else P2PDetail.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else parcelableCreator<TransferDetail>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0)null else parcel.readDouble(),
                if(parcel.readInt() == 0) null else parcelableCreator<WithdrawalDetail>().createFromParcel(parcel),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<TransactionDetails?> {
            return arrayOfNulls(size)
        }
    }
}
