package com.teldabex.teldabex.ui.explorer.homeScreens;

import com.google.android.material.tabs.TabLayout;

/**
 * Forwards tab events to the activity: reselect and select call highlightTab, and unselect calls unhighlightTab.
 */
class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    final ExplorerActivity activity;

    TabSelectionListener(ExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        activity.highlightTab(tab);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.highlightTab(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        activity.unhighlightTab(tab);

    }
}
