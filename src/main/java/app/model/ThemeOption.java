/*
 * Three theme choices, each holding a fixed label string that getLabel returns unchanged.
 */
package app.model;

public enum ThemeOption {
    SYSTEM_DEFAULT("systemDefault"),
    DARK_MODE("darkMode"),
    LIGHT_MODE("lightMode");

    private final String label;

    ThemeOption(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
