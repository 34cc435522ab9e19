/*
 * Provides the pages of the explorer onboarding, each an image resource and two strings: a heading
 * and a longer description. getItems builds them from string resources, so the text follows the
 * context's current locale.
 */
package com.teldabex.teldabex.models;

import android.content.Context;

import com.teldabex.app.R;

import java.util.ArrayList;

public class OnBoardItemExplorer {
    private int imageId;
    private String description;
    /**
     * detailedDescription has a getter but no setter, so it is fixed after construction.
     */
    private String detailedDescription;


    public OnBoardItemExplorer(Context context, int imageId, String description, String detailedDescription) {
        this.imageId = imageId;
        this.description = description;
        this.detailedDescription = detailedDescription;
    }

    /**
     * Returns a new list of five items on each call, in display order: welcome, device overview,
     * statistics, reward claim and reward boost.
     */
    public static ArrayList<OnBoardItemExplorer> getItems(Context context){
        ArrayList<OnBoardItemExplorer> items = new ArrayList<>();

        // Each string is resolved here with getString, so a missing resource throws at this call
        // rather than later.
        items.add(new OnBoardItemExplorer(
                context,
                R.drawable.ic_explorer_onboarding_one,
                context.getString(R.string.welcome_to_explorer),
                context.getString(R.string.view_all_your_hub_s_activities_on_the_explorer)
        ));

        items.add(new OnBoardItemExplorer(
                context,
                R.drawable.ic_explorer_onboarding_device_overview,
                context.getString(R.string.device_overview),
                context.getString(R.string.device_overview_desc)
        ));

        items.add(new OnBoardItemExplorer(
                context,
                R.drawable.ic_explorer_onboarding_view_statistics,
                context.getString(R.string.view_your_device_statistics),
                context.getString(R.string.view_your_device_statistics_desc)
        ));

        items.add(new OnBoardItemExplorer(
                context,
                R.drawable.ic_explorer_onboarding_claim_reward,
                context.getString(R.string.claim_your_mined_reward),
                context.getString(R.string.claim_your_mined_reward_desc)
        ));

        items.add(new OnBoardItemExplorer(
                context,
                R.drawable.ic_onboarding_boost_reward,
                context.getString(R.string.boost_rewards),
                context.getString(R.string.boot_reward_onboard_desc_text)
        ));

        return items;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailedDescription() {
        return detailedDescription;
    }

    /**
     * The value is a drawable resource id, such as R.drawable.ic_explorer_onboarding_one.
     */
    public int getImageId() {
        return imageId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
