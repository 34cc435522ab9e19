/*
 * Shows the reward booster onboarding pages in a ViewPager with a dot indicator that tracks the
 * current page. A one-shot Timer moves to the next page after 5 seconds and is re-armed on each
 * page change and on resume. Auto-advance stops on the last page, and the timer is cancelled on
 * pause. On the last page the skip button becomes a visible "proceed" button that opens
 * RewardBoasterActivity. The timer task and the page listener both read the shared adapter, so
 * setupPager must assign it before any timer runs.
 */
package com.teldabex.teldabex.ui.rewardboaster.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.adapters.OnboardingRewardPagerAdapter
import app.databinding.OnboardingBinding
import com.teldabex.app.R
import com.teldabex.teldabex.models.OnboardItemRewardBooster
import com.teldabex.teldabex.ui.rewardboaster.RewardBoasterActivity
import java.util.Timer
import java.util.TimerTask

class RewardBoosterOnboardingActivity : AppCompatActivity() {
    private lateinit var binding: OnboardingBinding
    /**
     * Holds at most one pending timer; it is null while the activity is paused.
     */
    private var timer: Timer? = null
    private lateinit var adapter: OnboardingRewardPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reward_booster_onboarding)

        setSupportActionBar(binding.includedBinding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
            title = ""
        }

        setupPager()
        setupNextButton()
    }

    private fun setupPager() {
        // The page count comes from the item list returned by OnboardItemRewardBooster.getItems.
        adapter = OnboardingRewardPagerAdapter(this, OnboardItemRewardBooster.getItems(this))
        val pageIndicator = binding.pageIndicator
        // The indicator shows one dot for each page.
        pageIndicator.count = adapter.count
        pageIndicator.setSelection(0)

        binding.pager.apply {
            this.adapter = this@RewardBoosterOnboardingActivity.adapter
            currentItem = 0
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    // With 3 pages, count - 1 is 2, so only position 2 shows "proceed". INVISIBLE
                    // hides the button on earlier pages but keeps its layout space.
                    if (position >= this@RewardBoosterOnboardingActivity.adapter.count - 1) {
                        binding.skipButton.setText(R.string.proceed)
                        binding.skipButton.visibility = View.VISIBLE
                    } else {
                        binding.skipButton.visibility = View.INVISIBLE
                    }
                    // Re-arming here gives each page a full 5 seconds, whether it was reached by
                    // swipe, by button or by the timer.
                    startAutoScroll()
                    pageIndicator.selection = position
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
        // onResume runs right after onCreate and replaces this timer with a new one.
        startAutoScroll()
    }

    private fun startAutoScroll() {
        // Cancel any existing timer to prevent multiple timers running
        timer?.cancel()

        // The task runs once on the Timer's own thread. The page change is posted to the UI
        // thread, and onPageSelected then schedules the next step, so on the last page no further
        // task is scheduled.
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    val currentPosition = binding.pager.currentItem
                    if (currentPosition < adapter.count - 1) {
                        runOnUiThread {
                            binding.pager.currentItem = currentPosition + 1
                        }
                    }
                }
            }, 5000) // Advance after 5 seconds
        }
    }

    private fun setupNextButton() {
        // Set up Next button
        binding.skipButton.setOnClickListener {
            advancePage()
        }
    }

    /**
     * nextPage equals count only on the last page; for example, 2 + 1 = 3 with 3 pages, which
     * opens RewardBoasterActivity instead of paging.
     */
    private fun advancePage() {
        val nextPage = binding.pager.currentItem + 1
        if (nextPage < adapter.count) {
            binding.apply {
                pager.currentItem = nextPage
            }
        } else {
            Intent().apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.let {
                // RewardBoasterActivity marks the onboarding as seen in its own onCreate. This
                // activity is not finished here.
                startActivity(Intent(this, RewardBoasterActivity::class.java))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up closes only this screen, unlike Up on RewardBoasterActivity.
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the countdown from the current page after the pause cancelled it.
        startAutoScroll()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling and clearing the timer stops any page advance while the screen is not in the
        // foreground.
        timer?.cancel()
        timer = null
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onBackPressed() {
        // Back closes this screen, the same as Up.
        finish()
    }

    companion object
}
