/*
 * Three-state switch; ViewerSettings treats an unset scroll mode as Off.
 */
package viewer.settings;

public enum ToggleMode {
    On, Off, Auto
}
