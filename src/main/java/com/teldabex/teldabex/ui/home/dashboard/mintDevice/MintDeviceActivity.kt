/*
 * Hosts a two-page swipe screen, with a hotspot hub list and a purchase history list, linked to a
 * tab bar. onCreate inflates the binding, sets a toolbar with a back arrow and a blank title, then
 * builds the pager. The adapter is filled and set on the pager before TabLayoutMediator.attach,
 * because attach reads the item count to create one tab per page. Selecting a tab tints its icon,
 * leaving it clears the tint, and the back arrow finishes the activity.
 */
package com.teldabex.teldabex.ui.home.dashboard.mintDevice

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
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.teldabex.app.R
import app.base.BaseActivity
import app.databinding.MintDeviceActivityBinding
import app.history.PurchaseHistoryFragment
import app.hotspot.HotspotHubFragment

class MintDeviceActivity : BaseActivity() {

    /**
     * Inflated on first access in setContentView, so every later read shares the same view tree.
     */
    private val binding by lazy { MintDeviceActivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            // A blank title keeps the activity label from showing beside the back icon.
            actionBar.title = ""
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_button)
        }
        setupViewPager()
    }


    /**
     * Serves pages by position from a list, so page order is the order of addFragment calls;
     * addFragment does not notify the pager, so the list is filled before the adapter is attached.
     */
    class TabPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        private val fragmentList by lazy { ArrayList<Fragment>() }

        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
        }

        override fun getItemCount(): Int = fragmentList.size

        /**
         * Returns the instance stored up front; a position at or past the list size throws
         * IndexOutOfBoundsException.
         */
        override fun createFragment(position: Int): Fragment = fragmentList[position]

    }

    private fun setupViewPager(){

        val fragmentAdapter  = TabPagerAdapter(supportFragmentManager, lifecycle)

        // This order fixes the positions: 0 is the hub list and 1 is history, matching the when
        // branches in the tab callback below.
        fragmentAdapter.addFragment(HotspotHubFragment.newInstance())
        fragmentAdapter.addFragment(PurchaseHistoryFragment.create())

        binding.viewPager.adapter = fragmentAdapter

        // attach() runs this callback once per page to set each tab's text and icon by position; a
        // position other than 0 or 1 would get an empty tab.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->

            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    applyTabTint(tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    clearTabTint(tab)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    applyTabTint(tab)
                }
            })
            when (position) {
                0 -> {
                    tab.text = getString(R.string.hotspot_hubs)
                    tab.icon = ContextCompat.getDrawable(this, R.drawable.ic_mint_device_list_tab)
                }
                1 -> {
                    tab.text = getString(R.string.history)
                    tab.icon = ContextCompat.getDrawable(this, R.drawable.ic_mint_history_tab)
                }
            }
        }.attach()

    }

    /**
     * The toolbar back arrow (android.R.id.home) closes the screen; other items fall through to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }

    }

    /**
     * SRC_IN keeps the icon's shape and replaces its colours with dark yellow; below Android 10
     * (Q) the outer check skips tinting, so icons keep their drawable colours.
     */
    fun applyTabTint(tab: TabLayout.Tab?){
        val color = ContextCompat.getColor(this, R.color.darkYellow)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tab?.icon?.colorFilter =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    BlendModeColorFilter(color, BlendMode.SRC_IN)
                else
                    PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    fun clearTabTint(tab: TabLayout.Tab?){
        // Safe calls make a null tab or null icon a no-op.
        tab?.icon?.clearColorFilter()
    }
}
