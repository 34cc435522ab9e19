/*
 * Supplies the main onboarding pages, each a drawable id, a title and a description, with the
 * English text fixed in code.
 */
package com.teldabex.teldabex.models;

import com.teldabex.app.R;

import java.util.ArrayList;

public class OnboardItem {
    private int imageId;
    /**
     * Title and description share one declaration; both are plain strings, not resource ids.
     */
    private String title, description;

    /**
     * All three fields can be replaced later through the setters.
     */
    public OnboardItem(int imageId, String title, String description) {
        this.title = title;
        this.imageId = imageId;
        this.description = description;
    }

    /**
     * Builds a new list of four items on each call, in display order: connectivity, community,
     * flexibility and enterprise; callers may change it freely, since nothing else holds it.
     */
    public static ArrayList<OnboardItem> getItems(){
        ArrayList<OnboardItem> items = new ArrayList<>();

        items.add(new OnboardItem(
                R.drawable.ic_onboarding_earn,
                "Connectivity",
                "Allows you to earn from sharing your data bundle anywhere in the world"
        ));

        items.add(new OnboardItem(
                R.drawable.ic_onboarding_sharing,
                "Community",
                "Improve how you manage your data and data usage when resources are shared"
        ));

        items.add(new OnboardItem(
                R.drawable.ic_onboarding_connections,
                "Flexibility",
                "Easily switch to another provider where network is unstable or unavailable"
        ));

        items.add(new OnboardItem(
                R.drawable.ic_onboarding_business,
                "Enterprise",
                "Show ads to users or bill when they connect to your hotspot network."
        ));

        return items;
    }

    public String getDescription() {
        return description;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
