/*
 * Transaction types carrying private integer codes from zero to thirteen, with a helper that turns
 * a type name into display text.
 */
package app.model

enum class TransactionType2(private val code: Int) {
    Funding(0),
    Withdrawal(1),
    FundingP2P(2),
    WithdrawalP2P(3),
    Transfer(4),
    Staking(5),
    Unstaking(6),
    ForceUnlock(7),
    StakingRewardClaim(8),
    MiningRewardClaim(9),
    DevicePurchase(10),
    WithdrawalReversal(11),
    Voucher(12),
    RewardBoosterClaim(13);

    companion object {
        /**
         * Multi-word names gain spaces: "ForceUnlock" becomes "Force Unlock", and the P2P names
         * are reordered, so "WithdrawalP2P" becomes "P2P Withdrawal". Single-word names and
         * unknown strings come back unchanged, while a null argument reaches the else branch and
         * throws NullPointerException.
         */
        fun displayLabel(s: String?) = when (s) {
            Funding.name -> Funding.name
            Withdrawal.name -> Withdrawal.name
            WithdrawalP2P.name -> "P2P Withdrawal"
            FundingP2P.name -> "P2P Funding"
            Transfer.name -> Transfer.name
            Staking.name -> Staking.name
            Unstaking.name -> Unstaking.name
            ForceUnlock.name -> "Force Unlock"
            RewardBoosterClaim.name -> "Reward Booster Claim"
            StakingRewardClaim.name -> "Staking Reward Claim"
            DevicePurchase.name -> "Device Purchase"
            WithdrawalReversal.name -> "Withdrawal Reversal"
            MiningRewardClaim.name -> "Mining Reward Claim"
            Voucher.name -> Voucher.name
            else -> s!!
        }
    }
}
