/*
 * Reward history list built on BindingListAdapter with item_reward_history, supplying only the
 * diff rules.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import com.teldabex.app.R
import com.teldabex.teldabex.models.rewardBooster.Reward

class RewardHistoryAdapter : BindingListAdapter<Reward>(
    diffCallback,
    R.layout.item_reward_history
) {
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Reward>() {
            override fun areContentsTheSame(oldItem: Reward, newItem: Reward): Boolean {
                // Contents count as unchanged whenever the timestamps match, so other field
                // changes alone do not rebind a row.
                return oldItem.createdAtTimestamp == newItem.createdAtTimestamp
            }
            override fun areItemsTheSame(oldItem: Reward, newItem: Reward): Boolean {
                // Identity uses full equals(), so any field change makes a reward a different
                // item.
                return oldItem == newItem
            }

        }
    }
}
