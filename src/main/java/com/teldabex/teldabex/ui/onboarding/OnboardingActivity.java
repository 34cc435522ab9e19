/*
 * Walks a user through onboarding pages in a ViewPager, with one indicator dot per page, and leads
 * to sign-up from the last page. onCreate wires up the adapter, the page listener, the auto-slide
 * timer and the dots. Any page selection, whether by swipe, button or timer, updates the button
 * label and dots and restarts a 5-second timer that advances one page. The Next button either
 * advances or, on the last page, opens SignUpActivity and finishes this screen. onDestroy cancels
 * the timer.
 */
package com.teldabex.teldabex.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.OnboardItem;
import com.teldabex.teldabex.ui.auth.SignUpActivity;

import java.util.Timer;
import java.util.TimerTask;

import app.adapters.OnboardPagerAdapter;

import app.base.BaseActivity;

public class OnboardingActivity extends BaseActivity {
    private ViewPager pager;
    private LinearLayout dotsLayout;
    private Button nextButton;
    private OnboardPagerAdapter adapter;
    private ImageView[] dotViews;

    /**
     * One-shot timer that is replaced on every page change; it is kept so it can be cancelled
     * before rescheduling and in onDestroy.
     */
    private Timer autoSlideTimer;

    private void startAutoSlide() {
        // Cancelling the previous timer keeps only one pending advance; without it, quick swipes
        // would queue several jumps.
        if (autoSlideTimer != null) {
            autoSlideTimer.cancel();
        }

        autoSlideTimer = new Timer();

        autoSlideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread, and the move itself is posted to the UI thread. On the
                // last page nothing happens, so auto-sliding stops there; with 3 pages it moves 0
                // to 1 and 1 to 2, then stops at 2.
                int nextItem = pager.getCurrentItem();
                if (nextItem < adapter.getCount() - 1) {
                    runOnUiThread(() -> slideTo(nextItem));
                }
            }

            private void slideTo(int i) {
                // Selecting the next page fires onPageSelected, which schedules a new timer, so
                // the slides keep advancing every 5 seconds.
                pager.setCurrentItem(++i);
            }

        }, 5000);
    }

    private void setupDots() {
        // Needs at least one page, since dot 0 is marked selected at the end.
        dotViews = new ImageView[adapter.getCount()];

        // Set dots
        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margin values are in pixels.
        dotParams.setMargins(6, 0, 6, 0);

        for (int i = 0; i < dotViews.length; i++) {
            dotViews[i] = new ImageView(this);
            dotViews[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.default_dot));
            dotsLayout.addView(dotViews[i], dotParams);
        }

        dotViews[0].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.selected_dot));
    }

    public void handleNextClick(View v) {
        int page = pager.getCurrentItem();
        // True on the last page; with 4 pages that is page 3.
        boolean directToSignUp = page >= adapter.getCount() - 1;

        if(directToSignUp) {
            startActivity(new Intent(this, SignUpActivity.class));
            // Finishing removes onboarding from the back stack, so Back from sign-up does not
            // return here.
            finish();
        } else {
            pager.setCurrentItem(++page);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onboarding);
        nextButton = findViewById(R.id.next_button);
        pager = findViewById(R.id.pager);
        dotsLayout = findViewById(R.id.pager_dots);

        adapter = new OnboardPagerAdapter(this, OnboardItem.getItems());
        pager.setAdapter(adapter);
        // This is set before the listener is added, so it does not trigger onPageSelected.
        pager.setCurrentItem(0);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(
                    int position) {
                boolean directToSignUp = position >= adapter.getCount() - 1;
                if(directToSignUp) {
                    nextButton.setText(R.string.get_started_label);
                } else {
                    nextButton.setText(R.string.next_label);
                }

                // Restarting here gives each page a full 5 seconds after any manual change.
                startAutoSlide();
                for (int i = 0; i < adapter.getCount(); i++) {
                    dotViews[i].setImageDrawable(ContextCompat.getDrawable(
                            OnboardingActivity.this,
                            R.drawable.default_dot
                    ));
                }

                dotViews[position].setImageDrawable(ContextCompat.getDrawable(
                        OnboardingActivity.this,
                        R.drawable.selected_dot
                ));

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setupDots runs right after this and the first tick comes 5 seconds later, so dotViews
        // exists before onPageSelected can use it.
        startAutoSlide();

        setupDots();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread from driving the pager after the activity is gone.
        if (autoSlideTimer != null) {
            autoSlideTimer.cancel();
            autoSlideTimer = null;
        }
        super.onDestroy();
    }
}
