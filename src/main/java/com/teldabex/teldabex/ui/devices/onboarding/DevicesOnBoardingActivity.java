/*
 * Runs a paged onboarding walkthrough for devices: a ViewPager filled from OnboardItemDevices, a
 * dot indicator kept in step with it, and a button shown only on the last page. A timer moves
 * forward one page every five seconds, and each page selection restarts it, so the pages step
 * forward until the last one. The up arrow and back key close the screen, and the button on the
 * last page opens DevicesActivity.
 */
package com.teldabex.teldabex.ui.devices.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.OnboardItemDevices;
import com.teldabex.teldabex.ui.devices.devicehome.DevicesActivity;

import java.util.Timer;
import java.util.TimerTask;

import app.adapters.DevicesOnboardingPagerAdapter;

import app.base.BaseActivity;

import app.databinding.AppBarPagerBinding;

public class DevicesOnBoardingActivity extends BaseActivity {
    private AppBarPagerBinding binding;

    private ViewPager viewPager;
    private DevicesOnboardingPagerAdapter adapter;
    private Button submitButton;
    /**
     * Holds the single pending auto-advance; it is replaced on each scheduling and cancelled in
     * onDestroy.
     */
    private Timer timer;

    // Moves to the next page after five seconds unless the last page is shown
    private void scheduleAutoScroll() {
        // Cancelling the old timer keeps only one countdown alive, and a new Timer is built
        // because a cancelled java.util.Timer accepts no further tasks.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so the page change is posted to
                // the UI thread with runOnUiThread. With three pages the last index is 2: on page
                // 0 or 1 the pager moves forward, and on page 2 nothing happens.
                int currentItem = viewPager.getCurrentItem();
                if (currentItem < adapter.getCount() - 1) {
                    runOnUiThread(() -> scrollToPage(currentItem));
                }
            }

            private void scrollToPage(int currentItem) {
                viewPager.setCurrentItem(currentItem + 1);
            }
        }, 5000);
    }

    public void handleGetStartedButton(View view) {
        // On the last page this ends the onboarding and finishes, so back does not return here; on
        // any earlier page it moves one page ahead, which fires onPageSelected and restarts the
        // timer.
        int currentItem = viewPager.getCurrentItem();
        if (currentItem >= adapter.getCount() - 1) {
            startActivity(new Intent(this, DevicesActivity.class));
            finish();
        } else {
            viewPager.setCurrentItem(++currentItem);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices_on_boarding);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_devices_on_boarding);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_button);
            getSupportActionBar().setTitle("");
        }

        submitButton = binding.submitButton;

        submitButton.setOnClickListener(this::onGetStartedClick);

        viewPager = binding.viewPager;
        adapter = new DevicesOnboardingPagerAdapter(this, OnboardItemDevices.getItems(getApplicationContext()));
        PageIndicatorView pageIndicator = binding.pageIndicator;
        // The indicator takes its dot count from the same adapter, so it matches the number of
        // onboarding items.
        pageIndicator.setCount(adapter.getCount());
        pageIndicator.setSelection(0);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // INVISIBLE keeps the button's space in the layout on earlier pages, so the pager
                // does not shift when the button appears.
                if (position >= adapter.getCount() - 1) {
                    submitButton.setText(R.string.get_started_label);
                    submitButton.setVisibility(View.VISIBLE);
                } else {
                    submitButton.setVisibility(View.INVISIBLE);
                }
                // Restarting here gives the new page a full five seconds, whether it was reached
                // by a swipe, a button tap or an auto-advance.
                scheduleAutoScroll();
                pageIndicator.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        this.scheduleAutoScroll();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending task from posting a page change to a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private void onGetStartedClick(View view) {
        handleGetStartedButton(binding.getRoot());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
