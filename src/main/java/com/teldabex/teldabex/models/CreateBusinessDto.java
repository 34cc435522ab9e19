/*
 * Collects the name, address and logo file for creating a business; name and address use chained
 * setters, while setLogoFile returns nothing.
 */
package com.teldabex.teldabex.models;

import android.text.TextUtils;

import java.io.File;

public class CreateBusinessDto {
    private File logoFile;
    private String name, address;

    public CreateBusinessDto() {

    }

    public String getAddress() {
        return address;
    }

    public File getLogoFile() {
        return logoFile;
    }

    public String getName() {
        return name;
    }

    /**
     * All three are required: a null or empty name or address, or a null logo file, fails the
     * check.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(name) &&
                !TextUtils.isEmpty(address) &&
                logoFile != null;
    }

    public CreateBusinessDto setAddress(String address) {
        this.address = address;
        return this;
    }

    public void setLogoFile(File logoFile) {
        this.logoFile = logoFile;
    }

    public CreateBusinessDto setName(String name) {
        this.name = name;
        return this;
    }
}
