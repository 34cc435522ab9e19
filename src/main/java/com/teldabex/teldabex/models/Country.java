package com.teldabex.teldabex.models;

import java.util.Locale;

/**
 * A country built from a Locale with only a country part, e.g. new Locale("", "NG").
 */
public class Country {

    private final String code;
    private final String name;

    public Country(Locale locale) {
        this.code = locale.getCountry();
        this.name = locale.getDisplayCountry();
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * The flag from the two regional indicator symbols of the ISO code, e.g. "NG" gives the
     * Nigerian flag.
     */
    public String getCountryFlagEmoji() {
        StringBuilder flag = new StringBuilder();
        for (char letter : code.toUpperCase(Locale.ROOT).toCharArray()) {
            flag.appendCodePoint(0x1F1E6 + (letter - 'A'));
        }
        return flag.toString();
    }

    public boolean isNigeria() {
        return "NG".equals(code);
    }

    /**
     * The name, as shown by the spinner and dropdown and matched by the list filter.
     */
    public String toString() {
        return name;
    }
}
