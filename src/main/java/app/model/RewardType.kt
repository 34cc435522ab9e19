/*
 * Two reward kinds, each carrying a private integer code.
 */
package app.model

enum class RewardType(private val code: Int) {
    LockReward(1),
    RemitRewardToWallet(2)
}
