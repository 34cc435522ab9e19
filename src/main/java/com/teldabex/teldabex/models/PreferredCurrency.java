/*
 * Holds one currency in a selectable list: a display name, a code, a drawable id and a checked
 * flag that data binding observes. Only setChecked notifies listeners, so bound views are not told
 * about changes made through the other setters. startsWith lets a prefix filter match the entry by
 * its currency code, ignoring case.
 */
package com.teldabex.teldabex.models;

import androidx.databinding.BaseObservable;

import app.callback.PrefixMatcher;

public class PreferredCurrency extends BaseObservable implements PrefixMatcher {

    private String name;
    private String currencyCode;
    private int icon;

    private boolean isChecked;

    public PreferredCurrency(String name, String currencyCode, int icon, boolean isChecked) {
        this.name = name;
        this.currencyCode = currencyCode;
        this.icon = icon;
        this.isChecked = isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        // binding id of the "checked" property
        notifyPropertyChanged(4);
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean startsWith(CharSequence prefix) {
        // Both sides are lower-cased in the default locale, so the prefix "ng" matches the code
        // "NGN".
        return currencyCode.toLowerCase().startsWith(prefix.toString().toLowerCase());
    }
}
