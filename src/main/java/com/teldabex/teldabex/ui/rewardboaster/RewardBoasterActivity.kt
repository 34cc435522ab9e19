/*
 * Hosts a two-page tabbed screen, with an overview page and a boost history page, and marks the
 * reward booster onboarding as seen every time it is created. BoosterPagerAdapter supplies the
 * pages in the order they are added, and TabLayoutMediator labels each tab by position through
 * configureTab. The selection listeners it registers call tintTab and clearTabTint to colour the
 * selected icon. An intent extra can open the history page directly. Both Up and Back hand App a
 * set of activity classes to keep, this one and the onboarding screen.
 */
package com.teldabex.teldabex.ui.rewardboaster

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseActivity
import app.boost.history.BoostHistoryFragment
import app.databinding.RewardBoasterBinding
import app.util.AppPreferences
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.teldabex.app.R
import com.teldabex.teldabex.App
import com.teldabex.teldabex.ui.rewardboaster.onboarding.RewardBoosterOnboardingActivity
import lanlenix.LanleNixFragment

class RewardBoasterActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later access
     * reuses that same binding.
     */
    private val binding: RewardBoasterBinding by lazy {
        RewardBoasterBinding.inflate(layoutInflater)
    }

    private val storage: AppPreferences by lazy {
        AppPreferences.getInstance(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.includedBinding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = ""
            setHomeAsUpIndicator(R.drawable.ic_back_button)
        }

        // The pager is set up before handleIntent because selectTab needs an adapter on the
        // ViewPager to move to page 1.
        setupViewPager()
        // This runs on every creation, whatever screen opened this activity, so the onboarding
        // counts as seen even when it was skipped.
        storage.setRewardBoosterOnboardingSeen(true)
        handleIntent()
    }

    private fun handleIntent() {
        // A missing extra defaults to 0, and only the value 1 moves the pager. For example, 1
        // animates to the history page, while 0 or 5 leave the overview page showing.
        intent.getIntExtra("boostHistoryScreenPosition", 0).let {
            if (it == 1) {
                selectTab(it)
            }
        }
    }

    private fun setupViewPager() {
        // Page position equals list index, so this add order must match the labels in
        // configureTab: 0 is overview and 1 is history.
        val adapter = BoosterPagerAdapter(supportFragmentManager, lifecycle).apply {
            addFragment(LanleNixFragment.newInstance())
            addFragment(BoostHistoryFragment.newInstance())
        }

        // The adapter is set before the mediator attaches, because TabLayoutMediator.attach needs
        // the ViewPager2 to have an adapter already.
        binding.viewPager.adapter = adapter

        //  Tabs: (0, overview), (1, history)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(this, tab, position)
        }.attach()
    }

    private fun selectTab(position: Int) {
        binding.viewPager.setCurrentItem(position, true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returns true so the Up press counts as handled instead of going on to the default Up
            // navigation.
            android.R.id.home -> {
                (applicationContext as App).clearActivitiesExcept(
                    HashSet<Class<*>>().apply {
                        add(this@RewardBoasterActivity::class.java)
                        add(RewardBoosterOnboardingActivity::class.java)
                    }
                )
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back does the same as Up and does not call super, so this method does not finish the
     * activity itself.
     */
    override fun onBackPressed() {
        (applicationContext as App).clearActivitiesExcept(
            HashSet<Class<*>>().apply {
                add(this@RewardBoasterActivity::class.java)
                add(RewardBoosterOnboardingActivity::class.java)
            }
        )
    }

    /**
     * The mediator calls this once per page while attach runs, so each call registers another
     * selection listener on the shared TabLayout.
     */
    private fun configureTab(activity: RewardBoasterActivity, tab: TabLayout.Tab, position: Int) {
        activity.binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                activity.tintTab(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                activity.clearTabTint(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                activity.tintTab(tab)
            }
        })

        // Positions other than 0 and 1 get no text or icon; the adapter only ever holds two pages
        // here.
        when (position) {
            0 -> {
                tab.text = activity.getString(R.string.overview)
                tab.icon = ContextCompat.getDrawable(activity, R.drawable.ic_boost_overview)
            }

            1 -> {
                tab.text = activity.getString(R.string.boost_history)
                tab.icon = ContextCompat.getDrawable(activity, R.drawable.ic_boost_history)
            }
        }
    }

    /**
     * Applies a darkYellow SRC_IN filter, which recolours the icon's opaque pixels and keeps its
     * shape. On devices below Android 10 (API 29) the icon stays untinted.
     */
    fun tintTab(tab: TabLayout.Tab?) {
        val color = ContextCompat.getColor(this, R.color.darkYellow)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tab?.icon?.colorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BlendModeColorFilter(color, BlendMode.SRC_IN)
            } else {
                PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * Removing the filter restores the drawable's own colours when its tab loses selection.
     */
    fun clearTabTint(tab: TabLayout.Tab?) {
        tab?.icon?.clearColorFilter()
    }

    /**
     * Serves fragment instances that were created ahead of time, and createFragment returns the
     * stored object at that index.
     */
    class BoosterPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        private val fragmentList: ArrayList<Fragment> by lazy {
            ArrayList()
        }

        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
        }

        /**
         * Every fragment must be added before this adapter is set on the pager, since the count is
         * read from the list.
         */
        override fun getItemCount(): Int = fragmentList.size

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    companion object
}
