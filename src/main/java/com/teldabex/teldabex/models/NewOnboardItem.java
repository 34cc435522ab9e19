/*
 * Supplies the text-only onboarding pages, each a title and a description with no image.
 */
package com.teldabex.teldabex.models;

import java.util.ArrayList;

public class NewOnboardItem {
    private String title;
    private String description;

    /**
     * Builds a fresh list of four items on every call, in display order, with fixed English text
     * rather than string resources, so the text does not follow the device locale.
     */
    public static ArrayList<NewOnboardItem> getItems(){
        ArrayList<NewOnboardItem> items = new ArrayList<>();

        items.add(new NewOnboardItem(
                "Teldabex Wallet",
                "Easily switch to another provider where network is unstable or unavailable"
        ));

        items.add(new NewOnboardItem(
                "Fund Wallet",
                "Allows you to earn from sharing your data bundle anywhere in the world"
        ));

        items.add(new NewOnboardItem(
                "Withdraw",
                "Improve how you manage your data spend and usage where resources are shared"
        ));

        items.add(new NewOnboardItem(
                "Enterprise",
                "Show ads to users or bill when they connect to your hotspot network."
        ));

        return items;
    }

    /**
     * Title and description can be replaced later through the setters.
     */
    public NewOnboardItem(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
