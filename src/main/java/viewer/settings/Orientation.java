/*
 * Two layout directions; ViewerSettings falls back to HORIZONTAL when none is set.
 */
package viewer.settings;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
