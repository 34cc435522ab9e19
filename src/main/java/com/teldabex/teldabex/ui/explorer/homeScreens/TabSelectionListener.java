package com.teldabex.teldabex.ui.explorer.homeScreens;

import com.google.android.material.tabs.TabLayout;

/**
 * Forwards tab events to the activity: a and b call highlightTab, and c calls unhighlightTab.
 */
class TabSelectionListener implements TabLayout.d_2 {

    final ExplorerActivity activity;

    TabSelectionListener(ExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.Tab tab) {
        activity.highlightTab(tab);
    }

    @Override
    public void b(TabLayout.Tab tab) {
        activity.highlightTab(tab);
    }

    @Override
    public void c(TabLayout.Tab tab) {
        activity.unhighlightTab(tab);

    }
}
