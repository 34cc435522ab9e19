/*
 * Provides the onboarding pages for the hub devices screen, each an image resource plus a heading
 * and a longer description taken from string resources.
 */
package com.teldabex.teldabex.models;

import android.content.Context;

import com.teldabex.app.R;

import java.util.ArrayList;

public class OnboardItemDevices {
    private int imageId;
    private String description;
    /**
     * Set only in the constructor, since there is no setter for it.
     */
    private String detailedDescription;


    public OnboardItemDevices(Context context, int imageId, String description, String detailedDescription) {
        this.imageId = imageId;
        this.description = description;
        this.detailedDescription = detailedDescription;
    }

    /**
     * Returns a new list of three items on each call, in display order: welcome, hub location
     * update and session monitoring; the strings are resolved here through the context, so they
     * follow its current locale.
     */
    public static ArrayList<OnboardItemDevices> getItems(Context context){
        ArrayList<OnboardItemDevices> items = new ArrayList<>();

        items.add(new OnboardItemDevices(
                context,
                R.drawable.ic_my_devices_onboarding_welcome,
                context.getString(R.string.welcome_to_your_hotspot_hubs),
                context.getString(R.string.explore_the_world_of_decentralised_internet_sharing)
        ));

        items.add(new OnboardItemDevices(
                context,
                R.drawable.ic_location_yellow_bg,
                context.getString(R.string.update_your_hub_location),
                context.getString(R.string.update_the_precise_location_of_your_hub)
        ));

        items.add(new OnboardItemDevices(
                context,
                R.drawable.ic_my_devices_onboarding_sessions,
                context.getString(R.string.monitor_your_hub_sessions),
                context.getString(R.string.keep_track_of_data_usage)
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
     * The value is a drawable resource id that a view can load.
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
