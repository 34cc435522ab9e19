package app.model;

/**
 * Two selection modes, default and specific, with no attached behavior.
 */
public enum SelectionMode {
    defaultMode,
    specificMode
}
