/*
 * Hosts the explorer home screen: a two-page ViewPager2 (wallet overview and NFT devices) tied to
 * a TabLayout, plus a toolbar and a disconnect button. onCreate reads the wallet address from the
 * launching intent, builds the pager, and wires the button, then marks onboarding as seen and may
 * start the tour. Tab icon tinting runs through TabSelectionListener, which calls highlightTab and
 * unhighlightTab. Leaving by back or the home arrow finishes this activity together with
 * ExplorerOnboardingActivity, through the App.
 */
package com.teldabex.teldabex.ui.explorer.homeScreens;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.teldabex.app.R;
import com.teldabex.teldabex.App;
import com.teldabex.teldabex.ui.explorer.onboardingScreen.ExplorerOnboardingActivity;

import app.base.BaseActivity;
import app.callback.DisconnectListener;
import app.databinding.WalletScreenBinding;
import app.overview.OverviewFragment;
import app.util.AppDialogs;
import app.util.AppPreferences;
import app.util.TourGuideController;

import devices.DevicesFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ExplorerActivity extends BaseActivity implements DisconnectListener {

    private ViewPager2 viewPager;

    private WalletScreenBinding binding;


    /**
     * Holds the page fragments in tab order; it is filled before it is attached to viewPager.
     */
    private ExplorerPagerAdapter pagerAdapter;

    private AppPreferences walletManager;
    private String walletAddress;

    private void setupViewPager() {
        var tabLayout = binding.tabLayout;
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = binding.pager;
        pagerAdapter = new ExplorerPagerAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.addFragment(OverviewFragment.newInstance(walletAddress));
        pagerAdapter.addFragment(new DevicesFragment());

        viewPager.setAdapter(pagerAdapter);

        // TabLayoutMediator calls configureTab once for each page position when attached, so tab
        // labels and icons follow the adapter's order.
        var tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> configureTab(tabLayout, tab, position));
        tabLayoutMediator.attach();
    }

    private void configureTab(TabLayout tabLayout, TabLayout.Tab tab, int position) {
        // Each call adds another listener to the shared TabLayout, so every tab change reaches
        // highlightTab or unhighlightTab through each registered listener.
        var widget = new TabSelectionListener(this);
        tabLayout.addOnTabSelectedListener(widget);

        // Positions match the order of addFragment in setupViewPager: 0 is the overview page and 1
        // is the devices page. Any other position keeps a blank tab.
        switch (position) {
            case 0 -> {
                tab.setText(R.string.overview);
                tab.setIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_explorer_overview_tab));
            }
            case 1 -> {
                tab.setText(R.string.my_nft_devices);
                tab.setIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_explorer_device_tab));
            }
        }
    }

    /**
     * Tints the tab's icon darkYellow with SRC_IN, so the icon's shape keeps its alpha but takes
     * the solid colour. A null tab or a tab with no icon is ignored.
     */
    final void highlightTab(TabLayout.Tab tabLayout) {
        var color = androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.darkYellow);
        if (tabLayout != null) {
           if(tabLayout.getIcon()!=null)
               tabLayout.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Removes the tint set by highlightTab and leaves the icon's own colours. Null tabs and icons
     * are skipped.
     */
    final void unhighlightTab(TabLayout.Tab tabLayout) {
        if (tabLayout != null) {
            if(tabLayout.getIcon()!=null)
                tabLayout.getIcon().clearColorFilter();
        }
    }


    @Override
    public void logout() {
        // Clears the stored wallet address and closes the screen. This activity is the
        // DisconnectListener given to the disconnect dialog in onActionClick.
        walletManager.getInstance(getApplicationContext()).saveWalletAddress("");
        this.finish();
    }

    @Override
    public void onBackPressed() {

        // Closes both explorer screens in one step, so going back does not land on the onboarding
        // pages beneath.
        Set<Class<?>> currentActivity = new HashSet<>();
        currentActivity.add(ExplorerActivity.class);
        currentActivity.add(ExplorerOnboardingActivity.class);
        ((App) getApplicationContext()).finishActivities(currentActivity);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explorer);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_explorer);
        var toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must be read before setupViewPager, which passes it to OverviewFragment.newInstance.
        walletAddress = getIntent().getStringExtra("userWalletAddress");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_left);
            getSupportActionBar().setTitle("");
        }

        setupViewPager();
        setupClickListeners();

        // The preference object is assigned only here, after the pager is built, so logout relies
        // on onCreate having run.
        walletManager = AppPreferences.getInstance(this);
        walletManager.setExplorerOnboardingSeen(true);
        showPopupIfNeeded(binding.getRoot());


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow does the same as back: it finishes this activity and the
            // onboarding activity.
            Set<Class<?>> currentActivity = new HashSet<>();
            currentActivity.add(ExplorerActivity.class);
            currentActivity.add(ExplorerOnboardingActivity.class);
            ((App) getApplicationContext()).finishActivities(currentActivity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void onActionClick(@SuppressWarnings("unused") View participant) {
        AppDialogs.showDisconnectExplorerDialog(this, this);
    }

    private void setupClickListeners() {
        // The refresh button opens the disconnect dialog rather than refreshing anything.
        binding.refreshButton.setOnClickListener(this::onActionClick);
    }

    private void showPopupIfNeeded(View anchor) {
        // The tour shows only while the explorer-tour flag in AppPreferences is unset.
        if (!AppPreferences.getInstance(this).hasSeenExplorerTour()) {
            showPopup(anchor);
        }
    }

    private void showPopup(View anchor) {
        new TourGuideController(this, anchor, true);
    }

    /**
     * FragmentStateAdapter that hands back fragments built ahead of time, not new ones per
     * position. getItemCount is the list size, which is 2 after setupViewPager.
     */
    public static class ExplorerPagerAdapter extends FragmentStateAdapter {
        private final ArrayList<Fragment> fragments = new ArrayList<>();

        public ExplorerPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        private void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }

        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Smooth-scrolls the pager to the given index, where 0 is the overview and 1 is the devices
     * page.
     */
    public void selectPage(int currentItem) {
        viewPager.setCurrentItem(currentItem, true);
    }
}
