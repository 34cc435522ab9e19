/*
 * Shows the explorer onboarding carousel: a ViewPager of pages from OnBoardItemExplorer with a
 * page indicator and a get-started button that appears only on the last page. A Timer moves one
 * page forward 5 seconds after each page change. Each move fires onPageSelected, which restarts
 * the timer, so the pages step forward in turn and stop at the last. Pressing the button on the
 * last page opens ExplorerActivity, and pressing it earlier moves one page on. onDestroy cancels
 * the timer.
 */
package com.teldabex.teldabex.ui.explorer.onboardingScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.OnBoardItemExplorer;
import com.teldabex.teldabex.ui.explorer.homeScreens.ExplorerActivity;

import java.util.Timer;
import java.util.TimerTask;

import app.adapters.OnboardingExplorerPagerAdapter;
import app.base.BaseActivity;
import app.databinding.OnboardingBaseBinding;

public class ExplorerOnboardingActivity extends BaseActivity {

    private ViewPager viewPager;
    private Button getStartedButton;
    private Timer timer;
    private OnboardingExplorerPagerAdapter onBoardAdapter;
    private OnboardingBaseBinding binding;

    /**
     * Cancels any pending timer first, so only one delayed advance is ever queued. Swiping by hand
     * restarts the 5-second count.
     */
    private void startAutoScroll() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        final long DELAY_MS = 5000;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's background thread, so the page change is posted to the
                // UI thread. With 3 pages, count minus 1 is 2: pages 0 and 1 advance, and page 2
                // stays put.
                var currentItem = viewPager.getCurrentItem();
                if (currentItem < onBoardAdapter.getCount() - 1) {
                    runOnUiThread(() -> setPage(currentItem));
                }
            }

            private void setPage(int currentItem) {
                viewPager.setCurrentItem(currentItem + 1);
            }
        }, DELAY_MS);
    }

    /**
     * On the last page (index 2 of 3, for example) this starts ExplorerActivity with a new
     * explicit intent. On any earlier page it moves forward one page, which also triggers
     * onPageSelected.
     */
    public void handleGetStartedButton(View view) {
        int currentItem = viewPager.getCurrentItem();
        if (currentItem >= onBoardAdapter.getCount() - 1) {
            var intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(new Intent(this, ExplorerActivity.class));

        } else {
            viewPager.setCurrentItem(currentItem + 1);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explorer_onboarding);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_explorer_onboarding);
        var toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_left);
            getSupportActionBar().setTitle("");
        }

        getStartedButton = binding.getStartedButton;
        getStartedButton.setOnClickListener(this::onGetStartedClick);
        viewPager = binding.viewPager;
        // The adapter must exist before the indicator is sized, since the indicator's dot count
        // comes from getCount.
        onBoardAdapter = new OnboardingExplorerPagerAdapter(this, OnBoardItemExplorer.getItems(getApplicationContext()));

        var indicator = binding.pageIndicatorView;
        indicator.setCount(onBoardAdapter.getCount());
        indicator.setSelection(0);

        viewPager.setAdapter(onBoardAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The button is INVISIBLE rather than GONE on earlier pages, so the layout keeps
                // its space and does not shift when it appears.
                if (position >= onBoardAdapter.getCount() - 1) {
                    getStartedButton.setText(R.string.get_started_label);
                    getStartedButton.setVisibility(View.VISIBLE);
                } else {
                    getStartedButton.setVisibility(View.INVISIBLE);
                }

                startAutoScroll();
                indicator.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Starts the first auto-advance, since setCurrentItem(0) on a new pager does not fire
        // onPageSelected.
        startAutoScroll();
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
        // Applies a fade animation to the transition as this screen leaves the foreground.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void onGetStartedClick(@SuppressWarnings("unused") View participant) {
        this.handleGetStartedButton(binding.getRoot());
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the pending advance so no task touches the pager after the activity is gone.
        // Setting it to null lets a later startAutoScroll skip the cancel.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
