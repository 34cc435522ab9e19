/*
 * Feeds pages to a ViewPager. Each page inflates item_reward_boost_onboarding, sets its item, adds
 * the root to the container and returns that root as the page key. isViewFromObject matches pages
 * by that reference, and destroyItem removes the same view.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import com.teldabex.app.R
import com.teldabex.teldabex.models.OnboardItemRewardBooster
import java.util.ArrayList

class OnboardingRewardPagerAdapter(
    private val context: Context,
    private val items: ArrayList<OnboardItemRewardBooster>
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.item_reward_boost_onboarding, container, false
        )
        // 15 is the generated binding variable id for the onboarding item
        binding.setVariable(15, items[position])
        // Inflate was called without attaching, so the page must be added here, as PagerAdapter
        // requires.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        container.removeView(obj as ConstraintLayout)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Works because instantiateItem returns the view itself as the key.
        return view === obj
    }
}
