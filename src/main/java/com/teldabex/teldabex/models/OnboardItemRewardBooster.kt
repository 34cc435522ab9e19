/*
 * Supplies onboarding page content for the reward booster, each item pairing a drawable with two
 * localized texts read through the caller's context.
 */
package com.teldabex.teldabex.models

import android.content.Context
import com.teldabex.app.R

data class OnboardItemRewardBooster(var imageId: Int, var description: String, val detailedDescription: String) {
    companion object {
        fun getItems(context: Context): ArrayList<OnboardItemRewardBooster> {
            val arrayList = ArrayList<OnboardItemRewardBooster>()

            // Only one page is added, so callers get a single-item list.
            arrayList.add(
                OnboardItemRewardBooster(
                    R.drawable.ic_onboarding_boost_reward,
                    context.getString(R.string.welcome_to_reward_booster),
                    context.getString(R.string.welcome_to_reward_boost_description),
                )
            )


            return arrayList
        }
    }
}
