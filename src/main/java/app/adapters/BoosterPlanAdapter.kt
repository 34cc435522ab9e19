/*
 * Pages booster plans into rows built from item_booster_plan, reusing the paging binding adapter
 * and supplying only the diff rules.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import com.teldabex.app.R
import com.teldabex.teldabex.models.rewardBooster.BoosterPlan

class BoosterPlanAdapter
    : BindingListAdapter<BoosterPlan>(DIFF_CALLBACK, R.layout.item_booster_plan) {
    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<BoosterPlan> =
                object : DiffUtil.ItemCallback<BoosterPlan>() {
                    // Two plans count as the same item only when they are equal as whole objects,
                    // while their contents match whenever their ids are equal.
                    override fun areItemsTheSame(oldItem: BoosterPlan, newItem: BoosterPlan): Boolean {
                        return oldItem == newItem
                    }

                    override fun areContentsTheSame(oldItem: BoosterPlan, newItem: BoosterPlan): Boolean {
                        return oldItem.id == newItem.id
                    }
                }
    }
}
